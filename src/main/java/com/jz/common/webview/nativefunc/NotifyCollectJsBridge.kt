/*
 * Records a favorite or unfavorite action reported by a web page. It reads uid and isCollect and
 * broadcasts the pair at once on the EVENT_BRIDGE_NOTIFY_COLLECT data bus channel. It also keeps
 * an Intent with the same values, which becomes the activity result with code 1002 in onDestroy,
 * so the screen that opened this page learns the final state.
 */
package com.jz.common.webview.nativefunc

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.jz.basic.databus.JgjDataBus
import org.json.JSONObject

/**
 *  @desc 通知原生app 收藏和取消收藏了
 */
class NotifyCollectJsBridge : AbstractJsBridge() {

    /**
     * Holds only the latest notice; each call replaces it, so the activity result reflects the
     * last change.
     */
    private var intent: Intent? = null

    companion object {
        private const val  RESULT_WORKER_INFO  = 1002
        private const val  KEY_WORKER_UID  = "key_worker_uid"
        private const val  KEY_WORKER_FAVORITE_STATUS  = "key_worker_favorite_status"
        const val EVENT_BRIDGE_NOTIFY_COLLECT = "event_bridge_notify_collect"
    }

    override fun handleJsBridge(
        data: String?,
        jsFuncCallback: com.jz.jsbridge.interf.IJsFuncCallback?
    ) {
        super.handleJsBridge(data, jsFuncCallback)

        // isCollect true 代表收藏了 false代表取消收藏了

        if (data.isNullOrEmpty()) {
            return
        }

        try {
            val parse = JSONObject(data)
            // A missing uid reads as 0 and is sent as the string "0".
            val uid = parse.optInt("uid").toString()
            // Defaults to favorited when the page omits isCollect.
            var favorite = true
            if (parse.has("isCollect")){
                favorite = parse.optBoolean("isCollect")
            }
            initIntent(uid, favorite)
            JgjDataBus.instance().with(EVENT_BRIDGE_NOTIFY_COLLECT).setData(
                Pair(uid,favorite))

        } catch (e: Exception) {
        }

    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // When no notice arrived, the activity result is left untouched.
        if (intent!=null) {
            activity?.setResult(RESULT_WORKER_INFO,intent)
        }
    }

    private fun initIntent(uid:String,favorite:Boolean){
        val intent = Intent()
        intent.putExtra(KEY_WORKER_UID,uid)
        intent.putExtra(KEY_WORKER_FAVORITE_STATUS,favorite)
        this.intent = intent
    }
}
