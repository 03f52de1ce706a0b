/*
 * Runs the recruitment-posting screen by swapping two fragments in one frame layout: an ordinary
 * one and an enterprise-exclusive one. With a pid it fetches the existing post through the view
 * model and picks the fragment from the project's enterprise id; otherwise it shows the ordinary
 * fragment and offers any cached draft. Fragments report work-type choices back through
 * onWorkTypeSelected, which switches fragments when the exclusive flag no longer matches the
 * visible one. currentType, specialId and level2/level3 are the shared state that loadFragment
 * reads, and back presses go to the visible fragment.
 */
package com.torlanex.workimpl.ui.publishrecruit.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.torlanex.workimpl.bean.bean.WorkTypeSubgraph
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.publishrecruit.CachePublishRecruitInfoBean
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.workdetail.WorkTypeProperty
import com.torlanex.workimpl.ui.publishrecruit.fragemt.ArchitectureRecruitFragment
import com.torlanex.workimpl.ui.publishrecruit.fragemt.EnterpriseRecruitFragment
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.PublishRecruitmentViewModel
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil
import com.jz.basic.json.JsonProxy
import com.jz.common.dialog.DialogForceRealNameAuth
import com.jz.scaffold.extension.toArrayList
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityPublishRecruitmentBinding
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @desc 发布招工
 */
