/*
 * Builds the two login-screen configurations handed to the ShanYan SDK as ShanYanUIConfig objects.
 * getUiConfig lays out a top-anchored page whose texts callers may override, and adds a
 * bottom-centred alternative-login button. getUiDialogConfig places an inflated background view,
 * with an optional remotely loaded image, behind bottom-anchored widgets and an alternative-login
 * link. Both methods keep no state and create new views from the given Context on each call.
 */
package util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.torlanex.jlongg.main.custom.TextViewTouchChangeAlpha;
import com.jz.ad.R;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.tools.DrawableTools;
import com.jz.basic.tools.ThemeUtils;
import com.jz.common.utils.DensityUtils;

public class ConfigUtils {
    /**
     * Vertical positions here are measured from the top: logo 60, number 170, slogan 330, login
     * button 355 and privacy block 430, so moving one past the next makes them overlap. A null or
     * empty text argument falls back to a built-in default, and the interface receives clicks on
     * the added button.
     */
    public static ShanYanUIConfig getUiConfig(Context context, String title, String loginNameStr, String otherLogin, final ShanYanCustomInterface shanYanCustomInterface) {

        // Its text colour follows the theme's colorPrimary, the same colour used for the agreement
        // link names further down.
        TextViewTouchChangeAlpha otherLoginBtn = new TextViewTouchChangeAlpha(context);
        otherLoginBtn.setText(TextUtils.isEmpty(otherLogin) ? "其他方式登录" : otherLogin);
        otherLoginBtn.setTextColor(ThemeUtils.getThemeColor(context, R.attr.colorPrimary));
        otherLoginBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams otherLoginParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // dp2px converts because setMargins takes pixels; with the two rules below, the button
        // sits horizontally centred, 40 dp above the bottom edge.
        otherLoginParams.setMargins(0, 0, 0, DensityUtils.dp2px(40));
        otherLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLoginParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        otherLoginBtn.setLayoutParams(otherLoginParams);
        // The privacy prefix depends on otherLogin, not title: a null or empty otherLogin gives
        // the first wording and any other value the second, so passing a custom alternative-login
        // label also changes the agreement sentence. The privacy state starts as false.
        return new ShanYanUIConfig.Builder()
                .setNavColor(Color.WHITE)
                .setNavText(TextUtils.isEmpty(title) ? "免密登录" : title)
                .setNavTextColor(0xFF080808)
                .setLogoImgPath(ContextCompat.getDrawable(context, com.torlanex.jlongg.R.drawable.icon_jgj_welcome))
                .setLogoWidth(80)
                .setLogoHeight(80)
                .setLogoOffsetY(60)
                .setLogoHidden(false)
                .setNumberColor(0xFF333333)
                .setNumFieldOffsetY(170)
                .setNumberSize(24)
                .setSloganTextColor(0xFF999999)
                .setSloganOffsetY(330)
                .setSloganTextSize(11)
                .setLogBtnText(TextUtils.isEmpty(loginNameStr) ? "一键登录" : loginNameStr)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath(ThemeUtils.getDrawable(context, com.torlanex.jlongg.R.drawable.bg_01add6_radius_4dp))
                .setLogBtnOffsetY(355)
                .setPrivacyOffsetX(20)
                .setCheckBoxWH(16, 16)
                .setcheckBoxOffsetXY(0, 6)
                .setCheckBoxMargin(10, 10, 5, 10)
                .setUncheckedImgPath(DrawableTools.getVectorDrawable(context, com.torlanex.jlongg.R.drawable.user_vector_icon_danx_wx))
                .setCheckedImgPath(DrawableTools.getVectorDrawable(context, com.torlanex.jlongg.R.drawable.user_vector_icon_danx_yx))
                .setPrivacyTextSize(11)
                .setPrivacyText(TextUtils.isEmpty(otherLogin) ? "登录即同意" : "绑定即同意", "和示例考勤App的", "、", "、", "并授权示例App获得本机号码")
                .setAppPrivacyOne("服务协议", "https://pages.example/my/agreement?hideheader=1")
                .setAppPrivacyTwo("隐私协议", "https://pages.example/help/hpDetail?id=243&hideheader=1")
                .setAppPrivacyColor(0xFF666666, ThemeUtils.getThemeColor(context, R.attr.colorPrimary))
                .setPrivacyOffsetY(430)
                .setPrivacyState(false)
                .setCheckBoxTipDisable(true)
                .addCustomView(otherLoginBtn, true, false, shanYanCustomInterface)
                .build();
    }

