/*
 * Runs a face verification before a sign-in and reports the result through SignListener.
 * getServerToken sends the face SDK's device meta info to the server's init call and keeps the
 * certify id it returns in faceTokenBean. It then launches the face SDK with that id, and asks the
 * server whether the check passed. A pass only counts when the server confirms it, which ends in
 * getSignClick; each failure path ends in faceVerifyFail. setActivity must be called before
 * getServerToken, because every step reads the stored activity and listener.
 */
package com.library.signinretrosign.util;

import android.app.Activity;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.torlanex.library.base.listener.HttpRequestListener;
import com.torlanex.library.base.utils.CommonMethod;
import com.torlanex.library.base.utils.LUtils;
import com.library.signinretrosign.bean.FaceTokenBean;

public class RPVerifyUtils {

    /**
     * Used as the context for the SDK, the HTTP calls and the notices; each setActivity call
     * replaces it.
     */
    private Activity activity;
    /**
     * Carries the certify id from the init reply to the SDK call and the server result query. It
     * is only set when that id is non-empty.
     */
    private FaceTokenBean faceTokenBean;
    private SignListener signListener;
    private static RPVerifyUtils rpVerifyUtils;

    public interface SignListener {
        void getSignClick();

        void faceVerifyFail();
    }

    /**
     * Returns the one shared instance, creating it on first use, so the activity and listener set
     * by one caller stay in place for the next.
     */
    public static RPVerifyUtils initialize() {
        if (rpVerifyUtils == null) {
            synchronized (RPVerifyUtils.class) {
                rpVerifyUtils = new RPVerifyUtils();
            }
        }
        return rpVerifyUtils;
    }

    /**
     * Callbacks read these fields when they fire, so calling this again during a running check
     * redirects that check's result to the new listener.
     */
    public void setActivity(Activity activity, SignListener signListener) {
        this.activity = activity;
        this.signListener = signListener;
    }

    /**
     * 获取服务端token，调用启动人脸识别
     */
    public void getServerToken() {
        // The device meta info goes into the init request body; the company id sent with it is
        // always 0 here.
        String metaInfo = ZIMFacade.getMetaInfos(activity.getApplicationContext());
        LUtils.e("ZIMFacade metaInfo: " + metaInfo);
        SignClientHttpUtil.initialize().faceSignInit(activity, 0, metaInfo, new HttpRequestListener() {
            @Override
            public void httpSuccess(Object object) {
                FaceTokenBean faceBean = (FaceTokenBean) object;
                // A missing bean or an empty certify id counts as a failed init. faceTokenBean
                // keeps its old value in that case.
                if (faceBean == null || faceBean.getCertify_id() == null || faceBean.getCertify_id().isEmpty()) {
                    CommonMethod.makeNoticeLong(activity, "人脸识别初始化失败，请重试", false);
                    if (signListener != null) {
                        signListener.faceVerifyFail();
                    }
                    return;
                }
                // Stored before startFaceVerify because both it and queryServerVerifyResult read
                // the id from this field, not from a parameter.
                faceTokenBean = faceBean;
                startFaceVerify();
            }

            @Override
            public void httpFail() {
                LUtils.e("faceSignInit failed");
                CommonMethod.makeNoticeLong(activity, "人脸识别初始化失败，请检查网络", false);
                if (signListener != null) {
                    signListener.faceVerifyFail();
                }
            }
        });
    }

    /**
     * 调用支付宝认证SDK启动人脸识别
     */
    private void startFaceVerify() {
        String certifyId = faceTokenBean.getCertify_id();
        if (certifyId == null || certifyId.isEmpty()) {
            LUtils.e("certifyId is null or empty");
            if (signListener != null) {
                signListener.faceVerifyFail();
            }
            return;
        }

        // 创建认证SDK对象
        ZIMFacadeBuilder.create(activity).verify(certifyId, true, null, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse zimResponse) {
                if (zimResponse == null) {
                    LUtils.e("ZIMResponse is null");
                    if (signListener != null) {
                        signListener.faceVerifyFail();
                    }
                    return true;
                }

                LUtils.e("ZIMResponse code=" + zimResponse.code + ", reason=" + zimResponse.reason);
                // 1000、2006: 以服务端查询结果为准
                if (zimResponse.code == 1000 || zimResponse.code == 2006) {
                    // 调用服务端认证结果查询接口
                    queryServerVerifyResult();
                } else {
                    // 认证失败
                    LUtils.e("faceVerify failed: code=" + zimResponse.code + ", reason=" + zimResponse.reason);
                    if (signListener != null) {
                        signListener.faceVerifyFail();
                    }
                }
                return true;
            }
        });
    }

    /**
     * 查询服务端人脸核身结果
     */
    private void queryServerVerifyResult() {
        // Reuses the id stored by getServerToken and sends company id 0, the same value used in
        // the init request.
        String certifyId = faceTokenBean.getCertify_id();
        SignClientHttpUtil.initialize().faceSignVerify(activity, certifyId, 0, new HttpRequestListener() {
            @Override
            public void httpSuccess(Object object) {
                FaceTokenBean result = (FaceTokenBean) object;
                // Boolean.TRUE.equals treats a null passed flag as not passed instead of failing
                // on unboxing.
                if (result != null && Boolean.TRUE.equals(result.getPassed())) {
                    // 服务端验证通过，执行签到
                    if (signListener != null) {
                        signListener.getSignClick();
                    }
                } else {
                    LUtils.e("facesign/verify: not passed");
                    if (signListener != null) {
                        signListener.faceVerifyFail();
                    }
                }
            }

            @Override
            public void httpFail() {
                LUtils.e("facesign/verify request failed");
                if (signListener != null) {
                    signListener.faceVerifyFail();
                }
            }
        });
    }
}
