/*
 * Builds the data behind a three-level work-type picker. A background query loads all work types,
 * which are wrapped into a tree of WorkTypeSelectorVo and exposed as a level-1 list and a
 * flattened level-2 list. MediatorLiveData chains rebuild the tree whenever the source, the filter
 * or the selectable flag changes, derive a search pool from the tree, and rerun a local name
 * search whenever the pool or the key changes. A paged remote search can append rows to that same
 * result list and reports its paging state as one of the ENHANCED_SEARCH constants. Selection is
 * an ordered id list, trimmed to the selectable part of the tree whenever a rebuild yields a
 * non-empty tree.
 */
package com.torlanex.workimpl.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.torlanex.workimpl.bean.bean.WorkTypeBean
import com.torlanex.workimpl.bean.vo.WorkTypeSearchExtraVo
import com.torlanex.workimpl.bean.vo.WorkTypeSelectorVo
import com.torlanex.workimpl.net.MApiOfWork
import com.torlanex.workimpl.repo.WorkTypeService
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity.SelectableFlag
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity.SelectionSourceFilter
import com.torlanex.workimpl.util.WorkTypeWrapper
import com.jz.basic.network.ApiManager
import com.jz.scaffold.keel.consumer.SystemErrorConsumer
import com.jz.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.random.Random

@SuppressLint("CheckResult")
class WorkTypeSelectorViewModel(application: Application) : EasyAndroidViewModelKt(application) {

    /**
     * The status values are published through enhancedSearchLoadDataStatusLive. Remote search
     * requests pages of SEARCH_REMOTE_PAGE_SIZE rows and stops reporting more pages once the next
     * page number would pass SEARCH_REMOTE_MAX_PAGE, so at most ten pages are fetched.
     */
    companion object {
        const val ENHANCED_SEARCH_NOT_STARTED = 0
        const val ENHANCED_SEARCH_HAS_MORE = 1
        const val ENHANCED_SEARCH_NO_MORE = 2
        const val ENHANCED_SEARCH_NOTHING = 3
        private const val SEARCH_REMOTE_PAGE_SIZE = 20
        private const val SEARCH_REMOTE_MAX_PAGE = 10
    }

    private val mWorkTypeService = WorkTypeService(application)

    /**
     * The pair is what queryAllWorkType returns. The first set holds every work type; the second
     * set is handed unchanged to WorkTypeWrapper.wrapToDisplay together with the first.
     */
    private val mWorkTypeSourceLive = MutableLiveData<Pair<Set<WorkTypeBean>?, Set<Pair<Long, Long?>>?>>()
    private val mSelectableFlagLive = MutableLiveData<Int>()
    private val mSelectionSourceFilterLive = MutableLiveData<SelectionSourceFilter>()
    /**
     * Posted by each remote request when it terminates: false after a first-page request and true
     * after any later page.
     */
    private val mEnhancedSearchLoadDoneLive = MutableLiveData(false)

    /**
     * Rebuilt by createSearchArea from the level-1 tree. Because the pool is a set, the order of
     * matches comes only from the sort in searchInner.
     */
    private val mSearchAreaLive = MediatorLiveData<Set<WorkTypeSelectorVo>>()
    private val mSearchKeyLive = MutableLiveData<String?>()
    private val mSearchResultLive = MediatorLiveData<List<Any>?>()
    private val mWorkTypeLevel1Live = MediatorLiveData<List<WorkTypeSelectorVo>>()
    private val mWorkTypeLevel2Live = MediatorLiveData<List<WorkTypeSelectorVo>>()
    private val mSelectedLive = MutableLiveData<List<Long>>()
    private val mEnhancedSearchLoadDataStatusLive = MutableLiveData(ENHANCED_SEARCH_NOT_STARTED)

    /**
     * Both disposables are held so that a newer local search or remote request can dispose the
     * older one before it overwrites the result list.
     */
    private var mSearchDisposable: Disposable? = null
    private var mEnhancedSearchDisposable: Disposable? = null
    /**
     * Holds the next remote page to request. It is reset to 1 for a first-page search and
     * incremented after each successful response, so after a response it already points past the
     * page just shown.
     */
    private var mSearchFormRemotePage = 1

