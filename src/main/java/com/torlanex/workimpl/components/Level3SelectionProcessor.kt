/*
 * Decides how taps in a three-level work type selector change the selection held by a SelectorIO,
 * and lets only level-3 items be chosen. Level-1 taps activate a category, and link-type taps at
 * levels 2 and 3 redirect. Normal level-3 taps toggle through flipLevel3Select into select. select
 * applies the count cap and, when singleSelectionNotConstructionWork is set, lets construction
 * items be multi-selected while other items replace the selection, in one case only after a
 * confirmation dialog. Every read and write of the selection goes through io, so the processor
 * holds only its three constructor values, which it writes to and reads from a Parcel in the same
 * order.
 */
package com.torlanex.workimpl.components

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.torlanex.workimpl.bean.vo.WorkTypeSelectorVo
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity.SelectionProcessor
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity.SelectorIO
import com.jz.scaffold.popup.dialog.DoubleUnfilledBtWithCloseableTitleDialog
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.tint
import com.jz.workimpl.R

/**
 * selectedLimit caps the selection only when it is zero or more, because the checks use in 0..n
 * and a negative value never matches. reachLimitTip may be null and is passed straight to the
 * toast.
 */
open class Level3SelectionProcessor(
    /**
     * 为 true 时非建筑类工种只能单选
     */
    val singleSelectionNotConstructionWork: Boolean,
    private val selectedLimit: Int,
    private val reachLimitTip: String?,
) : SelectionProcessor {

    override val selectableFlag: Int = 8

    /**
     * With the flag on and a non-empty selection, the limit is selectedLimit only if every
     * selected id is construction work, otherwise 1. For example, a selection of [construction,
     * other] with limit 5 gives 1. An empty selection, or the flag off, gives selectedLimit.
     */
    override fun calculateLimit(io: SelectorIO): Int {
        val selected = io.currentSelected()

        return if (singleSelectionNotConstructionWork && selected.isNotEmpty()) {
            val allConstructionWork = selected.all { selectedId ->
                io.checkIfConstructionWork(selectedId)
            }
            if (allConstructionWork) {
                selectedLimit
            } else {
                1
            }
        } else {
            selectedLimit
        }
    }

    override fun onLevel1ItemClick(io: SelectorIO, item: WorkTypeSelectorVo?) {
        // Only a normal (type 3) item at level 1 activates its category. Anything else goes to
        // shout, which does nothing, so the tap is ignored.
        if (item?.type == 3) {
            val currentLevel = item.self.level
            if (currentLevel != null && currentLevel == 1) {
                io.activeLevel1(item.self.id)
            } else {
                shout { "Click item in level1-list but item level is not 1" }
            }
        } else {
            shout { "Click item in level1-list but item type is not [TYPE_NORMAL]" }
        }
    }

    override fun onLevel2ItemClick(
        io: SelectorIO,
        parent: WorkTypeSelectorVo?,
        item: WorkTypeSelectorVo?
    ) {
        // Level 2 handles link items only, so normal level-2 entries never change the selection
        // here.
        if (item?.type != 4) {
            shout { "Click item in level2-list but item type is not [TYPE_LINK]" }
        } else {
            item ?: return
            io.redirect(item.self.link)
        }
    }

    override fun onLevel3ItemClick(
        io: SelectorIO,
        parentGroup: WorkTypeSelectorVo?,
        group: WorkTypeSelectorVo?,
        item: WorkTypeSelectorVo?
    ) {
        when (item?.type) {
            // [TYPE_LINK]
            4 -> {
                item ?: return
                io.redirect(item.self.link)
            }

            // [TYPE_NORMAL]
            3 -> {
                item ?: return

                // Normal items are toggled only at level 3, the one level this processor selects.
                if (item.self.level == 3) {
                    flipLevel3Select(io, parentGroup, group, item)
                } else {
                    shout { "Click [TYPE_NORMAL] item in level3-list but item level is not 3, its impossible" }
                }
            }

            // [TYPE_SELECT_PARENT]
            1 -> {
                // Selecting a whole parent is not supported here, so the tap has no effect.
                shout { "Click [TYPE_SELECT_PARENT] item in level3-list; but the processor allow select level3 only." }
            }

            else -> {
                shout { "Click item in level3-list but item type is not [TYPE_NORMAL] or [TYPE_LINK] or [TYPE_SELECT_PARENT], its impossible" }
            }
        }
    }

    private fun flipLevel3Select(
        io: SelectorIO,
        parentGroup: WorkTypeSelectorVo?,
        group: WorkTypeSelectorVo?,
        item: WorkTypeSelectorVo?
    ) {
        item ?: return

        // Tapping an already selected id removes it with no rule checks; only additions go through
        // select.
        if (io.currentSelected().contains(item.self.id)) {
            io.deselect(item.self.id)
        } else {
            // 加入
            // 按照规则筛查取消
            select(io, parentGroup, group, item)
        }
    }

    override fun select(
        io: SelectorIO,
        parentGroup: WorkTypeSelectorVo?,
        group: WorkTypeSelectorVo?,
        item: WorkTypeSelectorVo?
    ): Boolean {
        // Returns false when nothing is added, either because the item is null or the cap is
        // reached. It also returns true when the change waits on the confirmation dialog below.
        if (item == null) return false
        val selected = io.currentSelected()

        if (selected.isEmpty()) {
            val newId = item.self.id

            // 未选择任何工种，任意选择
            if (singleSelectionNotConstructionWork
                && !io.checkIfConstructionWork(newId)
            ) {
                io.select(newId)
                return true
            }
            // With an empty selection, only a selectedLimit of exactly 0 blocks, since 0..<1 holds
            // just 0. Under the flag, a non-construction item skips even that check.
            if (selectedLimit in 0..<1) {
                showSelectedCountReachLimitTip(io, calculateLimit(io))
                return false
            }

            io.select(newId)
            return true
        }

        val newId = item.self.id
        if (singleSelectionNotConstructionWork) {
            if (io.checkIfConstructionWork(newId)) {
                // 新选择的是建筑类工种
                val selectionNoConWorkAllReplacement =
                    selected.any { selectedId -> io.checkIfConstructionWork(selectedId) }
                // If no construction item is selected yet, the tip is shown and the filter leaves
                // an empty list, so the new item replaces everything. For example, with [other]
                // selected and limit 3, kept is empty, 3 is not in 0..0, and the result is [new].
                val selectedNoNewConstructionWork =
                    if (selectionNoConWorkAllReplacement.not()) {
                        showConstructionWorkReplaceTip(io)
                        selected.filter { selectedId -> io.checkIfConstructionWork(selectedId) }
                    } else {
                        selected
                    }
                // Blocks when the kept count already reaches the cap. With limit 2 and 2 kept, 2
                // is in 0..2, so it returns false; with 1 kept, the list grows to 2.
                if (selectedLimit in 0..selectedNoNewConstructionWork.size) {
                    showSelectedCountReachLimitTip(io, calculateLimit(io))
                    return false
                }

                // The new id goes first, and the item's parent id is dropped from the kept ids if
                // it was selected.
                val parentId = item.self.pid
                io.reselect(
                    listOf(newId) + selectedNoNewConstructionWork.filter { parentId == null || it != parentId }
                )
                return true
            }

            val containsConstructionWork =
                selected.any { selectedId -> io.checkIfConstructionWork(selectedId) }
            if (containsConstructionWork) {
                // 新选择的是普通工种，且列表中有建筑工种；执行直接替换
                io.reselect(listOf(newId))
                showReplaceConstructionWorkTip(io)
                return true
            }

            if (selected.size == 1) {
                // 选择单例，允许替换
                io.reselect(listOf(newId))
                return true
            }

            // 已选多个非建筑工种，确认后替换为新选择
            TextContentDoubleUnfilledBtWctDialog.Builder {
                TextContentDoubleUnfilledBtWctDialog(io.context)
            }
                .setContentText("确定要替换原有岗位名称吗\n新版本以下岗位只能单选")
                .setBottomStartBtText(
                    tint("取消", ContextCompat.getColor(io.context, R.color.scaffold_fg_dark_3))
                )
                .setBottomEndBtText(
                    tint("确定", ContextCompat.getColor(io.context, R.color.scaffold_primary))
                )
                // 查看弹窗的按钮点击处理
                .setOnDialogViewClickListener { dialog, view ->
                    // 按钮点击事件
                    val isBtnBottomEnd =
                        (dialog as? DoubleUnfilledBtWithCloseableTitleDialog?)
                            ?.doubleUnfilledBtBinding
                            ?.btBottomEnd
                            ?.id == view.id
                    // Only the end button replaces the selection; cancel or any other view just
                    // closes the dialog. The button is found through the
                    // DoubleUnfilledBtWithCloseableTitleDialog binding, so for any other dialog
                    // type the id comparison is false and nothing is replaced.
                    if (isBtnBottomEnd) {
                        io.reselect(listOf(newId))
                    }
                    dialog.dismissPopup()
                }
                .build()
                .show()
            // Returns true at once, although the selection changes only later and only if the user
            // confirms.
            return true
        }


        // Without the flag, the plain cap applies: limit 3 with 3 selected blocks, and a negative
        // limit never does.
        if (selectedLimit in 0..selected.size) {
            showSelectedCountReachLimitTip(io, calculateLimit(io))
            return false
        }

        val parentId = item.self.pid
        // Same ordering and parent-id removal as the construction branch above.
        io.reselect(
            listOf(newId) + selected
                .filter { parentId == null || it != parentId }
        )
        return true
    }

    private fun showConstructionWorkReplaceTip(io: SelectorIO) {
        blockingTips(io.context, "建筑类岗位最多可选${selectedLimit}个~")
    }

    private fun showReplaceConstructionWorkTip(io: SelectorIO) {
        blockingTips(io.context, "以下岗位只能单选~")
    }

    /**
     * This version shows the fixed reachLimitTip. An override receives the current limit from
     * calculateLimit as dynamicLimit.
     */
    open fun showSelectedCountReachLimitTip(io: SelectorIO, dynamicLimit: Int) {
        blockingTips(io.context, reachLimitTip)
    }

    private fun blockingTips(context: Context, message: String?) {
        JgjCommonToast.instance().showShortToast(context, message, -3)
    }

    // 提示信息当前不做输出
    private fun shout(provider: () -> String) {}

    // region Parcelable

    constructor(parcel: Parcel) : this(
        singleSelectionNotConstructionWork = parcel.readByte() != 0.toByte(),
        selectedLimit = parcel.readInt(),
        reachLimitTip = parcel.readString()
    )

    /**
     * The write order must match the Parcel constructor: a byte for the flag, then the limit, then
     * the tip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (singleSelectionNotConstructionWork) 1 else 0)
        parcel.writeInt(selectedLimit)
        parcel.writeString(reachLimitTip)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it as a static field; it rebuilds each
     * instance through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Level3SelectionProcessor> {

        override fun createFromParcel(parcel: Parcel): Level3SelectionProcessor {
            return Level3SelectionProcessor(parcel)
        }

        override fun newArray(size: Int): Array<Level3SelectionProcessor?> {
            return arrayOfNulls(size)
        }
    }

    // endregion

}
