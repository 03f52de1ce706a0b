/*
 * Routes a web page's chat request to one of three native flows chosen from the JSON payload.
 * real_role 8 asks the view model for the user's own published recruitment and then starts a
 * find-worker chat. is_chat 0 opens the add-friend screen for group_id. Anything else opens the
 * message screen with parameters built by webViewService. The mMyPublishRecruit observer drives
 * sendFindWorker, so the raw payload is stored in data before the request and read back when the
 * result arrives.
 */
package com.jz.common.webview.nativefunc

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.jz.worki.aroute.navigation
import com.jz.common.compat.service.IWorkDetailService
import com.jz.common.webview.H5Activity
import com.jz.common.webview.H5ViewModel
import com.jz.scaffold.keel.service.ServiceHelper
import java.io.Serializable
import org.json.JSONObject

class CreateChatJsBridge : AbstractJsBridge() {
    private var viewModel: H5ViewModel? = null
    /**
     * Holds the latest real_role 8 payload until the recruitment result comes back; sendFindWorker
     * uses an empty string if it was never set.
     */
    private var data: String? = null

    init {
        initViewModel()
    }

    override fun handleJsBridge(data: String?, jsFuncCallback: com.jz.jsbridge.interf.IJsFuncCallback?) {
        if (data.isNullOrEmpty()) return
        if (activity !is FragmentActivity) return
        try {
            val parse = JSONObject(data)
            val userRole = parse.optInt("real_role")
            // optInt returns 0 when real_role is missing, so such payloads skip this branch.
            if (userRole == 8) {
                getMyPublishRecruit(data)
                return
            }
            //是否进行单一会话
            val isChat = parse.optInt("is_chat")
            // A missing is_chat also reads as 0 and therefore takes the add-friend route.
            if (isChat == 0) {
                ARouter.getInstance().build("/message/AddFriendSendCode")
                    .withString("param1", parse.optString("group_id"))
                    .navigation(activity as FragmentActivity) { it1 ->
                        if (it1.resultCode == 151 && jsFuncCallback != null) {
                            jsFuncCallback.onCallback("")
                        }
                    }
                return
            }
            // Returns without navigating when the service is absent or gives back null.
            val bean = webViewService?.getNewMsgActivityParams(data) ?: return
            val groupDiscussionInfo = bean["groupDiscussionInfo"]
            val personWorkInfo = bean["personWorkInfo"]
            /***************************** 发消息 *********************************/
            val postcard = ARouter.getInstance().build("/chat/message")
            // Each extra is attached only when its map value is Serializable, so a missing entry
            // just leaves that key off the postcard.
            if (groupDiscussionInfo is Serializable) {
                postcard.withSerializable("BEAN", groupDiscussionInfo)
            }
            if (personWorkInfo is Serializable) {
                postcard.withSerializable("BEAN1", personWorkInfo)
            }
            postcard.navigation(activity as FragmentActivity) {
                // Result code 67 is passed on as the web activity's own result, and the activity
                // then closes.
                if (it.resultCode == 67) {
                    activity?.setResult(it.resultCode, it.data)
                    activity?.finish()
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun initViewModel() {
        val h5Activity = activity as H5Activity? ?: return
        // The observer is bound to the activity's lifecycle, and each emitted value triggers
        // sendFindWorker with that boolean.
        viewModel = ViewModelProvider(h5Activity)[H5ViewModel::class.java].apply {
            mMyPublishRecruit.observe(h5Activity) {
                sendFindWorker(it)
            }
        }
    }
    private fun getMyPublishRecruit(data: String?) {
        this.data = data
        viewModel?.getMyPublishRecruit()
    }

    private fun sendFindWorker(haveWork: Boolean) {
        // The service answer picks the route: a String opens the work-detail service's single-chat
        // list, a Serializable opens the message screen as BEAN, and null or any other type does
        // nothing.
        val obj: Any? = webViewService?.sendFindWorker(data ?: "", haveWork)
        if (obj == null) return
        if (obj is String) {
            val activity = activity ?: return
            val serviceProvider = ServiceHelper.getServiceProvider(IWorkDetailService::class.java)
            serviceProvider?.getSingleChatListToChat(activity, obj)
        } else if (obj is Serializable) {
            ARouter.getInstance().build("/chat/message")
                .withSerializable("BEAN", obj)
                .navigation(activity)
        }
    }
}
