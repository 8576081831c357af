/*
 * Stand-in for the device-risk SDK's TDRisk (cn.zenbedex.mobrisk), which no registry here serves.
 * It collects nothing about the device and sends nothing: initialising is accepted, and the
 * black-box token asked for is empty (given back at once, and to the callback).
 */
package cn.zenbedex.mobrisk;

import android.content.Context;

public class TDRisk {
    public static final String COUNTRY_CN = "cn";

    public static void initWithOptions(Context context, Builder builder) {
    }

    public static String getBlackBox() {
        return "";
    }

    public static void getBlackBox(TDRiskCallback callback) {
        if (callback != null) {
            callback.onEvent("");
        }
    }

    public static class Builder {
        public Builder partnerCode(String partnerCode) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder country(String country) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }
}
