/*
 * Loads every work type once on an IO thread at construction, wraps it for display and publishes
 * it as the source list that the rest of the class derives from. Two mediators rebuild the level-1
 * list and the flat level-2 list whenever the source, the filter or the poster style changes. A
 * third mediator holds the active level-1 id with a scroll flag; active() sets it directly, and
 * adjustActive sets it once the level-2 list reports it has been shown and a reference set was
 * given through resetSelectedWorkType. The selection is kept as a set that is copied and re-posted
 * on each change, and onCleared disposes the pending load.
 */
package com.torlanex.workimpl.widget.worktypeselector.flow

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.torlanex.workimpl.bean.bean.WorkTypeWrap
import com.torlanex.workimpl.repo.WorkTypeService
import com.torlanex.workimpl.repo.filter.worktype.WorkTypeWrapsFilter
import com.torlanex.workimpl.util.WorkTypeWrapper
import com.torlanex.workimpl.widget.worktypeselector.vo.CompanyExclusiveVo
import com.torlanex.workimpl.widget.worktypeselector.vo.WorkTypeItemVo

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class WorkTypeSecondaryFlowSelectorCore(private val context: Context) {

	/**
	 * 工种资源已加载的最终静态数据
	 */
	private val mWorkTypeSourceLive = MutableLiveData<List<WorkTypeWrap>>()
	val workTypeSourceLive: LiveData<List<WorkTypeWrap>> get() = mWorkTypeSourceLive
	/**
	 * 海报模式
	 */
	private val mPosterStyleLive = MutableLiveData<Int>()
	private val mWorkTypeWrapsFilterLive = MutableLiveData<WorkTypeWrapsFilter?>()

	/**
	 * 一级工种显示数据流
	 */
	private val mWorkTypeLevel1Live = MediatorLiveData<List<WorkTypeWrap>>()
	val workTypeLevel1Live: LiveData<List<WorkTypeWrap>> = mWorkTypeLevel1Live


	/**
	 * 二级工种显示数据流
	 */
	private val mWorkTypeLevel2Live = MediatorLiveData<List<Any>>()
	val workTypeLevel2Live: LiveData<List<Any>> = mWorkTypeLevel2Live


	/**
	 * Never changed in place: each mutator copies the current value and posts the copy, so an
	 * observer always receives a new set instance.
	 */
	private val mSelectedLive = MutableLiveData<Set<Long>?>()
	val selectedLive: LiveData<Set<Long>?> get() = mSelectedLive

	/**
	 * First is the level-1 id to highlight, second is whether the list should scroll to it.
	 */
	private val mActiveCompoundLive: MediatorLiveData<Pair<Long?, Boolean?>> = MediatorLiveData()
	val activeLive: LiveData<Pair<Long?, Boolean?>> get() = mActiveCompoundLive

	/**
	 * Starting at an empty set rather than null means adjustActive can run once without any reset.
	 * An empty set matches no group, so the first level-1 id becomes active.
	 */
	private val mAdjustActiveByLive = MutableLiveData<Set<Long>?>(emptySet())

	// 二级列表展示完成
	private val mLevel2HasDoneShowLive = MutableLiveData(false)

	// 锚定到那个位置
	private val mAnchorToLive = MutableLiveData<Int?>()
	val anchorToLive: LiveData<Int?> get() = mAnchorToLive

	private var mLoadWorkTypeDisposable: Disposable? = null
	private val mWorkTypeRepository: WorkTypeService

	init {
		mWorkTypeRepository = WorkTypeService(context.applicationContext)

		mWorkTypeLevel1Live.addSource(mWorkTypeSourceLive) {
			mWorkTypeLevel1Live.value = mergeLevel1(it, mWorkTypeWrapsFilterLive.value)
		}
		mWorkTypeLevel1Live.addSource(mWorkTypeWrapsFilterLive) { filter ->
			mWorkTypeLevel1Live.value = mergeLevel1(mWorkTypeSourceLive.value, filter)
		}

		mWorkTypeLevel2Live.addSource(mWorkTypeSourceLive) {
			mWorkTypeLevel2Live.value = mergeLevel2(it, mWorkTypeWrapsFilterLive.value, mPosterStyleLive.value)
		}
		mWorkTypeLevel2Live.addSource(mWorkTypeWrapsFilterLive) { filter ->
			mWorkTypeLevel2Live.value = mergeLevel2(mWorkTypeSourceLive.value, filter, mPosterStyleLive.value)
		}
		mWorkTypeLevel2Live.addSource(mPosterStyleLive) { posterStyle ->
			mWorkTypeLevel2Live.value = mergeLevel2(mWorkTypeSourceLive.value, mWorkTypeWrapsFilterLive.value, posterStyle)
		}

		mActiveCompoundLive.addSource(mAdjustActiveByLive) { reference ->
			adjustActive(mLevel2HasDoneShowLive.value, mWorkTypeLevel1Live.value, mWorkTypeLevel2Live.value, reference)
		}
		mActiveCompoundLive.addSource(mLevel2HasDoneShowLive) { levelShow ->
			adjustActive(levelShow, mWorkTypeLevel1Live.value, mWorkTypeLevel2Live.value, mAdjustActiveByLive.value)
		}
		mActiveCompoundLive.addSource(mWorkTypeLevel1Live) { levels1 ->
			adjustActive(mLevel2HasDoneShowLive.value, levels1, mWorkTypeLevel2Live.value, mAdjustActiveByLive.value)
		}
		mActiveCompoundLive.addSource(mWorkTypeLevel2Live) { levels2 ->
			adjustActive(mLevel2HasDoneShowLive.value, mWorkTypeLevel1Live.value, levels2, mAdjustActiveByLive.value)
		}

		loadWorkType()
	}

	private fun loadWorkType() {
		// Drops any load still in flight, so only the latest query can publish.
		mLoadWorkTypeDisposable?.dispose()
		mLoadWorkTypeDisposable = Observable
			.fromCallable { mWorkTypeRepository.queryAllWorkType() ?: Pair(emptySet(), emptySet()) }
			.subscribeOn(Schedulers.io())
			.subscribe {
				// postValue is needed because this callback runs on the IO scheduler.
				mWorkTypeSourceLive.postValue(WorkTypeWrapper.wrapToDisplay(it.first, it.second))
			}
	}

	fun active(id: Long?, scroll: Boolean) {
		mActiveCompoundLive.postValue(Pair(id, scroll))
	}

	fun selectWorkType(id: Long?) {
		if (id != null) {
			val newValue = mSelectedLive.value?.toMutableSet() ?: mutableSetOf()
			newValue.add(id)
			mSelectedLive.postValue(newValue)
		}
	}

	/**
	 * Returns true only when id is non-null, a selection exists and id was in it. With {3,5},
	 * cancelSelected(5) posts {3} and returns true. cancelSelected(7) posts nothing and returns
	 * false.
	 */
	fun cancelSelected(id: Long?): Boolean = mSelectedLive.value
		?.toMutableSet()
		?.takeIf { id != null && it.remove(id) }
		?.apply { mSelectedLive.postValue(this) } != null

	fun flipWorkTypeSelect(id: Long?) {
		if (id != null) {
			val newValue = mSelectedLive.value?.toMutableSet() ?: mutableSetOf()
			if (newValue.remove(id)) {
				mSelectedLive.postValue(newValue)
			} else {
				newValue.add(id)
				mSelectedLive.postValue(newValue)
			}
		}
	}

	/**
	 * A null collection posts a null selection. When adjustActive is true, the same ids become the
	 * reference that adjustActive consumes.
	 */
	fun resetSelectedWorkType(selected: Collection<Long>?, adjustActive: Boolean) {
		mSelectedLive.postValue(selected?.filterNotNull()?.toSet())
		if (adjustActive) {
			mAdjustActiveByLive.postValue(selected?.filterNotNull()?.toSet())
		}
	}

	/**
	 * Scans the level-2 rows and remembers the id of the latest group title. It stops at the first
	 * type-0 row with a matching id. Type-2 rows are never targets. For rows [title 10, item 11,
	 * title 20, item 21], anchorTo(21) posts position 3 and activates group 20 without scrolling.
	 */
	fun anchorTo(id: Long?) {
		var anchorElementPosition: Int? = null
		var anchorElementFrom: Long? = null
		val elements = mWorkTypeLevel2Live.value ?: emptyList()

		// 类型 1 为一级分组标题，类型 0 为可锚定的元素
		loop@ for ((index, item) in elements.withIndex()) {
			if (item is WorkTypeItemVo) {
				when (item.type) {
					1 -> anchorElementFrom = item.payload.self.id
					0 -> {
						val elementId = item.payload.self.id
						if (id != null && elementId == id) {
							anchorElementPosition = index
							break@loop
						}
					}
				}
			}
		}

		if (anchorElementPosition != null) {
			mAnchorToLive.postValue(anchorElementPosition)
			// The owning group is activated only if it still appears in the filtered level-1 list.
			val isFromLevel1Selected = mWorkTypeLevel1Live.value?.any { anchorElementFrom != null && it.self.id == anchorElementFrom } == true
			if (isFromLevel1Selected) active(anchorElementFrom, false)
		}
	}

	/**
	 * Clears the anchor so a later observer does not scroll to the same position again.
	 */
	fun anchorDone() {
		mAnchorToLive.postValue(null)
	}

	fun level2HasDoneShow(hasDone: Boolean) {
		mLevel2HasDoneShowLive.postValue(hasDone)
	}

	fun setPosterStyle(@PosterStyle style: Int) {
		mPosterStyleLive.postValue(style)
	}

	fun setWorkTypeWrapsFilter(filter: WorkTypeWrapsFilter?) {
		mWorkTypeWrapsFilterLive.postValue(filter)
	}

	private fun adjustActive(
		level2HasDoneShow: Boolean?,
		level1s: List<WorkTypeWrap>?,
		level2s: List<Any>?,
		reference: Collection<Long>?
	) {
		// All four inputs must be present. This waits until both lists are built and the level-2
		// list is on screen.
		if (reference != null
			&& level2HasDoneShow == true
			&& level1s.isNullOrEmpty().not()
			&& level2s.isNullOrEmpty().not()
		) {
			val parent = level1s!!.firstOrNull { it.anyIn(reference) }
			// If no group contains a reference id, the first group is used.
			val activeParentId = parent?.self?.id ?: level1s.firstOrNull()?.self?.id
			mActiveCompoundLive.value = Pair(
				activeParentId,
				true
			)

			// Consumes the reference. This synchronous set re-enters this method with null, which
			// fails the first check, so each reset adjusts only once.
			mAdjustActiveByLive.value = null

			// Returns -1 when no type-0 row matches, and the range check below then skips the
			// anchor.
			val referenceElementPositionInLevel2 = level2s!!.indexOfFirst {
				it is WorkTypeItemVo && it.type == 0 && reference.contains(it.payload.self.id)
			}

			val indices = mWorkTypeLevel2Live.value?.indices
			if (indices != null && referenceElementPositionInLevel2 in indices) {
				mAnchorToLive.value = referenceElementPositionInLevel2
			}
		}
	}

	private fun mergeLevel1(source: List<WorkTypeWrap>?, filter: WorkTypeWrapsFilter?): List<WorkTypeWrap> {
		// If the filter returns null, the unfiltered source is used.
		return (filter?.filter(source)?.toList() ?: source ?: emptyList())
	}

	private fun mergeLevel2(source: List<WorkTypeWrap>?, filter: WorkTypeWrapsFilter?, posterStyle: Int?): List<Any> {
		// 未关联或关联到当前分组的子项为类型 0，其余为类型 2
		val mapper = { p: WorkTypeWrap, children: Collection<WorkTypeWrap> ->
			children.map {
				when {
					it.self.link == 0L -> WorkTypeItemVo(it, 0)
					it.self.link == p.self.id -> WorkTypeItemVo(it, 0)
					else -> WorkTypeItemVo(it, 2)
				}
			}
		}

		val mutableList = mutableListOf<Any>()

		mergeLevel1(source, filter).forEach {
			mutableList.add(WorkTypeItemVo(it, 1))

			// Groups with a nonzero precinctType show company-exclusive rows as small in
			// POSTER_SMALL and as big in POSTER_BIG. Otherwise, and for any unknown style, they
			// show their children.
			val pps: List<Any> = when (posterStyle) {
				PosterStyle.POSTER_NONE -> mapper(it, it.children)
				PosterStyle.POSTER_SMALL -> it.takeIf { (it.self.precinctType ?: 0) != 0 }
					?.self?.companyExclusive
					?.map { CompanyExclusiveVo(false, it) }
					?: mapper(it, it.children)
				PosterStyle.POSTER_BIG -> it.takeIf { (it.self.precinctType ?: 0) == 0 }
					?.let { wrap -> mapper(wrap, wrap.children) }
					?: it.self.companyExclusive.map { CompanyExclusiveVo(true, it) }
				else -> mapper(it, it.children)
			}

			mutableList.addAll(pps)
		}
		return mutableList
	}

	companion object {
		const val TAG = "FlowSelectorCore"
	}

	/**
	 * Must be called by the owner when it is done, or the IO subscription outlives it.
	 */
	fun onCleared() {
		mLoadWorkTypeDisposable?.dispose()
	}

	/**
	 * Restricts setPosterStyle arguments to the three constants below.
	 */
	@Retention(AnnotationRetention.RUNTIME)
	annotation class PosterStyle {
		companion object {
			const val POSTER_NONE = 0
			const val POSTER_SMALL = 1
			const val POSTER_BIG = 2
		}
	}

}
