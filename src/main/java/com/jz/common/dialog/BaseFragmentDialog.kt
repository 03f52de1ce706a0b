/*
 * Base for platform DialogFragment dialogs backed by a view binding. onCreateView creates the
 * binding through getViewBinding and stores it, binding reads it and throws outside the view's
 * lifetime, and onDestroyView clears it. Once the view exists, a subclass calls setBottomShow or
 * setCenterShow; each sizes and places the dialog window and then calls onInit.
 */
package com.jz.common.dialog

import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding 弹窗基类（平台 DialogFragment，可由任意 Activity 的 fragmentManager 弹出）：
 * 子类在 onViewCreated 里调用 setBottomShow / setCenterShow，之后回调 onInit
 */
@Suppress("DEPRECATION")
abstract class BaseFragmentDialog<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null

    protected val binding: VB
        get() = _binding ?: throw IllegalStateException("binding is only valid between onCreateView and onDestroyView")

    abstract fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored before its root is returned, so binding is usable from
        // onViewCreated onwards.
        return getViewBinding(inflater, container).also { _binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the base teardown so the fragment does not keep the destroyed views; any
        // later access through binding throws.
        _binding = null
    }

    /** 底部弹出，宽度铺满 */
    open fun setBottomShow(savedInstanceState: Bundle?) {
        // With no dialog or window yet, the window setup is skipped, but onInit still runs.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        onInit(savedInstanceState)
    }

    /** 居中弹出，宽度为屏幕的 widthPercent */
    @JvmOverloads
    fun setCenterShow(savedInstanceState: Bundle?, widthPercent: Float = 0.8f) {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
            // The width is a fraction of the screen width. For example, 1080 px at the default 0.8
            // gives 864 px, and the height wraps its content.
            window.setLayout((resources.displayMetrics.widthPixels * widthPercent).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
        onInit(savedInstanceState)
    }

    open fun onInit(savedInstanceState: Bundle?) {}
}
