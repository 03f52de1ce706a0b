/*
 * Runtime-retained type annotation listing interceptor classes. ApiManager instantiates each one,
 * as a Kotlin object or through a no-arg constructor, and adds them after the global ones in array
 * order.
 */
package com.jz.basic.network.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import okhttp3.Interceptor;

/**
 * 声明接口集合使用的拦截器，按声明顺序添加(需无参构造或 Kotlin object)
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InterceptorDec {
    Class<? extends Interceptor>[] value();
}
