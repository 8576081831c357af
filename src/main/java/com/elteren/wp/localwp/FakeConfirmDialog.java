/*
 * Shows a full-screen confirmation dialog with no title and reports the user's choice through a
 * ConfirmListener. The constructor sets up the window, inflates fake_dialog_confirm and wires four
 * clickable views: both close icons and the cancel text call onCancel, and the confirm text calls
 * onConfirm. Every handler dismisses the dialog after its callback, and the callback is skipped
 * when no listener is set. The setters change views that were looked up in the constructor.
 */
package com.elteren.wp.localwp;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.elteren.wp.R;

import org.jetbrains.annotations.NotNull;

/**
 * 确认dialog
 */
public class FakeConfirmDialog extends AppCompatDialog {
  private final TextView cancelButton;
  private ConfirmListener listener;
  private boolean confirmed = false;
  private final TextView confirmButton;
  private final TextView title;
  private String message;
  private final ImageView topIcon;

  public FakeConfirmDialog(@NonNull @NotNull Context context,
                           String message) {
    super(context);
    Window window = getWindow();
    // Zero decor padding and MATCH_PARENT width and height let the layout fill the whole window.
    // With the transparent background, only the layout itself is drawn, and with animations set to
    // 0 the dialog appears and disappears without animation.
    window.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.gravity = Gravity.CENTER;
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(lp);
    window.setWindowAnimations(0);
    window.setBackgroundDrawableResource(android.R.color.transparent);
    // Window features must be requested before setContentView, so this call has to come first.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.fake_dialog_confirm);
    findViewById(R.id.iv_close1).setOnClickListener(this::onCloseClicked);
    findViewById(R.id.iv_close2).setOnClickListener(this::onSecondCloseClicked);
    title = findViewById(R.id.tv_title);
    cancelButton = findViewById(R.id.tv_cancel);
    confirmButton = findViewById(R.id.tv_confirm);
    topIcon = findViewById(R.id.iv_top_icon);

    this.message = message;

    cancelButton.setOnClickListener(this::onCancelClicked);
    confirmButton.setOnClickListener(this::onConfirmClicked);
  }

  private void onCloseClicked(View view) {
    // 直接响应cancel回调
    if (listener != null) {
      listener.onCancel();
    }
    dismiss();
  }

  private void onSecondCloseClicked(View view) {
    // 直接响应cancel回调
    if (listener != null) {
      listener.onCancel();
    }
    dismiss();
  }

  /**
   * The listener runs before dismiss, while the dialog is still showing. The dialog is dismissed
   * even when no listener is set.
   */
  private void onCancelClicked(View view) {
    if (listener != null) {
      styleButton(cancelButton);
      listener.onCancel();
    }
    dismiss();
  }

  private void styleButton(TextView textView) {
  }

  private void onConfirmClicked(View view) {
    confirmed = true;
    if (listener != null) {
      styleButton(confirmButton);
      listener.onConfirm();
    }
    dismiss();
  }

  public void setListener(ConfirmListener listener) {
    this.listener = listener;
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  /**
   * Unlike setConfirmText, this also makes the cancel view visible, so the cancel view shows once
   * it has been given text, even if it was hidden before.
   */
  public void setCancelText(String cancelTxtId) {
    cancelButton.setText(cancelTxtId);
    cancelButton.setVisibility(View.VISIBLE);
  }

  public void setConfirmText(String confirmTxtId) {
    confirmButton.setText(confirmTxtId);
  }

  public void setTopIcon(int iconId) {
    topIcon.setImageResource(iconId);
  }

  @Override
  public void setTitle(CharSequence title) {
    this.title.setText(title);
  }

  @Override
  public void show() {
    super.show();
  }

  public interface ConfirmListener {
    void onConfirm();

    void onCancel();
  }
}
