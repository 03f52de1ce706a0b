/*
 * Lays out a job's work-type tags in a flow layout and turns the level-5 tags into links to a
 * search for that work type. setTagData rebuilds the tag views from a list. A click on a linked
 * tag logs a click event and asks the server for the work type's three-level breakdown. On success
 * it starts SearchWorkActivity with that breakdown, the tag name as keyword and the city in
 * cityCode and cityName. The pending request is disposed when the view leaves the window.
 */
package com.torlanex.workimpl.ui.workdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torlanex.workimpl.bean.ThreeLevelWorkTypeBean
import com.torlanex.workimpl.bean.workdetail.WorkProperty
import com.torlanex.workimpl.net.MApiOfWork
import com.torlanex.workimpl.ui.searchwork.SearchWorkActivity
import com.jz.basic.network.ApiManager
import com.jz.common.city.bean.CityDataBean
import com.jz.common.meerkat.event.markEventClickButton
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.tagflow.TagFlowLayout
import com.jz.workimpl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 工作标签view
 */
class WorkDetailTagView(context: Context, attrs: AttributeSet?) : TagFlowLayout(context, attrs) {
    /**
     * Holds the tags in display order, the reverse of the list passed to setTagData.
     */
    private val listData: ArrayList<WorkProperty> by lazy { ArrayList<WorkProperty>() }
    /**
     * Sent as the job id with each tag click event.
     */
    var pid: Long = 0L

    fun setTagData(data: List<WorkProperty>?) {
        // A null list leaves the current tags in place, while an empty list clears them.
        if (null == data) return
        removeAllViews()
        listData.clear()
        listData.addAll(data)
        // Reversed in place, so [A, B, C] is shown as C, B, A.
        listData.reverse()
        for (workProperty in listData) {
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.work_detail_tags_list, null)
            val tvDetail = inflate.findViewById<AppCompatCheckedTextView>(R.id.tv_detail_tags)
            // The checked state marks level-5 tags, and only those tags get a click listener
            // below; other tags stay plain.
            tvDetail.isChecked = workProperty.level == 5
            tvDetail.text = workProperty.name
            if (tvDetail.isChecked) {
                inflate.setOnClickListener {
                    markEventClickButton(
                        eventSource = "/recruit/info/detail",
                        elementContent = workProperty.name,
                        exposeForm = "main",
                        positionId = 29,
                        worktypeProduct = workProperty.id,
                        jobId = pid,
                        isClick = true
                    )
                    // The id goes to the work type lookup as a string, and the tag's name becomes
                    // the search keyword.
                    itemClick(workProperty.id.toString(), workProperty.name)
                }
            }
            addItem(inflate)
        }
    }

    /**
     * Both must be set before a click for a city to reach the search; they are read only when the
     * request succeeds.
     */
    var cityCode: String = ""
    var cityName: String = ""

    /**
     * @description 点击item跳转
     **/
    private fun itemClick(workTypeId: String, keyWord: String) {

        // The request runs on the IO scheduler and its result is handled on the main thread, so
        // the toast and the activity start happen on the UI thread.
        disposable = ApiManager.getAnnotationApiService(MApiOfWork::class.java).getWorkTypeId(workTypeId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ root ->
                if (root.success()) {
                    //三级工种
                    val workTypes = (root.data as ThreeLevelWorkTypeBean).work_types
                    // The list has at most one entry: if cityCode or cityName is empty, the filter
                    // drops it and the search starts with no city.
                    val listOfRegion = arrayListOf(
                        CityDataBean(
                            "", cityCode, cityName
                        )
                    ).filter { it.code.isNotEmpty() && it.name.isNotEmpty() }

                    SearchWorkActivity.start(
                        work_types = workTypes,
                        keyWord = keyWord,
                        cities = listOfRegion
                    )
                } else {
                    // An unsuccessful response and a request error show the same toast.
                    JgjCommonToast.instance()
                        .showShortToast(context, "获取工种信息失败", -2)
                }
            }, {
                JgjCommonToast.instance()
                    .showShortToast(context, "获取工种信息失败", -2)
            })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending lookup, so no toast or activity start follows once the view is detached.
        disposable?.dispose()
    }

    /**
     * Holds the request of the latest tag click.
     */
    private var disposable: Disposable? = null

    private val workDetailAdapter: WorkDetailTagAdapter by lazy {
        WorkDetailTagAdapter(listData)
    }

    private inner class WorkDetailTagAdapter(data: List<WorkProperty>) : BaseQuickAdapter<WorkProperty, BaseViewHolder>(R.layout.work_detail_tags_list, data) {
        override fun convert(helper: BaseViewHolder, item: WorkProperty) {
            when (item.level) {
                5 -> {
                    helper.itemView.setOnClickListener {
                        markEventClickButton(
                            eventSource = "/recruit/info/detail",
                            elementContent = item.name,
                            exposeForm = "main",
                            positionId = 29,
                            worktypeProduct = item.id,
                            jobId = pid,
                            isClick = true
                        )
                        itemClick(item.id.toString(), item.name)
                    }
                }
            }
            helper.setChecked(R.id.tv_detail_tags, item.level == 5)
            helper.setText(R.id.tv_detail_tags, item.name)
        }

    }


}
