/*
 * Opens work-type picker screens and hands the user's choice back to a caller-supplied lambda.
 * Each entry point builds an intent through IntentClip and registers it with
 * ARouterActivityResultApi for either a FragmentActivity or a Fragment. When the screen returns,
 * the result's "selected_result" extra is read. The three-level variants unpack a
 * WorkTypeSubgraph. The other variants share workTypeCallBack, which turns a WorkTypeBean list
 * into WorkTypeDto items. A result other than RESULT_OK never reaches any callback.
 */
package com.torlanex.workimpl.util.worktype

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.result.ARouterActivityResultApi
import com.torlanex.workimpl.bean.bean.WorkTypeBean
import com.torlanex.workimpl.bean.bean.WorkTypeSubgraph
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.components.Level3SelectionProcessor
import com.torlanex.workimpl.ui.activity.IntentClip
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity.ExtraTask
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity.SelectionSourceFilter
import com.jz.workimpl.R

/**
 * Stateless singleton: every call registers its own result handler, and nothing is kept between
 * calls.
 */
object WorkTypeSelectorUtils {
    /**
     * 三级岗位选择弹窗
     */
    fun showWorkTypeSelectorPage(
        activity: FragmentActivity?,
        selectedList: List<WorkTypeDto>,
        filter: SelectionSourceFilter? = null,
        selectedLimit:Int = 5,
        data: (
            List<WorkTypeDto>,
            List<WorkTypeDto>,
            WorkTypeSubgraph
        ) -> Unit,
    ) {
        // A null activity makes the whole call a silent no-op; the data lambda is never invoked.
        if (activity == null) return
        // The caller's selectedLimit is passed into Level3SelectionProcessor together with a fixed
        // message string. Existing selections are sent to the picker as their ids only.
        ARouterActivityResultApi.registerForActivityResult(activity,
            IntentClip.flowWorkTypeThirdSelectorFilter(
                activity,
                selectedList.map { it.id },
                filter,
                title = activity.getString(R.string.work_expected_work_type_title_text2),
                worketThreeLevelSelectionStrategy = Level3SelectionProcessor(
                    true,
                    selectedLimit,
                    "建筑类岗位最多可选5个"
                )
            )
        ) {
            // Cancel or any other non-OK result returns without calling data, so the caller keeps
            // its previous selection.
            if (it.resultCode != Activity.RESULT_OK){
                return@registerForActivityResult
            }
            // This variant expects a single WorkTypeSubgraph parcelable, not a list. If the intent
            // is null, the safe call gives null and the method returns at the check below.
            val typeList = it.data?.getParcelableExtra<WorkTypeSubgraph>("selected_result")
            if (typeList==null) {
                return@registerForActivityResult
            }
            // Passes three things from the same subgraph: the level-2 selections, the full
            // selected list, and the subgraph object itself.
            data.invoke(typeList.getSelectedLevel2List(),typeList.getSelectedList(),typeList)
        }
    }


    /**
     * 三级岗位选择弹窗
     */
    fun showWorkTypeSelectorPage(
        fragment: Fragment,
        selectedList: List<WorkTypeDto>,
        filter: SelectionSourceFilter? = null,
        callBack: (List<WorkTypeDto>) -> Unit,
    ) {
        // Unlike the activity overload, this one takes no limit parameter. It always passes false,
        // 7 and its own message to Level3SelectionProcessor. requireContext() throws if the
        // fragment is not attached to a context, so call this only while it is attached.
        ARouterActivityResultApi.registerForActivityResult(fragment,
            IntentClip.flowWorkTypeThirdSelectorFilter(
                fragment.requireContext(),
                selectedList.map { it.id },
                filter,
                title = fragment.getString(R.string.work_expected_work_type_title_text2),
                worketThreeLevelSelectionStrategy = Level3SelectionProcessor(
                    false,
                    7,
                    "最多只能选择7个岗位"
                )
            ).apply {
                // The extra is added inside apply, so it is part of the intent before that intent
                // is registered.
                putExtra("rename","岗位")
            }
        ) {
            if (it.resultCode != Activity.RESULT_OK){
                return@registerForActivityResult
            }
            // A missing or null extra skips callBack entirely. This differs from workTypeCallBack,
            // which sends an empty list instead.
            val typeList = it.data?.getParcelableExtra<WorkTypeSubgraph>("selected_result")
            if (typeList==null) {
                return@registerForActivityResult
            }
            // Only the flat selected list is delivered; level-2 selections and the subgraph are
            // dropped.
            callBack.invoke(typeList.getSelectedList())
        }
    }

    /**
     * 插入为专业工种数据
     * @param selectWorkTypeIdList 选择过的数据
     * @param filter 限定的数据源
     * @param callBack 选择完成回调数据
     */
    fun showWorkTypePage(
        activity: FragmentActivity,
        selectWorkTypeIdList: List<Long>,
        filter: SelectionSourceFilter? = null,
        confirmText: String? = null,
        selectable: Int = 8,
        callBack: (List<WorkTypeDto>) -> Unit,
    ) {
        // selectable defaults to 8 and is forwarded unchanged along with the already-chosen ids,
        // filter and confirmText.
        ARouterActivityResultApi.registerForActivityResult(activity,
            IntentClip.flowWorkTypeSelectorFilter(
                activity,
                selectWorkTypeIdList,
                filter, confirmText,
                selectable
            )
        ) {
            workTypeCallBack(it, callBack)
        }
    }

