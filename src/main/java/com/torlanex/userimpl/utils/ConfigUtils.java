/*
 * Builds ShanYan one-key login UI configurations. getUiConfig lays out a full page whose nav bar,
 * logo, number, slogan, login button and privacy row use top offsets, plus a bottom-centred
 * alternative-login text tied to the caller's custom interface. getUiDialogConfig uses bottom
 * offsets instead: it hides the nav bar, adds an inflated background that may load a remote
 * banner, adds a bottom row with a customer-service call link and an other-login link, and adds
 * one more inflated view at the bottom right. getOneKeyLogBtnText picks the login button label
 * from two stored switches.
 */
package com.torlanex.userimpl.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.tools.DrawableTools;
import com.jz.basic.tools.ThemeUtils;
import com.jz.common.AppGlobal;
import com.jz.common.mamanger.SetupConfigManager;
import com.jz.common.utils.CallPhoneUtils;
import com.jz.common.utils.DensityUtils;
import com.jz.common.webview.utils.WebViewUtil;
import com.jz.userimpl.R;

public class ConfigUtils {

    /**
     * Null or empty navText, logBtnText and otherLoginText fall back to default labels.
     * otherLoginText also picks the privacy prefix: empty gives the login wording, non-empty gives
     * the bind wording.
     */
    public static ShanYanUIConfig getUiConfig(Context context, String navText, String logBtnText, String otherLoginText, ShanYanCustomInterface customInterface) {
        TextView versionText = new TextView(context);
        versionText.setText(TextUtils.isEmpty(otherLoginText) ? "其他方式登录" : otherLoginText);
        versionText.setTextColor(ThemeUtils.getThemeColor(context, R.attr.colorPrimary));
        versionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The text sits 40dp above the bottom edge, converted to pixels by DensityUtils.
        layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(40));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        versionText.setLayoutParams(layoutParams);
        // The Y offsets rise from 60 for the logo through 170, 330 and 355 to 430 for the privacy
        // row. Changing one without the others can make elements overlap. setTextSizeIsdp(true) at
        // the end of the chain applies to the text sizes set here.
        return new ShanYanUIConfig.Builder()
//整体界面相关
                //授权页面导航栏颜色
                .setNavColor(Color.parseColor("#FFFFFF"))
                //授权页导航栏标题
                .setNavText(TextUtils.isEmpty(navText) ? "免密登录" : navText)
                //导航栏文字颜色
                .setNavTextColor(0xFF080808)
                //  设置logo
                .setLogoImgPath(ContextCompat.getDrawable(context, R.drawable.user_icon_jgj_welcome))
                .setLogoWidth(80)
                .setLogoHeight(80)
                .setLogoOffsetY(60)
                .setLogoHidden(false)
//number
                .setNumberColor(0xFF333333)
                .setNumFieldOffsetY(170)
                .setNumberSize(24)
//slogan
                .setSloganTextColor(0xFF999999)
                .setSloganOffsetY(330)
                .setSloganTextSize(11)
//登录按钮
                .setLogBtnText(TextUtils.isEmpty(logBtnText) ? "一键登录" : logBtnText)
                .setLogBtnTextColor(Color.parseColor("#FFFFFF"))
                .setLogBtnImgPath(ThemeUtils.getDrawable(context, R.drawable.user_bg_01add6_radius_4dp))
                .setLogBtnOffsetY(355)
                .setPrivacyOffsetX(20)
//隐私栏
                .setCheckBoxWH(16, 16)
                .setcheckBoxOffsetXY(0, 6)
                .setCheckBoxMargin(10, 10, 5, 10)
                .setUncheckedImgPath(DrawableTools.getVectorDrawable(context, R.drawable.user_vector_icon_danx_wx))
                .setCheckedImgPath(DrawableTools.getVectorDrawable(context, R.drawable.user_vector_icon_danx_yx))
                .setPrivacyTextSize(11)
                .setPrivacyText(TextUtils.isEmpty(otherLoginText) ? "登录即同意" : "绑定即同意", "和示例考勤App的", "、", "、", "并授权示例App获得本机号码")
                .setAppPrivacyOne("服务协议", "https://h5.sample.example/protocol/common?helpid=206&hideheader=1")
                .setAppPrivacyTwo("隐私协议", "https://h5.sample.example/protocol/common?helpid=243&hideheader=1")
                .setAppPrivacyColor(0xFF666666, 0xFF01ADD6)
                .setPrivacyOffsetY(430)
                .setPrivacyState(false)
                .setCheckBoxTipDisable(true)
                .addCustomView(versionText, true, false, customInterface)
                .setTextSizeIsdp(true)
                .build();
    }


    public static ShanYanUIConfig getUiDialogConfig(Context context, ShanYanCustomInterface customInterface) {
        String packageName = context.getPackageName();

        // Defaults to an empty string, so no banner is loaded until a path has been stored.
        String loginImageDirectPath = DataStoreProxy.instance().getValue("LOGIN_IMAGE_DIRECT", "");

        @SuppressLint("InflateParams") ConstraintLayout bgMainView = (ConstraintLayout) LayoutInflater.from(context)
                .inflate(R.layout.user_view_bg_sanyan_main, null);

        // Only a non-empty stored path triggers a load, and the CDN base is prefixed to it; for
        // example, "img/top.png" becomes the base followed by "img/top.png".
        if (!TextUtils.isEmpty(loginImageDirectPath)) {
            loginImageDirectPath = "https://cdn.sample.example/" + loginImageDirectPath;

            AppCompatImageView imageView =
                    bgMainView.findViewById(R.id.ivTopAdvertising);

            // The same drawable serves as the placeholder while loading and as the error image.
            RequestOptions requestOptionss = new RequestOptions()
                    .error(R.drawable.user_icon_login_phone)
                    .placeholder(R.drawable.user_icon_login_phone); //加载失败的图片
            // Glide is bound to the application rather than to the passed context, so the request
            // is not tied to that context's lifecycle.
            Glide.with(AppGlobal.getInstance().getApplication()).
                    load(loginImageDirectPath).apply(requestOptionss).into(imageView);
        }

        // The background view fills the whole authorization page.
        bgMainView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        // The link row spans the full width and sits 230dp above the bottom.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(230));
        TextView customerServiceTextView = new TextView(context);
        customerServiceTextView.setText("联系客服");
        customerServiceTextView.setTextColor(0xFF999999);
        customerServiceTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        customerServiceTextView.setTag("callService");
        customerServiceTextView.setGravity(Gravity.CENTER);
        customerServiceTextView.setOnClickListener(view -> {
            // The tag is read only for this log line.
            Log.i("NSJ", view.getTag().toString());
            // Dials the customer-service number from setup config.
            CallPhoneUtils.callPhone(context, SetupConfigManager.getCustomTelConfig());
        });

        TextView otherLoginTextView = new TextView(context);
        otherLoginTextView.setText("其他方式登录");
        otherLoginTextView.setTextColor(0xFF999999);
        otherLoginTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        otherLoginTextView.setTag("otherLogin");
        otherLoginTextView.setGravity(Gravity.CENTER);
        // Other-login taps reach the caller only through this listener, and are ignored when
        // customInterface is null.
        otherLoginTextView.setOnClickListener(view -> {
            if (customInterface != null) {
                customInterface.onClick(context, view);
            }
        });

        View viewDivider = new View(context);
        viewDivider.setBackgroundResource(R.color.scaffold_color_cccccc);


        LinearLayout orderLinear = new LinearLayout(context);
        orderLinear.setLayoutParams(layoutParams);

        orderLinear.setOrientation(LinearLayout.HORIZONTAL);
        orderLinear.setGravity(Gravity.CENTER_VERTICAL);

        // Width 0 with weight 1, shared by both text views, splits the row's free width equally on
        // either side of the divider.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1);
        orderLinear.addView(customerServiceTextView, layoutParams1);

        // The divider is 1dp wide and 14dp tall, centred vertically by the row's gravity.
        orderLinear.addView(viewDivider, new LinearLayout.LayoutParams(DensityUtils.dp2px(1), DensityUtils.dp2px(14)));

        orderLinear.addView(otherLoginTextView, layoutParams1);

        String appName = context.getResources().getString(R.string.app_name);
        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();
        builder.setTextSizeIsdp(true);

        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(context).inflate(R.layout.user_finger_breath_layout, null);

        RelativeLayout.LayoutParams layoutParamsFinger = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsFinger.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParamsFinger.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // A fixed 40x40dp view, placed 70dp from the right edge and 270dp from the bottom.
        layoutParamsFinger.width = DensityUtils.dp2px(40);
        layoutParamsFinger.height = DensityUtils.dp2px(40);
        layoutParamsFinger.setMargins(0, 0, DensityUtils.dp2px(70), DensityUtils.dp2px(270));
        inflate.setLayoutParams(layoutParamsFinger);
        // setElevation takes pixels, so this is 20px, which draws the view above siblings at lower
        // elevation.
        inflate.setElevation(20);


        //隐私政策
        String yListen = "https://h5.sample.example/protocol/common?helpid=243&hideheader=1&package_name=" + packageName;
        // Only the privacy URL is passed through WebViewUtil.getProtocolUrl; the agreement URL
        // below keeps just the package-name parameter.
        yListen = WebViewUtil.getProtocolUrl(context, yListen);

        //用户协议
        String zListen = "https://h5.sample.example/protocol/common?helpid=206&hideheader=1&package_name=" + packageName;


        // All three custom views are added with null listeners; taps are handled by listeners set
        // on their child views.
        builder.addCustomView(orderLinear, false, false, null);
        // The back key is disabled, the status bar is transparent, and the nav bar is hidden.
        builder
                .setBackPressedAvailable(false)//不可返回
                .setStatusBarHidden(false)
                .setFitsSystemWindows(false)
                .setStatusBarColor(ContextCompat.getColor(context, R.color.scaffold_transparent))
                .setLightColor(false)
                .addCustomView(bgMainView, false, false, null)
                //标题
                .setAuthNavHidden(true);

        // These bottom offsets (number 340, slogan 325, button 265, privacy 58) stack the elements
        // upward from the privacy row.
        builder.setLogoHidden(true)
                .setNumberColor(0xFF000000)
                .setNumberBold(true)
                .setNumFieldOffsetBottomY(340)
                .setNumberSize(20)
//slogan
                .setSloganTextColor(0xFF999999)
                .setSloganOffsetBottomY(325)
                .setSloganTextSize(11);


        // The label depends on stored switches; see getOneKeyLogBtnText.
        builder.setLogBtnText(getOneKeyLogBtnText());
//登录按钮
        builder.setLogBtnTextColor(Color.parseColor("#FFFFFF"))
                .setLogBtnTextSize(16)
                .setLogBtnWidth(316)
                .setLogBtnHeight(48)
                .setLogBtnImgPath(ThemeUtils.getDrawable(context, R.drawable.user_bg_01add6_radius_8dp))
                .setLogBtnOffsetBottomY(265)
                .addCustomView(inflate, false, false, null);
//隐私栏
        builder.setPrivacyOffsetX(20)
                .setCheckBoxWH(16, 16)
                .setcheckBoxOffsetXY(0, 6)
                .setCheckBoxMargin(10, 10, 5, 10)
                .setUncheckedImgPath(DrawableTools.getVectorDrawable(context, R.drawable.user_vector_icon_danx_wx))
                .setCheckedImgPath(DrawableTools.getVectorDrawable(context, R.drawable.user_vector_icon_danx_yx))
                .setPrivacyTextSize(11)
                .setPrivacyText("登录即同意", "", "和", "、", "并授权" + appName + "App获得本机号码")
                .setAppPrivacyOne("隐私协议", yListen)
                .setAppPrivacyTwo("用户服务协议", zListen)
                .setAppPrivacyColor(0xFF999999, ContextCompat.getColor(context, R.color.scaffold_color_333333))
                .setPrivacyOffsetBottomY(58)
                .setPrivacyOffsetGravityLeft(true)
                .setPrivacyState(false)
                .setCheckBoxTipDisable(true);
        // Unlike getUiConfig, link one here is the privacy policy and link two the service
        // agreement, and the closing text names the app from R.string.app_name.
        return builder.build();
    }

    /**
     * Gives the new-user label only when both switches are true. Each defaults to true, so with
     * nothing stored the new-user label appears; if either is false, the fast-login label is used.
     * The first switch is read with the extra "jlongg" argument.
     */
    public static String getOneKeyLogBtnText() {
        boolean loginSwitch = DataStoreProxy.instance().getValue("package_first_login_sign", true, "jlongg") &&
                DataStoreProxy.instance().getValue("NEW_USER_LOGIN_SWITCH", true);

        if (loginSwitch) {
            return "首次登录领取新人优惠";
        }
        return "一键极速登录";
    }
}
