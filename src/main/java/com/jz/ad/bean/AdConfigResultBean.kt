/*
 * Wraps the per-position configs found under "ad_config_list"; the list is null when the response
 * lacks that key.
 */
package com.jz.ad.bean

import com.google.gson.annotations.SerializedName

class AdConfigResultBean {
    @SerializedName("ad_config_list")
    var adConfigList: List<AdConfigBean>? = null
}
