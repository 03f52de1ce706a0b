/*
 * A debug screen that hosts MineFragment in a container and wires buttons that each exercise one
 * feature: launching the work type selector with intent extras and logging what comes back,
 * sending socket requests through a looked-up controller, and showing several dialogs and a guide
 * bottom sheet with mixed text styles. The view binding must be inflated and set as content before
 * the fragment is added and the listeners are attached. PublishBusinessCardTask is a Parcelable
 * ExtraTask that writes its city code list to a Parcel and reads it back through its parcel
 * constructor and CREATOR.
 */
package com.torlanex.jlongg

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.torlanex.jlongg.databinding.ActivityDebugBinding
import com.torlanex.jlongg.main.dialog.recharge.SpeedDialPrivilegesBuyDialogFragment
import com.torlanex.messagei.bean.SocketCallback
import com.torlanex.messagei.bean.SocketReq
import com.torlanex.userimpl.ui.dialog.ContactTimeSelectorDialog
import com.torlanex.userimpl.ui.fragment.MineFragment
import com.torlanex.workimpl.bean.bean.WorkTypeBean
import com.torlanex.workimpl.bean.bean.WorkTypeSubgraph
import com.torlanex.workimpl.components.Level3SelectionProcessor
import com.torlanex.workimpl.components.filter.ExclusionHotWorkTypeFilter
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity
import com.torlanex.workimpl.widget.worktypeselector.secondary.WorkTypeSecondarySelectorCore
import com.torlanex.workimpl.widget.worktypeselector.secondary.WorkTypeSecondarySelectorView
import com.jz.common.bottomsheet.GuideBottomSheet
import com.jz.common.interfaci.IWebSocketController
import com.jz.scaffold.font
import com.jz.scaffold.sp
import com.jz.scaffold.color
import com.jz.scaffold.size
import com.jz.scaffold.stroke
import com.jz.scaffold.typeface
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.ui.BasicUiActivity
import com.jz.scaffold.popup.toast.JgjCommonToast

class DebugActivity : BasicUiActivity() {

    companion object {
        private const val TAG = "DebugActivity"
    }

    /**
     * Assigned first thing in onCreate; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: ActivityDebugBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityDebugBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        // Runs after setContentView, so flContainer is already in the view hierarchy when the
        // fragment is added to it.
        loadMineFragment()
        // The method reference fits OnClickListener because launchWorkTypeSelector takes a single
        // View.
        mViewBinding.btLaunchWorkTypeSelector.setOnClickListener(::launchWorkTypeSelector)
        mViewBinding.btJustSend.setOnClickListener { _ ->
            val iWebSocketController = ServiceHelper.getServiceProvider(IWebSocketController::class.java)
            // No callback is passed, so neither a response nor an error is reported back here.
            iWebSocketController?.send(SocketReq(4, "xx"), null)
        }
        mViewBinding.btSendWithResp.setOnClickListener { _ ->
            val iWebSocketController = ServiceHelper.getServiceProvider(IWebSocketController::class.java)
            iWebSocketController?.send(SocketReq(4, "xx"), object: SocketCallback {
                override fun onResponse(req: SocketReq, resp: String) {
                    Log.i(TAG, "onResponse: req: \n$req\nresp: \n$resp")
                }

                override fun onError(errorCode: Int, throwable: Throwable) {
                    Log.i(TAG, "onError: code: $errorCode; throwable: $throwable")
                }
            })
        }
        mViewBinding.btSpeedDialPrivilegesBuyDialog.setOnClickListener {
            // The class name is used as the fragment tag.
            SpeedDialPrivilegesBuyDialogFragment().show(
                supportFragmentManager,
                SpeedDialPrivilegesBuyDialogFragment::class.java.name)
        }
        mViewBinding.btSelectContactTime.setOnClickListener {
            // Any view click reported by the dialog dismisses it.
            ContactTimeSelectorDialog.Builder(this)
                .setOnDialogViewClickListener { dialog, view ->
                    dialog.dismissPopup()
                }
                .build().show()
        }
        mViewBinding.btShowGuideBottomSheet.setOnClickListener {
            // Each append adds one separately styled segment, so the content shows colour, bold,
            // size, font and stroke widths from 0.8 up to 3.2 side by side.
            GuideBottomSheet.Builder(this)
                .setIcon(R.drawable.common_ic_guide_info_complete)
                .setSurfaceDrawable(ContextCompat.getDrawable(this, R.drawable.common_bg_guide_info_complete))
                .setTitleText("实名认证后，您将有机会获得更多优质岗位推荐".stroke(1.2f))
                .setContentText(
                    SpannedString(
                        SpannableStringBuilder()
                            .append("红色".color(Color.RED))
                            .append(
                                "粗体18".typeface(
                                    Typeface.BOLD
                                ).size(18.sp)
                            )
                            .append("描边0.8".stroke(0.8f))
                            .append("描边1.2".stroke(1.2f))
                            .append("24号字体".size(24.sp))
                            .append("1234567890".font(ResourcesCompat.getFont(this, R.font.outfit_medium)))
                            .append("1234567890")
                            .append("1234567890".typeface(Typeface.BOLD))
                            .append("测试".typeface(Typeface.BOLD))
                            .append("测试".stroke(0.8f))
                            .append("测试".stroke(1.2f))
                            .append("测试".stroke(1.6f))
                            .append("测试".stroke(2.4f))
                            .append("测试".stroke(3.2f))
                    )
                )
                .setEndButtonText("去添加")
                .setOnEndButtonClickListener { dialog, view ->
                    dialog.dismiss()
                }
                .setOnCloseButtonClickListener { dialog, view ->

                }
                .build()
                .show()
        }
    }

    /**
     * The core is built with limit 15 and focus id 777, and its tree is loaded with this activity
     * as context before it is attached to the view. The SelectionProcessor object overrides
     * nothing, so it compiles only if every interface member has a default.
     */
    private fun loadWorkTypeSelector() {
        val core = WorkTypeSecondarySelectorCore(
            limitNum = 15,
            focusWorkTypeId = 777,
            isOneKeySelectAll = false,
            isWithProfession = true,
            withSelection = true
        )
        core.loadWorkTypeTree(this)
        mViewBinding.selectorWorkType.setCore(core)
        mViewBinding.selectorWorkType.setSelectionProcessor(object : WorkTypeSecondarySelectorView.SelectionProcessor {
        })
    }

