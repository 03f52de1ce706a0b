/*
 * Loads the whole work-type tree off the main thread at construction. Through mediators it derives
 * a filtered first-level list and a flat right-hand list of group headers, items and company
 * posters, which follows the filter and the poster style. Selection, expansion, the active group
 * and a pending scroll are separate LiveData, each replaced by a new copy rather than changed in
 * place. Automatic positioning waits until the right list has shown and a reference selection is
 * set, and then runs once.
 */
package com.torlanex.workimpl.widget.worktypeselector.third

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.torlanex.workimpl.bean.bean.WorkTypeWrap
import com.torlanex.workimpl.repo.WorkTypeService
import com.torlanex.workimpl.repo.filter.worktype.WorkTypeWrapsFilter
import com.torlanex.workimpl.util.WorkTypeWrapper
import com.torlanex.workimpl.widget.worktypeselector.flow.WorkTypeSecondaryFlowSelectorCore.PosterStyle
import com.torlanex.workimpl.widget.worktypeselector.vo.CompanyExclusiveVo
import com.torlanex.workimpl.widget.worktypeselector.vo.WorkTypeItemVo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 三级职类选择器的数据核心：左侧一级工种，右侧一级标题 + 二级工种（点击展开第三级），选中的是第三级工种 id
 */
class WorkTypeThirdFlowSelectorCore(context: Context) {

    private val mWorkTypeSourceLive = MutableLiveData<List<WorkTypeWrap>>()
    val workTypeSourceLive: LiveData<List<WorkTypeWrap>> get() = mWorkTypeSourceLive

    private val mPosterStyleLive = MutableLiveData<Int>()
    private val mWorkTypeWrapsFilterLive = MutableLiveData<WorkTypeWrapsFilter?>()

    private val mWorkTypeLevel1Live = MediatorLiveData<List<WorkTypeWrap>>()
    val workTypeLevel1Live: LiveData<List<WorkTypeWrap>> get() = mWorkTypeLevel1Live

    private val mWorkTypeLevel2Live = MediatorLiveData<List<Any>>()
    val workTypeLevel2Live: LiveData<List<Any>> get() = mWorkTypeLevel2Live

    /**
     * Null until first set. Every change assigns a new set so that observers are notified.
     */
    private val mSelectedLive = MutableLiveData<Set<Long>?>()
    val selectedLive: LiveData<Set<Long>?> get() = mSelectedLive

    private val mActiveLive = MediatorLiveData<Pair<Long?, Boolean?>>()
    val activeLive: LiveData<Pair<Long?, Boolean?>> get() = mActiveLive

    /** 展开的二级工种：(一级分组 id, 二级工种 id) */
    private val mExpandLive = MutableLiveData<Set<Pair<Long?, Long>>?>()
    val expandLive: LiveData<Set<Pair<Long?, Long>>?> get() = mExpandLive

    /** 需要滚动到的二级工种：(一级分组 id, 二级工种 id) */
    private val mScrollLevel2Live = MutableLiveData<Pair<Long?, Long?>?>()
    val scrollLevel2Live: LiveData<Pair<Long?, Long?>?> get() = mScrollLevel2Live

    private val mLevel2HasDoneShowLive = MutableLiveData(false)
    /**
     * Starts as an empty set rather than null. This lets the first pass still activate the first
     * group when nothing is selected.
     */
    private val mAdjustActiveByLive = MutableLiveData<Set<Long>?>(emptySet())

    private var mLoadWorkTypeDisposable: Disposable? = null
    private val mWorkTypeRepository = WorkTypeService(context.applicationContext)

