/*
 * Shows a horizontally paged carousel of the user's recruitment posts and, for the post in view,
 * its list of invited conversations with invite and reply counts. onResume asks the view model for
 * the post list. The post-list observer stores the posts, picks or restores the current pid,
 * updates the invite entry and then requests that post's conversations, whose observer fills the
 * lower list and the counters. Swiping the carousel to rest, or receiving a local broadcast,
 * reloads conversations for the current pid. On destroy, the newest conversation's sort_time is
 * written back to the group record.
 */
package com.torlanex.jlongg.main.activity.bomb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.torlanex.jlongg.R
import com.torlanex.jlongg.databinding.MessageActivityGroupChatBombBinding
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory
import com.torlanex.jlongg.main.activity.bomb.adapter.InviteUserAdapter
import com.torlanex.jlongg.main.activity.bomb.adapter.WorkPositionPageAdapter
import com.torlanex.jlongg.main.activity.bomb.viewmodel.GroupChatBombViewModel
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo
import com.torlanex.workimpl.ui.findworker.view.published.WorkTopCardPublishedCallbacks
import com.torlanex.workimpl.util.recruit.WorkModifyRecruitUtil
import com.jz.album.utils.DpiUtil
import com.jz.common.bean.MyRecruitItemBean
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.common.utils.SpanTextHelper
import com.jz.scaffold.keel.ui.BasicActivity

class GroupChatBombActivity : BasicActivity<GroupChatBombViewModel>() {

    private lateinit var mViewBinding: MessageActivityGroupChatBombBinding
    private lateinit var mAdapter: InviteUserAdapter
    private lateinit var positionAdapter: WorkPositionPageAdapter

    private var groupInfo: GroupDiscussionInfo? = null
    /**
     * Pid of the post in view, first read from the intent; 0 means none is chosen yet, and the
     * first loaded post then becomes current.
     */
    private var currentPid = 0
    /**
     * Taken from the current post's mass_bomb.bomb_num in refreshCurrentBomb (0 when mass_bomb is
     * null); it is the denominator of the invite-count text.
     */
    private var sumCountNum = 0
    /**
     * Backing list handed to positionAdapter; it is cleared and refilled in place on each
     * non-empty post list.
     */
    private var workPositionData = mutableListOf<MyRecruitItemBean>()
    private lateinit var broadcast: MessageBroadcast
    private lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * Lets only the first conversation request after a post-list load run at once; later ones wait
     * 600 ms.
     */
    private var isFirstInPage = true

    override fun createViewModel() = ViewModelProvider(this)[GroupChatBombViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MessageActivityGroupChatBombBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        setStatusBar()
        // The receiver registered here is removed in onDestroy; its callback only acts once
        // currentPid is positive.
        registerLocalBroadcast()
        initView()
        initData()
        initEvent()
    }



