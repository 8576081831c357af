// Stand-in for the xiang.yun scene SDK's module services: common base holding the Application.
package com.xiang.yun.common.base.services;

import android.app.Application;
import android.content.Context;

import unnamed.Service2;

/** The services are plain classes so the app's registry can create them by their own name. */
public abstract class BaseStandInService implements Service2 {
    private Application application;

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public void init(Application application) {
        this.application = application;
    }

    @Override
    public Context getApplicationContext() {
        return application;
    }
}