    init {
        mWorkTypeLevel1Live.addSource(mWorkTypeSourceLive) {
            mWorkTypeLevel1Live.value = mergeLevel1(it, mWorkTypeWrapsFilterLive.value)
        }
        mWorkTypeLevel1Live.addSource(mWorkTypeWrapsFilterLive) {
            mWorkTypeLevel1Live.value = mergeLevel1(mWorkTypeSourceLive.value, it)
        }
        mWorkTypeLevel2Live.addSource(mWorkTypeSourceLive) {
            mWorkTypeLevel2Live.value = mergeLevel2(it, mWorkTypeWrapsFilterLive.value, mPosterStyleLive.value)
        }
        mWorkTypeLevel2Live.addSource(mWorkTypeWrapsFilterLive) {
            mWorkTypeLevel2Live.value = mergeLevel2(mWorkTypeSourceLive.value, it, mPosterStyleLive.value)
        }
        mWorkTypeLevel2Live.addSource(mPosterStyleLive) {
            mWorkTypeLevel2Live.value = mergeLevel2(mWorkTypeSourceLive.value, mWorkTypeWrapsFilterLive.value, it)
        }
        mActiveLive.addSource(mAdjustActiveByLive) { adjustActive(mLevel2HasDoneShowLive.value, it) }
        mActiveLive.addSource(mLevel2HasDoneShowLive) { adjustActive(it, mAdjustActiveByLive.value) }
        loadWorkType()
    }

    private fun loadWorkType() {
        mLoadWorkTypeDisposable?.dispose()
        // Any earlier load is disposed first. The result is posted because it arrives on an io
        // thread.
        mLoadWorkTypeDisposable = Observable
            .fromCallable { mWorkTypeRepository.queryAllWorkType() }
            .subscribeOn(Schedulers.io())
            .subscribe {
                mWorkTypeSourceLive.postValue(WorkTypeWrapper.wrapToDisplay(it.first, it.second))
            }
    }

    fun active(id: Long?, scroll: Boolean?) {
        // postValue can be called from any thread, but the pair only lands on a later main-thread
        // pass.
        mActiveLive.postValue(Pair(id, scroll))
    }

    fun level2HasDoneShow(hasDone: Boolean) {
        mLevel2HasDoneShowLive.postValue(hasDone)
    }

    fun scrollLevel2Done() {
        // Clearing the value to null keeps a handled scroll from being replayed to new observers.
        mScrollLevel2Live.postValue(null)
    }

    fun setPosterStyle(@PosterStyle style: Int) {
        mPosterStyleLive.postValue(style)
    }

    fun setWorkTypeWrapsFilter(filter: WorkTypeWrapsFilter?) {
        mWorkTypeWrapsFilterLive.postValue(filter)
    }

    fun resetSelectedWorkType(selected: Collection<Long>?, adjustActive: Boolean) {
        // Uses setValue, so it must be called on the main thread. When adjustActive is true, the
        // same ids are also stored as the positioning reference.
        mSelectedLive.value = selected?.toSet()
        if (adjustActive) mAdjustActiveByLive.value = selected?.toSet()
    }

    fun flipSelect(id: Long) {
        // Example: {5} flipped with 7 gives {5,7}, and then flipped with 5 gives {7}.
        val set = mSelectedLive.value?.toMutableSet() ?: mutableSetOf()
        if (!set.remove(id)) set.add(id)
        mSelectedLive.value = set
    }

    /** id 在已选中时移除并返回 true */
    fun cancelSelected(id: Long?): Boolean {
        // Returns false when nothing was ever selected, when the id is null, or when the id is not
        // in the set.
        val set = mSelectedLive.value?.toMutableSet() ?: return false
        if (id == null || !set.remove(id)) return false
        mSelectedLive.value = set
        return true
    }

    fun flipExpand(groupId: Long?, id: Long) {
        val set = mExpandLive.value?.toMutableSet() ?: mutableSetOf()
        // Keyed by group and id, so the same item under two groups expands separately.
        val key = groupId to id
        if (!set.remove(key)) set.add(key)
        mExpandLive.value = set
    }

