/*
 * Connects a WorkTypeSecondaryFlowSelectorCore to the UI and adds keyword search and a cap on how
 * many work types can be selected. The core's level-2 item list becomes a search area. The search
 * key and that area together drive searchResultLive, which is recomputed on a computation thread
 * whenever either changes. The core's selected id set and its work-type source together drive
 * selectedLive, which maps ids back to WorkTypeWrap objects from up to three tree levels.
 * Selection goes through select or flip so the limit is checked before the core's selection is
 * reset, and search and showSelector switch showSearchView.
 */
package com.torlanex.workimpl.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.torlanex.workimpl.bean.bean.WorkTypeWrap
import com.torlanex.workimpl.widget.worktypeselector.flow.WorkTypeSecondaryFlowSelectorCore
import com.torlanex.workimpl.widget.worktypeselector.vo.WorkTypeItemVo
import com.jz.basic.keel.bean.TipsPacked
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class WorkTypeFlowSelectorViewModel(application: Application) : EasyAndroidViewModelKt(application) {

    private val mShowSearchViewLive = MutableLiveData(false)
    val showSearchView: LiveData<Boolean> get() = mShowSearchViewLive
    /**
     * Holds the distinct WorkTypeWrap payloads that searches run over, and stays null until the
     * core publishes a level-2 list.
     */
    private val mSearchAreaLive = MediatorLiveData<List<WorkTypeWrap>?>()
    private val mSearchKeyLive = MutableLiveData<String?>()
    private val mSearchResultLive = MediatorLiveData<List<WorkTypeWrap>?>()
    /**
     * Handle of the running search, kept so that a newer search can dispose it before the older
     * result gets posted.
     */
    private var mSearchDisposable: Disposable? = null

    private val mSelectedWorkTypeLive = MediatorLiveData<Set<WorkTypeWrap>>()
    val selectedLive: LiveData<Set<WorkTypeWrap>>
        get() = mSelectedWorkTypeLive

    private val mSelectorCore =
        WorkTypeSecondaryFlowSelectorCore(application)

    val selectorCore: WorkTypeSecondaryFlowSelectorCore
        get() = mSelectorCore

    /**
     * Largest number of selected ids; select treats a value of zero or below as having no limit.
     */
    private var mLimit = 5
    val limit: Int
        get() = mLimit

    init {

        // Search area: level-2 work types taken from the selector's items (type 0, or type 2 at level 2)
        mSearchAreaLive.addSource(mSelectorCore.workTypeLevel2Live) { list ->
            mSearchAreaLive.value = list
                ?.filterIsInstance<WorkTypeItemVo>()
                ?.mapNotNull { vo ->
                    when (vo.type) {
                        0 -> {
                            vo.payload
                        }
                        // A type-2 item counts only when its own work type is at level 2, so
                        // deeper entries stay out of the search area.
                        2 -> {
                            vo.payload.run {
                                if (self.level == 2) vo.payload else null
                            }
                        }
                        else -> null
                    }
                }
                ?.distinct()
        }

        mSearchResultLive.addSource(mSearchKeyLive) {
            searchInternal(it, mSearchAreaLive.value)
        }

        // Recomputing on both sources keeps results current when the key changes and also when the
        // area reloads under an unchanged key.
        mSearchResultLive.addSource(mSearchAreaLive) { searchArea ->
            searchInternal(mSearchKeyLive.value, searchArea)
        }
    }

    val searchResultLive: LiveData<List<WorkTypeWrap>?>
        get() = mSearchResultLive

    init {
        // Both sources rebuild the set, so it updates whichever of the ids or the tree arrives
        // last; until the tree arrives, the set is empty.
        mSelectedWorkTypeLive.addSource(mSelectorCore.selectedLive) { ids ->
            mSelectedWorkTypeLive.value =
                fillWorkTypeWrap(ids, mSelectorCore.workTypeSourceLive.value)
        }
        mSelectedWorkTypeLive.addSource(mSelectorCore.workTypeSourceLive) { workTypeWraps ->
            mSelectedWorkTypeLive.value =
                fillWorkTypeWrap(mSelectorCore.selectedLive.value, workTypeWraps)
        }
    }

    private fun searchInternal(key: String?, area: List<WorkTypeWrap>?) {
        mSearchDisposable?.dispose()
        // A blank key or a missing area clears the result to null rather than to an empty list.
        if (key.isNullOrBlank() || area.isNullOrEmpty()) {
            mSearchResultLive.postValue(null)
            return
        }
        mSearchDisposable = Observable.fromCallable {
            area.filter { it.self.name?.contains(key) == true }
                .sortedWith { o1, o2 ->
                    val len1 = o1.self.name?.length ?: 0
                    val len2 = o2.self.name?.length ?: 0
                    // Shorter names rank first and ties go by id: with key "A", the name "A" (id
                    // 9) comes before "AB" (id 5).
                    if (len1 > len2) return@sortedWith 1
                    if (len1 < len2) return@sortedWith -1
                    return@sortedWith o1.self.id.compareTo(o2.self.id)
                }
        }.subscribeOn(Schedulers.computation())
            .subscribe {
                // postValue is used because this callback runs on a computation thread.
                mSearchResultLive.postValue(it)
            }
    }

    fun search(key: String?) {
        mSearchKeyLive.value = key
        // A blank key returns to the selector view; a non-blank key shows the search results.
        mShowSearchViewLive.value = !key.isNullOrBlank()
    }

    fun showSelector() {
        mShowSearchViewLive.value = false
    }

    fun active(id: Long?, needScroll: Boolean) {
        mSelectorCore.active(id, needScroll)
    }

    fun select(id: Long) {
        val set = mSelectorCore.selectedLive.value?.toMutableSet() ?: HashSet()
        if (set.contains(id)) {
            return
        }
        // With a limit of 5 and five ids already chosen, a sixth id only shows the tip, and the
        // core is still reset with the unchanged set.
        if (mLimit > 0 && set.size >= mLimit) {
            showTips(TipsPacked(2, 0, "最多可选${mLimit}个工种"))
        } else {
            set.add(id)
        }
        mSelectorCore.resetSelectedWorkType(set, false)
    }

    fun anchorTo(id: Long?) {
        mSelectorCore.anchorTo(id)
    }

    fun cancelSelected(id: Long?): Boolean {
        return mSelectorCore.cancelSelected(id)
    }

    fun flip(id: Long) {
        // When cancelSelected reports false, the id was not removed and is added instead, so this
        // call toggles the id.
        if (!cancelSelected(id)) {
            select(id)
        }
    }

    /**
     * @param ids 选中工种的id集合
     * @param adjustLevel2 如果id所表述的工种是第3级，而面板需要被设置的是第2级。
     * 应该向上取id对应的第2级工种。即：根据id找到工种，沿树上爬，爬到第2级，
     * 第3级自动过滤掉。如果指定该参数为false。不执行自动上爬，直接将已选的工种设置到面板上。
     */
    fun resetSelected(ids: Collection<Long>?, adjustLevel2: Boolean) {
        mSelectorCore.resetSelectedWorkType(ids, adjustLevel2)
    }

    /**
     * Flattens the roots, their children and their grandchildren into one list, then collects
     * every node whose id is in ids. Nodes deeper than three levels are never matched, and ids
     * with no match are dropped. The result keeps ids order first and tree order second.
     */
    private fun fillWorkTypeWrap(
        ids: Set<Long>?,
        area: Collection<WorkTypeWrap>?
    ): Set<WorkTypeWrap> {
        val result = ArrayList<WorkTypeWrap>()
        val tree = ArrayList<WorkTypeWrap>()
        area?.let { source ->
            tree.addAll(source)
            tree.addAll(source.flatMap { it.children })
            tree.addAll(source.flatMap { it.children }.flatMap { it.children })
        }
        ids?.forEach { id ->
            tree.forEach {
                if (it.self.id == id) {
                    result.add(it)
                }
            }
        }
        return result.toSet()
    }
}
