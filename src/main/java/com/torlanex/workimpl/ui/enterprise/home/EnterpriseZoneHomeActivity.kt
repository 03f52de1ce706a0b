/*
 * Builds the zone home screen in code: a navbar, two text tabs, an empty-state text and two
 * stacked RecyclerViews, of which only one is visible. Loading has two stages. loadZone fetches
 * the zone config, and then loadLists creates the job adapter from that config and sends the job
 * and worker requests side by side. Each request refreshes the empty text when it ends. showWork
 * is the state that selectTab, updateEmpty and the list callbacks share, so the empty text always
 * describes the visible tab.
 */
package com.torlanex.workimpl.ui.enterprise.home

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.basic.network.ApiManager
import com.jz.scaffold.keel.ui.BasicUiActivity
import com.jz.scaffold.navbar.NavbarView
import com.torlanex.workimpl.bean.enterprisespecial.EnterpriseSpecialConfig
import com.torlanex.workimpl.net.MApiOfWork
import com.torlanex.workimpl.repo.EnterpriseSpecialRepository
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerV3Adapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 企业专区主页。Extras: special_id (Long), tab_position ("work" 默认), arg_caller.
 * 专区名称（service/jobs/company/special/jobs/config）下两个页签：招工（专区的招工，企业专区招工列表）
 * 与找工人（专区的专属人才），打开时在 tab_position 所指的页签。
 */
class EnterpriseZoneHomeActivity : BasicUiActivity() {

    /**
     * Stays 0 when the extra is absent, and that value is still sent to the config and list
     * requests.
     */
    private var specialId = 0L
    private lateinit var navbar: NavbarView
    private lateinit var tabWork: TextView
    private lateinit var tabWorker: TextView
    private lateinit var workList: RecyclerView
    private lateinit var workerList: RecyclerView
    private lateinit var emptyView: TextView
    /**
     * Needs no zone config, so it is built with the activity and bound to its list before anything
     * loads.
     */
    private val workerAdapter = FindWorkerV3Adapter(this)
    /**
     * Stays null until the config arrives; until then updateEmpty counts the job tab as 0 rows.
     */
    private var workAdapter: EnterpriseZoneRecruitmentAdapter? = null
    private var showWork = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        specialId = intent.getLongExtra("special_id", 0L)
        // Any value other than "worker", including a missing extra, opens the job tab.
        showWork = intent.getStringExtra("tab_position") != "worker"
        // 12 dp in pixels; at density 3 this is 36 px, and the empty text gets 72 px above and
        // below.
        val pad = (12 * resources.displayMetrics.density).toInt()
        navbar = NavbarView(this)
        navbar.setNavbarTitleText("企业专区")
        navbar.setOnNavbarLeftClickListener { finish() }
        tabWork = tab("招工") { selectTab(true) }
        tabWorker = tab("找工人") { selectTab(false) }
        val tabs = LinearLayout(this).apply {
            addView(tabWork, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(tabWorker, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        workList = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@EnterpriseZoneHomeActivity) }
        workerList = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@EnterpriseZoneHomeActivity)
            adapter = workerAdapter
        }
        emptyView = TextView(this).apply {
            gravity = Gravity.CENTER
            setPadding(pad, pad * 2, pad, pad * 2)
            visibility = View.GONE
        }
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(navbar)
            addView(tabs)
            addView(emptyView)
            // Both lists take weight 1 with zero height, but one is always GONE, so the visible
            // list fills the space below the tabs.
            addView(workList, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(workerList, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        setContentView(root)
        // Must run after the views exist, since it touches every tab and list; with nothing loaded
        // the count is 0, so the empty text shows until a list answers.
        selectTab(showWork)
        loadZone()
    }

    private fun tab(text: String, onClick: () -> Unit) = TextView(this).apply {
        this.text = text
        gravity = Gravity.CENTER
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setOnClickListener { onClick() }
    }

    /**
     * Switching tabs only changes styling and visibility and sends no request, so each list keeps
     * the rows it already loaded.
     */
    private fun selectTab(work: Boolean) {
        showWork = work
        tabWork.setTypeface(null, if (work) Typeface.BOLD else Typeface.NORMAL)
        tabWorker.setTypeface(null, if (work) Typeface.NORMAL else Typeface.BOLD)
        tabWork.setTextColor(if (work) Color.parseColor("#333333") else Color.parseColor("#999999"))
        tabWorker.setTextColor(if (work) Color.parseColor("#999999") else Color.parseColor("#333333"))
        workList.visibility = if (work) View.VISIBLE else View.GONE
        workerList.visibility = if (work) View.GONE else View.VISIBLE
        updateEmpty()
    }

    private fun updateEmpty() {
        // The visible tab's adapter decides: with 5 jobs and 0 workers, the empty text appears
        // only on the worker tab.
        val count = if (showWork) workAdapter?.data?.size ?: 0 else workerAdapter.data.size
        emptyView.text = if (showWork) "专区暂无招工" else "专区暂无工人"
        emptyView.visibility = if (count == 0) View.VISIBLE else View.GONE
    }

    /** 专区配置到了再取两个列表：招工卡片要用专区配置 */
    private fun loadZone() {
        val api = ApiManager.getAnnotationApiService(MApiOfWork::class.java)
        add(api.getEnterpriseSpecialConfigInfo(mapOf("special_id" to specialId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                val config = resp.data
                // A failed or data-less response shows the server message, or a default text, and
                // stops here, so neither list is ever requested.
                if (!resp.success() || config == null) {
                    emptyView.text = resp.msg ?: "企业专区不存在"
                    emptyView.visibility = View.VISIBLE
                    return@subscribe
                }
                // The title stays "企业专区" when the config has no name.
                if (!config.name.isNullOrEmpty()) navbar.setNavbarTitleText(config.name)
                loadLists(config)
            }, { emptyView.text = "企业专区加载失败"; emptyView.visibility = View.VISIBLE }))
    }

    private fun loadLists(config: EnterpriseSpecialConfig) {
        // Kept in workAdapter as well as bound to the list, so updateEmpty can count its rows
        // later.
        val adapter = EnterpriseZoneRecruitmentAdapter(this, config)
        workAdapter = adapter
        workList.adapter = adapter
        // Only the first 20 entries of each list are fetched, and this screen has no further
        // paging.
        add(EnterpriseSpecialRepository.getEnterpriseSpecialWorkInfo(null, null, specialId, 1, 1, 20)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                adapter.setData(resp.data?.list.orEmpty())
                updateEmpty()
            }, { updateEmpty() }))
        add(ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getEnterpriseSpecialWorkerInfo(mapOf("special_id" to specialId, "page" to 1, "pagesize" to 20))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                workerAdapter.setData(resp.data?.list.orEmpty())
                // Both the success and the error paths call updateEmpty, so a list that fails to
                // load shows the same empty text as one with no rows.
                updateEmpty()
            }, { updateEmpty() }))
    }
}
