/*
 * Shows a consent dialog that cannot be cancelled, whose detail text combines the app name,
 * decoded strings and two colored, tappable links that open targets through Navigator. initContent
 * fills the text views, then wires the agree and disagree buttons. Each button handler dismisses
 * the dialog, then notifies the inherited listener if one is set, then reports the click to the
 * analytics helper.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wp.host.R;

import unnamed.Navigator;
import unnamed.StringDecoder;

public class TFProtocolDialog extends ProtocolDialog {

    public TFProtocolDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Appends pieces in a fixed order: a header around the app name, a formatted line ending in a
     * newline, plain text, the first link, plain text, the second link, and trailing text. Both
     * links use the given color, which Color.parseColor reads at draw time and rejects with
     * IllegalArgumentException if it cannot parse it.
     */
    private CharSequence buildProtocolText(TextView view, String color) {
        String appName = AppUtils.getAppName();
        // The header takes no clicks, so no TextView is passed; the builder it returns is extended
        // by every later append.
        final SpannableStringBuilder stringBuilder = SpanUtils.with(null)
                .append(StringDecoder.decode("") + appName + StringDecoder.decode(""))
                .create();

        // String.format receives two arguments, appName and then a decoded string; a format
        // needing more placeholders than that throws MissingFormatArgumentException.
        stringBuilder.append(String.format(StringDecoder.decode(""), appName, StringDecoder.decode(""))).append(StringDecoder.decode("")).append("\n");
        stringBuilder.append(StringDecoder.decode(""));

        // Passing the TextView lets SpanUtils give it link movement, so the span actually receives
        // taps.
        stringBuilder.append(SpanUtils.with(view).append(StringDecoder.decode(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        // The decoded target is opened with the dialog's context before the click
                        // is recorded.
                        Navigator.navigate(getContext(), StringDecoder.decode(""), false);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Calling super keeps the default link styling, such as the underline, and
                        // only the color is then replaced.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor(color));
                    }
                }).create()
        );

        stringBuilder.append(StringDecoder.decode(""));

        // Built and styled like the first link, with its own decoded label and target.
        stringBuilder.append(SpanUtils.with(view).append(StringDecoder.decode(""))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(@NonNull View widget) {
                                Navigator.navigate(getContext(), StringDecoder.decode(""), false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor(color));
                            }
                        }).create()
        )
                .append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(""));


        return stringBuilder;
    }

    @SensorsDataInstrumented
    private void onAgreeClick(@NonNull View view) {
        // Dismissal happens before the callback, so the listener runs after the dialog closes;
        // with a null listener the dialog simply closes.
        dismissDialog();

        if (listener != null) {
            listener.onAgree();
        }
        // Tracking comes last, so an exception thrown by the listener skips it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDisagreeClick(@NonNull View view) {
        // Same order as onAgreeClick, but reports onDisagree instead.
        dismissDialog();
        if (listener != null) {
            listener.onDisagree();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initViews() {
        TextView message = findViewById(R.id.tv_desc);
        message.setText(StringDecoder.decode(""));

        TextView title = findViewById(R.id.tv_title);
        title.setText(StringDecoder.decode(""));

        TextView detail = findViewById(R.id.tv_detail);
        // The same TextView hosts the clickable spans and shows the result; the link color comes
        // from a decoded string.
        detail.setText(buildProtocolText(detail, StringDecoder.decode("")));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initContent() {
        // Back presses and outside taps cannot close the dialog, so the user has to choose one of
        // the two buttons.
        setCancelable(false);
        // Every id must exist in the content view; otherwise findViewById returns null and the
        // next setText or setOnClickListener throws NullPointerException.
        initViews();
        findViewById(R.id.agree).setOnClickListener(this::onAgreeClick);
        findViewById(R.id.disagree).setOnClickListener(this::onDisagreeClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.protocol_dialog_tf;
    }

    private Runnable agreeTask;
    private Runnable disagreeTask;
}
