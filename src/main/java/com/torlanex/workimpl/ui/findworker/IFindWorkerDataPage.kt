/*
 * Gives access to the page's job list without exposing the fragment.
 */
package com.torlanex.workimpl.ui.findworker

import com.jz.common.bean.MyRecruitItemBean

interface IFindWorkerDataPage {
    fun getAllJobList(): List<MyRecruitItemBean>?
}
