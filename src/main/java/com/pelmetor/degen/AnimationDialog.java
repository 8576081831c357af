/*
 * Provides a base dialog that fills the window, animates its content in when started, and animates
 * it out before actually closing. The constructor builds both animations through overridable
 * factory methods and ties the end of the exit animation to the real dismissal. dismiss() only
 * starts that animation, while dismissDialog() and dismissImmediately() close at once. onCreate
 * inflates the subclass layout from getLayoutId(), finds the window's content container that both
 * animations run on, turns taps on its empty area into cancel(), and finally calls setupViews().
 */
package com.pelmetor.degen;

import common.anim.util.AnimationHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.bashfu.degen.R;

public abstract class AnimationDialog extends AppCompatDialog {
  /**
   * Set in onCreate. While it is null, dismiss() closes without animating and the enter animation
   * is skipped.
   */
  public ViewGroup contentGroup;
  public boolean cancelable = true;
  public boolean canceledOnTouchOutside = true;

  @Nullable
  private AnimationSet exitAnimation, enterAnimation;

  public AnimationDialog(@NonNull Context context) {
    this(context, R.style.common_animation_dialog);
  }

  public AnimationDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Factory overrides run here, before a subclass's own field initializers, so they must not
    // depend on subclass fields. Returning null disables that animation.
    enterAnimation = createEnterAnimation();
    exitAnimation = createExitAnimation();
    bindExitAnimationEnd();
  }

  private void startExitAnimation() {
    if (contentGroup != null && exitAnimation != null) {
      contentGroup.startAnimation(exitAnimation);
    } else {
      // With no container or no exit animation there is no end callback to wait for, so the dialog
      // closes right away.
      dismissDialog();
    }
  }

  private void bindExitAnimationEnd() {
    if (exitAnimation != null) {
      exitAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          // Posting defers the dismissal to a later message instead of running it inside the
          // animation callback.
          contentGroup.post(new Runnable() {
            @Override
            public void run() {
              dismissDialog();
            }
          });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
    }
  }

  private void startEnterAnimation() {
    if (contentGroup != null && enterAnimation != null) {
      contentGroup.startAnimation(enterAnimation);
    }
  }

  public void dismissDialog() {
    super.dismiss();
  }

  public void dismissImmediately() {
    dismissDialog();
  }

  @Nullable
  public AnimationSet createEnterAnimation() {
    return AnimationHelper.enterAnimation(getContext());
  }

  @Override
  public void dismiss() {
    // The real super.dismiss() runs only once the exit animation ends, or immediately when there
    // is none.
    startExitAnimation();
  }

  @Nullable
  public AnimationSet createExitAnimation() {
    return AnimationHelper.exitAnimation(getContext());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    setContentView(getLayoutId());
    Window window = getWindow();
    if (window != null) {
      if (Build.VERSION.SDK_INT >= 19) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      }
      // 将窗口扩张到全屏
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      // 输入法弹出时调整窗口大小
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      // 取出窗口的contentView，监听点击事件
      contentGroup = window.getDecorView().findViewById(android.R.id.content);
      contentGroup.setPadding(0, 0, 0, 0);
      // Making every child clickable lets the children consume their own taps. Only taps on the
      // container's empty area then reach the listener below and count as outside touches.
      for (int i = 0; i < contentGroup.getChildCount(); i++) {
        contentGroup.getChildAt(i).setClickable(true);
      }
      contentGroup.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (cancelable && canceledOnTouchOutside && isShowing()) {
            cancel();
          }
        }
      });
    }
    super.onCreate(savedInstanceState);
    setCanceledOnTouchOutside(canceledOnTouchOutside);
    setOnCancelListener(new OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        dismiss();
      }
    });
    setupViews();
  }

  @Override
  public void onStart() {
    super.onStart();
    startEnterAnimation();
  }

  public abstract int getLayoutId();

  public abstract void setupViews();

  @Override
  public void setCancelable(boolean flag) {
    super.setCancelable(flag);
    cancelable = flag;
    // A non-cancelable dialog also ignores outside taps, whatever setCanceledOnTouchOutside set
    // before.
    if (!cancelable) {
      canceledOnTouchOutside = false;
    }
  }

  @Override
  public void setCanceledOnTouchOutside(boolean cancel) {
    super.setCanceledOnTouchOutside(cancel);
    canceledOnTouchOutside = cancel;
  }
}