class PublishRecruitmentActivity :
    BasicActivity<PublishRecruitmentViewModel>(), IPublishRecruitment {
    private val mViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        WorkActivityPublishRecruitmentBinding.inflate(LayoutInflater.from(this))
    }
    private val extraString: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("extra_string")
    }
    private val from: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent.getIntExtra("from", 0)
    }
    /**
     * Defaults to 0 when no pid extra is given; initView treats any value above 0 as re-editing an
     * existing post.
     */
    private val mWaitPublishPid by lazy(LazyThreadSafetyMode.NONE) {
        intent.getLongExtra("pid", 0L)
    }
    /**
     * Latest chosen work types; level3 ids reach the enterprise fragment only at the moment that
     * fragment is first created.
     */
    private var level2 = listOf<WorkTypeDto>()
    private var level3 = listOf<WorkTypeDto>()
    /**
     * Tracks which fragment is visible; loadFragment updates it only after the show transaction
     * commits.
     */
    private var currentType = ARCHITECTURE
    private var fragmentArchitecture: ArchitectureRecruitFragment? = null
    private var fragmentEnterprise: EnterpriseRecruitFragment? = null
    private var disposable: Disposable? = null

    companion object {
        private const val ARCHITECTURE = 1
        private const val ENTERPRISE = 2
    }

    override fun createViewModel(): PublishRecruitmentViewModel {
        return ViewModelProvider(this).get(PublishRecruitmentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the subscription from the forced real-name check.
        disposable?.dispose()
    }

    override fun onBackPressed() {
        // If the current fragment exists it handles back itself and the early return skips super,
        // so the activity closes here only when that fragment was never created.
        when {
            currentType == ARCHITECTURE -> {
                fragmentArchitecture?.run {
                    onBackPressed()
                    return
                }
            }
            currentType == ENTERPRISE -> {
                fragmentEnterprise?.run {
                    onBackPressed()
                    return
                }
            }
        }
        super.onBackPressed()
    }

    override fun subscribeData() {
        super.subscribeData()
        //数据填充
        mViewModel.mWorkDetailInfoLiveData.observe(this) {
            // A detail with no project falls back to a blank ordinary fragment.
            if (it?.project != null) {
                val recruitmentResult = WorkPublishRecruitUtil.createPublishRecruitmentResultBean(it)
                // specialId is set before loadFragment because the enterprise fragment reads it
                // only when it is constructed.
                if (it.project.enterprise_id > 0) {
                    specialId = it.project.enterprise_id
                    loadFragment(ENTERPRISE, recruitmentResult)
                } else {
                    loadFragment(ARCHITECTURE, recruitmentResult)
                }
                judgeWorkTypeOffline(recruitmentResult.work_info)
            } else {
                loadFragment(ARCHITECTURE)
            }
        }
    }

    private fun initView() {
        // When re-editing, no fragment is shown until mWorkDetailInfoLiveData delivers the detail.
        if (mWaitPublishPid > 0) {
            //重新编辑
            mViewModel.getDetail(mWaitPublishPid)
            judgeForceRealName()
        } else {
            judgeForceRealName()
            loadFragment(ARCHITECTURE)
            WorkPublishRecruitUtil.checkCachePublishRecruitInfo(this) { cacheInfo ->
                showCathePublishRecruitInfo(cacheInfo)
            }
        }
    }

    private fun judgeForceRealName() {
        //强制实名认证，未通过时关闭页面
        disposable = DialogForceRealNameAuth.judgeForceRealName(
            this,
            forceRealNameNotCurrentBizCallback = {
                finish()
            },
            forceRealNameUserCancelCallback = {
                finish()
            },
        )
    }

    /**
     * Read only when the enterprise fragment is created, so changing it afterwards does not reach
     * an existing fragment.
     */
    private var specialId: Int = 0

    private fun loadFragment(workTypeId: Int, recruitmentResult: PublishRecruitmentResult? = null) {
        // Hides both fragments, adds the target if needed, then shows it and commits
        // synchronously. Callers rely on that synchronous commit to call
        // showCachePublishRecruitInfo or switchWorkType right afterwards.
        val ft = supportFragmentManager.beginTransaction()
        fragmentArchitecture?.run {
            if (isAdded) {
                ft.hide(this)
            }
        }
        fragmentEnterprise?.run {
            if (isAdded) {
                ft.hide(this)
            }
        }
        when (workTypeId) {
            ARCHITECTURE -> {
                // Each fragment is built once, so a recruitmentResult passed on a later call is
                // ignored.
                if (fragmentArchitecture == null) {
                    fragmentArchitecture = ArchitectureRecruitFragment.newInstance(
                        from,
                        prePageInfo = extraString,
                        bean = recruitmentResult
                    )
                }
                fragmentArchitecture?.run {
                    if (!isAdded) {
                        ft.add(R.id.frame_layout, this)
                    }
                    ft.show(this).commitNowAllowingStateLoss()
                    currentType = workTypeId
                }
            }
            ENTERPRISE -> {
                if (fragmentEnterprise == null) {
                    // Work types with a null id are dropped from the list.
                    val level3Type = level3.mapNotNull { it.id }.toArrayList()
                    fragmentEnterprise = EnterpriseRecruitFragment.newInstance(
                        specialId = specialId,
                        recruitmentResult = recruitmentResult,
                        from = from,
                        level3IdList = level3Type,
                        extraString = extraString,
                    )
                }
                fragmentEnterprise?.run {
                    if (!isAdded) {
                        ft.add(R.id.frame_layout, this)
                    }
                    ft.show(this).commitNowAllowingStateLoss()
                    currentType = workTypeId
                }
            }
        }
    }

    private fun judgeWorkTypeOffline(workInfo: PublishRecruitmentResult.WorkInfo) {
        // Only the first parsed property is checked; an empty or unparsable list yields null.
        val workTypePropertyList = JsonProxy.instance()
            .jsonToList(workInfo.work_type_properties, WorkTypeProperty::class.java)
        val workTypeProperty = workTypePropertyList?.firstOrNull()
        // Runs on the IO dispatcher within lifecycleScope, so the work is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            judgeWorkTypeOfflineBlock(workTypeProperty, this@PublishRecruitmentActivity)
        }
    }

    /**
     * 显示修复缓存的工作信息
     */
    private fun showCathePublishRecruitInfo(cacheInfo: CachePublishRecruitInfoBean) {
        level2 = cacheInfo.level2List
        level3 = cacheInfo.level3List
        // An exclusive flag of 1 on the first level2 type selects the enterprise fragment. An
        // empty level2 list falls through to the ordinary fragment.
        if (level2.firstOrNull()?.exclusive == 1) {
            //显示企业专属
            specialId = cacheInfo.specialId ?: 0
            loadFragment(ENTERPRISE)
            fragmentEnterprise?.showCachePublishRecruitInfo(cacheInfo)
        } else {
            //显示普通
            loadFragment(ARCHITECTURE)
            fragmentArchitecture?.showCachePublishRecruitInfo(cacheInfo)
        }
    }


    /**
     * Lets fragments read the pid through IPublishRecruitment; it is 0 for a new post.
     */
    override val waitPublishPid: Long
        get() = mWaitPublishPid

    /**
     * 更改工种的回调
     */
    override fun onWorkTypeSelected(
        level2: List<WorkTypeDto>,
        level3: List<WorkTypeDto>,
        workTypeSubgraph: WorkTypeSubgraph
    ) {
        this.level2 = level2
        this.level3 = level3
        // Switches only when the category differs from the visible fragment. For example, if the
        // ordinary fragment is shown and the first level2 type has exclusive 1, the enterprise
        // fragment is shown and receives the ordinary fragment's fillInAddress.
        if (level2.firstOrNull()?.exclusive == 1 && currentType == ARCHITECTURE) {
            //选择企业专属、需要显示企业专属
            specialId = level2.firstOrNull()?.companyExclusive?.firstOrNull()?.id?.toInt() ?: 0
            loadFragment(ENTERPRISE)
            fragmentEnterprise?.switchWorkType(level2, level3, fragmentArchitecture?.fillInAddress)
        }
        // The first branch has already set currentType to ENTERPRISE only for exclusive 1, so this
        // check cannot also pass in the same call.
        if (level2.firstOrNull()?.exclusive != 1 && currentType == ENTERPRISE) {
            //选择普通工种，需要显示普通
            loadFragment(ARCHITECTURE)
            fragmentArchitecture?.switchWorkType(level2, level3, workTypeSubgraph)
        }
    }

}
