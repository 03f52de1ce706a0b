/*
 * Extension functions that build the request chain on RxJava Observables: thread switching,
 * loading counts, turning server replies into errors, and showing tips for those errors. In a
 * typical chain, exceptionBusiness throws a BusinessException for a failed RespRoot, and
 * exceptionSystem then wraps every other failure into a SystemException. That lets toastException
 * further down choose a tip by error class alone. The JVM file name lets Java callers reach these
 * as static methods of RxExtension.
 */
@file:JvmName("RxExtension")

package com.jz.scaffold.extension

import com.jz.basic.keel.bean.TipsPacked
import com.jz.basic.keel.error.BusinessException
import com.jz.basic.keel.processor.LoadingCountProcessor
import com.jz.basic.keel.processor.TipsProcessor
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.jz.scaffold.keel.transformer.BusinessParamUnpackTransformer
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/** Error of the network or of the system, as opposed to a [BusinessException] from the server. */
class SystemException(cause: Throwable) : RuntimeException(NET_ERROR_TIPS, cause)

/**
 * Message of every SystemException and the tip for network and system errors; TipsType.NET_ERROR
 * and SystemErrorConsumer hold the same text.
 */
private const val NET_ERROR_TIPS = "网络异常，请稍后重试"

fun <T> Observable<T>.subscribeIo(): Observable<T> = subscribeOn(Schedulers.io())

fun <T> Observable<T>.subscribeComputation(): Observable<T> = subscribeOn(Schedulers.computation())

fun <T> Observable<T>.observeMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * subscribeOn moves the subscription and upstream work onto the io pool, and observeOn hands each
 * event to the main thread, so observers may touch views.
 */
fun <T> Observable<T>.subscribeIoObserveMain(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Counts the request as loading for [processor] while it runs. */
fun <T> Observable<T>.loading(processor: LoadingCountProcessor?): Observable<T> =
    compose(LoadingCountProcessTransformer(processor))

/**
 * Another name for loading(processor), with the same effect.
 */
fun <T> Observable<T>.showLoading(processor: LoadingCountProcessor?): Observable<T> = loading(processor)

/** Counts the request as loading for [processor] only when [show] is true. */
fun <T> Observable<T>.loading(processor: LoadingCountProcessor?, show: Boolean): Observable<T> =
    if (show) loading(processor) else this

/** Shows a network error tip on a failure that is not a business error. */
fun <T> Observable<T>.showSystemError(processor: TipsProcessor?): Observable<T> =
    compose(SystemExceptionTipsProcessTransformer(processor))

/** Shows the message of a reply that is not a success. */
fun <T : RespRoot<*>> Observable<T>.showBusinessError(processor: TipsProcessor?): Observable<T> =
    compose(BusinessErrTipsProcessTransformer(processor))

/**
 * Fails the stream with the error [transform] makes of a reply; null lets the reply through. By
 * default a reply that is not a success becomes a [BusinessException] with its code and message.
 */
fun <T : RespRoot<*>> Observable<T>.exceptionBusiness(
    transform: (T) -> Throwable? = { if (it.success()) null else BusinessException(it.code, it.msg) }
): Observable<T> = map {
    // A non-null result from transform ends the stream with that error instead of emitting the
    // reply. With the default, code 1001 gives BusinessException(1001, msg) and code 0 passes.
    val error = transform(it)
    if (error != null) throw error
    it
}

/** Wraps every error that is not a [BusinessException] into a [SystemException]. */
fun <T> Observable<T>.exceptionSystem(): Observable<T> = onErrorResumeNext { e: Throwable ->
    Observable.error(if (e is BusinessException || e is SystemException) e else SystemException(e))
}

/**
 * The business check runs first and the wrap second, so a failed reply surfaces as a
 * BusinessException and a parse or timeout error surfaces as a SystemException.
 */
fun <T : RespRoot<*>> Observable<T>.exceptionSystemOrBusiness(): Observable<T> =
    exceptionBusiness().exceptionSystem()

/** Unpacks the data of a successful reply; other replies fail with a [BusinessException]. */
fun <T> Observable<RespRoot<T>>.checkResponseAndUnpack(): Observable<T> =
    compose(BusinessParamUnpackTransformer())

/**
 * Shows a tip for a failure: the message of a [BusinessException] when it has one, the network
 * tip for a network or system error.
 */
fun <T> Observable<T>.toastException(processor: TipsProcessor?): Observable<T> = doOnError { e ->
    processor ?: return@doOnError
    // An IOException counts as a network error even when exceptionSystem has not wrapped it. Any
    // other unknown error gives null, so it gets a tip only after exceptionSystem has made it a
    // SystemException.
    val msg = when {
        e is BusinessException -> e.message
        e is SystemException || e is IOException -> NET_ERROR_TIPS
        else -> null
    }
    // An empty business message shows nothing; 2 and -2 are the values TipsType names COMMON and
    // STATUS_FAIL.
    if (!msg.isNullOrEmpty()) processor.showTips(TipsPacked(2, -2, msg))
}

/** Subscribes and lets the result go: for requests whose outcome nobody waits for. */
fun <T> Observable<T>.ignore(): Disposable = subscribe({}, {})

/** Marks a disposable as deliberately not kept. */
@JvmName("ignoreDisposable")
fun Disposable?.ignore() = Unit

/** Marks a disposable as deliberately not kept. */
fun ignore(disposable: Disposable?) = Unit
