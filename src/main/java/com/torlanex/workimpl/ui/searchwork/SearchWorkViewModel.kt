/*
 * Backs a job-search screen by loading search results, hot words, guess words and a table of
 * keywords with tips over the network, and publishing each through LiveData that the UI observes.
 * Typed text goes into a PublishProcessor, and the init pipeline handles it on an IO thread.
 * There, switchMap drops any lookup still running when newer text arrives, fills the keyword cache
 * on first use and emits the tips of the matching keyword. searchWork drops incoming items whose
 * pid already appears among the last 2000 items the caller passes in. Voice recognition results
 * are trimmed and posted as a pair of cities and work types.
 */
package com.torlanex.workimpl.ui.searchwork

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.searchwork.SearchGuessWordsBean
import com.torlanex.workimpl.bean.searchwork.SearchHotWordsBean
import com.torlanex.workimpl.bean.searchwork.SearchKeyWordsBean
import com.torlanex.workimpl.bean.searchwork.SearchWordsEntity
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.bean.worklist.WorkListEntityResult
import com.torlanex.workimpl.net.MApiOfWork
import com.torlanex.workimpl.net.NApiOfWork
import com.jz.basic.network.ApiManager
import com.jz.common.bean.VoiceRecognizerResultBean
import com.jz.common.city.bean.CityDataBean
import com.jz.common.voice.dialog.VoiceRecognizerDialogHelper
import com.jz.scaffold.extension.checkResponseAndUnpack
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.showBusinessError
import com.jz.scaffold.extension.showSystemError
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

class SearchWorkViewModel(application: Application) : EasyAndroidViewModelKt(application) {

    /**
     * First holds the response's experiment_group, second the list after duplicates are removed;
     * both are posted from a background thread.
     */
    var workList = MutableLiveData<Pair<String?, List<WorkListEntity>?>>()
    var workListError = MutableLiveData<String>()
    val searchKeyWordResult = MutableLiveData<List<String>>()

    /**热搜的数据*/
    val searchHotWordResult = MutableLiveData<List<SearchHotWordsBean>>()

    /**猜你喜欢的数据*/
    val searchGuessWordResult = MutableLiveData<List<SearchGuessWordsBean>>()

    /**搜索关键字的实体集合*/
    private val searchKeyWords = MutableLiveData<List<SearchKeyWordsBean>?>()

    private val processor = PublishProcessor.create<String>()

    /**语音识别结果数据*/
    private val _recognitionResultDataLiveData = MutableLiveData<Pair<List<CityDataBean>, List<WorkTypeDto>>>()

    /**
     * 语音识别结果数据
     */
    val recognitionResultDataLiveData: LiveData<Pair<List<CityDataBean>, List<WorkTypeDto>>>
        get() = _recognitionResultDataLiveData

    companion object {
        /**
         * 最大遍历数量
         */
        private const val MAX_TRAVERSE_COUNT = 2000
    }

    init {
        val disposable = processor
            .observeOn(Schedulers.io())
            .switchMap {
                // searchKeyWords is the cache that getKeywordList also fills. If it is empty here,
                // the request blocks this IO thread until its first item, and any failure gives an
                // empty list, so the fetch is tried again on the next search.
                val keyWordsList = searchKeyWords.value ?: emptyList()
                // Load the keywords synchronously when none are cached yet
                val keywords: List<SearchKeyWordsBean> = if (keyWordsList.isEmpty()) {
                    runCatching {
                        ApiManager.getAnnotationApiService(MApiOfWork::class.java)
                            .getSearchKeyWords()
                            .exceptionSystemOrBusiness()
                            .blockingFirst()
                            .data
                    }.getOrDefault(ArrayList())
                } else keyWordsList
                // Storing the loaded list lets later searches skip the blocking request.
                searchKeyWords.postValue(keywords)
                // Example: a keyword entry whose tips are "a,b" yields ["a","b"]. Several entries
                // with the same key_word have their tips joined in order. No match yields an empty
                // list, which is still posted and clears earlier suggestions.
                Flowable.just(
                    keywords.filter { bean -> bean.key_word == it }.flatMap { bean -> bean.tips.split(",") }
                )
            }
            .subscribe({ strings ->
                searchKeyWordResult.postValue(strings)
            }, {
                it.printStackTrace()
            })
        add(disposable)
    }


