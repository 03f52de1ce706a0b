/*
 * Reports network failures and shows a weak-network dialog. reportNetworkRequestErrorInfo runs a
 * system DNS lookup of the given host on a pool thread and logs the result. showDialog sends an
 * analytics event with that lookup only while the app's process is in the foreground, and only
 * once. The dialog reads a fallback web address from preferences, shows it in HTML-styled text,
 * and opens it with a view intent when the access button is pressed.
 */
package com.torlanex.jlongg.main.dialog.weaknetwork;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hcs.uclient.utils.SPUtils;
import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.util.ThreadPoolUtils;
import com.torlanex.library.base.utils.JsonUtil;
import com.torlanex.library.base.utils.LUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import okhttp3.Dns;

public class WeakNetworkDialog extends Dialog implements View.OnClickListener {

    /**
     * Volatile so that the unsynchronized first check in showDialog sees writes from other
     * threads. It is set to true before reporting and never reset in this class, so showDialog
     * reports at most once per process.
     */
    private static volatile boolean isShow = false;
    private String weakNetworkUrl;

    /**
     * 上报网络请求错误的信息
     *
     * @param httpUrl  请求的网址
     * @param errorMsg 错误信息
     */
    public static void reportNetworkRequestErrorInfo(String httpUrl, String errorMsg) {
        // Runs on the pool because Dns.SYSTEM.lookup blocks. Lookup failures such as
        // UnknownHostException are caught and printed.
        ThreadPoolUtils.fixedThreadPool.execute(() -> {
            try {
                if (!TextUtils.isEmpty(httpUrl)) {
                    LUtils.e("系统dns解析域名: " + httpUrl);
                    LUtils.e("系统dns解析的结果: " + JsonUtil.objectToJson(Dns.SYSTEM.lookup(httpUrl)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 上报弱网络事件
     *
     * @param httpUrl  请求的网址
     * @param errorMsg 错误信息
     */
    @Deprecated
    public static void showDialog(String httpUrl, String errorMsg) {
        // Double-checked locking: a cheap volatile read first, then a recheck under the class
        // lock, so concurrent callers can't both report.
        if (!isShow) {
            synchronized (WeakNetworkDialog.class) {
                //当前的Activity
                Activity topActivity = UclientApplication.instance.getTopActivity();
                LUtils.e("app是否在前台：" + isAppForeground(topActivity));
                if (!isShow && isAppForeground(topActivity)) {
                    try {
                        isShow = true;
                        //系统dns
                        String inetAddress = JsonUtil.objectToJson(Dns.SYSTEM.lookup(httpUrl));
                        LUtils.e("系统dns解析的结果: " + inetAddress);

                        HashMap<String, String> eventHashMap = new HashMap<>();
                        eventHashMap.put("httpUrl", httpUrl);//请求网址
                        eventHashMap.put("errorMsg", errorMsg);   //错误信息
                        eventHashMap.put("inetAddress", inetAddress);   //系统dns解析结果

                        // Sends event A_network_fail with the URL, the error message and the DNS
                        // result as string attributes.
                        MobclickAgent.onEvent(topActivity, "A_network_fail", eventHashMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    public WeakNetworkDialog(Context context) {
        super(context, R.style.Custom_Progress);
        // The layout must be set before init(), whose findViewById calls depend on it.
        setContentView(R.layout.dialog_weak_network);
        init();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * 初始化
     */
    private void init() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_access_network).setOnClickListener(this);
        findViewById(R.id.img_close_icon).setOnClickListener(this);
        TextView tv_contnet = findViewById(R.id.tv_content);
        // Uses the saved preference value, or a default address when none is stored. The same
        // value is opened by the access button.
        weakNetworkUrl = (String) SPUtils.get("weak_network_url", "http://m.app.example/");
        // Joins HTML fragments from the Utils color helpers around the address and renders them
        // with Html.fromHtml.
        tv_contnet.setText(Html.fromHtml(Utils.getHtmlColor666666("抱歉，你当前网络状况不好，请检查后重试。你也可以访问") + Utils.getHtmlColoreb4e4e(weakNetworkUrl) + Utils.getHtmlColor666666("继续使用。")));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close_icon:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_access_network:
                // Starts the view intent from the dialog's context and adds no new-task flag, so
                // that context must be able to start activities.
                Uri uri = Uri.parse(weakNetworkUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 判断app是否在前台
     */
    private static boolean isAppForeground(Context context) {
        // A null context, a null ActivityManager or no matching process all count as background. A
        // match needs this package's process name with IMPORTANCE_FOREGROUND.
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.processName.equals(context.getPackageName()) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
