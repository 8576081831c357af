/*
 * Initializes the app's libraries at process start and keeps static handles to the application and
 * to the most recently created activity. MMKV is initialized in attachBaseContext, so it is ready
 * before onCreate starts the other initializations. onCreate then initializes the utility library,
 * the shared SDK and ARouter, and only afterwards publishes instance. A lifecycle callback records
 * each newly created activity, which finishTopActivity() can close.
 */
package com.pelmetor.degen;

import common.sdk.init.core.SdkInitializer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

public class MyApplication extends Application {
  public static Application instance = null;
  public static Activity topActivity;

  public static void finishTopActivity() {
    if (topActivity != null) {
      topActivity.finish();
    }
  }

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MMKV.initialize(base);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Utils.init(this);
    SdkInitializer.init(this);
    ARouter.init(this);
    instance = this;
    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // This tracks the last created activity, not the resumed one. After returning to an older
        // activity it still points at the newer one until that one is destroyed.
        topActivity = activity;
      }

      @Override
      public void onActivityStarted(@NonNull Activity activity) {

      }

      @Override
      public void onActivityResumed(@NonNull Activity activity) {

      }

      @Override
      public void onActivityPaused(@NonNull Activity activity) {

      }

      @Override
      public void onActivityStopped(@NonNull Activity activity) {

      }

      @Override
      public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

      }

      @Override
      public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears only when the tracked activity is destroyed, so topActivity may be null while
        // other activities are still alive.
        if (topActivity == activity) {
          topActivity = null;
        }
      }
    });
  }
}
