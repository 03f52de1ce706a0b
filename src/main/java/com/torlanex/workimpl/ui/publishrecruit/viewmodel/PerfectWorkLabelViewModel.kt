/*
 * Builds the per-work-type label pages for a recruitment's work info and holds the related screen
 * state. setData must run first: it parses each work type's JSON tags into label groups, keeps the
 * groups that WorkLabelType.isBelongAssignType accepts, and marks labels as checked from the JSON
 * properties. setWorkLabelList and getPageData then read the stored labelsPage. filterWorkLabel
 * shortens label text for display, and getStatus loads the recruitment detail into workStatusLD.
 */
package com.torlanex.workimpl.ui.publishrecruit.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.publishrecruit.StatusBean
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean
import com.torlanex.workimpl.bean.publishrecruit.WorkTypeProperties
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.repo.WorkRelatedRepository
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt

import io.reactivex.android.schedulers.AndroidSchedulers

class PerfectWorkLabelViewModel(application: Application) : EasyAndroidViewModelKt(application) {

    /**
     * Each pair holds a work type id and its label groups, in work type order; null until setData
     * runs, and work types with no kept groups are left out.
     */
    var labelsPage: List<Pair<Int, List<WorkLabelsBean>>>? = null

    /**
     * Parsed from work_type_properties by setData; an empty list when that string is null or
     * empty.
     */
    var properties: List<WorkTypeProperties>? = null

    companion object {
        const val SALARY_TYPE = 3
        const val QUANTITIES_TYPE = 6
    }

    // 工种名最大长度
    private val maxLength = 5

    val workLabelLists = MutableLiveData<List<List<WorkLabelsBean>>>()

    val submitStatus = MutableLiveData<RespRoot<StatusBean>>()
    val workStatusLD = MutableLiveData<WorkDetailRepo>()

    /**
     * 设置列表
     */
    fun setWorkLabelList(workLabelLists: List<List<WorkLabelsBean>>) {
        // Publishes each page's group list from labelsPage, in page order; nothing is posted while
        // labelsPage is null.
        labelsPage?.apply {
            val labelList = map {
                //浅拷贝
                it.second
            }
            this@PerfectWorkLabelViewModel.workLabelLists.value = labelList
        }
    }

    /**
     * 根据work_type排序存储
     */
    fun setData(workInfo: PublishRecruitmentResult.WorkInfo) {
        // 根据work_type转换数据源 转为 Pair<Int,List<WorkLabelsBean>>
        this.labelsPage = workInfo.work_type.asSequence().sortedWith(Comparator { t1, t2 ->
            return@Comparator if (t1.parentSort == t2.parentSort) {
                // Orders work types by parentSort, then by sort within the same parentSort.
                t1.sort - t2.sort
            } else {
                t1.parentSort - t2.parentSort
            }
        }).filter { it.tags_str.isNullOrEmpty().not() }.map {
            // A new list is parsed from tags_str on each call, each group is tagged with its work
            // type id, and groups with type 0 are dropped.
            val labelBeans = Gson().fromJson<List<WorkLabelsBean>>(
                it.tags_str,
                object : TypeToken<List<WorkLabelsBean>>() {}.type
            ).onEach { labelsBean ->
                labelsBean.work_type_id = it.id
            }.filter { labelsBean -> labelsBean.type != 0 }

            // 筛选出分配类
            val subLabelBeans = labelBeans.filter { labelsBean ->
                if (labelsBean.is_note == 1) {
                    // Note groups get an extra label at index 0, which later holds the saved note
                    // text; this runs inside the filter, so it also happens to groups the filter
                    // then drops.
                    labelsBean.list.add(0, WorkLabelsBean.LabelBean(-1, true))
                }
                labelsBean.list.onEach {
                    it.parentType = labelsBean.type
                }
                // Only groups accepted here are kept, and they are then ordered by their sort.
                WorkLabelsBean.WorkLabelType.isBelongAssignType(labelsBean.type)
            }.sortedWith(Comparator { o1, o2 ->
                o1.sort.compareTo(o2.sort)
            })

            it.id to subLabelBeans
        }.filter { it.second.isEmpty().not() }.toList()

        // properties 转bean
        properties = if (workInfo.work_type_properties.isNullOrEmpty()) {
            arrayListOf()
        } else {
            Gson().fromJson<List<WorkTypeProperties>>(
                workInfo.work_type_properties,
                object : TypeToken<List<WorkTypeProperties>>() {}.type
            )
        }

        // 更新checked
        labelsPage?.forEach { pair ->
            pair.second.forEach {
                // Finds the saved property whose work_type_id matches the group and whose type_id
                // equals the group type; entries with empty properties are skipped.
                val bean = properties?.filter { typeProperties ->
                    typeProperties.properties.isNullOrEmpty().not()
                }?.firstOrNull { typeProperties ->
                    typeProperties.work_type_id == it.work_type_id
                }?.properties?.firstOrNull { properties ->
                    properties.type_id == it.type
                }

                // Ids with no matching label are ignored.
                bean?.property_ids?.forEach { id ->
                    it.list.firstOrNull { label -> label.id == id }?.isCheck = true
                }
                if (bean != null && it.is_note == 1) {
                    it.list.getOrNull(0)?.name = bean.note
                }

                // 没有选中项时默认选中第二个标签
                if (!it.list.any { label -> label.isCheck } && it.is_note == 1) {
                    // Index 1 is the first label after the inserted note label, so a note group
                    // with nothing saved checks that label.
                    it.list.getOrNull(1)?.isCheck = true
                }

            }
        }
    }