    private fun loadMineFragment() {
        // After recreation the fragment manager has already restored the fragment in this
        // container, so returning here avoids stacking a second MineFragment.
        if (supportFragmentManager.findFragmentById(mViewBinding.flContainer.id) != null) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(mViewBinding.flContainer.id, MineFragment())
        // commitNow runs the transaction synchronously, so the fragment is attached before
        // onCreate continues.
        transaction.commitNow()
    }

    private fun launchWorkTypeSelector(view: View) {
        val intent = Intent(this, WorkTypeSelectorActivity::class.java)
        // Ids 10 and 102 become a LongArray that is passed as the initial selection.
        val subgraph = listOf(10L, 102L).toLongArray()

        // 注意：PublishBusinessCardTask 不可以是匿名内部类，必须是静态类
        // 【selection_process】不可以是匿名内部类或上下文持有类属性，必须是静态类
        // 【work_type_filter】同 【selection_process】
        val extraTask = PublishBusinessCardTask(listOf("5001,5002"))

        intent.putExtra("result_cache", true)
        // The casts to Parcelable make Kotlin pick the putExtra(String, Parcelable) overload.
        intent.putExtra("selection_process", Level3SelectionProcessor(true, 5, "xxxxxxx") as Parcelable)
        intent.putExtra("work_type_filter", ExclusionHotWorkTypeFilter() as Parcelable)
        intent.putExtra("page_title", "Custom Page Title")
        intent.putExtra("action_button_text", "Custom Action Text")
        intent.putExtra("selected_init", subgraph)
        intent.putExtra("result_format", 1)
        try {
            // Empty or non-numeric text such as "abc" makes toLong throw NumberFormatException.
            // The catch swallows it, so initialize_focus_id is simply left out.
            mViewBinding.etFocusId.text.toString().toLong()?.let { intent.putExtra("initialize_focus_id", it) }
        }
        catch (_: Exception) {}
        // The request code 1001 is the one onActivityResult checks for.
        startActivityForResult(intent, 1001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 判断返回结果
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // A null intent or a missing key gives an empty list rather than null.
                val selectedList = data?.getParcelableArrayListExtra<WorkTypeBean>("selected_result") ?: emptyList()
                val subgraph = data?.getParcelableExtra<WorkTypeSubgraph>("selected_result")
                // 使用获取到的数据进行处理
                Log.i(TAG, "onActivityResult: $selectedList")
                Log.i(TAG, "onActivityResult: $subgraph")
            }
            else {
                Log.i(TAG, "onActivityResult: other result")
            }
        }

    }

    /**
     * A Parcelable so it can cross activities inside an Intent. writeToParcel and the parcel
     * constructor must stay in step, writing and reading the same fields in the same order.
     */
    class PublishBusinessCardTask : WorkTypeSelectorActivity.ExtraTask {
        private val cityCodes: List<String>

        constructor(cityCodes: List<String>) {
            this.cityCodes = cityCodes
        }

        constructor(parcel: Parcel) {
            // A null list read from the parcel becomes an empty list, so cityCodes is never null.
            cityCodes = parcel.createStringArrayList()?: listOf()
        }

        /**
         * workTypes is not used; the task only shows a short toast on the given activity.
         */
        override fun execute(activity: Activity, workTypes: List<WorkTypeBean>) {
            JgjCommonToast.instance().showShortToast(activity, "This is a extra task", 1)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(cityCodes)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
         * lookup needs. createFromParcel delegates to the parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<PublishBusinessCardTask> {
            override fun createFromParcel(parcel: Parcel): PublishBusinessCardTask {
                return PublishBusinessCardTask(parcel)
            }

            override fun newArray(size: Int): Array<PublishBusinessCardTask?> {
                return arrayOfNulls(size)
            }
        }

    }

}
