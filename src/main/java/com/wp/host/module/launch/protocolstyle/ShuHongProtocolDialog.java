/*
 * Shows a non-cancelable agreement dialog whose detail text opens with the app's name and contains
 * two tappable, colored links, each opening a page through Navigator. initialize disables
 * cancelling, fills the title, detail and description views, then wires the agree and disagree
 * buttons. Either button dismisses the dialog, notifies the inherited listener if one is set, and
 * reports the click to Sensors Data. All fixed text and link targets come from
 * StringDecoder.decode.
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

public class ShuHongProtocolDialog extends ProtocolDialog {
    public ShuHongProtocolDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Builds the detail text as an opening run with the app name, the first link, a plain run, the
     * second link and two closing runs. color must be a string Color.parseColor accepts, or
     * drawing a link throws IllegalArgumentException.
     */
    private CharSequence buildProtocolText(TextView textView, final String color) {
        // AppUtils.getAppName is read each time the text is built, so the opening run shows the
        // installed app's current label between two decoded pieces.
        SpannableStringBuilder builder = SpanUtils.with(null).append(StringDecoder.decode("") + AppUtils.getAppName() +
                StringDecoder.decode("")).create();
        // Each link is its own SpanUtils chain whose result is appended, so its click span covers
        // only that run.
        builder.append(SpanUtils.with(textView).append(StringDecoder.decode("")).setClickSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                Navigator.openPage(getContext(), StringDecoder.decode(""), false);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the standard link color and underline; setColor then replaces only
                // the color, so the underline stays.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(color));

            }
        }).create());
        builder.append(StringDecoder.decode(""));
        builder.append(SpanUtils.with(textView).append(StringDecoder.decode("")).setClickSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                Navigator.openPage(getContext(), StringDecoder.decode(""), false);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(color));

            }
        }).create());
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        return builder;
    }

    @SensorsDataInstrumented
    private void onAgreeClick(View view) {
        // The dialog is dismissed before the callback runs; with no listener set, the click only
        // dismisses and is tracked.
        dismissDialog();
        if (listener != null) {
            listener.onAgree();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDisagreeClick(View view) {
        // Mirrors onAgreeClick but calls onDisagree.
        dismissDialog();
        if (listener != null) {
            listener.onDisagree();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    private void initViews() {
        TextView tvDesc = findViewById(R.id.tv_desc);

        ((TextView) findViewById(R.id.tv_title)).setText(StringDecoder.decode(""));
        TextView tvDetail = findViewById(R.id.tv_detail);
        // tvDetail is passed to buildProtocolText as well as receiving its result, so the links
        // are built against the view that shows them.
        tvDetail.setText(buildProtocolText(tvDetail, StringDecoder.decode("")));
        tvDesc.setText(StringDecoder.decode(""));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initialize() {
        // Back press and outside taps will not close the dialog, which leaves the two buttons,
        // both of which notify the listener.
        setCancelable(false);
        initViews();
        findViewById(R.id.agree).setOnClickListener(view -> onAgreeClick(view));
        findViewById(R.id.disagree).setOnClickListener(view -> onDisagreeClick(view));
    }

    @Override
    public int getLayoutId() {
        // Points to a layout of its own, which must contain the tv_title, tv_detail, tv_desc,
        // agree and disagree views, because their lookups are used without null checks.
        return R.layout.protocol_dialog_shuhong;
    }
}