    /**
     * Holds the baseline ids from initializeSelectedIds, with nulls dropped. checkSelectedChanged
     * compares the live selection against this baseline.
     */
    val mInitializeSelectedIds = mutableListOf<Long>()
    val workTypeLevel1Live: LiveData<List<WorkTypeSelectorVo>> = mWorkTypeLevel1Live
    val workTypeLevel2Live: LiveData<List<WorkTypeSelectorVo>> = mWorkTypeLevel2Live
    val selectedLive: LiveData<List<Long>> = mSelectedLive
    val searchResult: LiveData<List<Any>?> = mSearchResultLive

    val enhancedSearchLoadDataStatusLive: LiveData<Int> = mEnhancedSearchLoadDataStatusLive
    val enhancedSearchLoadDoneLive: LiveData<Boolean> = mEnhancedSearchLoadDoneLive
    val searchKeyLive: LiveData<String?> = mSearchKeyLive
    /**
     * When true, each local search result list ends with a WorkTypeSearchExtraVo entry that leads
     * to the remote search.
     */
    var mEnhancedSearch = false

    // 初始化的焦点的类型id
    var mInitializeFocusId: Long? = null

    /**
     * Accumulates ids across calls to setHistorySelected; getRandomSelectedWorkTypeName picks from
     * it.
     */
    private val historySelected = mutableListOf<Long>()

    init {
        mergeLives()
    }

    override fun onCleared() {
        super.onCleared()
        mSearchDisposable?.dispose()
        mEnhancedSearchDisposable?.dispose()
    }

    /**
     * Runs the query on the IO scheduler and posts the pair. A null answer is replaced with two
     * empty sets, so the level-1 rebuild still runs and produces an empty tree.
     */
    fun queryWorkTypeSource() {
        add(Observable.fromCallable { mWorkTypeService.queryAllWorkType() ?: (emptySet<WorkTypeBean>() to emptySet<Pair<Long, Long?>>()) }
            .subscribeOn(Schedulers.io())
            .subscribe { p -> mWorkTypeSourceLive.postValue(p) })
    }

    /**
     * Searches the last loaded source and returns beans in the order their ids appear in ids; ids
     * that are not found are skipped. For example, ids [7, 3] with both present gives the bean for
     * 7 and then the bean for 3. Before the source has loaded, the result is empty.
     */
    fun findWorkTypeById(ids: Collection<Long?>): List<WorkTypeBean> {
        return mWorkTypeSourceLive.value?.first?.filter { ids.contains(it?.id) }?.sortedBy { ids.indexOf(it?.id) }
            ?: emptyList()
    }

    fun findWorkTypeById(id: Long?): WorkTypeBean? {
        return mWorkTypeSourceLive.value?.first?.find { it.id == id }
    }

    /**
     * New ids go to the front, so the list stays most-recent-first. A repeated id leaves the list
     * and its observers untouched but still returns true; only a null id returns false. The update
     * uses setValue, so callers must be on the main thread.
     */
    fun select(id: Long?): Boolean {
        return if (id == null) {
            false
        } else {
            val ids = mSelectedLive.value?.toMutableList() ?: mutableListOf()
            if (!ids.contains(id)) {
                ids.add(0, id)
                mSelectedLive.value = ids
            }
            true
        }
    }

    /**
     * Returns true for any non-null id, even one that was not selected. Observers are notified
     * only when an id was actually removed.
     */
    fun deselect(id: Long?): Boolean {
        return if (id == null) {
            false
        } else {
            val ids = mSelectedLive.value?.toMutableList() ?: mutableListOf()
            if (ids.remove(id)) {
                mSelectedLive.value = ids
            }
            true
        }
    }

    /**
     * Drops nulls and duplicates while keeping first-occurrence order, so [5, null, 2, 5] becomes
     * [5, 2].
     */
    fun reselect(ids: Collection<Long?>) {
        mSelectedLive.value = ids.filterNotNull().distinct()
    }

    fun initializeSelectedIds(ids: Collection<Long?>) {
        reselect(ids)
        mInitializeSelectedIds.clear()
        mInitializeSelectedIds.addAll(ids.filterNotNull())
    }

