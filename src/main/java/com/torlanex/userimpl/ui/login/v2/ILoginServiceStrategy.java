package com.torlanex.userimpl.ui.login.v2;

import android.app.Activity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 登录方式策略：手机号、一键登录、微信登录各实现一份，由 {@link LoginServiceStrategyFactory} 创建。
 */
public interface ILoginServiceStrategy {

    /** 执行登录；activity 为发起页面，loginParams 为各方式自己的参数(可为 null)。 */
    void performLogin(Activity activity, Map<String, Object> loginParams);

    /** 对外的结果回调(如微信授权后需要绑定手机号时回传 unionId)。 */
    void onResultCallback(Function1<Map<String, Object>, Unit> resultCallback);

    /** 登录模式 1 手机号 2 一键登录 3 微信 */
    int loginServiceType();

    /** 取消进行中的请求 */
    void onDestroy();
}
