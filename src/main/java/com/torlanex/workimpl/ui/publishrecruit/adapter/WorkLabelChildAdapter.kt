/*
 * Renders a list of label options either as selectable text chips or as one editable value row,
 * choosing the layout for each item from its isEdit flag. Tapping a chip toggles isCheck on items
 * in the shared mData list, either single or multi select depending on the parent label given to
 * setLabel, and then redraws every row. The edit row shows a TextView until it is tapped. It then
 * opens a salary range dialog when a "元/月" or "元/天" unit is checked, or otherwise swaps to an
 * EditText whose text is copied back into the TextView and into the item's name. Chip clicks
 * dereference label with !!, so setLabel must be called before chip rows can be clicked.
 */
package com.torlanex.workimpl.ui.publishrecruit.adapter

import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean
import com.jz.basic.tools.view.KeyboardUtils
import com.jz.common.dialog.SalaryRangeSelectDialog
import com.jz.scaffold.extension.logE
import com.jz.scaffold.extension.showShortToast
import com.jz.workimpl.R

class WorkLabelChildAdapter(data:List<WorkLabelsBean.LabelBean>):BaseQuickAdapter<WorkLabelsBean.LabelBean, BaseViewHolder>(data) {
    /**
     * Parent label for this list; its name fills the hints, and its is_note and is_multi decide
     * how chip clicks change the selection.
     */
    private var label:WorkLabelsBean?=null
    /**
     * Receives the EditText each time it gains focus.
     */
    var onEditableListener: ((EditText) -> Unit)? = null

