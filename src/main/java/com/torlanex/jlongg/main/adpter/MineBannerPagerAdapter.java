package com.torlanex.jlongg.main.adpter;

/** The record page's banner adapter: the Mine tab's banner adapter under this package's name. */
public class MineBannerPagerAdapter extends com.torlanex.userimpl.ui.adapter.MineBannerPagerAdapter {
}
