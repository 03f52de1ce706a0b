/*
 * Shows a bottom-sheet help dialog whose title and body come from a HelpBean rendered as HTML,
 * with an optional safety-tip block and a button that dials the configured customer phone number.
 * The bean has to be passed through show(helpBean), which stores it before the dialog is created,
 * because onCreate builds the views and binds the bean through initView. onStart then fixes the
 * sheet's height to a share of the screen height.
 */
package com.torlanex.jlongg.main.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torlanex.jlongg.R
import com.torlanex.jlongg.databinding.MessageDialogSafeTipsBinding
import com.torlanex.library.base.bean.HelpBean
import com.jz.basic.tools.DisplayUtils
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.utils.CallPhoneUtils

class DialogMessageSafeTips(var mContext: Activity) : BottomSheetDialog(mContext,R.style.CommonBottomSheetDialog) {

    /**
     * Created in onCreate, so it must not be read before the dialog has been shown once.
     */
    private lateinit var binding: MessageDialogSafeTipsBinding

    private  var helpBean: HelpBean? =null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=MessageDialogSafeTipsBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0.6f)
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM


        // Full width, with height following the content; onStart later overrides the sheet
        // container's height.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setWindowAnimations(R.style.ScaffoldActionSheetDialogAnimation)

        initView()
        initOnClickListener()
    }

    override fun onStart() {
        super.onStart()
        // Uses the Material bottom-sheet container id, and the !! throws if that container is not
        // in the layout.
        val frameLayout = findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(frameLayout!!)
        val screenHeight = DisplayUtils.getScreenHeight(context)
		// 88% of screen height, e.g. a 2000 px screen gives a peek and a container height of 1760
		// px, so the sheet opens at that fixed size.
		val peekHeight = (screenHeight * 0.88).toInt()
        behavior.peekHeight = peekHeight
        frameLayout.layoutParams.height = peekHeight
        behavior.setPeekHeight(peekHeight, true)
    }

    private fun initView(){
        // With no bean set, such as after a plain show() call, the views keep their layout
        // defaults.
        helpBean?.let {
            binding.tvContent.text = Html.fromHtml(it.content)
            binding.tvTitle.text = Html.fromHtml(it.title)
            // The tip block is hidden when safeTips is null, empty or only whitespace.
            binding.clTipView.visibility=if (it.safeTips.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.tvSafeTip.text=it.safeTips
        }
    }

    fun show(helpBean: HelpBean) {
        // Must be set before super.show(), because the first show triggers onCreate, which reads
        // this field.
        this.helpBean=helpBean
        super.show()
    }

    private fun initOnClickListener(){
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvCall.setOnClickListener {
            // Closes the sheet before starting the phone call to the number from
            // SetupConfigManager.
            dismiss()
            CallPhoneUtils.callPhone(context, SetupConfigManager.getCustomTelConfig())
        }
    }
}
