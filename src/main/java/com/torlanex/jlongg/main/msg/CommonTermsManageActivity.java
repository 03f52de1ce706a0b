/*
 * Shows the saved common phrases of one kind and lets the user open a phrase for editing or add a
 * new one. The kind travels as the "BEAN1" extra set in start. preActive reads it and wires the
 * title, the add button and the list, and dataObserve then asks the view model for the first load.
 * subscribeObserver switches between the list and the empty placeholder as results arrive. It
 * reloads the same kind whenever the view model reports a change event, so saves made in the
 * add/edit screen appear here.
 */
package com.torlanex.jlongg.main.msg;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.torlanex.jlongg.databinding.ActivityCommonTermsManageBinding;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.jlongg.main.util.Constance;
import com.jz.basic.recyclerview.decoration.SimpleSpaceDecoration;
import com.torlanex.library.base.utils.DensityUtils;
import com.torlanex.library.core.base.BaseActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommonTermsManageActivity extends BaseActivity<ActivityCommonTermsManageBinding, CommonTermsViewModel> {

    private CommonTermsManageAdapter adapter;

    /**
     * Source-retained marker with no members; it documents that start's type argument should be
     * FIND_WORK or FIND_WORKER, but nothing checks this at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TermsType {
    }

    /**
     * 找活
     */
    public static final String FIND_WORK = "1";

    /**
     * 找工人
     */
    public static final String FIND_WORKER = "2";

    /**
     * Kind read from the launch intent; it stays null when the extra is absent and is passed
     * unchanged to every list request and to the add screen.
     */
    private String type;

    public static void start(Context context, @TermsType String type) {
        // The "BEAN1" key must match the getStringExtra call in preActive, or type ends up null.
        ARouter.getInstance()
                .build("/msg/common_terms_manage")
                .withString("BEAN1", type)
                .navigation(context);
    }

    /**
     * 初始化布局之前的相关操作，如状态栏设置
     */
    @Override
    protected void preActive() {
        ImmersionBar.with(this)
                .navigationBarColor(Constance.STATUS_BAR_BG_COLOR_CUSTOM_white)
                .statusBarColor(Constance.STATUS_BAR_BG_COLOR_CUSTOM_fafafa)
                .statusBarDarkFont(true)
                .init();

        type = getIntent().getStringExtra("BEAN1");
        mViewBinding.titleLayout.title.setText("管理常用语");
        mViewBinding.btnAdd.setOnClickListener(it -> {
            // The 20-item cap is checked against what the adapter currently holds, so it reflects
            // the last list shown rather than a fresh server count.
            if (adapter.getItemCount() >= 20) {
                CommonMethod.makeNoticeShort("最多只能添加20条常用语", false);
                return;
            }
            TermsAddOrEditManageActivity.startAdd(this, type);
        });

        mViewBinding.rvTermsManage.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonTermsManageAdapter()
                .setItemClickListener(termsBean -> TermsAddOrEditManageActivity.startEdit(this, termsBean));

        mViewBinding.rvTermsManage.addItemDecoration(new SimpleSpaceDecoration(0, 0, DensityUtils.dip2px(this, 10), 0));
        mViewBinding.rvTermsManage.setAdapter(adapter);
    }

    /**
     * 订阅LiveData
     */
    @Override
    protected void subscribeObserver() {
        mViewModel.commonTermsList.observe(this, commonTermsBeans -> {
            if (commonTermsBeans == null || commonTermsBeans.isEmpty()) {
                mViewBinding.rvTermsManage.setVisibility(View.GONE);
                mViewBinding.flEmpty.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.rvTermsManage.setVisibility(View.VISIBLE);
                mViewBinding.flEmpty.setVisibility(View.GONE);
                adapter.setList(commonTermsBeans);
            }
        });
        // Any change event triggers a full reload of the same type rather than a patch of the
        // adapter's items.
        mViewModel.commonTermChange.observe(this, commonTermsEvent -> {
            mViewModel.getCommonTermsList(type);
        });
    }

    @Override
    protected void dataObserve() {
        mViewModel.getCommonTermsList(type);
    }


}
