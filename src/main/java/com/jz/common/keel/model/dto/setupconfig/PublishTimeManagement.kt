package com.jz.common.keel.model.dto.setupconfig

import java.io.Serializable

/**
 * 发布时效管理配置：field 为各时段的配置项，value 非 0 的项表示开启（找活卡片据此显示关闭按钮）
 */
data class PublishTimeManagement(
    var field: List<Item>? = null
) : Serializable {
    data class Item(
        var value: Int? = null
    ) : Serializable
}
