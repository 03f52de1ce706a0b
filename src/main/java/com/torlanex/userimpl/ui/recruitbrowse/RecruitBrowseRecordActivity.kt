/*
 * Builds its list in code, as a vertical LinearLayout inside a ScrollView. It fills the list once
 * from the first page of 20 recruit browse records, adding one padded TextView per project title.
 * Errors are only printed, which leaves the list empty, and the single request is disposed in
 * onDestroy.
 */
package com.torlanex.userimpl.ui.recruitbrowse

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jz.basic.network.ApiManager
import com.torlanex.userimpl.net.MApiOfUser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 招聘浏览记录(/user_impl/ui/recruitbrowse/recruit_activity)：我发布的招工，每条一行标题
 */
open class RecruitBrowseRecordActivity : AppCompatActivity() {

    private var mDisposable: Disposable? = null
    private lateinit var mList: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "招聘浏览记录"
        mList = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(mList) })
        mDisposable = ApiManager.getAnnotationApiService(MApiOfUser::class.java)
            .getRecruitBrowseRecord(1, 20, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                val pad = (16 * resources.displayMetrics.density).toInt()
                // When data or project_list is null, no rows are added.
                resp.data?.project_list?.forEach { project ->
                    mList.addView(TextView(this).apply {
                        text = project.pro_title
                        setPadding(pad, pad / 2, pad, pad / 2)
                    })
                }
            }, { it.printStackTrace() })
    }

    override fun onDestroy() {
        super.onDestroy()
        mDisposable?.dispose()
    }
}
