package com.torlanex.jlongg.mvvm.job.ui.activity.my;

/**
 * 招工浏览记录(埋点页 /user/recruit/info/view/history): the same page as the route's
 * /user_impl/ui/recruitbrowse/recruit_activity, which this extends.
 */
public class RecruitBrowseRecordActivity extends com.torlanex.userimpl.ui.recruitbrowse.RecruitBrowseRecordActivity {
}
