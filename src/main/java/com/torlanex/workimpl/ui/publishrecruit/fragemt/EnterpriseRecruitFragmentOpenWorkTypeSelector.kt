/*
 * Opens the work type selector with a filter and level chosen from the fragment's type. It passes
 * the fragment's current work types, or an empty list when those are null, and an
 * EnterpriseRecruitFragmentWorkTypesSelected callback built on the fragment.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import com.torlanex.workimpl.components.filter.CompanyExclusiveWorkTypeFilter
import com.torlanex.workimpl.components.filter.CompanyWorkTypeFilter
import com.torlanex.workimpl.components.filter.ExclusionHotWorkTypeFilter
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity
import com.torlanex.workimpl.util.worktype.WorkTypeSelectorUtils

internal class EnterpriseRecruitFragmentOpenWorkTypeSelector(private val fragment: EnterpriseRecruitFragment) : () -> Unit {
    override fun invoke() {
        // Type 2 limits choices to the single specialId; type 1 with allWorkTypeFilter set uses
        // the hot-type exclusion filter; any other case uses the company filter.
        val specialFilter: WorkTypeSelectorActivity.SelectionSourceFilter = when {
            fragment.type == 2 -> CompanyExclusiveWorkTypeFilter(listOf(fragment.specialId.toLong()).toLongArray())
            fragment.type == 1 && fragment.allWorkTypeFilter -> ExclusionHotWorkTypeFilter()
            else -> CompanyWorkTypeFilter()
        }
        // Level is 5 for every type except 2, which gets 1.
        val level = if (fragment.type != 2) 5 else 1
        WorkTypeSelectorUtils.showWorkTypeSelectorPage(
            fragment.activity, fragment.workTypes ?: emptyList(), specialFilter, level,
            EnterpriseRecruitFragmentWorkTypesSelected(fragment)
        )
    }
}
