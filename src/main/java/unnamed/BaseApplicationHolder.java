package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseApplicationHolder implements Service2 {

    public Application mApplication;

    @Override
    public final Application getApplication() {
        return this.mApplication;
    }

    @Override
    public final Context getApplicationContext() {
        return this.mApplication;
    }

    @CallSuper
    @Override
    public void init(Application app) {
        this.mApplication = app;
    }

}