    /**
     * 筛选出work_type对应的name
     */
    fun getPageData(workInfo: PublishRecruitmentResult.WorkInfo): List<Pair<Int, String>> {
        // Names come from the first work type with the same id; an unmatched id gets an empty
        // name, and a null labelsPage gives an empty list.
        return labelsPage?.map { pair ->
            pair.first to workInfo.work_type.firstOrNull {
                it.id == pair.first
            }?.name.orEmpty()
        } ?: arrayListOf()
    }

    /**
     * 过滤字符串长度
     */
    fun filterWorkLabel(label: String): String {
        // Labels of at most five characters come back unchanged.
        if (TextUtils.isEmpty(label) || label.length <= maxLength) {
            return label
        }
        val labelLength = label.length
        val mark = ArrayList<Int>()

        //用来确定是否在前maxLength中出现了"/"标签
        var showLength = 0
        // Records every slash index it passes and counts the other characters, stopping at the
        // character after the sixth non-slash one.
        for ((index, value) in label.toCharArray().withIndex()) {
            if (value == '/') {
                mark.add(index)
            } else {
                if (showLength >= maxLength + 1) {
                    break
                }
                showLength++
            }
        }
        if (mark.size == 0) {
            // With no slash seen, keeps the first five characters, e.g. abcdefgh becomes abcde....
            return label.substring(0, maxLength) + "..."
        } else {
            // Slashes are removed, the text is cut to five characters, and each recorded slash
            // with an index below showLength is put back at its old index, which lines up because
            // earlier slashes are reinserted first. Example: ab/cdefg gives marks [2] and
            // showLength 6, abcdefg is cut to abcde, a slash goes in at 2, and the result is
            // ab/cde....
            var substring = label.replace("/", "")
            if (labelLength > 5 && substring.length > maxLength) {
                substring = substring.substring(0, maxLength)
            }

            val builder = StringBuilder()
            builder.append(substring)
            //替换"/"
            for (i in 0 until mark.size) {
                val element = mark[i]
                if (element < showLength) {
                    builder.insert(element, "/")
                }
            }
            builder.append("...")
            return builder.toString()
        }
    }

    // 标签是否包含某工种
    private fun isContainsWork(
        workId: Int,
        updateCheckData: List<WorkTypeProperties>
    ): Boolean {
        // True when any entry has this work type id; an empty list gives false.
        updateCheckData.forEach { properties ->
            if (properties.work_type_id == workId) {
                return true
            }
        }
        return false
    }

    /**
     * 获取职位发布状态
     */
    fun getStatus(pid: Int) {
        // Loads the recruitment detail with the id passed as a string and handles it on the main
        // thread, with the loading counter and error tip transformers applied, then posts its
        // data.
        add(WorkRelatedRepository
            .getRecruitmentDetail(pid.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .compose(SystemExceptionTipsProcessTransformer.createCom(this))
            .compose(BusinessErrTipsProcessTransformer(this))
            .subscribe{
                workStatusLD.value = it.data
            })
    }
}
