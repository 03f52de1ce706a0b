/*
 * Builds a horizontal search bar in code: a ClearEditText that takes the spare width, a voice
 * button, and a cancel text that starts hidden. Sizes are given in dp and turned into pixels with
 * the display density. Callers set the hint, toggle the voice and cancel views, and attach click
 * and text listeners. The bar never shows the cancel view on its own; only setClearCancelTv or
 * setSearchCancelViewVisible changes it.
 */
package com.jz.scaffold.edittext

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jz.scaffold.R

/**
 * Search bar: a search field with a clear button, a voice input button and a cancel button.
 */
open class CommonSearchEditTextContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Pixels per dp. At density 3, the 36 dp field height becomes 108 px and the 12 dp padding
     * becomes 36 px.
     */
    private val density = resources.displayMetrics.density
    private val mEditText = ClearEditText(context).apply {
        background = ContextCompat.getDrawable(context, R.drawable.scaffold_bg_fill_f7f8f9_r4dp)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setSingleLine()
        hint = "请输入"
        setPadding((12 * density).toInt(), 0, (8 * density).toInt(), 0)
    }
    private val mVoiceView = ImageView(context).apply {
        setImageResource(R.drawable.scaffold_vector_ic_voice)
        scaleType = ImageView.ScaleType.CENTER
    }
    private val mCancelView = TextView(context).apply {
        text = "取消"
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(ContextCompat.getColor(context, R.color.scaffold_color_333333))
        gravity = Gravity.CENTER
        setPadding((12 * density).toInt(), 0, 0, 0)
        visibility = View.GONE
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Width 0 with weight 1 makes the field take whatever width the voice and cancel views
        // leave.
        addView(mEditText, LayoutParams(0, (36 * density).toInt(), 1f))
        addView(mVoiceView, LayoutParams((36 * density).toInt(), (36 * density).toInt()))
        addView(mCancelView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * The property and getEditText return the same field. The JvmName keeps the property getter
     * from clashing on the JVM with the explicit getEditText.
     */
    val editText: EditText?
        @JvmName("editTextProperty") get() = mEditText

    fun getEditText(): EditText? = mEditText

    /** The trimmed text of the search field. */
    fun getMSearchKeyWork(): String = mEditText.text?.toString()?.trim().orEmpty()

    fun clearEditText() {
        mEditText.setText("")
    }

    fun setHint(hint: CharSequence?) {
        mEditText.hint = hint
    }

    fun setVoiceInputViewVisible(visible: Boolean) {
        mVoiceView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSearchCancelViewVisible(visible: Boolean) {
        mCancelView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows the cancel button while the field holds text and hides it when the field is empty. */
    fun setClearCancelTv() {
        setSearchCancelViewVisible(!mEditText.text.isNullOrEmpty())
    }

    fun setOnSearchCancelClickListener(listener: OnClickListener?) {
        mCancelView.setOnClickListener(listener)
    }

    fun setOnVoiceInputClickListener(listener: OnClickListener?) {
        mVoiceView.setOnClickListener(listener)
    }

    fun setOnTextChangedListener(watcher: TextWatcher?) {
        // Watchers are only added, never replaced, so each call stacks another watcher; null is
        // ignored.
        if (watcher != null) mEditText.addTextChangedListener(watcher)
    }
}
