/*
 * Opens the expected-city selector in new-user mode with the cached city code. It then copies that
 * flow's result code and data onto itself and finishes.
 */
package com.torlanex.workimpl.ui.findworkcard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torlanex.workimpl.ui.cityselector.CitySelectorActivity
import com.torlanex.workimpl.ui.cityselector.CitySelectorHelper
import com.torlanex.workimpl.ui.findworkcardb.LabelDataHelper

/**
 * 发布找活名片：先选期望工作地，再选工种后发布（选城市页的新用户模式接着打开工种选择，
 * 由 PublishWorkerHelperTask 发布）。流程结束后把结果交回调用方。
 * Extras: is_back (1 = 新用户返回方式), from.
 */
open class FindWorkCardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity skips this, so the selector is not opened a second time.
        if (savedInstanceState != null) return
        CitySelectorHelper.openPage(
            this,
            false,
            intent.getIntExtra("is_back", 0) == 1,
            intent.getIntExtra("from", 0),
            CitySelectorActivity.CitySelectorType.NEW_USER_EXPECTED_CITY,
            LabelDataHelper.getCacheCityCode()
        ) { result ->
            setResult(result.resultCode, result.data)
            finish()
        }
    }
}
