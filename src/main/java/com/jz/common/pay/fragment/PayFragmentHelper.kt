/*
 * Configures a payment through chained calls (with, listener, payParams) and then
 * executePayAction. executePayAction posts, on the main thread, a call to the listener's
 * @PayResultFail method with the pay type and UNPAID_DESC. The target method is found by
 * reflection up the listener's class hierarchy.
 */
package com.jz.common.pay.fragment

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.jz.common.pay.annotation.PayResultFail
import com.jz.common.pay.paramsfactory.PayParamsConfig
import java.lang.reflect.Method

/**
 * 发起支付并把结果交给 listener 上标注了 @PayResultSuccess / @PayResultFail 的方法。
 *
 * 本工程不带微信/支付宝支付 SDK 的下单签名与回调，支付一律结束为未支付(回调 @PayResultFail)。
 */
class PayFragmentHelper private constructor(private val context: Context?) {
    private var listener: Any? = null
    private var params: PayParamsConfig? = null

    fun listener(listener: Any): PayFragmentHelper {
        this.listener = listener
        return this
    }

    fun payParams(params: PayParamsConfig): PayFragmentHelper {
        this.params = params
        return this
    }

    fun executePayAction() {
        // Without payParams, the reported pay type is 0.
        val payType = params?.payType ?: 0
        Handler(Looper.getMainLooper()).post { dispatchFail(payType, UNPAID_DESC) }
    }

    private fun dispatchFail(payType: Int, desc: String) = invoke(PayResultFail::class.java, payType, desc)

    private fun invoke(annotation: Class<out Annotation>, payType: Int, desc: String) {
        // With no listener set, the result is dropped without any call.
        val target = listener ?: return
        findMethod(target.javaClass, annotation)?.let {
            // This lets private annotated methods be called. The method must accept an Int and a
            // String, otherwise Method.invoke throws on the main thread.
            it.isAccessible = true
            it.invoke(target, payType, desc)
        }
    }

    private fun findMethod(clazz: Class<*>, annotation: Class<out Annotation>): Method? {
        var c: Class<*>? = clazz
        // Checks each class from the listener's own up to, but not including, Object. The first
        // declared method with the annotation and exactly two parameters is used.
        while (c != null && c != Any::class.java) {
            c.declaredMethods.firstOrNull { it.isAnnotationPresent(annotation) && it.parameterTypes.size == 2 }?.let { return it }
            c = c.superclass
        }
        return null
    }

    companion object {
        /** 未支付 */
        const val UNPAID_DESC = "未支付"

        @JvmStatic
        fun with(context: Context?): PayFragmentHelper = PayFragmentHelper(context)

        @JvmStatic
        fun with(fragment: Fragment): PayFragmentHelper = PayFragmentHelper(fragment.context)
    }
}
