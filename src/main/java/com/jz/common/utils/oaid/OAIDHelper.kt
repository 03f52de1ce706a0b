/*
 * Keeps a device identifier in DataStoreProxy. saveOaid stores a raw value and an encrypted value
 * under two keys, and the getters read them back, returning "" when nothing is stored. When no raw
 * value is stored, unencryptedOaidOrUuid falls back to a random UUID that is created once and
 * persisted, so later calls return the same id. All callers share one lazily built instance
 * through get().
 */
package com.jz.common.utils.oaid

import com.jz.basic.datastore.DataStoreProxy
import java.util.UUID

/**
 * 设备标识 OAID。由移动安全联盟 SDK 取得后经 [saveOaid] 保存(原始值与 SDK 给出的加密值)；
 * 本工程不含该 SDK，未保存时 OAID 为 ""，需要标识时退回应用内生成的 UUID。
 */
class OAIDHelper private constructor() {
    /** 证书文件名(SDK 读取证书用) */
    var localCertFileName: String? = null

    /** 原始 OAID */
    val unencryptedOaid: String
        get() = DataStoreProxy.instance().getValue(KEY_OAID, "") ?: ""

    /** 上报用的加密 OAID，没有时为 "" */
    val oaid: String
        get() = DataStoreProxy.instance().getValue(KEY_OAID_ENCRYPTED, "") ?: ""

    /** 原始 OAID，没有时为应用内 UUID */
    val unencryptedOaidOrUuid: String
        get() = unencryptedOaid.ifEmpty { uuid() }

    /** 原始 OAID(同 unencryptedOaid) */
    fun getOAIDFromUnencrypted(): String = unencryptedOaid

    fun saveOaid(unencrypted: String?, encrypted: String?) {
        // A null argument is stored as "", which the getters treat the same as a value that was
        // never saved.
        DataStoreProxy.instance().putValue(KEY_OAID, unencrypted ?: "")
        DataStoreProxy.instance().putValue(KEY_OAID_ENCRYPTED, encrypted ?: "")
    }

    private fun uuid(): String {
        var id = DataStoreProxy.instance().getValue(KEY_UUID, "") ?: ""
        // The UUID is created and saved only on first use, so the fallback stays stable across
        // calls and restarts.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString()
            DataStoreProxy.instance().putValue(KEY_UUID, id)
        }
        return id
    }

    companion object {
        private const val KEY_OAID = "common_unencrypted_oaid"
        private const val KEY_OAID_ENCRYPTED = "common_encrypted_oaid"
        private const val KEY_UUID = "common_device_uuid"
        private val INSTANCE by lazy { OAIDHelper() }

        @JvmStatic
        fun get(): OAIDHelper = INSTANCE
    }
}
