/*
 * Runtime-retained type annotation giving a service interface's base URL; ApiManager requires at
 * least one value and uses only the first.
 */
package com.jz.basic.network.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 声明接口集合的 baseUrl，取第一个
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BaseUrlDec {
    String[] value();
}