    fun setLabel(label: WorkLabelsBean?) {
        this.label = label
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The view type comes from getItemViewType; ITEM_TYPE_EDIT inflates the layout holding
        // both label_edit and tv_edit, and any other type inflates the chip layout.
        return when (viewType) {
            ITEM_TYPE_EDIT -> {
                BaseViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.work_item_work_label_edit, parent, false)
                )
            }
            else -> {
                BaseViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.work_item_work_label_text, parent, false)
                )
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: WorkLabelsBean.LabelBean) {
        when (getItemViewType(helper.adapterPosition)) {
            ITEM_TYPE_EDIT -> {
                val editText = helper.getView<EditText>(R.id.label_edit)
                val tvEdit = helper.getView<TextView>(R.id.tv_edit)
                // The hint is "请输入" followed by the label's name, or just "请输入" when the label or
                // its name is null.
                editText.hint = "请输入" + (label?.name ?: "")
                tvEdit.hint = "请输入" + (label?.name ?: "")
                (tvEdit.getTag(R.id.tv_edit) as? TextWatcher)?.let { tvEdit.removeTextChangedListener(it) }
                // This watcher is stored under the R.id.tv_edit tag, and each bind removes the
                // tagged watcher first, so a recycled view never piles up listeners.
                val tvWatcher = object :TextWatcher{
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Text is bold when non-empty and regular when empty, and both views are
                        // set so they look the same.
                        editText.typeface= if (s.toString().isEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                        tvEdit.typeface= if (s.toString().isEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                    }

                }
                tvEdit.addTextChangedListener(tvWatcher)
                tvEdit.setTag(R.id.tv_edit, tvWatcher)
                // Set after the watcher is attached, so the typeface matches the bound name right
                // away.
                tvEdit.text = item.name
                // Posted so it runs after the current bind; every rebind, including those from
                // notifyDataSetChanged, closes the keyboard and drops focus.
                editText.post {
                    KeyboardUtils.hideKeyboard(editText)
                    editText.clearFocus()
                }
                // Each bind resets the row to display mode, with the TextView shown and the
                // EditText hidden.
                tvEdit.visibility = View.VISIBLE
                editText.visibility = View.GONE
                (editText.getTag(R.id.label_edit) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
                // Uses the same tag-and-remove pattern as the TextView watcher, under the
                // R.id.label_edit tag.
                val editWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // onTextChanged may call setText on editText, which calls this watcher
                        // again; the lines after it then copy the final text.
                        onTextChanged(s.toString(),editText)
                        logE("edittext = ${editText.text}")
                        tvEdit.text = editText.text.toString()
                        // Writes back into the shared item so the value survives rebinding and can
                        // be read from the adapter's data.
                        item.name = editText.text.toString()

                    }

                    override fun afterTextChanged(s: Editable?) {
                    }

                }
                editText.addTextChangedListener(editWatcher)
                editText.setTag(R.id.label_edit, editWatcher)
                editText.setOnFocusChangeListener({ v, hasFocus ->
                    if (hasFocus) {
                        onEditableListener?.invoke(editText)
                    }
                })
                tvEdit.setOnClickListener {
                    // While "面议" is checked, the edit row cannot be opened; its name was set to
                    // that option's input_box_tip by the chip click.
                    if (mData.any { it.isCheck && it.name == "面议" }) {
                        return@setOnClickListener
                    }
                    // A unit must be checked before a value can be entered.
                    if (mData.firstOrNull { it.isCheck } == null) {
                        it.context.showShortToast("请先选择单位", -2)
                        return@setOnClickListener
                    }
                    // Example: with "元/月" checked, a name of "6000-6500" or an empty name opens
                    // the dialog, while a name of "5000" opens the inline editor.
                    val bean = mData.firstOrNull { it.isCheck && (it.name == "元/月" || it.name == "元/天") }
                    if ((item.name?.contains("-") == true || item.name.isNullOrEmpty()) && bean != null) {
                        showSalarySelectDialog(editText, tvEdit, item.name ?: "", bean, item)
                        return@setOnClickListener
                    }
                    // setText fires editWatcher, so the stored name passes through onTextChanged's
                    // formatting.
                    editText.setText(item.name)
                    editText.visibility = View.VISIBLE
                    tvEdit.visibility = View.GONE
                    editText.requestFocus()
                    editText.setSelection(editText.text.toString().length)
                    KeyboardUtils.showKeyboard(editText, false)
                }
            }
            else -> {
                val labelTv = helper.getView<TextView>(R.id.label_tv)
                // The chip's selected state follows isCheck.
                labelTv.isSelected = item.isCheck
                labelTv.text = item.name
                helper.itemView.setOnClickListener {
                    // With is_note 1, non-edit items are single select and the edit item follows.
                    // Example: checking "面议" sets the edit item's name to input_box_tip and checks
                    // it, while checking any other option, or unchecking, clears its name and
                    // unchecks it.
                    if (label!!.is_note == 1) {// 特殊情况,可编辑的标签
                        mData.forEach {
                            if (it.id == item.id) {
                                it.isCheck = !it.isCheck
                                //找到可编辑的label
                                val editLabel = mData.firstOrNull { f -> f.isEdit }
                                if (editLabel != null) {
                                    if (it.isCheck && item.name == "面议") {
                                        editLabel.name = item.input_box_tip
                                        editLabel.isCheck = true

                                    } else {
                                        editLabel.isCheck = false
                                        editLabel.name = ""
                                    }
                                }
                            } else if (!it.isEdit) {
                                // The edit item is skipped here; its state is set only through
                                // editLabel above.
                                it.isCheck = false
                            }

                        }
                    } else {// 普通字段
                        // Toggles the clicked item; when is_multi is not 1, every other item is
                        // unchecked, giving single select, and otherwise the others keep their
                        // state.
                        mData.forEach {
                            if (it.id == item.id) {
                                it.isCheck = !it.isCheck
                            } else if (label!!.is_multi != 1) {
                                it.isCheck = false
                            }
                        }
                    }
                    // Several items may change, so all rows are redrawn.
                    notifyDataSetChanged()
                }
            }
        }
    }

    private fun showSalarySelectDialog(
        editText: EditText,
        textView: TextView,
        text: String,
        bean: WorkLabelsBean.LabelBean,
        item: WorkLabelsBean.LabelBean
    ) {
        // Example: "6000-6500" gives first 6000 and last 6500; "5000" gives 5000 for both; ""
        // gives one part that fails toIntOrNull, so the defaults apply.
        val split = text.split("-")
        var maxType = 0
        var minType = 0
        var typeP = 0
        SalaryRangeSelectDialog.Builder(editText.context).apply {
            if (bean.name == "元/月"){
                // Monthly: setLevelFirst gets 2000, 19500 and step 500; the second level runs from
                // first+500 to 20000 in steps of 500, for example first 6000 gives 6500, 7000 …
                // 20000.
                maxType = 19500
                minType = 2000
                typeP = 500
                setLevelFirst(
                    minType,
                    maxType,
                    typeP
                )
                setSecondLevel { first -> (first + 500..20000 step 500).toList() }
                setCurrent(
                    split.firstOrNull()?.toIntOrNull() ?: 6000,
                    split.lastOrNull()?.toIntOrNull() ?: 6500
                )
            }else if (bean.name == "元/天"){
                // Daily: setLevelFirst gets 100, 950 and step 50; the second level runs from
                // first+50 to 1000, for example first 300 gives 350 … 1000.
                maxType = 950
                minType = 100
                typeP = 50
                setLevelFirst(
                    minType,
                    maxType,
                    typeP
                )
                setSecondLevel { first -> (first + 50..1000 step 50).toList() }
                setCurrent(
                    split.firstOrNull()?.toIntOrNull() ?: 300,
                    split.lastOrNull()?.toIntOrNull() ?: 350
                )
            }
        }.setCallBacks { (min, max) ->
            val salary = "$min-$max"
            // This setText calls editWatcher, and onTextChanged returns early because the range
            // has a "-" while a monthly or daily unit is checked.
            editText.setText(salary)
            textView.text = salary
            item.name = salary
        }.build().show()
    }

    /** 金额输入限制：最多两位小数 */
    fun onTextChanged(s: String, editText:EditText) {
        // Ranges such as "6000-6500" pass through untouched while a monthly or daily unit is
        // checked.
        val bean = mData.firstOrNull { it.isCheck && (it.name == "元/月" || it.name == "元/天") }
        if (bean!=null){
            if (s.contains("-")) {
                return
            }
        }
        var str = s
        if (str.contains(".")) {
            // Example: "12.345" has its dot at index 2, and 6-1-2=3 is more than 2, so it is cut
            // to "12.34".
            if (str.length - 1 - str.indexOf(".") > 2) {
                str = str.subSequence(0, str.indexOf(".") + 2 + 1).toString()
                editText.setText(str)
            }
        } else {
            // Without a decimal point, input longer than 8 characters is cut back to its first 8.
            if (str.length > 8) {
                if (str.substring(8)!="."){
                    editText.setText(str.substring(0, 8))
                }
            }
        }
        // A lone "." becomes "0.".
        if (str.trim { it <= ' ' } == ".") {
            str = "0$str"
            editText.setText(str)
        }
        // A leading zero followed by anything but a dot, such as "05", is reduced to "0", with the
        // caret placed at the end, and the filter update is skipped.
        if (str.startsWith("0")) {
            val length = str.trim { it <= ' ' }.length
            if (length > 1 && str[1] != '.') {
                editText.setText(str.subSequence(0, 1))
                editText.setSelection(editText.text.toString().length)
                return
            }
        }
        // Allows at most 9 characters without a dot and 11 with one; this replaces any other
        // filters on the EditText.
        if (!str.contains(".")) {
            val filters = arrayOfNulls<InputFilter>(1)
            filters[0] = InputFilter.LengthFilter(9)
            editText.filters = filters
        } else {
            val filters = arrayOfNulls<InputFilter>(1)
            filters[0] = InputFilter.LengthFilter(11)
            editText.filters = filters
        }
        // Moves the caret to the end after any setText above.
        editText.setSelection(editText.text.toString().length)
    }

    /**
     * Follows the same toggle rule as the normal chip branch: the clicked item flips, and the
     * others are unchecked unless is_multi is 1.
     */
    private fun handlerClick(item: WorkLabelsBean.LabelBean) {
        mData.forEach {
            if (it.id == item.id) {
                it.isCheck = !it.isCheck
            } else if (label!!.is_multi != 1) {
                it.isCheck = false
            }
        }
        notifyDataSetChanged()
    }

    /** 可编辑的点击处理*/
    private fun handlerClickEdit(item: WorkLabelsBean.LabelBean) {
        // Toggles the clicked item, passing its new state to handlerEditEnable, and sets isCheck
        // to false on every other item.
        mData.forEach {
            if (it.id == item.id) {
                it.isCheck = !it.isCheck
                handlerEditEnable(item, it.isCheck)
            } else {
                it.isCheck = false
            }
        }
        notifyDataSetChanged()
    }

    /** 可编辑的点击处理*/
    private fun handlerEditEnable(item: WorkLabelsBean.LabelBean, isCheck: Boolean) {
        // Each edit item is checked and given input_box_tip only when the item is checked and
        // named "面议"; in every other case it is unchecked and emptied.
        mData.forEach {
            if (it.isEdit) {
                if (isCheck) {
                    if (item.name == "面议") {
                        it.name = item.input_box_tip
                        it.isCheck = true
                    } else {
                        it.isCheck = false
                        it.name = ""
                    }
                } else {
                    it.isCheck = false
                    it.name = ""
                }
            }
        }
    }

    /**
     * Returns true at the first checked item, because return inside the inline forEach leaves the
     * function; it returns false for an empty list.
     */
    private fun handlerChoose(): Boolean {
        var choose = false
        mData.forEach {
            if (it.isCheck) {
                choose = true
                return choose
            }
        }
        return choose
    }

    override fun getItemViewType(position: Int): Int {
        // Type is chosen only by isEdit, so onCreateViewHolder and convert agree on the layout.
        return if (mData[position].isEdit) ITEM_TYPE_EDIT else ITEM_TYPE_TEXT
    }
    companion object{
        /**
         * View type constants shared by getItemViewType, onCreateViewHolder and convert.
         */
        const val ITEM_TYPE_TEXT = 1
        const val ITEM_TYPE_EDIT = 2
    }
}
