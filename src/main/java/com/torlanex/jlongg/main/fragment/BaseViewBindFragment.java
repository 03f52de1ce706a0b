/*
 * Generic base fragment built on BaseFragment. onCreateView gets the ViewBinding from ClassKit.
 * onActivityCreated gets the view model, builds the loading view, calls the subclass hooks in a
 * fixed order and then wires the base observers before the subclass observers. The base observers
 * cover the loading dialog, toasts, weak tips, API errors and the page number, and are all tied to
 * the view lifecycle. The class implements View.OnClickListener without onClick, so subclasses
 * supply it, and setOnClick routes views to it.
 */
package com.torlanex.jlongg.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.efs.sdk.launch.LaunchManager;
import com.torlanex.jlongg.main.mvvm.BaseViewModel;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.jlongg.main.util.DataUtil;
import com.torlanex.library.base.dialog.CustomProgress;
import com.torlanex.library.base.utils.WeakTips;
import com.torlanex.library.core.common.ClassKit;
import com.torlanex.library.core.interfaces.LoadingView;

public abstract class BaseViewBindFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment implements View.OnClickListener {

    public CustomProgress customProgress;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        statisticsStartTime();
    }

    /**
     * 返回子类创建出来的对应View Binding。
     */
    protected VB mViewBinding;
    protected VM mViewModel;

    @Override
    public void statisticsEndTime(String activity_fragment_trace) {
        LaunchManager.onTraceEnd(getContext(), activity_fragment_trace, System.currentTimeMillis());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If no binding comes back and an activity is attached, the whole host activity is
        // finished and no view is returned.
        mViewBinding = (VB) ClassKit.getViewBindingIfMultiLayer(BaseViewBindFragment.this);
        if (mViewBinding == null && getActivity() != null) {
            getActivity().finish();
            return null;
        }
        return mViewBinding.getRoot();
    }

    /**
     * Starts at 1 and is then overwritten by each value from mViewModel.getPage().
     */
    protected int page = 1;// 加载页面

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mViewModel must be set before subscribeBaseEvent and the subclass hooks, since all of
        // them may use it.
        mViewModel = (VM) ClassKit.getViewModelIfMultiLayer(this);
        // Built through the overridable createLoadingView before the hooks run, so subclasses can
        // already use it in initChildViewBind.
        loadingView = createLoadingView();
        initChildViewBind();
        initData();
        initFragmentView();
        initFragmentData();
        setViewOnClick();
        subscribeBaseEvent();
        subscribeObserver();
    }

    /**
     * 封装加载管理
     */
    private void subscribeBaseEvent() {
        // Observers use getViewLifecycleOwner, so they are dropped when the view is destroyed;
        // true shows the dialog and false closes it.
        mViewModel.getLoadingEvent().observe(getViewLifecycleOwner(), b -> {
            if (b) {
                createCustomDialog();
            } else {
                closeDialog();
            }
        });

        mViewModel.getApiToast().observe(getViewLifecycleOwner(), s -> {
            // Null or empty messages are ignored.
            if (TextUtils.isEmpty(s)) return;
            CommonMethod.makeNoticeShort(baseActivity, s, false);
        });
        mViewModel.mWeakTipsLive.observe(getViewLifecycleOwner(), new Observer<Pair<Integer, String>>() {
            @Override
            public void onChanged(Pair<Integer, String> integerStringPair) {
                // A null code defaults to 0 before reaching WeakTips.
                WeakTips.showTips(baseActivity, integerStringPair.first == null ? 0 : integerStringPair.first, integerStringPair.second);
            }
        });
        mViewModel.getApiError().observe(getViewLifecycleOwner(), s -> {
            // The error is expected as comma-separated parts, and only the first two are passed
            // on: "401,token expired" gives ("401", "token expired") and "a,b,c" drops "c"; a lone
            // "," splits to an empty array and is ignored.
            if (!s.contains(","))
                return;
            String[] errorArr = s.split(",");
            if (errorArr.length <= 1) return;
            DataUtil.showErrOrMsg(baseActivity, errorArr[0], errorArr[1]);
        });

        mViewModel.getPage().observe(getViewLifecycleOwner(), integer -> page = integer);
    }

    protected LoadingView loadingView;

    public void createCustomDialog() {
        // An existing dialog instance is reused instead of creating a second one.
        if (customProgress == null) {
            customProgress = new CustomProgress(baseActivity);
        }
        customProgress.show(baseActivity, null, false);
    }

    public void closeDialog() {
        // Only a showing dialog is closed; clearing the field then makes the next
        // createCustomDialog build a fresh one, while a dialog that exists but is hidden is kept.
        if (customProgress != null && customProgress.isShowing()) {
            customProgress.closeDialog();
            customProgress = null;
        }
    }


    protected LoadingView createLoadingView() {

        // The default loading view is a separate CustomProgress instance from customProgress.
        return new CustomProgress(getActivity());
    }

    /**
     * 初始化子View
     */
    protected abstract void initChildViewBind();

    /**
     * 初始化一些数据
     */
    protected abstract void initData();

    /**
     * 订阅监听
     */
    protected abstract void subscribeObserver();

    /**
     * 初始化必要的View
     */
    protected abstract void initFragmentView();


    protected void setOnClick(View... view) {
        // Each given view gets this fragment as listener, so all clicks arrive at the subclass's
        // onClick.
        for (View v : view) {
            v.setOnClickListener(this);
        }
    }

    protected abstract void setViewOnClick();

    @Override
    public void statisticsStartTime() {

    }
}
