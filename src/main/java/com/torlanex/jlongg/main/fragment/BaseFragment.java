/*
 * Base fragment that, once attached, keeps the host activity, creates a UI helper for that
 * activity and this fragment, and gets an EasyAndroidViewModel scoped to this fragment, which the
 * helper then subscribes to. The helper is released in onDestroy. Subclasses must supply
 * initFragmentData. statisticsStartTime is an empty hook, while statisticsEndTime reports a trace
 * end to LaunchManager. isCurrentFragment lets a subclass check whether AppMainV2Activity is
 * currently showing it.
 */
package com.torlanex.jlongg.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.efs.sdk.launch.LaunchManager;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.jz.scaffold.keel.ui.BasicUiHelper;
import com.jz.scaffold.keel.ui.IUiHelper;
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModel;

public abstract class BaseFragment extends Fragment {

    private IUiHelper mUiHelper;
    private EasyAndroidViewModel mEmptyViewModel;

    public Activity baseActivity;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        statisticsStartTime();
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        baseActivity = (Activity) context;
        mUiHelper = new BasicUiHelper(baseActivity, this);
        // This fragment is passed as owner, so the view model is scoped to the fragment rather
        // than the activity; the factory is given the host's Application.
        mEmptyViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(((Activity) context).getApplication()))
                .get(EasyAndroidViewModel.class);
        // The helper can only subscribe after both it and the view model exist.
        mUiHelper.subscribeBasicData(mEmptyViewModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 初始化数据
     */
    public abstract void initFragmentData();

    public void statisticsStartTime() {

    }


    public void statisticsEndTime(String activity_fragment_trace) {
        // The timestamp is taken at call time, so the trace ends when the caller reaches this
        // line.
        LaunchManager.onTraceEnd(getContext(), activity_fragment_trace, System.currentTimeMillis());
    }

    /**
     * Returns false only when the host is AppMainV2Activity and it shows a fragment of a different
     * exact class. A null clazz, any other host, or no current fragment all count as current.
     * Subclasses of clazz do not match.
     */
    protected <T> boolean isCurrentFragment(Class<T> clazz) {
        if (clazz == null) return true;
        boolean isCurrent = true;
        if (getActivity() instanceof AppMainV2Activity) {
            AppMainV2Activity activity = (AppMainV2Activity) getActivity();
            if (activity.getCurrentFragment() != null &&
                    activity.getCurrentFragment().getClass() != clazz) {
                isCurrent = false;
            }
        }

        return isCurrent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mUiHelper is only assigned in onAttach, so the guard covers a destroy without a prior
        // attach.
        if (mUiHelper != null) {
            mUiHelper.onDestroy();
        }
    }

    /**
     * Returns null until onAttach has run.
     */
    public EasyAndroidViewModel getEmptyViewModel() {
        return mEmptyViewModel;
    }

}
