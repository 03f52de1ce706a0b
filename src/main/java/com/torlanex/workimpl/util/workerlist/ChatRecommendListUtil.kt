/*
 * Requests the first page of ten chat recommendations, either workers or work. Each request runs
 * on the IO scheduler and is observed on the main thread. A non-empty list opens the matching
 * dialog on the given activity and then calls the success callback. An empty or null list, or any
 * error, calls only the fail callback. The caller owns the returned Disposable and disposes it to
 * stop a pending request.
 */
package com.torlanex.workimpl.util.workerlist

import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.repo.WorkListRepository
import com.torlanex.workimpl.repo.WorkerListRepository
import com.torlanex.workimpl.ui.popup.DialogChatRecommendWorkList
import com.torlanex.workimpl.ui.popup.DialogChatRecommendWorkerList
import com.jz.scaffold.extension.observeMain
import com.jz.scaffold.extension.subscribeIo
import io.reactivex.disposables.Disposable

/**
 * 描述：找人、找活推荐工具类
 */
object ChatRecommendListUtil {

    /**
     * @param pid Int? 工作PID
     */
    fun getChatRecommendWorkerList(
        content: FragmentActivity,
        cityCode: String? = null, workType: String? = null, pid: Int? = null,
        onRecommendSuccess: (() -> Unit)? = null,
        onRecommendFail: (() -> Unit)? = null
    ): Disposable {

        // The page index is fixed at 1 with a size of 10, so only the first ten recommendations
        // can ever appear.
        val disposable = WorkerListRepository
            .getChatRecommendWorkerData(cityCode, workType, pid, 1, 10)
            .subscribeIo()
            .observeMain()
            .subscribe({ result ->
                val list = result.data.list

                // A null or empty list is treated like an error, so both cases reach
                // onRecommendFail.
                if (list.isNullOrEmpty().not()) {
                    // The non-null assertion relies on the emptiness check just above.
                    DialogChatRecommendWorkerList.showDialog(content, result.data.list!!)
                    onRecommendSuccess?.invoke()
                } else {
                    onRecommendFail?.invoke()
                }

            }, {
                // The throwable is dropped, so callers cannot tell an error from an empty result.
                onRecommendFail?.invoke()
            })

        return disposable
    }

    /**
     * Follows the same flow as the worker variant, but filters by workTypes and chatUid and shows
     * the work list dialog instead.
     */
    fun getChatRecommendWorkList(
        content: FragmentActivity,
        cityCode: String? = null, workTypes: String? = null, chatUid: Int? = null,
        onRecommendSuccess: (() -> Unit)? = null,
        onRecommendFail: (() -> Unit)? = null
    ): Disposable {
        val disposable = WorkListRepository
            .getChatRecommendWorkData(cityCode, workTypes, chatUid, 1, 10)
            .subscribeIo()
            .observeMain()
            .subscribe({ result ->
                val list = result.data.list
                if (list.isNullOrEmpty().not()) {
                    DialogChatRecommendWorkList.showDialog(content, result.data.list!!)
                    onRecommendSuccess?.invoke()
                } else {
                    onRecommendFail?.invoke()
                }

            }, {
                onRecommendFail?.invoke()
            })

        return disposable
    }

}
