/*
 * Centered dialog that shows an AppUpdateInfo: version, content text, background and bottom note,
 * with the close button hidden for forced updates. The Builder places the info into mUpdateInfo,
 * and applyUiAttrs reads it to fill the views and wires the close and update buttons to
 * mOnClickListenerForPopup, where AppUpdateHelper's handler runs. show skips a destroyed host and,
 * after showing, reports to AppUpdateHelper.performOnAfterDialogShow so the timestamp and queue
 * state stay in step with what is visible.
 */
package com.jz.common.dialog.appupdate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.util.Supplier

import com.jz.basic.tools.DisplayUtils
import com.jz.basic.tools.view.ViewUtils
import com.jz.common.databinding.CommonDialogUpdateAppNoticeBinding
import com.jz.common.utils.GrayViewUtil
import com.jz.scaffold.R
import com.jz.scaffold.popup.dialog.CenterDialog
import com.jz.scaffold.textview.setTextBoldDefault
import com.jz.scaffold.visible

/**
 * APP弹窗更新的弹窗
 *
 *
 */
class UpdateAppNoticeDialog(context: Context) : CenterDialog(context, R.style.ScaffoldDialogCenter) {

    //视图绑定
    private val mViewBinding: CommonDialogUpdateAppNoticeBinding = //
        CommonDialogUpdateAppNoticeBinding.inflate(LayoutInflater.from(context));

    //App升级信息
    private var mUpdateInfo: AppUpdateInfo? = null


    /**
     * The layout is attached and gray styling applied at construction, before any update info is
     * known.
     */
    init {
        setContentView(mViewBinding.root)

        // 设置灰色主题
        setAppGrayTheme()
    }

    /**
     * VIEW绑定
     */
    val viewBinding: CommonDialogUpdateAppNoticeBinding get() = mViewBinding

    private fun setAppGrayTheme() {
        GrayViewUtil.setGray(mViewBinding.root);
    }

    /**
     * When the host is destroyed the dialog is not shown and performOnAfterDialogShow is not
     * called, so no timestamp is saved and nothing is enqueued.
     */
    override fun show() {
        if (AppUpdateHelper.checkDestroyed(context)) return
        super.show()

        // 弹窗显示后的执行事件
        AppUpdateHelper.performOnAfterDialogShow(mUpdateInfo?.forceUpdate ?: false, mUpdateInfo?.manualUpdate ?: false)
    }


    /**
     * Without a window nothing is changed.
     */
    override fun adjustWindowSize() {
        val win = window ?: return
        val lp = win.attributes
        // Width is the screen width minus 104dp converted to pixels; height follows the content.
        val hPadding = DisplayUtils.dp2px(context, 104)
        lp.width = DisplayUtils.getScreenWidth(context ) - hPadding
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        win.attributes = lp
    }

    /**
     * Views reflect mUpdateInfo as it is when this runs; an info set later is not shown unless
     * this runs again.
     */
    override fun applyUiAttrs() {
        super.applyUiAttrs()

        //BOLD字体设置
        mViewBinding.tvNewVersion.setTextBoldDefault()
        mViewBinding.tvNewVersionTips.setTextBoldDefault()
        mViewBinding.btnUpdate.setTextBoldDefault()
        mViewBinding.tvDownloadProgress.setTextBoldDefault()

        //设置关闭按钮的点击范围
        ViewUtils.expendTouchArea(mViewBinding.ivClose, 100)

        // With no update info the layout's own texts and visibility remain.
        mUpdateInfo?.let {
            //设置版本
            mViewBinding.tvNewVersion.text = it.updateVersion
            //文案内容
            mViewBinding.tvNewVersionContent.text = it.updateContent
            //关闭按钮
            mViewBinding.ivClose.visibility = if (it.forceUpdate) View.GONE else View.VISIBLE
            //标题
            mViewBinding.tvNewVersion.visible(it.forceUpdate)
            // Exactly one of the two titles is visible: tvNewVersion for forced updates, the tips
            // view otherwise.
            mViewBinding.tvNewVersionTips.visible(!it.forceUpdate)
            //视图背景
            if (it.viewBgResId != 0) {
                // A value of 0 keeps the layout's background.
                mViewBinding.viewBg.setBackgroundResource(it.viewBgResId)
            }
            //底部文字
            mViewBinding.tvBottomNotice.text = it.bottomNoticeText ?: ""
            // A value of 0 keeps the layout's text colour.
            if (it.bottomNoticeTextColorResId != 0) {
                mViewBinding.tvBottomNotice.setTextColor(ContextCompat.getColor(context, it.bottomNoticeTextColorResId))
            }
        }

        //关闭按钮的点击回调
        mViewBinding.ivClose.setOnClickListener { v ->
            mOnClickListenerForPopup?.onViewClick(
                this@UpdateAppNoticeDialog,
                v
            )
        }
        //进度条的所此蒙版，禁止点击事件
        mViewBinding.pbDownload.setOnClickListener {  }
        // Both buttons go through the same listener, which tells them apart by view id.
        mViewBinding.btnUpdate.setOnClickListener { v ->
            mOnClickListenerForPopup?.onViewClick(
                this@UpdateAppNoticeDialog,
                v
            )
        }
    }

    /**
     * 构建器，为了实现链式调用，需要写法上兼容父类的设置，支持To.....等链式调用
     *
     * @param D 弹窗类型
     */
    class Builder<D : UpdateAppNoticeDialog?>(supplier: Supplier<D>) :
        CenterDialog.Builder<D>(supplier) {

        /**
         * 设置App升级数据
         *
         * @param updateInfo
         * @return
         */
        fun setUpdateInfo(updateInfo: AppUpdateInfo?): Builder<D> {
            // If the builder holds no dialog this does nothing; returning the builder keeps calls
            // chained.
            mDialog?.mUpdateInfo = updateInfo
            return this
        }

    }
}
