/*
 * Shows a non-cancelable consent dialog with personal-information text, links to the user
 * agreement and the privacy policy, and agree and disagree buttons. AnimationDialog calls
 * setupViews() after inflating protocol_dialog, and setupViews() fills the texts and wires the
 * buttons. Agreeing closes the dialog without animation, opens HomeActivity, stores the agreement
 * flag and then notifies the optional listener. Disagreeing only closes the dialog and notifies
 * the listener.
 */
package com.pelmetor.degen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bashfu.degen.R;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SpanUtils;

public class ProtocolDialog extends AnimationDialog {
  private ProtocolListener listener;
  private Runnable agreeTask, disagreeTask;

  public ProtocolDialog(@NonNull Context context) {
    super(context);
  }

  /**
   * Builds one styled text: a plain lead-in naming the app, two clickable links colored with
   * themeColor, then the explanatory paragraphs appended as plain text.
   */
  private CharSequence buildProtocolText(TextView tv, String themeColor) {
    SpannableStringBuilder ss = SpanUtils.with(null)
        .append("欢迎使用" + AppUtils.getAppName() + "！我们将通过").create();
    ss.append(SpanUtils.with(tv)
        .append("《用户协议》")
        .setClickSpan(new ClickableSpan() {
          @Override
          public void onClick(@NonNull View widget) {
            // The user agreement link opens CommonActivity.
            getContext().startActivity(new Intent(getContext(), CommonActivity.class));
          }

          @Override
          public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Re-colors the link after the default link styling. With "#F39C31" from fillTexts,
            // both links draw in that color; a malformed string would make Color.parseColor throw.
            ds.setColor(Color.parseColor(themeColor));
          }
        })
        .create()
    );
    ss.append("及")
        .append(SpanUtils.with(tv)
            .append("《隐私政策》")
            .setClickSpan(new ClickableSpan() {
              @Override
              public void onClick(@NonNull View widget) {
                // The privacy policy link opens FailActivity.
                getContext().startActivity(new Intent(getContext(), FailActivity.class));
              }

              @Override
              public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(themeColor));
              }
            })
            .create());
    ss.append("，帮助您了解我们的服务，以及服务过程中收集、处理个人信息的方式。")
        .append(" 请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。 \n");
    ss.append(
        "※相应设备权限并不会默认开启，当涉及重要或敏感的设备权限时，我们会在您使用到相应业务功能时，另行弹窗再次征得您的同意后开启；权限开启后，您还可以随时通过设备设置关闭权限；你不同意开启权限，将不会影响其他非相关业务功能的正常使用。针对个人敏感信息，我们会单独征得您的同意后进行处理。");
    return ss;
  }

  private void fillTexts() {
    TextView desc = findViewById(R.id.tv_desc);
    TextView title = findViewById(R.id.tv_title);
    title.setText("个人信息保护指引");
    TextView detail = findViewById(R.id.tv_detail);
    detail.setText(buildProtocolText(detail, "#F39C31"));
    desc.setText("如您同意，请点击“同意”开始接受我们的服务。");
  }

  @Override
  public int getLayoutId() {
    return R.layout.protocol_dialog;
  }

  private void onAgreeClicked(View v) {
    // Closes without the exit animation, so the dialog is already gone as HomeActivity starts.
    dismissImmediately();
    getContext().startActivity(new Intent(getContext(), HomeActivity.class));
    // Records consent in the private sp_data preferences under the key agree. apply() updates
    // memory at once and writes to disk in the background.
    getContext()
        .getSharedPreferences("sp_data", Context.MODE_PRIVATE)
        .edit()
        .putBoolean("agree", true)
        .apply();
    // The listener is optional. Without one, a button click only performs the dialog's own steps.
    if (listener != null) {
      listener.onAgree();
    }
  }

  private void onDisagreeClicked(View v) {
    dismissImmediately();
    if (listener != null) {
      listener.onDisagree();
    }
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void setupViews() {
    // Back presses and taps outside the content do nothing, so the dialog closes only through one
    // of the two buttons.
    setCancelable(false);
    fillTexts();
    findViewById(R.id.agree).setOnClickListener(this::onAgreeClicked);
    findViewById(R.id.disagree).setOnClickListener(this::onDisagreeClicked);
  }

  public void setListener(ProtocolListener listener) {
    this.listener = listener;
  }

  public interface ProtocolListener {
    void onAgree();
    void onDisagree();
  }
}
