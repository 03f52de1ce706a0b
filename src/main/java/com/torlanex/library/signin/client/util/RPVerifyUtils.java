/*
 * Runs a face-verification sign-in as a chain of asynchronous steps. It reads device meta info,
 * asks the server for a certify id, starts the ZIMFacade verification screen with that id, and
 * then asks the server for the final pass result. One shared instance holds the activity, the
 * listener and the latest token bean across these callbacks, so setActivity must be called before
 * getServerToken. Each step ends by calling either getSignClick on a pass or faceVerifyFail on a
 * failure, and only when a listener is set.
 */
package com.torlanex.library.signin.client.util;

import android.app.Activity;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.torlanex.library.base.listener.HttpRequestListener;
import com.torlanex.library.base.utils.CommonMethod;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.signin.client.bean.FaceTokenBean;

public class RPVerifyUtils {

    /**
     * Created on the first initialize call and reused after that, so it keeps the last activity
     * and listener given to setActivity.
     */
    private static RPVerifyUtils rpVerifyUtils;
    private Activity activity;
    private SignListener signListener;
    /**
     * Assigned only in the init success branch, and only when the certify id is non-empty; both
     * later steps read it, and they run only after it is set.
     */
    private FaceTokenBean faceTokenBean;

    /**
     * Once the instance exists, every call returns that same object without locking.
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
     * Overwrites the state that the pending callbacks will read. The listener may be null, because
     * every callback checks it before use.
     */
    public void setActivity(Activity activity, SignListener signListener) {
        this.activity = activity;
        this.signListener = signListener;
    }

    /**
     * 从服务器获取 certify_id
     * Step 1: 获取 metaInfo 并向服务器请求
     */
    public void getServerToken() {

        String metaInfo = ZIMFacade.getMetaInfos(activity.getApplicationContext());
        LUtils.e("ZIMFacade metaInfo: " + metaInfo);
        // The server reply comes back through one of the two listener methods below, not as a
        // return value.
        SignClientHttpUtil.initialize().faceSignInit(activity, 0, metaInfo, new HttpRequestListener() {
            @Override
            public void httpSuccess(Object o) {
                FaceTokenBean returnBean = (FaceTokenBean) o;
                // A null bean, a null id or an empty id all count as init failure; for example,
                // certify_id "" takes the else branch, shows a toast and reports faceVerifyFail.
                if (returnBean != null && returnBean.getCertify_id() != null && !returnBean.getCertify_id().isEmpty()) {
                    // Stored before startFaceVerify runs, because that method reads the id from
                    // this field.
                    faceTokenBean = returnBean;
                    startFaceVerify();
                } else {
                    CommonMethod.makeNoticeLong(activity, "人脸识别初始化失败，请重试", false);
                    if (signListener != null) {
                        signListener.faceVerifyFail();
                    }
                }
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
     * 发起人脸核身校验
     * Step 2: 调用 ZIMFacadeBuilder.verify()
     */
    private void startFaceVerify() {
        final String certifyId = faceTokenBean.getCertify_id();
        if (certifyId == null || certifyId.isEmpty()) {
            LUtils.e("certifyId is null or empty");
            if (signListener != null) {
                signListener.faceVerifyFail();
            }
            return;
        }

        // Step 3: 启动流程
        ZIMFacadeBuilder.create(activity).verify(certifyId, true,
                null, new ZIMCallback() {
                    @Override
                    public boolean response(ZIMResponse response) {
                        if (response == null) {
                            LUtils.e("ZIMResponse is null");
                            if (signListener != null) {
                                signListener.faceVerifyFail();
                            }
                            return true;
                        }
                        LUtils.e("ZIMResponse code=" + response.code + ", reason=" + response.reason);
                        // code 为 1000 或 2006 时由服务器确认最终结果
                        if (response.code == 1000 || response.code == 2006) {
                            // Step 4: 向服务器查询最终结果
                            queryServerVerifyResult();
                        } else {
                            // Any other code ends the flow here without the server query.
                            LUtils.e("faceVerify failed: code=" + response.code + ", reason=" + response.reason);
                            if (signListener != null) {
                                signListener.faceVerifyFail();
                            }
                        }
                        return true;
                    }
                });
    }

    /**
     * 向服务器查询人脸核身结果
     * Step 4: 从服务器获取最终核验结果
     */
    private void queryServerVerifyResult() {
        // Sends the same id that started verification, so the server checks that same session.
        final String certifyId = faceTokenBean.getCertify_id();
        SignClientHttpUtil.initialize().faceSignVerify(activity, certifyId, 0, new HttpRequestListener() {
            @Override
            public void httpSuccess(Object o) {
                FaceTokenBean result = (FaceTokenBean) o;
                // Boolean.TRUE.equals treats a null passed value as not passed and avoids unboxing
                // null; only an explicit true leads to getSignClick.
                if (result != null && Boolean.TRUE.equals(result.getPassed())) {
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

    /**
     * Exactly one of these methods is called per run: getSignClick after the server confirms a
     * pass, faceVerifyFail after any failed step.
     */
    public interface SignListener {
        void getSignClick();

        void faceVerifyFail();
    }
}
