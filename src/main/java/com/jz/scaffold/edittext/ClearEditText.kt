/*
 * Puts a clear icon in the end compound drawable slot of an edit text and empties the text when a
 * touch ends over it. A text watcher and the focus callback both recompute whether the icon shows,
 * so it appears only while the field has focus and holds text.
 */
package com.jz.scaffold.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.jz.scaffold.R

/** Edit text with a clear button at the end, shown while it has focus and text. */
open class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val mClearDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.scaffold_vector_ic_close)?.apply {
            // Bounds must be set here, because setCompoundDrawablesRelative draws with the
            // drawable's own bounds.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateClearIcon()
            }
        })
        updateClearIcon()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: android.graphics.Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    private fun updateClearIcon() {
        val show = hasFocus() && !text.isNullOrEmpty()
        val d = compoundDrawablesRelative
        // Only the end slot changes; start, top and bottom drawables set elsewhere are passed back
        // unchanged.
        setCompoundDrawablesRelative(d[0], d[1], if (show) mClearDrawable else null, d[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        // The hit area is an icon-wide strip inside the right padding. For example, width 300,
        // padding 20 and icon 24 give x from 256.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingRight - icon.bounds.width()
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
