/*
 * Implementations answer synchronously; a null return means there is no word, so the caller must
 * supply its own text.
 */
package com.torlanex.workimpl.ui.findwork

import com.jz.scaffold.keel.service.IService

/**
 * Provider "/workService/workHotSearchKey": the hot search word shown in the find-work home's
 * search bar (null when there is none).
 */
interface IWorkHotSearchKeyService : IService {
    fun getHotSearchKey(): String?
}
