/*
 * Builds Intents that open WorkTypeSelectorActivity, each function choosing a different set of
 * extras for one flow of picking work types. Every builder copies the already-selected ids into
 * "selected_init" and turns on enhanced search. Most optional arguments become extras only when
 * they are given, so the activity sees an absent key rather than an empty value. The caller owns
 * the returned Intent and must start it.
 */
package com.torlanex.workimpl.ui.activity

import android.content.Context
import android.content.Intent
import com.torlanex.workimpl.components.Level3SelectionProcessor
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity.ExtraTask
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity.SelectionProcessor
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity.SelectionSourceFilter

/**
 * Holds no state, so each call returns a new, independent Intent.
 */
object IntentClip {


    /**
     * 选择岗位
     */
    fun flowWorkTypeThirdSelectorFilter(context: Context, selected: Collection<Long?>?, filter: SelectionSourceFilter? = null, confirmText: String? = null, title: String? = null, worketThreeLevelSelectionStrategy: SelectionProcessor): Intent {
        // Only this builder takes its selection processor from the caller and sets "result_format"
        // to 1. The other builders always pass a Level3SelectionProcessor built with false, 10 and
        // a ten-item limit message.
        return Intent(context, WorkTypeSelectorActivity::class.java).apply {
            // A null collection yields a null array extra; nulls are dropped, so [3, null, 7]
            // becomes longArrayOf(3, 7).
            putExtra("selected_init", selected?.filterNotNull()?.toLongArray())
            putExtra("selection_process", worketThreeLevelSelectionStrategy)
            putExtra("enhanced_search", true)
            putExtra("result_format", 1)
            // The filter key is written only when a filter is passed.
            filter?.let { putExtra("work_type_filter", it) }
            // isNullOrEmpty treats null and "" alike, so neither one replaces the activity's
            // button text.
            if (!confirmText.isNullOrEmpty()) {
                putExtra("action_button_text", confirmText)
            }
            if (!title.isNullOrEmpty()) {
                putExtra("expected_work_type_title", title)
            }
            putExtra("page_title", "选择岗位")
            putExtra("arg_search_hint", "搜索你想要的岗位")
        }
    }


    /**
     * 选择期望岗位
     */
    fun flowWorkTypeSelectorFilter(context: Context, selected: Collection<Long?>?, filter: SelectionSourceFilter? = null, confirmText: String? = null, selectable: Int = 8, focusId: Long? = null, expectedWorkTypeTitleText: String? = null): Intent {
        // This adds a focus id and a selected-items tip line that the position builder above does
        // not set.
        return Intent(context, WorkTypeSelectorActivity::class.java).apply {
            putExtra("selected_init", selected?.filterNotNull()?.toLongArray())
            putExtra("selection_process", Level3SelectionProcessor(false, 10, "最多可选10个工作"))
            putExtra("enhanced_search", true)
            filter?.let { putExtra("work_type_filter", it) }
            if (!confirmText.isNullOrEmpty()) {
                putExtra("action_button_text", confirmText)
            }
            // The Long is boxed into the extra only when present, so a missing key means there is
            // no initial focus.
            if (focusId != null) {
                putExtra("initialize_focus_id", focusId)
            }
            putExtra("page_title", "选择工作")
            putExtra("selected_work_type_tips", "已选期望工作")
            if (!expectedWorkTypeTitleText.isNullOrEmpty()) {
                putExtra("expected_work_type_title", expectedWorkTypeTitleText)
            }
        }
    }


    /**
     * 选择期望岗位
     */
    fun flowWorkTypeSelectorFilterForWorkerCard(context: Context, selected: Collection<Long?>?, filter: SelectionSourceFilter? = null, confirmText: String? = null, selectable: Int = 8, focusId: Long? = null, expectedWorkTypeTitleText: String? = null): Intent {
        // Produces the same extras as flowWorkTypeSelectorFilter for the same arguments.
        return Intent(context, WorkTypeSelectorActivity::class.java).apply {
            putExtra("selected_init", selected?.filterNotNull()?.toLongArray())
            putExtra("selection_process", Level3SelectionProcessor(false, 10, "最多可选10个工作"))
            putExtra("enhanced_search", true)
            filter?.let { putExtra("work_type_filter", it) }
            if (!confirmText.isNullOrEmpty()) {
                putExtra("action_button_text", confirmText)
            }
            if (focusId != null) {
                putExtra("initialize_focus_id", focusId)
            }
            putExtra("page_title", "选择工作")
            putExtra("selected_work_type_tips", "已选期望工作")
            if (!expectedWorkTypeTitleText.isNullOrEmpty()) {
                putExtra("expected_work_type_title", expectedWorkTypeTitleText)
            }
        }
    }

    fun newUserSelectorFilter(context: Context, selected: Collection<Long?>?, filter: SelectionSourceFilter? = null, confirmText: String? = null, selectable: Int = 8, publishWorkerTask: ExtraTask? = null): Intent {
        // Unlike the other builders, this sets "result_cache" to true and sets no focus or
        // expected-title extras.
        return Intent(context, WorkTypeSelectorActivity::class.java).apply {
            putExtra("selected_init", selected?.filterNotNull()?.toLongArray())
            // This key is written even when publishWorkerTask is null, unlike the guarded optional
            // extras.
            putExtra("extra_task", publishWorkerTask)
            putExtra("selection_process", Level3SelectionProcessor(false, 10, "最多可选10个工作"))
            putExtra("result_cache", true)
            putExtra("enhanced_search", true)
            putExtra("page_title", "请选择想找的工作")
            putExtra("selected_work_type_tips", "已选期望工作")
            filter?.let { putExtra("work_type_filter", it) }
            if (!confirmText.isNullOrEmpty()) {
                putExtra("action_button_text", confirmText)
            }
        }
    }

}
