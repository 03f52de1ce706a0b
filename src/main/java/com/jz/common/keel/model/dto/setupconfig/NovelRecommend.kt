package com.jz.common.keel.model.dto.setupconfig

import java.io.Serializable

/**
 * 系统配置中的子项(NovelRecommend)，原样保存
 */
class NovelRecommend : Serializable
