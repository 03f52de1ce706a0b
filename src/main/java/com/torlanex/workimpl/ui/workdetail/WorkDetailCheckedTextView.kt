/*
 * A checkable text button for the posting's bottom bar. Assigning an operation makes it visible,
 * shows that operation's text, and sets its check state and weight. initMineBottomText resets it
 * to hidden, unchecked, enabled and opaque, and sends taps to a listener along with whatever
 * operation is current at tap time. Call it before assigning operationType, because the setter
 * never unchecks.
 */
package com.torlanex.workimpl.ui.workdetail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckedTextView

class WorkDetailCheckedTextView(context: Context, attrs: AttributeSet?) :
    AppCompatCheckedTextView(context, attrs) {
    var operationType = MineWorkOperation.DEFAULT
        set(value) {
            this.visibility = View.VISIBLE
            this.text = value.value
            field = value
            if (value == MineWorkOperation.WORK_PUBLISH) {
                this.isChecked = true
            }
            // Inside a LinearLayout, WORK_EXTENDED_RECRUITMENT gets weight 2 and every other value
            // gets 1; any other parent's params are left alone.
            if (value == MineWorkOperation.WORK_EXTENDED_RECRUITMENT) {
                (this.layoutParams as? LinearLayout.LayoutParams)?.weight = 2F
                this.isChecked = true
            } else {
                (this.layoutParams as? LinearLayout.LayoutParams)?.weight = 1F
            }
        }

    fun initMineBottomText(listener: (MineWorkOperation) -> Unit) {
        this.visibility = View.GONE
        this.isChecked = false
        this.isEnabled = true
        this.alpha = 1F
        this.setOnClickListener {
            listener.invoke(operationType)
        }
    }
    /**
     * Adds a no-argument overload of setAlpha that dims the button to a quarter opacity.
     */
    fun setAlpha(){
        alpha = 0.25f
    }
}