    /**
     * With the default empty dataList nothing is filtered, and the page passes through unchanged.
     */
    fun searchWork(map: HashMap<String, Any>, dataList: List<WorkListEntity> = ArrayList()) {
        val disposable = ApiManager
            .getAnnotationApiService(MApiOfWork::class.java)
            .searchWork(map)
            .showSystemError(this)
            .showBusinessError(this)
            .map {
                // A failed response still posts its msg here, then goes on to build the pair, so
                // both workListError and workList can fire for one call.
                if (!it.success()) {
                    workListError.postValue(it.msg)
                }
                val workListEntityResult = it.data as WorkListEntityResult?
                val sourceList = workListDeWeight(workListEntityResult?.list, dataList)
                // sess_data is copied onto every entity that survives deduplication, not onto the
                // dropped ones.
                if (it.data is WorkListEntityResult && (it.data as WorkListEntityResult).sess_data != null) {
                    sourceList.forEach { entity -> entity.sessData = (it.data as WorkListEntityResult?)?.sess_data }
                }
                (it.data as WorkListEntityResult?)?.list = sourceList.toMutableList()
                Pair(
                    (it.data as WorkListEntityResult?)?.experiment_group,
                    (it.data as WorkListEntityResult?)?.list
                )
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                workList.postValue(it)
            }, {
                // Any error in the chain, network or mapping, ends in this fixed message instead
                // of the response text.
                workListError.postValue("数据异常")
            })
        add(disposable)
    }

    fun getHotList() {
        val observable = ApiManager.getAnnotationApiService(NApiOfWork::class.java)
            .getHotWords()
            .checkResponseAndUnpack()
            .map {
                val list = it.list ?: emptyList()
                // Example: 20 items, 12 with is_hot 1, gives 8 of the 12 picked at random, then
                // sorted by id. With fewer than 8 hot items, all of them are returned.
                list.filter { entity -> entity.is_hot == 1 }.shuffled().take(8).sortedBy { data -> data.id }
            }
        val disposable = observable.subscribeIo().subscribe({ searchHotWordResult.postValue(it) }, { it.printStackTrace() })
        add(disposable)
    }

    fun getKeywordList() {
        val disposable = ApiManager
            .getAnnotationApiService(MApiOfWork::class.java)
            .getSearchKeyWords()
            .checkResponseAndUnpack()
            .subscribeIo().subscribe({
                // Fills the cache that the search pipeline reads before it falls back to a
                // blocking request.
                searchKeyWords.postValue(it)
            }, {
                it.printStackTrace()
            })
        add(disposable)
    }

    fun searchKeyWork(search: String) {
        // A newer call made before the previous lookup finishes replaces it through switchMap.
        processor.onNext(search)
    }

    private fun workListDeWeight(
        newList: List<WorkListEntity>?,
        dataList: List<WorkListEntity>
    ): List<WorkListEntity> {
        // An empty existing list means nothing to compare against; a null page becomes an empty
        // list.
        if (dataList.isEmpty() || newList == null) {
            return newList ?: emptyList()
        } else {
            val maxNum = MAX_TRAVERSE_COUNT
            // Only the last 2000 existing items are checked, which bounds the set size. A new item
            // matching an older entry outside that window is kept.
            val newDataList = dataList.takeLast(maxNum)
            val pidSet = HashSet<Long>()
            newDataList.mapNotNull { it.work_info?.pid }.forEach { pidSet.add(it) }
            val returnList = mutableListOf<WorkListEntity>()
            for (i in newList) {
                val pid = i.work_info?.pid
                // No null is ever added to pidSet, so new items with a null pid are always kept.
                if (!pidSet.contains(pid)) {
                    returnList.add(i)
                }
            }
            return returnList
        }
    }

    /**
     * 猜你喜欢的数据接口
     */
    fun getGuessList() {
        val disposable = ApiManager
            .getAnnotationApiService(MApiOfWork::class.java)
            .getGuessWords()
            .subscribeIo()
            .subscribe({
                // Null data posts null to searchGuessWordResult.
                val result = it?.data as SearchWordsEntity?
                searchGuessWordResult.postValue(result?.words)
            }, {
                it.printStackTrace()
            })
        add(disposable)
    }

    /**
     * 获取语音识别输入模板内容
     */
    fun getVoiceInputTemplateContent(
        selectedWorkTypeList: List<WorkTypeDto>?,
        selectedCities: List<CityDataBean>?,
    ): String {
        // 取筛选工种
        val workTypeList = selectedWorkTypeList?.filter { !it.name.isNullOrEmpty() }?.map { it.name!! } ?: emptyList()
        // Cities go to the template by code, work types by name, with empty names skipped.
        val cityList = selectedCities?.map { it.code } ?: emptyList()
        return VoiceRecognizerDialogHelper.getTemplateContent(workTypeList, cityList)
    }

    /**
     * 处理语音识别结果数据
     */
    fun handleRecognitionResultData(
        resultBean: VoiceRecognizerResultBean,
    ) {
        val cityList = mutableListOf<CityDataBean>()
        // The helper returns at most one city, so the posted city list has zero or one entry.
        VoiceRecognizerDialogHelper.getRecognitionResultRandomCityData(resultBean.cityList, 3)?.let {
            cityList.add(it)
        }
        val workTypeList = mutableListOf<WorkTypeDto>()
        // 取前5个，若大于5个，取随机5个
        val originWorkTypeList = if ((resultBean.workTypeList?.size ?: 0) > 5) {
            resultBean.workTypeList?.shuffled()?.take(5)
        } else {
            resultBean.workTypeList
        }
        // Only id and name are copied, into fresh WorkTypeDto objects.
        originWorkTypeList?.forEach {
            workTypeList.add(
                WorkTypeDto().apply {
                    id = it.id
                    name = it.name
                }
            )
        }
        // Set with value rather than postValue, so this must run on the main thread.
        _recognitionResultDataLiveData.value = Pair(cityList, workTypeList)
    }
}
