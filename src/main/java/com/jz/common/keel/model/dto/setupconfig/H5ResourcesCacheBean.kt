package com.jz.common.keel.model.dto.setupconfig

import java.io.Serializable

/**
 * 系统配置中的子项(H5ResourcesCacheBean)，原样保存
 */
class H5ResourcesCacheBean : Serializable