    fun setHistorySelected(ids: Collection<Long?>) {
        val distinctIds = ids.filterNotNull().distinct()
        historySelected.addAll(distinctIds)
    }

    fun setSelectable(@SelectableFlag flag: Int) {
        mSelectableFlagLive.value = flag
    }

    fun setFilter(filter: SelectionSourceFilter?) {
        mSelectionSourceFilterLive.value = filter
    }

    /**
     * The key is set with postValue, so the mediator reacts later on the main thread and then runs
     * searchInner against the current pool.
     */
    fun search(key: String?) {
        mSearchKeyLive.postValue(key)
    }

    /**
     * Joins the current level-1 ids into pids, skipping 0 and -11, and requests page
     * mSearchFormRemotePage for the current key. The page reset happens even when a blank key then
     * returns before any request is made. Only first-page requests are composed with
     * LoadingCountProcessTransformer.
     */
    fun searchFromRemote(firstPage: Boolean) {
        if (firstPage) {
            mSearchFormRemotePage = 1
        }
        val pids = mWorkTypeLevel1Live.value?.filter { it.self.id.let { id -> id == 0L || id == -11L }.not() }
            ?.joinToString(",") { it.self.id.toString() }
            ?: ""
        val keyword = mSearchKeyLive.value
        if (keyword.isNullOrBlank()) {
            return
        }
        // Cancels any request still in flight, so a late response cannot append its rows to the
        // list.
        mEnhancedSearchDisposable?.dispose()
        val req = ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .queryWorkTypeTendency(SEARCH_REMOTE_PAGE_SIZE, mSearchFormRemotePage, pids, keyword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .run { if (firstPage) compose(LoadingCountProcessTransformer(this@WorkTypeSelectorViewModel)) else this }
            .compose(BusinessErrTipsProcessTransformer(this@WorkTypeSelectorViewModel))
            .doFinally { mEnhancedSearchLoadDoneLive.postValue(!firstPage) }
        mEnhancedSearchDisposable = req.subscribe({
            mSearchFormRemotePage++
            val oldResults = mSearchResultLive.value?.toMutableList() ?: mutableListOf()
            // A first-page response replaces the trailing WorkTypeSearchExtraVo that searchInner
            // appended; later pages append after the rows already shown.
            if (firstPage && oldResults.lastOrNull() is WorkTypeSearchExtraVo) {
                oldResults.removeLastOrNull()
            }
            val rows = it.data?.tendencys ?: emptyList()
            // If a first page is empty while local matches exist, those matches stay and a type-2
            // extra entry is added. If there were no local matches either, the list stays empty.
            // Both cases set the status to ENHANCED_SEARCH_NOTHING.
            val isEmptyResult = rows.isEmpty() && firstPage // first load result is nothing
            if (isEmptyResult && oldResults.isNotEmpty()) {
                oldResults.add(WorkTypeSearchExtraVo(2, "没有更多啦~"))
            } else {
                oldResults.addAll(rows)
            }
            mSearchResultLive.value = oldResults
            if (isEmptyResult) {
                mEnhancedSearchLoadDataStatusLive.value = ENHANCED_SEARCH_NOTHING
            } else {
                val totalPage = it.data?.totalPage
                // The counter has already been incremented at this point. With totalPage 3, after
                // page 2 the counter is 3, and 3 ≤ 3 gives HAS_MORE; after page 3 the counter is
                // 4, which gives NO_MORE. A null totalPage always gives NO_MORE.
                if (mSearchFormRemotePage <= SEARCH_REMOTE_MAX_PAGE && totalPage != null && totalPage >= mSearchFormRemotePage) {
                    mEnhancedSearchLoadDataStatusLive.value = ENHANCED_SEARCH_HAS_MORE
                } else {
                    mEnhancedSearchLoadDataStatusLive.value = ENHANCED_SEARCH_NO_MORE
                }
            }
        }, SystemErrorConsumer.justNetError(this@WorkTypeSelectorViewModel))
    }

    /**
     * Sets up the data flow: source, filter and flag feed level 1; level 1 feeds both level 2 and
     * the search pool; the pool and the key feed the search results.
     */
    private fun mergeLives() {
        // 用于搜索的池子
        mSearchAreaLive.addSource(mWorkTypeLevel1Live) { k -> createSearchArea(k) }

        // 用于跑搜索的线程
        mSearchResultLive.addSource(mSearchAreaLive) { k -> searchInner(k, mSearchKeyLive.value) }
        // A change to either the pool or the key reruns the local search, using the current value
        // of the other.
        mSearchResultLive.addSource(mSearchKeyLive) { k -> searchInner(mSearchAreaLive.value, k) }

        // 工种的整理
        // 二级
        mWorkTypeLevel2Live.addSource(mWorkTypeLevel1Live) { k -> mWorkTypeLevel2Live.value = createLevel2List(k) }
        // 一级
        mWorkTypeLevel1Live.addSource(mWorkTypeSourceLive) { wrap -> mWorkTypeLevel1Live.value = createLevel1List(wrap, mSelectionSourceFilterLive.value, mSelectableFlagLive.value) }
        // A change to the filter or flag rebuilds the tree from the current source. Before the
        // source has loaded it is null, and the rebuild yields an empty list.
        mWorkTypeLevel1Live.addSource(mSelectionSourceFilterLive) { f -> mWorkTypeLevel1Live.value = createLevel1List(mWorkTypeSourceLive.value, f, mSelectableFlagLive.value) }
        mWorkTypeLevel1Live.addSource(mSelectableFlagLive) { flag -> mWorkTypeLevel1Live.value = createLevel1List(mWorkTypeSourceLive.value, mSelectionSourceFilterLive.value, flag) }
    }

    /**
     * Every rerun cancels the pending local search and any remote paging and resets the status to
     * NOT_STARTED, so a new key always starts remote paging from scratch. A blank key or an empty
     * pool clears the results to null.
     */
    private fun searchInner(area: Collection<WorkTypeSelectorVo?>?, key: String?) {
        mSearchDisposable?.dispose()
        mEnhancedSearchDisposable?.dispose()
        mEnhancedSearchLoadDataStatusLive.postValue(ENHANCED_SEARCH_NOT_STARTED)
        if (key.isNullOrBlank() || area.isNullOrEmpty()) {
            mSearchResultLive.postValue(null)
        } else {
            val req = Observable
                .fromCallable<MutableList<Any>> {
                    val results = mutableListOf<Any>()
                    // Matching is a case-sensitive substring test on the name. Shorter names sort
                    // first; names of equal length put the higher level first and then the lower
                    // id. distinctBy then keeps the first entry for each name. For example,
                    // between two entries named AB, the one with level 3 is kept over the one with
                    // level 2.
                    area!!.filter { it!!.self.name?.contains(key!!) == true }
                        .sortedWith { o1, o2 ->
                            val label1 = o1!!.self.name?.length ?: 0
                            val label2 = o2!!.self.name?.length ?: 0
                            return@sortedWith if (label1 < label2) {
                                -1
                            } else if (label1 > label2) {
                                1
                            } else {
                                val level1 = o1.self.level ?: 0
                                val level2 = o2.self.level ?: 0
                                return@sortedWith if (level1 > level2) {
                                    -1
                                } else if (level1 == level2) {
                                    o1.self.id.compareTo(o2.self.id)
                                } else {
                                    1
                                }
                            }
                        }
                        .distinctBy { it!!.self.name }
                        .forEach {
                            // The index is the chain of names from the matched node up to its
                            // level-1 ancestor, leaf first, for example [leaf, parent, level-1
                            // name].
                            it!!.index = getWorkTypeIndexDesc(it.self, listOf(it.self.name)).filterNotNull()
                            results.add(it)
                        }
                    if (mEnhancedSearch) {
                        results.add(WorkTypeSearchExtraVo(1, if (results.isEmpty()) "查找\"$key\"" else "查找全部相关结果"))
                    }
                    results
                }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
            mSearchDisposable = req.subscribe { p -> mSearchResultLive.value = p }
        }
    }

    /**
     * Follows pid links through the loaded source, appending each parent's name. The walk stops at
     * a level-1 bean or at a parent that cannot be found.
     */
    private fun getWorkTypeIndexDesc(workTypeBean: WorkTypeBean?, index: List<String?>): List<String?> {
        if (null == workTypeBean || workTypeBean.level == 1) return index
        val parent = findWorkTypeById(workTypeBean.pid) ?: return index
        return getWorkTypeIndexDesc(parent, index + parent.name)
    }

    /**
     * Keeps only those selected ids that appear in the interactive part of the tree: level-1 and
     * level-2 nodes of type 1 or 3, plus the type-1 or type-3 children of a type-3 level-2 node.
     * Type-4 nodes and anything beneath a type-1 node are left out. Surviving ids keep their
     * order, and reselect notifies observers even when nothing was removed.
     */
    private fun checkSelectArea(list: List<WorkTypeSelectorVo>) {
        val userSelected = mSelectedLive.value
        if (userSelected.isNullOrEmpty()) return

        // 可交互的容器，也就是用来选工种的容器
        val selectArea = mutableListOf<WorkTypeSelectorVo>()
        for (level1 in list) {
            when (level1.type) {
                1 -> {
                    selectArea.add(level1)
                }
                3 -> {
                    selectArea.add(level1)
                    for (level2 in level1.children) {
                        when (level2.type) {
                            1 -> {
                                selectArea.add(level2)
                            }
                            3 -> {
                                selectArea.add(level2)
                                val children3 = level2.children.filter { it.type == 3 || it.type == 1 }
                                selectArea.addAll(children3)
                            }
                        }
                    }
                }
            }
        }

        val selectableFlag = mSelectableFlagLive.value ?: 0
        reselect(userSelected.filter { id -> selectArea.any { it.self.id == id } })
    }

    /**
     * Flag bit 1 prepends a createLevel0 entry when the tree is not empty. Bit 4 gives each
     * level-2 node with more than one child a leading type-1 entry that holds that node itself. A
     * child is type 3 when its link is 0 or equals its parent's id, and type 4 otherwise; for
     * example, a level-3 node linked to a different level-2 id becomes type 4. The filter runs
     * last, so it can also remove the prepended entry.
     */
    private fun createLevel1List(
        source: Pair<Set<WorkTypeBean>?, Set<Pair<Long, Long?>>?>?,
        filterFun: SelectionSourceFilter?,
        @SelectableFlag
        flag: Int?
    ): List<WorkTypeSelectorVo> {
        val level1List = mutableListOf<WorkTypeSelectorVo>()
        val allWorkTypes = source?.first ?: emptySet()
        val allTypeSpy = source?.second ?: emptySet()
        val workTypeWraps = WorkTypeWrapper.wrapToDisplay(allWorkTypes, allTypeSpy)
        //  若有选项，则添加【不限】
        if (flag != null && flag and 1 != 0 && workTypeWraps.isNotEmpty()) {
            val level1All = WorkTypeBean.createLevel0()
            val vo = WorkTypeSelectorVo(level1All, emptyList(), 1, null)
            level1List.add(vo)
        }
        for (level1 in workTypeWraps) {
            val level1Children = mutableListOf<WorkTypeSelectorVo>()
            for (level2 in level1.children) {
                val level2Children = mutableListOf<WorkTypeSelectorVo>()
                if (flag != null && flag and 4 != 0) {
                    val level2All = level2.self
                    val count = level2.children.size
                    if (count > 1) {
                        val vo = WorkTypeSelectorVo(level2All, emptyList(), 1, null)
                        level2Children.add(vo)
                    }
                }
                for (level3 in level2.children) {
                    val type = when (level3.self.link) {
                        0L -> 3
                        level2.self.id -> 3
                        else -> 4
                    }
                    val vo = WorkTypeSelectorVo(level3.self, emptyList(), type, null)
                    level2Children.add(vo)
                }

                val level2Type = when (level2.self.link) {
                    0L -> 3
                    level1.self.id -> 3
                    else -> 4
                }
                val level2Vo = WorkTypeSelectorVo(level2.self, level2Children, level2Type, level1.self.id)
                level1Children.add(level2Vo)
            }
            val level1Vo = WorkTypeSelectorVo(level1.self, level1Children, 3, null)
            level1List.add(level1Vo)
        }
        filterFun?.let { f -> level1List.removeAll { !f.filter(it) } }
        if (level1List.isNotEmpty()) {
            checkSelectArea(level1List)
        }
        return level1List
    }

    /**
     * Flattens the children of every level-1 node except the one with id 0.
     */
    private fun createLevel2List(level1s: List<WorkTypeSelectorVo>?): List<WorkTypeSelectorVo> {
        val level2List = mutableListOf<WorkTypeSelectorVo>()
        if (!level1s.isNullOrEmpty()) {
            level1s.filter { it.self.id != 0L }
                .forEach { level1 ->
                    level2List.addAll(level1.children)
                }
        }
        return level2List
    }

    /**
     * Starts from the type-3 level-2 children of the type-3 level-1 nodes, excluding id -11. Bit 8
     * adds their type-3 children first; bit 4 then adds those level-2 nodes whose names are not
     * yet in the pool; bit 2 adds type-3 level-1 nodes whose names are new. Type-4 entries come
     * last: grandchildren under bit 8, and always the type-4 level-2 children. Each is added only
     * if its name is not already present, so for a given name the earliest added node wins.
     */
    private fun createSearchArea(level1s: Collection<WorkTypeSelectorVo>) {
        val search = HashSet<WorkTypeSelectorVo>()

        val allLevelOne = level1s
            .flatMap {
                if (it.type != 3 || it.self.id == -11L) {
                    emptyList()
                } else {
                    it.children.filter { level2 -> level2.type == 3 }
                }
            }
            .distinct()

        if (mSelectableFlagLive.value?.and(8) == 8) { // 允许勾子分类的情况下，要将孙分类加进去
            val allLevelThree = allLevelOne
                .flatMap { if (it.type != 3) emptyList() else it.children.filter { level3 -> level3.type == 3 } }
                .distinct()
            search.addAll(allLevelThree)
        }

        if (mSelectableFlagLive.value?.and(4) == 4) { // 允许勾子分类的情况下，要将子分类加进去
            allLevelOne
                .filter { level2 -> search.none { level3 -> level3.self.name == level2.self.name }  }
                .run { search.addAll(this) }
        }

        if (mSelectableFlagLive.value?.and(2) == 2) { // 允许勾工种的情况下，要考虑将一级分类勾工种的情况考虑进去
            level1s
                .filter { it.type == 3 && search.none { filterIt -> filterIt.self.name == it.self.name } }
                .distinct()
                .run { search.addAll(this) }
        }

        val searchGrandChildren = HashSet<WorkTypeSelectorVo>()
        if (mSelectableFlagLive.value?.and(8) == 8) {
            allLevelOne
                .flatMap { if (it.type != 3) emptyList() else it.children.filter { level3 -> level3.type == 4 } }
                .distinct()
                .run { searchGrandChildren.addAll(this) }
        }
        level1s
            .flatMap {
                if (it.type != 3 || it.self.id == -11L) {
                    emptyList()
                } else {
                    it.children.filter { level3 -> level3.type == 4 && searchGrandChildren.none { level4 -> level3.self.name == level4.self.name } }
                }
            }
            .distinct()
            .run { searchGrandChildren.addAll(this) }
        searchGrandChildren
            .filter { level4 -> search.none { it.self.name == level4.self.name } }
            .distinct()
            .run { search.addAll(this) }
        mSearchAreaLive.value = search
    }

    /**
     * Returns the fixed default name when the history is empty or the picked id is missing from
     * the loaded source. Otherwise it returns the name of a history entry picked with a generator
     * freshly seeded from nanoTime on each call.
     */
    fun getRandomSelectedWorkTypeName(): String {
        return if (historySelected.isEmpty()) "水电改造" else {
            val nextInt = Random(System.nanoTime()).nextInt(0, historySelected.size)
            val id = historySelected[nextInt]
            findWorkTypeById(id)?.name ?: "水电改造"
        }
    }

    /**
     * The comparison uses sets, so a different order or repeated ids with the same members counts
     * as unchanged.
     */
    fun checkSelectedChanged(): Boolean {
        val initialize = mInitializeSelectedIds.toSet()
        val current = mSelectedLive.value?.toSet() ?: emptySet()
        return initialize != current
    }
}
