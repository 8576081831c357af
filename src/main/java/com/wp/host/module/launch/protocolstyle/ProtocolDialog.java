/*
 * Base for the agreement dialogs: holds the agree/disagree callback and chooses which concrete
 * dialog to build. createDialog compares pairs of decoded strings in a fixed order and returns the
 * dialog for the first pair that is equal, so earlier checks take precedence over later ones.
 */
package com.wp.host.module.launch.protocolstyle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xiang.yun.common.base.dialog.AnimationDialog;

import unnamed.StringDecoder;

public abstract class ProtocolDialog extends AnimationDialog {

    /**
     * Public, and settable directly or through setListener; subclasses check it for null before
     * calling, so leaving it unset is allowed.
     */
    public ProtocolCallback listener;

    public interface ProtocolCallback {
        void onAgree();

        void onDisagree();
    }

    public ProtocolDialog(@NonNull Context context) {
        super(context);
    }

    public static ProtocolDialog createDialog(Context context) {
        if (StringDecoder.decode("").equals(StringDecoder.decode(""))) {
            return new HZXProtocolDialog(context);
        }
        if (StringDecoder.decode("").equals(StringDecoder.decode(""))) {
            return new TFProtocolDialog(context);
        }
        if (StringDecoder.decode("").equals(StringDecoder.decode(""))) {
            return new HYProtocolDialog(context);
        }
        if (StringDecoder.decode("").equals(StringDecoder.decode(""))) {
            return new ZhenzhenProtocolDialog(context);
        }
        if (StringDecoder.decode("").equals(StringDecoder.decode(""))) {
            return new LongLongProtocolDialog(context);
        }
        if (StringDecoder.decode("").equals(StringDecoder.decode(""))) {
            return new ShuHongProtocolDialog(context);
        }
        // Reached when no pair is equal; falls back to the same type as the first check.
        return new HZXProtocolDialog(context);
    }

    public void setListener(ProtocolCallback callback) {
        listener = callback;
    }

    public ProtocolDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
