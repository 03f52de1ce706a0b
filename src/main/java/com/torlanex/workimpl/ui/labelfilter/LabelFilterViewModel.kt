/*
 * Loads label groups from the network, reapplies an earlier selection to them and publishes them
 * through labels. clearSelected and doneSelected work on groups the caller passes in and publish
 * through clear and selectedLabels. Each operation is one Rx chain handed to add, and its result
 * is delivered with postValue, which may be called from any thread. Both clearSelected and
 * doneSelected change the given objects in place, so adapters holding the same groups see the
 * change.
 */
package com.torlanex.workimpl.ui.labelfilter

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.torlanex.workimpl.net.MApiOfWork
import com.jz.basic.network.ApiManager
import com.jz.scaffold.extension.exceptionBusiness
import com.jz.scaffold.extension.exceptionSystem
import com.jz.scaffold.extension.subscribeComputation
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.extension.toastException
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt

import io.reactivex.Observable

class LabelFilterViewModel(app: Application) : EasyAndroidViewModelKt(app) {
    val labels: MutableLiveData<List<WorkLabelsBean>> = MutableLiveData()
    val clear: MutableLiveData<Any> = MutableLiveData()
    val selectedLabels: MutableLiveData<List<WorkLabelsBean>> = MutableLiveData()

    /**
     * page_entry carries type; enterprise_id is sent only when type is 1.
     */
    fun getLabels(type: Int, selectedLabels: List<WorkLabelsBean>, enterpriseId: Int) {
        add(Observable.fromCallable {
            val p = LinkedHashMap<String, Any>()
            p["page_entry"] = type
            if (type == 1) {
                p["enterprise_id"] = enterpriseId
            }
            p
        }.run {
            flatMap {
                ApiManager.getAnnotationApiService(MApiOfWork::class.java).getFilterLabels(it)
            }.exceptionBusiness()
        }.map {
            // Null tags become an empty list. The next step matches groups by id and then labels
            // by id: a previous group 3 holding label 7 checks label 7 in loaded group 3, while
            // labels missing from the new data are skipped.
            it.data.tags ?: emptyList()
        }.doOnNext {
            // Mark labels that were selected previously as checked
            it.forEach { source ->
                (selectedLabels.find { target ->
                    source.id == target.id
                })?.list?.forEach { sl ->
                    source.list.find { comp ->
                        sl.id == comp.id
                    }?.isCheck = true
                }
            }
        }
            .subscribeIo()
            .exceptionSystem()
            .toastException(this)
            .subscribe {
                this@LabelFilterViewModel.labels.postValue(it)
            })
    }

    fun clearSelected(list: List<WorkLabelsBean>) {
        add(Observable.just(list)
            .doOnNext {
                // All labels from every group are gathered and unchecked, and the same list is
                // then emitted unchanged.
                val l = ArrayList<LabelBean>()
                it.forEach { work ->
                    l.addAll(work.list)
                }
                l.forEach { label ->
                    label.isCheck = false
                }
            }
            .subscribeComputation()
            .subscribe {
                this@LabelFilterViewModel.clear.postValue(it)
            })
    }

    /**
     * Groups without a checked label are dropped, and each kept group's list is replaced by its
     * checked labels. For example, a group with A checked and B unchecked becomes one holding only
     * A. This replacement happens on the passed-in group objects.
     */
    fun doneSelected(list: List<WorkLabelsBean>) {
        add(Observable.just(list)
            .map {
                // Keep only groups with a checked label, and only their checked labels
                val l = ArrayList<WorkLabelsBean>()
                it.forEach { work ->
                    if (work.list.find { label ->
                            label.isCheck
                        } != null) {
                        l.add(work)
                    }
                }
                l.forEach { work ->
                    work.list = work.list.filter { label ->
                        label.isCheck
                    }
                }
                l
            }.subscribeComputation()
            .subscribe {
                this@LabelFilterViewModel.selectedLabels.postValue(it)
            })
    }
}
