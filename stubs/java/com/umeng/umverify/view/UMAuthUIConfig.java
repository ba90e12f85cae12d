// Stand-in for the unserved UMeng UMVerify (one-tap phone login) SDK: only the members the app calls.
package com.umeng.umverify.view;

import android.graphics.Color;

/**
 * Look of the auth page. The stand-in page uses the app privacy name and the privacy colours,
 * the privacy check box and its state, and the status bar colour; the other settings are kept
 * only.
 */
public class UMAuthUIConfig {

    private final Builder b;

    private UMAuthUIConfig(Builder builder) {
        this.b = builder;
    }

    public String getAppPrivacyOneName() {
        return b.appPrivacyOneName;
    }

    public int getAppPrivacyBaseColor() {
        return b.appPrivacyBaseColor;
    }

    public int getAppPrivacyColor() {
        return b.appPrivacyColor;
    }

    public boolean isPrivacyState() {
        return b.privacyState;
    }

    public boolean isCheckboxHidden() {
        return b.checkboxHidden;
    }

    public int getStatusBarColor() {
        return b.statusBarColor;
    }

    public static class Builder {
        private String appPrivacyOneName;
        private String appPrivacyOneUrl;
        private int appPrivacyBaseColor = Color.GRAY;
        private int appPrivacyColor = Color.BLUE;
        private boolean privacyState;
        private boolean checkboxHidden;
        private int statusBarColor = Color.TRANSPARENT;
        private int statusBarUIFlag;
        private boolean lightColor;
        private String authPageActIn;
        private String activityOut;
        private String authPageActOut;
        private String activityIn;
        private String vendorPrivacyPrefix = "《";
        private String vendorPrivacySuffix = "》";
        private String logoImgPath;
        private int screenOrientation;

        public Builder setAppPrivacyOne(String name, String url) {
            this.appPrivacyOneName = name;
            this.appPrivacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            this.appPrivacyBaseColor = baseColor;
            this.appPrivacyColor = protocolColor;
            return this;
        }

        public Builder setPrivacyState(boolean privacyState) {
            this.privacyState = privacyState;
            return this;
        }

        public Builder setCheckboxHidden(boolean checkboxHidden) {
            this.checkboxHidden = checkboxHidden;
            return this;
        }

        public Builder setStatusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder setStatusBarUIFlag(int statusBarUIFlag) {
            this.statusBarUIFlag = statusBarUIFlag;
            return this;
        }

        public Builder setLightColor(boolean lightColor) {
            this.lightColor = lightColor;
            return this;
        }

        /**
         * The transition animations named here and in setAuthPageActOut are never played by this
         * stub, whose page is a dialog; the real SDK applies them when its auth activity opens and
         * closes.
         */
        public Builder setAuthPageActIn(String authPageActIn, String activityOut) {
            this.authPageActIn = authPageActIn;
            this.activityOut = activityOut;
            return this;
        }

        public Builder setAuthPageActOut(String activityIn, String authPageActOut) {
            this.activityIn = activityIn;
            this.authPageActOut = authPageActOut;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            this.vendorPrivacyPrefix = prefix;
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            this.vendorPrivacySuffix = suffix;
            return this;
        }

        public Builder setLogoImgPath(String logoImgPath) {
            this.logoImgPath = logoImgPath;
            return this;
        }

        public Builder setScreenOrientation(int screenOrientation) {
            this.screenOrientation = screenOrientation;
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(this);
        }
    }
}
