// Stand-in for the ShanYan (Chuanglan) one-key login SDK: the look of the authorisation page.
// The stand-in never shows that page, so the builder keeps only the login button text.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanUIConfig {
    private final String logBtnText;

    private ShanYanUIConfig(String logBtnText) {
        this.logBtnText = logBtnText;
    }

    public String getLogBtnText() {
        return logBtnText;
    }

    public static class Builder {
        private String logBtnText;

        public Builder setLogBtnText(String text) {
            this.logBtnText = text;
            return this;
        }

        /**
         * The view is not added here and its listener is dropped; in the SDK the view is shown on
         * the authorisation page and its clicks reach the listener.
         */
        public Builder addCustomView(View view, boolean finishAuthPage, boolean inTitleBar, ShanYanCustomInterface listener) {
            return this;
        }

        public Builder setNavColor(int value) { return this; }
        public Builder setNavTextColor(int value) { return this; }
        public Builder setLogoWidth(int value) { return this; }
        public Builder setLogoHeight(int value) { return this; }
        public Builder setLogoOffsetY(int value) { return this; }
        public Builder setNumberColor(int value) { return this; }
        public Builder setNumFieldOffsetY(int value) { return this; }
        public Builder setNumberSize(int value) { return this; }
        public Builder setSloganTextColor(int value) { return this; }
        public Builder setSloganOffsetY(int value) { return this; }
        public Builder setSloganTextSize(int value) { return this; }
        public Builder setLogBtnTextColor(int value) { return this; }
        public Builder setLogBtnOffsetY(int value) { return this; }
        public Builder setPrivacyOffsetX(int value) { return this; }
        public Builder setPrivacyTextSize(int value) { return this; }
        public Builder setPrivacyOffsetY(int value) { return this; }
        public Builder setStatusBarColor(int value) { return this; }
        public Builder setNumFieldOffsetBottomY(int value) { return this; }
        public Builder setSloganOffsetBottomY(int value) { return this; }
        public Builder setLogBtnTextSize(int value) { return this; }
        public Builder setLogBtnWidth(int value) { return this; }
        public Builder setLogBtnHeight(int value) { return this; }
        public Builder setLogBtnOffsetBottomY(int value) { return this; }
        public Builder setPrivacyOffsetBottomY(int value) { return this; }
        public Builder setLogoHidden(boolean value) { return this; }
        public Builder setPrivacyState(boolean value) { return this; }
        public Builder setCheckBoxTipDisable(boolean value) { return this; }
        public Builder setTextSizeIsdp(boolean value) { return this; }
        public Builder setBackPressedAvailable(boolean value) { return this; }
        public Builder setStatusBarHidden(boolean value) { return this; }
        public Builder setFitsSystemWindows(boolean value) { return this; }
        public Builder setLightColor(boolean value) { return this; }
        public Builder setAuthNavHidden(boolean value) { return this; }
        public Builder setNumberBold(boolean value) { return this; }
        public Builder setPrivacyOffsetGravityLeft(boolean value) { return this; }
        public Builder setLogoImgPath(Drawable drawable) { return this; }
        public Builder setLogBtnImgPath(Drawable drawable) { return this; }
        public Builder setUncheckedImgPath(Drawable drawable) { return this; }
        public Builder setCheckedImgPath(Drawable drawable) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setCheckBoxWH(int width, int height) { return this; }
        public Builder setcheckBoxOffsetXY(int x, int y) { return this; }
        public Builder setCheckBoxMargin(int left, int top, int right, int bottom) { return this; }
        public Builder setPrivacyText(String prefix, String andText, String separator1, String separator2, String suffix) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int privacyColor) { return this; }
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(logBtnText);
        }
    }
}