    /**
     * 插入为专业工种数据
     * @param selectWorkTypeIdList 选择过的数据
     * @param filter 限定的数据源
     * @param callBack 选择完成回调数据
     */
    fun showWorkTypePage(
        fragment: Fragment,
        selectWorkTypeIdList: List<Long>,
        filter: SelectionSourceFilter? = null,
        confirmText: String? = null,
        selectable: Int = 8,
        focusId: Long? = null,
        callBack: (List<WorkTypeDto>) -> Unit,
    ) {
        // Same as the activity overload, plus focusId, which defaults to null. requireContext()
        // needs an attached fragment.
        ARouterActivityResultApi.registerForActivityResult(fragment,
            IntentClip.flowWorkTypeSelectorFilter(
                fragment.requireContext(),
                selectWorkTypeIdList,
                filter, confirmText,
                selectable,
                focusId
            )
        ) {
            workTypeCallBack(it, callBack)
        }
    }


    /**
     * 选择从事工种了
     */
    @JvmStatic
    fun showWorkTypePage(
        activity: FragmentActivity,
        filter: SelectionSourceFilter,
        selectWorkTypeList: List<WorkTypeDto>,
        expectedWorkTypeTitleText: String?,
        callBack: (List<WorkTypeDto>) -> Unit,
    ) {
        // @JvmStatic lets Java call this directly on the object. The DTO list is reduced to ids
        // before being passed to the worker-card intent.
        ARouterActivityResultApi.registerForActivityResult(activity,
            IntentClip.flowWorkTypeSelectorFilterForWorkerCard(
                activity,
                selectWorkTypeList.map { it.id }, filter,
                expectedWorkTypeTitleText = expectedWorkTypeTitleText
            )
        ) {
            workTypeCallBack(it, callBack)
        }
    }

    /**
     * Shared result handler for the list-based pickers. Example: RESULT_CANCELED leads to no call.
     * RESULT_OK with two WorkTypeBean items leads to callBack with two WorkTypeDto values.
     * RESULT_OK with no extra leads to callBack(listOf()).
     */
    private fun workTypeCallBack(
        it: ActivityResult,
        callBack: (List<WorkTypeDto>) -> Unit
    ) {
        if (it.resultCode != Activity.RESULT_OK) {
            return
        }
        // Each bean is converted one by one through WorkTypeDto.create, so the output keeps the
        // same order and count as the returned list.
        val typeList = it.data?.getParcelableArrayListExtra<WorkTypeBean>("selected_result")
            ?.map {
                WorkTypeDto.create(it)
            }
        if (typeList != null) {
            callBack.invoke(typeList)
        } else {
            // An empty list is sent instead of null, so callers on this path always hear back
            // after RESULT_OK.
            callBack.invoke(listOf())
        }
    }


    /**
     * 插入为专业工种数据
     * @param selectWorkTypeList 选择过的数据
     * @param filter 限定的数据源
     * @param callBack 选择完成回调数据
     */
    @JvmStatic
    fun newUserShowWorkTypePage(
        activity: FragmentActivity,
        filter: SelectionSourceFilter,
        selectWorkTypeList: List<WorkTypeDto>,
        publishWorkerTask: ExtraTask? = null,
        callBack: (List<WorkTypeDto>) -> Unit,
    ) {

        // The confirm text is fixed to the literal shown. publishWorkerTask is forwarded even when
        // it is null.
        ARouterActivityResultApi.registerForActivityResult(activity,
            IntentClip.newUserSelectorFilter(
                activity,
                selectWorkTypeList.map { it.id }, filter,
                "选好了",
                publishWorkerTask = publishWorkerTask
            )
        ) {
            workTypeCallBack(it, callBack)
        }
    }


    /**
     * 插入为专业工种数据
     * @param selectWorkTypeIdList 选择过的数据
     * @param filter 限定的数据源
     * @param callBack 选择完成回调数据
     */
    fun showWorkTypePageForSubscribe(
        activity: FragmentActivity,
        selectWorkTypeIdList: List<Long>,
        filter: SelectionSourceFilter? = null,
        confirmText: String? = null,
        selectable: Int = 8,
        callBack: (List<WorkTypeDto>) -> Unit,
    ) {
        // Builds exactly the same intent, from the same arguments, as the FragmentActivity
        // overload of showWorkTypePage, and handles the result the same way.
        ARouterActivityResultApi.registerForActivityResult(activity,
            IntentClip.flowWorkTypeSelectorFilter(
                activity,
                selectWorkTypeIdList,
                filter, confirmText,
                selectable
            )
        ) {
            workTypeCallBack(it, callBack)
        }
    }
}
