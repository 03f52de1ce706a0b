/*
 * Backs a three-level work type picker whose search covers levels two and three, and where picking
 * a third-level search hit selects it. WorkTypeThirdFlowSelectorCore holds expansion, anchoring
 * and the stored selection. This class wraps that core, applies the selection limit, and derives
 * two MediatorLiveData streams: selected ids resolved to tree nodes, and search results. Each
 * stream is recomputed when either of its inputs changes, so a selection set before the tree loads
 * resolves once the source arrives.
 */
package com.torlanex.workimpl.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.torlanex.workimpl.bean.bean.WorkTypeWrap
import com.torlanex.workimpl.widget.worktypeselector.third.WorkTypeThirdFlowSelectorCore
import com.jz.basic.keel.bean.TipsPacked
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 三级工种选择页：选中的是第三级工种，搜索范围为二、三级工种
 */
class WorkTypeThirdFlowSelectorViewModel(application: Application) : EasyAndroidViewModelKt(application) {

    private val mShowSearchViewLive = MutableLiveData(false)
    val showSearchView: LiveData<Boolean> get() = mShowSearchViewLive

    private val mSelectorCore = WorkTypeThirdFlowSelectorCore(application)
    val selectorCore: WorkTypeThirdFlowSelectorCore get() = mSelectorCore

    /**
     * The limit is set to 5 and nothing in this class changes it.
     */
    private var mLimit = 5
    val limit: Int get() = mLimit

    private val mSelectedWorkTypeLive = MediatorLiveData<Set<WorkTypeWrap>>()
    val selectedLive: LiveData<Set<WorkTypeWrap>> get() = mSelectedWorkTypeLive

    private val mSearchKeyLive = MutableLiveData<String?>()
    private val mSearchResultLive = MediatorLiveData<List<WorkTypeWrap>?>()
    val searchResultLive: LiveData<List<WorkTypeWrap>?> get() = mSearchResultLive
    private var mSearchDisposable: Disposable? = null

    init {
        mSelectedWorkTypeLive.addSource(mSelectorCore.selectedLive) {
            mSelectedWorkTypeLive.value = fillWorkTypeWrap(it, mSelectorCore.workTypeSourceLive.value)
        }
        mSelectedWorkTypeLive.addSource(mSelectorCore.workTypeSourceLive) {
            mSelectedWorkTypeLive.value = fillWorkTypeWrap(mSelectorCore.selectedLive.value, it)
        }
        mSearchResultLive.addSource(mSearchKeyLive) { searchInternal(it, mSelectorCore.workTypeSourceLive.value) }
        mSearchResultLive.addSource(mSelectorCore.workTypeSourceLive) { searchInternal(mSearchKeyLive.value, it) }
    }

    fun search(key: String?) {
        mSearchKeyLive.value = key
        // The search view shows only for a non-blank key, so clearing the text brings back the
        // selector.
        mShowSearchViewLive.value = !key.isNullOrBlank()
    }

    fun showSelector() {
        mShowSearchViewLive.value = false
    }

    fun active(id: Long?, needScroll: Boolean) {
        mSelectorCore.active(id, needScroll)
    }

    fun flipExpand(groupId: Long?, id: Long) {
        mSelectorCore.flipExpand(groupId, id)
    }

    fun anchor(id: Long?) {
        mSelectorCore.anchor(id)
    }

    fun flipSelect(id: Long) {
        // When cancelSelected returns false, the id goes through select, including its limit
        // check.
        if (!mSelectorCore.cancelSelected(id)) select(id)
    }

    fun cancelSelected(id: Long?): Boolean = mSelectorCore.cancelSelected(id)

    fun resetSelected(ids: Collection<Long>?, adjust: Boolean) {
        mSelectorCore.resetSelectedWorkType(ids, adjust)
    }

    /**
     * 点击搜索结果：三级工种直接选中，并定位到其所在位置
     */
    fun searchFocus(id: Long) {
        // Level-three ids are those two steps below a root. A level-two search hit is only
        // anchored, not selected.
        val isLevel3 = mSelectorCore.workTypeSourceLive.value.orEmpty()
            .flatMap { it.children }.flatMap { it.children }.any { it.self.id == id }
        // Skipping ids that are already selected avoids a false limit tip when the set is already
        // full.
        if (isLevel3 && mSelectorCore.selectedLive.value?.contains(id) != true) select(id)
        mSelectorCore.anchor(id)
    }

    private fun select(id: Long) {
        // select works on a copy so the core's set is replaced as a whole through
        // resetSelectedWorkType.
        val set = mSelectorCore.selectedLive.value?.toMutableSet() ?: HashSet()
        // A limit of 0 or less means no limit. At the limit a tip is shown and nothing is added.
        if (mLimit > 0 && set.size >= mLimit) {
            showTips(TipsPacked(2, 0, "最多可选${mLimit}个工种"))
            return
        }
        set.add(id)
        mSelectorCore.resetSelectedWorkType(set, false)
    }

    private fun searchInternal(key: String?, source: List<WorkTypeWrap>?) {
        // Disposing first drops any search still running, so a slow earlier result cannot
        // overwrite a newer one.
        mSearchDisposable?.dispose()
        if (key.isNullOrBlank() || source.isNullOrEmpty()) {
            // postValue is used because results are computed on a computation thread, and the
            // clearing path uses it as well.
            mSearchResultLive.postValue(null)
            return
        }
        mSearchDisposable = Observable.fromCallable {
            // Result: level two and three nodes whose name contains key, deduplicated by id, with
            // shortest names first and then lower ids. For example, 电工 (id 9) and 木工 (id 3) list
            // id 3 first.
            val level2 = source.flatMap { it.children }
            (level2 + level2.flatMap { it.children })
                .distinctBy { it.self.id }
                .filter { it.self.name?.contains(key) == true }
                .sortedWith(compareBy({ it.self.name?.length ?: 0 }, { it.self.id }))
        }.subscribeOn(Schedulers.computation())
            .subscribe { mSearchResultLive.postValue(it) }
    }

    /**
     * Flattens all three levels and takes the first node for each id, so ids not in the tree, or
     * given before it loads, are left out.
     */
    private fun fillWorkTypeWrap(ids: Set<Long>?, source: List<WorkTypeWrap>?): Set<WorkTypeWrap> {
        val tree = ArrayList<WorkTypeWrap>()
        source?.let {
            tree.addAll(it)
            tree.addAll(it.flatMap { w -> w.children })
            tree.addAll(it.flatMap { w -> w.children }.flatMap { w -> w.children })
        }
        return ids.orEmpty().mapNotNull { id -> tree.firstOrNull { it.self.id == id } }.toSet()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any pending search and lets the core release its own resources.
        mSearchDisposable?.dispose()
        mSelectorCore.onCleared()
    }
}
