package com.torlanex.jlongg.main.activity;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Guide page of the bookkeeping statistics (the web page's recordFrom: "记工统计数据从哪里来"): where the
 * totals come from, the records the user saves on the record page (BookRepo.addRecord: 点工 work days and wage,
 * 借支 and 结算 amounts), added up per project and role as the statistics pages show them. Extras: title (shown),
 * from (1 = opened from an H5 page).
 */
public class ProjectGuideActivity extends PlainPageActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_FROM = "from";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setPage(TextUtils.isEmpty(title) ? "记工统计数据从哪里来" : title);
        addLine("记工统计里的数字，都来自你在记工页保存的每一笔记录：");
        addLine("· 记工（点工）：哪天、在哪个项目上了几个工，工钱多少");
        addLine("· 记账：哪天、在哪个项目借支或结算了多少钱");
        addLine("统计把所选时间内每个项目的工天、工钱、借支、结算分别加起来；未结算 = 工钱 − 借支 − 结算。");
        addLine("工人和班组长两个身份的记录分开统计，看到的是你当前身份下记的。");
        addLine("修改或删除一笔记录后，统计随之改变。");
    }
}
