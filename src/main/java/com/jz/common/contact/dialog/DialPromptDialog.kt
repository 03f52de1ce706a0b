/*
 * Shows a centred prompt that lets the user choose how to call a number (secure/private, real
 * number, or direct call only) and reports each choice to analytics. The Builder's setters write
 * showType, phoneNum, pid and uid into the dialog. applyUiAttrs reads them to pick visible views
 * and install click handlers, and show reads them for the display event. Values therefore apply
 * only if set before those methods run. Every button handler logs a click event and then hands the
 * click to the base dialog's default listener.
 */
package com.jz.common.contact.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.util.Supplier
import com.jz.common.R
import com.jz.common.databinding.CommonDialogDialPromptBinding
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.meerkat.event.getPublicClickMap
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.meerkat.Meerkat
import com.jz.meerkat.model.bean.MeerkatMap
import com.jz.scaffold.popup.dialog.CenterDialog

class DialPromptDialog(context: Context): CenterDialog(context,
    R.style.ScaffoldDialogCenter) {
    private val mViewBinding: CommonDialogDialPromptBinding = CommonDialogDialPromptBinding.inflate(
        LayoutInflater.from(context))
    /**
     * Chooses the layout variant (see the Builder's setShowType). It is also reduced to an
     * analytics "type": 2 for showType 2 or 3, otherwise 1.
     */
    private var showType = 1
    private var phoneNum = ""
    private var pid = ""
    private var uid = ""
    /**
     * 弹窗样式
     * >=1: 新样式
     * 0:老样式
     */
    private var mDialogSwitch: Int = 0
    init {
        setContentView(mViewBinding.root)
        // The switch is read once, at construction. A later change in SetupConfigManager does not
        // affect a dialog that already exists.
        mDialogSwitch = SetupConfigManager.getPrivacyPopStyleSwitch()
    }

    override fun adjustWindowSize() {
        window?.let {
            // Width is 85 percent of the screen width in integer pixels; for example, 1080 px
            // gives 918 px. Height is left unchanged.
            it.attributes.width = context.resources.displayMetrics.widthPixels * 85 / 100
        }
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        // The bottom real-number tip appears only for showType 3 or 4; for every other value it is
        // hidden.
        mViewBinding.tvTipBottomGetRealNum.visibility = if (showType in setOf( 3, 4)) View.VISIBLE else View.GONE

        // For showType 2 and 3 the real-dial button keeps its layout-defined visibility; every
        // other value, including the default 1, makes it visible.
        if (showType !in setOf( 2, 3)) {
            // Type 5 reduces the dialog to a single direct-call option by hiding the private-dial
            // button and its tip, and retitling the real-dial section.
            if (showType == 5) {
                mViewBinding.btnPrivateDialing.visibility = View.GONE
                mViewBinding.tvTipsReal.visibility = View.GONE
                mViewBinding.viewLine.visibility = View.VISIBLE
                mViewBinding.tvRealTitle.text = "直接拨打电话"
            }
            mViewBinding.btnRealDialing.visibility = View.VISIBLE
        }

        // The secure-number hint and its help link need both the new style (a nonzero switch) and
        // showType 2, 3 or 4. With the old style (0), or for types 1 and 5, they keep their layout
        // defaults.
        if (mDialogSwitch != 0 && showType in setOf( 2, 3, 4)) {
            mViewBinding.tvTipsContent.text = "您的号码$phoneNum" + "可使用安全号呼出"
            mViewBinding.tvTipsContent.visibility = View.VISIBLE
            mViewBinding.tvGoModifyPrivateDialing.visibility = View.VISIBLE
        }

        mViewBinding.ivClose.setOnClickListener {
            val map = getPublicClickMap("关闭隐私号弹窗", "popup", 23)
            // Example: showType 4 reports type 1, and showType 3 reports type 2. The same mapping
            // is used in every handler and in show. pid and uid are sent as converted by
            // AppMarKEventUtil.stringToInteger.
            map["type"]  = if (showType == 2 || showType == 3) 2 else 1
            map["pid"] = AppMarKEventUtil.stringToInteger(pid)
            map["uid"] = AppMarKEventUtil.stringToInteger(uid)
            AppMarKEventUtil.initialize().clickButton(map);
            // The click is logged first and then passed on, so the event is recorded even if the
            // default listener dismisses the dialog.
            dispatchViewClickingToDefaultListener(it)
        }

        mViewBinding.btnPrivateDialing.setOnClickListener {
            val map = getPublicClickMap("使用隐私号拨打", "popup", 20)
            map["type"]  = if (showType == 2 || showType == 3) 2 else 1
            map["pid"] = AppMarKEventUtil.stringToInteger(pid)
            map["uid"] = AppMarKEventUtil.stringToInteger(uid)
            AppMarKEventUtil.initialize().clickButton(map);
            dispatchViewClickingToDefaultListener(it)
        }

        mViewBinding.btnRealDialing.setOnClickListener {
            val map = getPublicClickMap("使用真实号码拨打", "popup", 21)
            map["type"]  = if (showType == 2 || showType == 3) 2 else 1
            map["pid"] = AppMarKEventUtil.stringToInteger(pid)
            map["uid"] = AppMarKEventUtil.stringToInteger(uid)
            AppMarKEventUtil.initialize().clickButton(map);
            dispatchViewClickingToDefaultListener(it)
        }

        mViewBinding.tvGoModifyPrivateDialing.setOnClickListener {
            // This handler sends no analytics event and does not forward the click to the default
            // listener.
            CommonH5NavigationUtil.jumpToPrivatePhoneHelpPage()
        }

    }

    override fun show() {
        super.show()
        // The display event is sent after super.show(), so it fires each time show is called.
        Meerkat.onEvent("show_modal", MeerkatMap()
            .append("user_id", AppMarKEventUtil.stringToInteger(Meerkat.getAppInfo().userId))
            .append("page", MarkCompatUtil.getMarKatPage())
            .append("title", "隐私号弹窗")
            .append("type", if (showType == 2 || showType == 3) 2 else 1)
            .append("pid", AppMarKEventUtil.stringToInteger(pid))
            .append("uid", AppMarKEventUtil.stringToInteger(uid))
        )
    }

    class Builder<D : DialPromptDialog>(supplier: Supplier<D>) : CenterDialog.Builder<D>(supplier) {
        /**
         * 弹窗样式
         * 1为邀约弹窗
         * 2为查看详情弹窗
         * 3为招聘的招呼弹窗
         * 4 招聘的电话弹窗（语C端第一次面谈，对端未生成隐私号使用安全号弹窗）
         * 5 招聘的电话弹窗（对端已生成隐私号但【信息待确认或待面聊】直接真实号码拨打电话）
         */
        fun setShowType(showType: Int): Builder<D> {
            // Each setter changes the dialog only when the builder currently holds one; otherwise
            // the value is silently dropped. The cast relies on D being a DialPromptDialog.
            mDialog?.let {
                (it as DialPromptDialog).showType = showType
            }
            return this
        }

        fun setPhoneNum(phoneNum: String): Builder<D> {
            mDialog?.let {
                (it as DialPromptDialog).phoneNum = phoneNum
            }
            return this
        }

        fun setPid(pid: String): Builder<D> {
            mDialog?.let {
                (it as DialPromptDialog).pid = pid
            }
            return this
        }

        fun setUid(uid: String): Builder<D> {
            mDialog?.let {
                (it as DialPromptDialog).uid = uid
            }
            return this
        }

    }
}