    /**
     * Widgets here are placed by distance from the bottom: privacy 58, alternative-login row
     * margin 127 dp, login button 165, slogan 225 and number 240, stacking upward in that order.
     * The interface is not given to the SDK; the link's own click listener calls it.
     */
    public static ShanYanUIConfig getUiDialogConfig(Context context, final ShanYanCustomInterface shanYanCustomInterface) {

        String packageName = context.getPackageName();

        // A missing key yields the empty default, which skips the load below and leaves the top
        // image as the layout defines it.
        String directImage = DataStoreProxy.instance().getValue("LOGIN_IMAGE_DIRECT", "");
        Log.i("NSJ", "directImage=" + directImage);
        // Inflated with a null parent, so the layout's root parameters are discarded; the
        // parameters set further down make it fill the area.
        ConstraintLayout backgroudView = (ConstraintLayout) LayoutInflater.from(context).inflate(com.torlanex.jlongg.R.layout.view_bg_sanyan_main, null);
        // 上半部分 广告
        if (!TextUtils.isEmpty(directImage)) {
            AppCompatImageView ivTopAdvertising = backgroudView.findViewById(com.torlanex.jlongg.R.id.ivTopAdvertising);
            // Placeholder and error use the same icon, so a failed load looks the same as one
            // still in progress.
            RequestOptions options = new RequestOptions().
                    error(com.torlanex.jlongg.R.drawable.user_icon_login_phone).
                    placeholder(com.torlanex.jlongg.R.drawable.user_icon_login_phone);
            // The stored value is a path appended to a fixed host, and Glide loads it into the
            // view asynchronously.
            Glide.with(context)
                    .load("https://cdn.example/" + directImage)
                    .apply(options)
                    .into(ivTopAdvertising);
        }

        backgroudView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // Vertical container pinned to the bottom with a 127 dp margin, holding the centred
        // alternative-login link.
        LinearLayout ll = new LinearLayout(context);
        ll.setGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams llParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        llParams.setMargins(0, 0, 0, DensityUtils.dp2px(127));

        TextView tvOtherLogin = new TextView(context);
        tvOtherLogin.setText("其他方式登录");
        tvOtherLogin.setTextColor(0xFF999999);
        tvOtherLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvOtherLogin.setTag("otherLogin");
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvParams.gravity = Gravity.CENTER;
        ll.addView(tvOtherLogin, tvParams);
        ll.setLayoutParams(llParams);
        // The null check lets callers pass no interface; a click is then ignored.
        tvOtherLogin.setOnClickListener(v -> {
            if (shanYanCustomInterface != null) {
                shanYanCustomInterface.onClick(context, v);
            }
        });

        // The app name is built into the privacy sentence, and the package name is appended as a
        // query parameter to both agreement links.
        String appName = context.getResources().getString(R.string.app_name);
        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();
        // Registered with a null interface because the click is handled by the link's own listener
        // above.
        builder.addCustomView(ll, true, false, null);
        builder.setBackPressedAvailable(false)
                .setStatusBarHidden(false)
                .setFitsSystemWindows(false)
                .setStatusBarColor(ContextCompat.getColor(context, R.color.scaffold_transparent))
                .setLightColor(false)
                .addCustomView(backgroudView, false, false, null)
                .setAuthNavHidden(true);

        builder.setLogoHidden(true).setNumberColor(0xFF000000).setNumberBold(true).setNumFieldOffsetBottomY(240)
                .setNumberSize(20)
                .setSloganTextColor(0xFF999999)
                .setSloganOffsetBottomY(225)
                .setSloganTextSize(11);

        // A fixed label here, unlike getUiConfig, which accepts one from the caller; the button is
        // 320 by 44 with text size 16.
        builder.setLogBtnText("一键登录");
        builder.setLogBtnTextColor(Color.WHITE).setLogBtnTextSize(16).setLogBtnWidth(320).setLogBtnHeight(44)
                .setLogBtnImgPath(ThemeUtils.getDrawable(context, com.torlanex.jlongg.R.drawable.bg_01add6_radius_4dp))
                .setLogBtnOffsetBottomY(165);
        builder.setPrivacyOffsetX(20)
                .setCheckBoxWH(16, 16)
                .setcheckBoxOffsetXY(0, 6)
                .setCheckBoxMargin(10, 10, 5, 10)
                .setUncheckedImgPath(DrawableTools.getVectorDrawable(context, com.torlanex.jlongg.R.drawable.user_vector_icon_danx_wx))
                .setCheckedImgPath(DrawableTools.getVectorDrawable(context, com.torlanex.jlongg.R.drawable.user_vector_icon_danx_yx))
                .setPrivacyTextSize(11)
                .setPrivacyText("登录即同意", "和" + appName, "、", "、", "并授权" + appName + "App获得本机号码")
                .setAppPrivacyOne("用户协议", "https://pages.example/my/agreement?hideheader=1&package_name=" + packageName)
                .setAppPrivacyTwo("隐私政策", "https://pages.example/help/hpDetail?id=243&hideheader=1&package_name=" + packageName)
                .setAppPrivacyColor(0xFF999999, ThemeUtils.getThemeColor(context, R.attr.colorPrimary))
                .setPrivacyOffsetBottomY(58)
                .setPrivacyOffsetGravityLeft(true)
                .setPrivacyState(false)
                .setCheckBoxTipDisable(true);

        ShanYanUIConfig shanYanUIConfig = builder.build();

        return shanYanUIConfig;
    }

}
