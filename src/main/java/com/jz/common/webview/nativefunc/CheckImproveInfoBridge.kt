/*
 * Runs the resume-completion guide check and reports its outcome to the web page as JSON. The
 * check's callback supplies a boolean and an optional guide response. These are packed into a
 * CallBackRoot whose result holds the guide's condition type, button text, message, H5 link, app
 * id and path, and JsonProxy serializes it.
 */
package com.jz.common.webview.nativefunc

import com.google.gson.annotations.SerializedName
import com.jz.basic.json.JsonProxy
import com.jz.common.bean.dto.InfoCompleteGuideResp
import com.jz.common.dialog.guideperfectresume.DialogGuidePerfectResumeTips
import java.io.Serializable

class CheckImproveInfoBridge : AbstractJsBridge() {
    override fun handleJsBridge(
        data: String?,
        jsFuncCallback: com.jz.jsbridge.interf.IJsFuncCallback?
    ) {
        DialogGuidePerfectResumeTips.judgeGuidePerfectResume(
            fromBridge = true
        ) { realImprove: Boolean, infoCompleteGuide: InfoCompleteGuideResp? ->
            val callback = CallBackRoot().apply {
                // A true result maps to code 0 and a false one to 1, so a false check reaches the
                // page as code 1.
                code = if (realImprove) 0 else 1
                result = CheckImproveInfoBean().apply {
                    type = infoCompleteGuide?.conditionType
                    buttonText = infoCompleteGuide?.buttonName
                    content = infoCompleteGuide?.message
                    url = infoCompleteGuide?.h5Url
                    appId = infoCompleteGuide?.wxAppId
                    path = infoCompleteGuide?.url
                }
            }
            jsFuncCallback?.onCallback(JsonProxy.instance().toJson(callback))
        }
    }

    /**
     * Serialized whole into the callback payload; message keeps its empty default because nothing
     * here assigns it.
     */
    inner class CallBackRoot : Serializable {
        var code: Int? = null
        var result: CheckImproveInfoBean? = null
        var message: String = ""
    }

    /**
     * Every field defaults to an empty string but becomes null when the guide response is null.
     * button_text and app_id are the serialized names that Gson uses for buttonText and appId.
     */
    inner class CheckImproveInfoBean {
        //conditionType 补充简历条件类型
        var type: String? = ""

        @SerializedName("button_text")
        var buttonText: String? = ""
        var content: String? = ""
        var url: String? = ""

        @SerializedName("app_id")
        var appId: String? = ""
        var path: String? = ""
    }
}
