/*
 * Pages call subscribeBasicData once for each view model, then onDestroy when the page ends.
 */
package com.jz.scaffold.keel.ui

import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModel

/** Shows a view model's loading state and tips on a page. */
interface IUiHelper {
    fun subscribeBasicData(viewModel: EasyAndroidViewModel?)

    fun onDestroy()
}
