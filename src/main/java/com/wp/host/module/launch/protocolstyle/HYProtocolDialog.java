/*
 * Runs a consent dialog that cannot be cancelled. Its detail text holds an intro built around the
 * app name and two clickable links, one to a user agreement and one to a privacy policy.
 * initialize fills the views through bindViews, then wires the agree and disagree buttons. Each
 * button closes the dialog, calls the inherited listener when one is set, and reports the click to
 * the analytics helper. Each link checks the app's channel to choose between a local page launcher
 * and a web page.
 */
package com.wp.host.module.launch.protocolstyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wp.host.R;

import unnamed.ChannelInfo2;
import unnamed.Navigator;
import unnamed.PrivacyPageLauncher;
import unnamed.StringDecoder;

public class HYProtocolDialog extends ProtocolDialog {

    private Runnable agreeAction;
    private Runnable disagreeAction;


    public HYProtocolDialog(@NonNull Context context) {
        super(context);
    }


    /**
     * Appends the pieces in display order: the app-name intro, the agreement link, joining text,
     * the policy link, then two trailing pieces. Only the agreement link overrides
     * updateDrawState, so the policy link keeps ClickableSpan's default link colour and underline.
     */
    private CharSequence buildProtocolText(TextView titleView, String agreementColor) {
        SpannableStringBuilder spannableStringBuilder = SpanUtils.with(null)
                .append(StringDecoder.decode("") + AppUtils.getAppName() + StringDecoder.decode(""))
                .create();

        SpannableStringBuilder agreementSpan = SpanUtils.with(titleView)
                .append(StringDecoder.decode(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        String channel = ChannelInfo2.getChannel(Utils.getApp());
                        // The channel must not be null, or equals throws. A matching channel opens
                        // the local agreement page using titleView's context. Any other channel
                        // opens a web page from the dialog's context.
                        if (channel.equals(StringDecoder.decode(""))) {
                            PrivacyPageLauncher.openUserAgreement(titleView.getContext());
                        } else {
                            Navigator.openWebPage(getContext(), StringDecoder.decode(""), false);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // agreementColor is parsed on every redraw. A string that Color.parseColor
                        // cannot read throws IllegalArgumentException while the text is drawn, not
                        // when it is built.
                        ds.setColor(Color.parseColor(agreementColor));
                    }
                }).create();
        spannableStringBuilder.append(agreementSpan).append(StringDecoder.decode(""));

        SpannableStringBuilder policySpan = SpanUtils.with(titleView)
                .append(StringDecoder.decode(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        String channel = ChannelInfo2.getChannel(Utils.getApp());
                        // Uses the same channel rule as the agreement link, but the local page
                        // opens with the clicked widget's context.
                        if (channel.equals(StringDecoder.decode(""))) {
                            PrivacyPageLauncher.openPrivacyPolicy(widget.getContext());
                        } else {
                            Navigator.openWebPage(getContext(), StringDecoder.decode(""), false);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                }).create();
        spannableStringBuilder.append(policySpan);
        spannableStringBuilder.append(StringDecoder.decode(""));
        spannableStringBuilder.append(StringDecoder.decode(""));

        return spannableStringBuilder;
    }

    @SensorsDataInstrumented
    private void onAgreeClick(View view) {
        // Dismissing before the callback means the listener runs with the dialog already closed.
        // With a null listener the dialog still closes and the click is still tracked.
        dismissDialog();
        if (listener != null) {
            listener.onAgree();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDisagreeClick(View view) {
        dismissDialog();
        if (listener != null) {
            listener.onDisagree();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    private void bindViews() {
        TextView desc = findViewById(R.id.tv_desc);
        TextView title = findViewById(R.id.tv_title);
        title.setText(StringDecoder.decode(""));
        TextView secondContentTv = findViewById(R.id.tv_detail);
        String yueColor = StringDecoder.decode("");
        secondContentTv.setText(buildProtocolText(secondContentTv, yueColor));
        desc.setText(StringDecoder.decode(""));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initialize() {
        // With cancel turned off, the back key and outside taps do nothing, so only the two
        // buttons can close the dialog.
        setCancelable(false);

        // Needs the views from getLayoutId's layout. If an id is missing, findViewById returns
        // null and the next call on it throws NullPointerException.
        bindViews();

        findViewById(R.id.agree).setOnClickListener(view -> onAgreeClick(view));
        findViewById(R.id.disagree).setOnClickListener(view -> onDisagreeClick(view));
    }

    @Override
    public int getLayoutId() {
        // This layout must contain tv_desc, tv_title, tv_detail, agree and disagree, the ids
        // looked up in bindViews and initialize.
        return R.layout.protocol_dialog_hy;
    }
}