    /**
     * The action string must match the one checked in MessageBroadcast.onReceive, or broadcasts
     * are delivered but ignored.
     */
    private fun registerLocalBroadcast() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("refresh_local_database_main_index_and_chat_list")
        broadcast = MessageBroadcast()
        localBroadcastManager.registerReceiver(broadcast, intentFilter)
    }


    fun setStatusBar(){
        mIStatusBar.setGradientStatusBar(mViewBinding.topBarPlaceholder, true)
        ImmersionBar.with(this).navigationBarColor(R.color.scaffold_color_ffffff).navigationBarDarkIcon(true).init()
    }


    fun initView() {
        currentPid = intent.getIntExtra("bean_object", 0)
        // Stays null when no "BEAN" extra was passed, and onDestroy then skips the database write.
        groupInfo = intent.getSerializableExtra("BEAN") as GroupDiscussionInfo?
        mViewBinding.nvTopBar.setBottomLineViewVisible(false)
        mAdapter = InviteUserAdapter(this)
        positionAdapter = WorkPositionPageAdapter(this)
        mViewBinding.rvData.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@GroupChatBombActivity)
        }
        mViewBinding.viewTransformer.recyclerView.adapter = positionAdapter
        mViewBinding.viewTransformer.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The snap helper settles the carousel on one card per swipe, so the last visible position
        // at rest is the card in view.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(mViewBinding.viewTransformer.recyclerView)
        mViewBinding.viewTransformer.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only when scrolling stops, so one fling causes one request. When
                // getItemSafe yields null, currentPid is kept and only the invite entry is
                // refreshed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.layoutManager is LinearLayoutManager) {
                        val linearLayoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                        positionAdapter.getItemSafe(lastVisibleItemPosition)?.let {
                            this@GroupChatBombActivity.currentPid = it.pid
                            mViewModel.getConversationList(it.pid)
                        }
                        refreshCurrentBomb()
                    }
                }
            }
        })

        // Placeholder reply label showing 0 in the highlight colour until conversations arrive.
        mViewBinding.tvNumReply.text = SpanTextHelper()
            .appendText("有")
            .append("0", ContextCompat.getColor(this,R.color.scaffold_color_ff5832))
            .appendText("人回复")
            .build()
    }



    fun initData() {
        // Filled after a card's update callback calls getDetail (see initEvent); it opens the
        // modify screen with that data.
        mViewModel.mWorkEditInfoLiveData.observe(this) {
            WorkModifyRecruitUtil.actionModifyPublishRecruitmentActivity(it)
        }

        // An empty result is ignored, so the previous carousel, current pid and counters stay as
        // they were.
        mViewModel.mossBombLiveData.observe(this){
            if (it.isNotEmpty()){
                workPositionData.clear()
                workPositionData.addAll(it)
                mViewBinding.viewTransformer.flIndicatorTab.visibility = if (it.size <= 1) View.GONE else View.VISIBLE
                // With more than 15 posts the indicator track is resized; for example, 16 posts
                // give a 144 dp track.
                if (workPositionData.size > 15) setProgressWidth()
                // Without a pid the first post becomes current and the carousel stays at 0;
                // otherwise setCurrentData scrolls to the matching post.
                if (currentPid == 0) currentPid = it.getOrNull(0)?.pid ?: 0
                else setCurrentData()
                refreshCurrentBomb()
                positionAdapter.setNewData(workPositionData)
                if (currentPid > 0){
                    // The delay is chosen when the observer runs: 0 ms on the first load (flipping
                    // isFirstInPage), 600 ms on each later load, such as after returning to the
                    // screen.
                    mViewBinding.rvData.postDelayed({
                        mViewModel.getConversationList(currentPid)
                    }, if (isFirstInPage) {
                        isFirstInPage = false
                        0
                    } else {
                        600
                    })
                }
            }
        }

        mViewModel.conversationListLiveData.observe(this){list ->
            mViewBinding.nsvEmptyView.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            mViewBinding.rvData.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
           if (list.isNullOrEmpty()){
                mViewBinding.tvNumReply.text = SpanTextHelper()
                    .appendText("有")
                    .append("0", ContextCompat.getColor(this,R.color.scaffold_color_ff5832))
                    .appendText("人回复")
                    .build()
                mViewBinding.tvNumInvite.text = "（邀约人数0/$sumCountNum）"
            }
            if (!list.isNullOrEmpty()){
                // Old rows are cleared before addData, so the list is replaced rather than
                // appended to.
                mAdapter.data.clear()
                // sortedByDescending is stable, so the later sort by sort_time decides the order
                // and the earlier sort by id breaks ties. For example, (sort_time 5, id 2), (5,
                // 7), (9, 1) become ids 1, 7, 2.
                val sortList = list.sortedByDescending {
                    it.id
                }.sortedByDescending {
                    it.sort_time
                }
                mAdapter.addData(sortList)
                // Counts only entries whose bomb_reply equals 1.
                val replyUserSize = list.count {
                    it.bomb_reply == 1
                }
                // For example, 3 conversations with bomb_num 10 show 3/10.
                mViewBinding.tvNumInvite.text = "（邀约人数${sortList.size}/$sumCountNum）"
                mViewBinding.tvNumReply.text = SpanTextHelper()
                    .appendText("有")
                    .append(replyUserSize.toString(), ContextCompat.getColor(this,R.color.scaffold_color_ff5832))
                    .appendText("人回复")
                    .build()
            }

        }
    }

    /**
     * Both casts require the two views to sit in FrameLayouts; reassigning layoutParams makes the
     * new width and margin take effect.
     */
    private fun setProgressWidth() {
        mViewBinding.viewTransformer.viewTabBg.layoutParams = (mViewBinding.viewTransformer.viewTabBg.layoutParams as FrameLayout.LayoutParams).apply {
            width = DpiUtil.dip2px(this@GroupChatBombActivity, 144)
        }
        mViewBinding.viewTransformer.viewCheck.layoutParams = (mViewBinding.viewTransformer.viewCheck.layoutParams as FrameLayout.LayoutParams).apply {
            marginEnd = DpiUtil.dip2px(this@GroupChatBombActivity, 63)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume too, so the first post list arrives after the observers from
        // initData are attached.
        mViewModel.getMossBombList()
    }


    private fun initEvent(){
        mViewBinding.nvTopBar.setOnNavbarLeftClickListener {
            finish()
        }
        // Loads details of the tapped post; the result reaches mWorkEditInfoLiveData.
        positionAdapter.onItemUpdateClickListener = WorkTopCardPublishedCallbacks({ _, it ->
            mViewModel.getDetail(it.pid)
        })
        mViewBinding.slInvite.setOnClickListener {
            // Opens the web page for whichever pid is current at tap time.
            CommonH5NavigationUtil.jumpToGroupBombPage(currentPid)
        }
    }

    private fun setCurrentData() {
        if (workPositionData.isEmpty()) {
            return
        }
        val currentPosition = workPositionData.indexOfFirst {
            it.pid == currentPid
        }
        // Returns without scrolling when the pid is not among the loaded posts.
        if (currentPosition < 0 ) {
            return
        }
        mViewBinding.viewTransformer.recyclerView.scrollToPosition(currentPosition)
        // The tab offset is recomputed 100 ms later, after the jump has been laid out.
        mViewBinding.viewTransformer.postDelayed({
            mViewBinding.viewTransformer.checkTabTranslationX()
        }, 100)
    }


    /**
     * Does nothing for pid 0 or a pid missing from the list; sumCountNum and the invite entry then
     * keep their earlier values.
     */
    private fun refreshCurrentBomb() {
        if (currentPid <= 0) {
            return
        }
        workPositionData.firstOrNull { it.pid == currentPid }?.let {
            sumCountNum = it.mass_bomb?.bomb_num ?: 0
            // 发布类型为 1、2 时还需有截止时间才显示邀约入口
            if (it.pub_type in setOf(1, 2)) {
                mViewBinding.slInvite.visibility = if (it.mass_bomb?.status == 3 && it.deadline > 0) View.VISIBLE else View.GONE
            } else {
                // A null mass_bomb never equals 3, so the entry is hidden in that case.
                mViewBinding.slInvite.visibility = if (it.mass_bomb?.status == 3) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * An inner class, so it can read currentPid and call the activity's view model.
     */
    inner class MessageBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "refresh_local_database_main_index_and_chat_list" && currentPid > 0){
                mViewModel.getConversationList(currentPid)
            }
        }

    }



    override fun onDestroy() {
        super.onDestroy()
        // Persists only when group info was passed in and at least one conversation is listed;
        // after sorting, row 0 holds the largest sort_time.
        groupInfo?.let {
            if (mAdapter.data.isNotEmpty()){
                groupInfo?.sort_time = mAdapter.data[0].sort_time
                DBFactory.getGroupDiscussionDbHelper().update(groupInfo, true, true)
            }
        }
        localBroadcastManager.unregisterReceiver(broadcast)
    }
    override fun configDefaultStatusBarColor(): Boolean {
        return false
    }
}
