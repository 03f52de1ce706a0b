/*
 * Adds a new common phrase or edits an existing one. The router route carries an optional
 * serialized bean and a type string. preActive picks add or edit mode by whether the bean extra is
 * null, fills the input and its character counter, and wires the confirm button. Confirm writes
 * the trimmed text into the shared bean and passes it to the view model. When the view model's
 * observable emits, the screen shows a toast, opens the management screen for the bean's type and
 * finishes.
 */
package com.torlanex.jlongg.main.msg;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.torlanex.jlongg.databinding.ActivityTermsAddOrEditBinding;
import com.torlanex.jlongg.main.bean.CommonTermsBean;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.jlongg.main.util.Constance;
import com.torlanex.library.core.base.BaseActivity;

/**
 * Desc 常用语管理-增加编辑
 */
public class TermsAddOrEditManageActivity extends BaseActivity<ActivityTermsAddOrEditBinding, CommonTermsViewModel> {

    /**
     * 实体
     */
    private CommonTermsBean bean;

    /**
     * A null bean puts the screen in add mode, where preActive builds a new bean with this type.
     */
    public static void startAdd(Context context, String type) {
        start(context, type, null);
    }

    /**
     * The type comes from the bean itself, so the bean must not be null here.
     */
    public static void startEdit(Context context, CommonTermsBean bean) {
        start(context, bean.getType(), bean);
    }

    /**
     * The extra keys "BEAN" and "BEAN1" must match the ones read in preActive.
     */
    public static void start(Context context, String type, CommonTermsBean bean) {
        ARouter.getInstance().build("/msg/terms_add_or_edit")
                .withSerializable("BEAN", bean)
                .withString("BEAN1", type)
                .navigation(context);
    }

    @Override
    protected void preActive() {
        ImmersionBar.with(this).navigationBarColor(Constance.STATUS_BAR_BG_COLOR_CUSTOM_white).statusBarColor(Constance.STATUS_BAR_BG_COLOR_CUSTOM_fafafa).statusBarDarkFont(true).init();
        bean = (CommonTermsBean) getIntent().getSerializableExtra("BEAN");
        if (bean == null){
            mViewBinding.titleLayout.title.setText("添加常用语");
            bean = new CommonTermsBean();
            bean.setType(getIntent().getStringExtra("BEAN1"));
        }else{
            mViewBinding.titleLayout.title.setText("编辑常用语");
            mViewBinding.etInput.setText(bean.getContent());
            // Content must be non-null in edit mode, or these length() calls throw.
            mViewBinding.etInput.setSelection(bean.getContent().length());
            // A 12-character phrase shows "12/200". The counter only reports the length and does
            // not cap input.
            mViewBinding.tvInputCount.setText(bean.getContent().length() + "/200");
        }

        mViewBinding.btnConfirm.setOnClickListener(v -> addOrEdit());

        // The watcher is registered after the initial setText, which is why the count above is set
        // by hand.
        mViewBinding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewBinding.tvInputCount.setText(s.length() + "/200");
            }
        });
    }

    private void addOrEdit(){
        // Trimming makes whitespace-only input count as empty, so it is rejected.
        String content = mViewBinding.etInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            CommonMethod.makeNoticeShort("请输入常用语", false);
            return;
        }

        // The same bean is updated in place, so in edit mode it keeps whatever else it carried in.
        bean.setContent(content);
        mViewModel.addOrModifyTerms(bean);
    }

    @Override
    protected void dataObserve() {

    }

    @Override
    protected void subscribeObserver() {
        mViewModel.addOrModifyTerms.observe(this, response -> {
            CommonMethod.makeNoticeShort("保存成功", true);
            //回退到管理页面
            CommonTermsManageActivity.start(this, bean.getType());
            // Closing this screen leaves the freshly opened management screen in front.
            finish();
        });
    }
}
