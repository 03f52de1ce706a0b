/*
 * Handles a web page's request to message a job poster. It parses the JSON payload and reads its
 * work_info object; when that object has a pid, it asks the shared H5ViewModel to send a
 * work-detail message, passing whether is_contact equals 1.
 */
package com.jz.common.webview.nativefunc

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.jz.common.webview.H5Activity
import com.jz.common.webview.H5ViewModel
import org.json.JSONObject

class ChatToBossJsBridge : AbstractJsBridge() {
    private var viewModel: H5ViewModel? = null

    init {
        initViewModel()
    }

    override fun handleJsBridge(data: String?, jsFuncCallback: com.jz.jsbridge.interf.IJsFuncCallback?) {
        super.handleJsBridge(data, jsFuncCallback)
        if (data.isNullOrEmpty()) return
        if (activity !is FragmentActivity) return
        val parse = JSONObject(data)
        val workInfo = parse.getJSONObject("work_info")
        if (workInfo.has("pid")) {
            viewModel?.sendWorkDetailMessage(workInfo.getLong("pid"), workInfo.getInt("is_contact") == 1)
        }
    }

    private fun initViewModel() {
        // If no H5Activity is attached at construction, viewModel stays null and every later
        // request does nothing.
        val h5Activity = activity as H5Activity? ?: return
        viewModel = ViewModelProvider(h5Activity)[H5ViewModel::class.java]
    }
}
