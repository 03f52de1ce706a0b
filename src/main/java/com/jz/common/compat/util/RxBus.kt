/*
 * Process-wide event bus over a serialized PublishProcessor. post may be called from any thread,
 * subscribers filter events by class with ofType, and events posted before a subscription are not
 * replayed.
 */
package com.jz.common.compat.util

import io.reactivex.Flowable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

/**
 * 事件总线：post 的事件发给此后按类型订阅的订阅者
 */
class RxBus private constructor() {
    private val processor: FlowableProcessor<Any> = PublishProcessor.create<Any>().toSerialized()

    fun post(event: Any) {
        processor.onNext(event)
    }

    fun <T> toFlowable(type: Class<T>): Flowable<T> = processor.ofType(type)

    companion object {
        private val DEFAULT by lazy { RxBus() }

        @JvmStatic
        fun getDefault(): RxBus = DEFAULT
    }
}