    /**
     * 定位到工种 [id]（二级或三级）：激活其一级分组，展开所在二级工种并滚动到该处
     */
    fun anchor(id: Long?) {
        if (id == null) return
        // Searches only the filtered first-level list and stops at the first group whose item is
        // the id or contains it. When nothing matches, nothing changes.
        val groups = mWorkTypeLevel1Live.value ?: return
        for (group in groups) {
            val level2 = group.children.firstOrNull { it.self.id == id || it.childIn(setOf(id)) } ?: continue
            // Expansion is only added, never toggled, so the target stays open even if it was
            // already expanded.
            val set = mExpandLive.value?.toMutableSet() ?: mutableSetOf()
            set.add(group.self.id to level2.self.id)
            mExpandLive.value = set
            // Activates the group without scrolling. scrollLevel2Live carries the item to scroll
            // to.
            mActiveLive.value = Pair(group.self.id, false)
            mScrollLevel2Live.value = Pair(group.self.id, level2.self.id)
            return
        }
    }

    /**
     * 首次展示时按已选工种定位：激活其所在分组并展开对应二级工种，无已选时激活第一个分组
     */
    private fun adjustActive(level2HasDoneShow: Boolean?, reference: Set<Long>?) {
        val level1s = mWorkTypeLevel1Live.value
        // When no groups are loaded it returns and keeps the reference, so a later trigger can
        // retry.
        if (reference == null || level2HasDoneShow != true || level1s.isNullOrEmpty()) return
        // Clearing the reference first makes this run once per reset. The mediator re-entry this
        // may cause sees null and returns.
        mAdjustActiveByLive.value = null
        // Example: with a reference of {42, 9} and only 9 in the tree, the group holding 9 is
        // anchored.
        val first = reference.firstOrNull { id -> level1s.any { it.anyIn(setOf(id)) } }
        if (first != null) {
            anchor(first)
        } else {
            // When no selected id is in the tree, the first group is activated and scrolled to.
            mActiveLive.value = Pair(level1s.first().self.id, true)
        }
    }

    /**
     * Uses the filter's result when both the filter and its result exist, otherwise the raw
     * source, otherwise an empty list.
     */
    private fun mergeLevel1(source: List<WorkTypeWrap>?, filter: WorkTypeWrapsFilter?): List<WorkTypeWrap> =
        (filter?.filter(source)?.toList() ?: source ?: emptyList())

    private fun mergeLevel2(source: List<WorkTypeWrap>?, filter: WorkTypeWrapsFilter?, posterStyle: Int?): List<Any> {
        val mapper = { p: WorkTypeWrap, children: Collection<WorkTypeWrap> ->
            children.map {
                // An item whose link is 0 or points at its own group becomes type 0. Any other
                // link makes it type 2.
                if (it.self.link == 0L || it.self.link == p.self.id) WorkTypeItemVo(it, 0)
                else WorkTypeItemVo(it, 2)
            }
        }
        val result = mutableListOf<Any>()
        mergeLevel1(source, filter).forEach {
            result.add(WorkTypeItemVo(it, 1))
            val items: List<Any> = when (posterStyle) {
                // Small style: groups with a nonzero precinctType show a small poster for each
                // company exclusive. They fall back to their items when that list is null or
                // precinctType is 0.
                PosterStyle.POSTER_SMALL -> it.takeIf { (it.self.precinctType ?: 0) != 0 }
                    ?.self?.companyExclusive?.map { CompanyExclusiveVo(false, it) }
                    ?: mapper(it, it.children)
                // Big style is the reverse: groups with precinctType 0 show their items, and all
                // others show big posters.
                PosterStyle.POSTER_BIG -> it.takeIf { (it.self.precinctType ?: 0) == 0 }
                    ?.let { wrap -> mapper(wrap, wrap.children) }
                    ?: it.self.companyExclusive.map { CompanyExclusiveVo(true, it) }
                else -> mapper(it, it.children)
            }
            result.addAll(items)
        }
        return result
    }

    fun onCleared() {
        mLoadWorkTypeDisposable?.dispose()
    }
}
