/*
 * Reads the user's current subscription, opens the work-type selector with those ids, and on
 * confirmation posts the chosen ids through WorkListRepository before opening the subscribed-jobs
 * list. The selector result normally comes back through the ARouterActivityResultApi callback. If
 * the activity is recreated while the selector is open, the saved flag makes onCreate skip the
 * fetch, and onActivityResult takes the result instead. status travels in the saved state, so a
 * restored run posts the same push state. Every path ends in finish(), so the screen itself only
 * ever shows a title.
 */
package com.torlanex.workimpl.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.result.ARouterActivityResultApi;
import com.jz.basic.network.ApiManager;
import com.jz.scaffold.popup.toast.JgjCommonToast;
import com.jz.worki.aroute.WorkARoutePath;
import com.torlanex.workimpl.bean.bean.WorkTypeBean;
import com.torlanex.workimpl.bean.subscribe.MySubscribeJobBean;
import com.torlanex.workimpl.net.MApiOfWork;
import com.torlanex.workimpl.repo.WorkListRepository;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 订阅工种(埋点页 /recruit/info/work-type/sub), route /workmodule/subscribe/work/type (extra add_key).
 * Opens the work-type selector on the user's subscribed work types; the types confirmed there become the
 * subscription (service/jobs/subscribe/update), and the subscribed-jobs list opens (an open list reloads).
 * Backing out of the selector leaves the subscription as it was.
 */
public class SubscribeWorkTypeActivity extends AppCompatActivity {

    /**
     * Disposed in onDestroy, so a reply that arrives after the activity is gone is not delivered.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** 推送状态：沿用已有订阅的，新订阅为开启(1) */
    private int status = 1;
    /** 选择页已打开 */
    private boolean selectorOpen;
    /** 重建后由 onActivityResult 接收选择结果 */
    private boolean restored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        // Converts 16dp to pixels; at density 3 this gives 48.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        title.setText("订阅工种");
        setContentView(title);
        if (savedInstanceState != null && savedInstanceState.getBoolean("selector_open")) {
            selectorOpen = true;
            restored = true;
            status = savedInstanceState.getInt("status", status);
            // There is no fetch and no selector here; the pending result arrives through
            // onActivityResult.
            return;
        }
        disposables.add(ApiManager.getAnnotationApiService(MApiOfWork.class).getMySubscribeJob()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    List<Long> subscribed = new ArrayList<>();
                    // A failed response is treated like an empty subscription, so status stays 1
                    // and nothing is preselected.
                    MySubscribeJobBean data = resp.success() ? resp.getData() : null;
                    if (data != null) {
                        // A status of 0 or less keeps the default of 1.
                        if (data.getStatus() > 0) status = data.getStatus();
                        if (data.getWt_list() != null) {
                            for (MySubscribeJobBean.WorkType type : data.getWt_list()) {
                                if (type.getWt_id() != null) subscribed.add(type.getWt_id());
                            }
                        }
                    }
                    openSelector(subscribed);
                }, e -> openSelector(new ArrayList<>())));
    }

    private void openSelector(List<Long> subscribed) {
        selectorOpen = true;
        Intent selector = IntentClip.INSTANCE.flowWorkTypeSelectorFilter(this, subscribed, null, "确定订阅", 8, null, null);
        ARouterActivityResultApi.registerForActivityResult(this, selector, result -> {
            // An OK result carrying an empty list is not null, so it goes on to subscribe rather
            // than ending here.
            List<WorkTypeBean> types = result == null || result.getResultCode() != Activity.RESULT_OK || result.getData() == null
                    ? null : result.getData().<WorkTypeBean>getParcelableArrayListExtra("selected_result");
            if (types == null) {
                // backed out of the selector: the subscription stays as it was
                finish();
                return;
            }
            subscribe(types);
        });
    }

    private void subscribe(List<WorkTypeBean> types) {
        StringBuilder jobKey = new StringBuilder();
        for (WorkTypeBean type : types) {
            // Example: types with ids 3 and 15 give "3,15".
            if (jobKey.length() > 0) jobKey.append(',');
            jobKey.append(type.getId());
        }
        // No request is sent for an empty selection; the user sees a toast and the screen closes.
        if (TextUtils.isEmpty(jobKey)) {
            JgjCommonToast.instance().showShortToast(this, "请选择要订阅的工种", -2);
            finish();
            return;
        }
        // status is either the value read in onCreate or the one restored from the bundle, so the
        // existing push state is kept.
        disposables.add(WorkListRepository.INSTANCE.workSubscribeUpdate(jobKey.toString(), null, null, status, true, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.success()) {
                        JgjCommonToast.instance().showShortToast(this, "订阅成功", 0);
                        // With CLEAR_TOP and SINGLE_TOP, a list already in the task receives this
                        // intent on its existing instance and anything above it is cleared,
                        // instead of a second copy opening.
                        ARouter.getInstance().build(WorkARoutePath.SUBSCRIBE_JOB_LIST)
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .navigation(this);
                    } else {
                        JgjCommonToast.instance().showShortToast(this, TextUtils.isEmpty(resp.getMsg()) ? "订阅失败" : resp.getMsg(), -2);
                    }
                    // Runs after both success and failure, so the activity never stays on screen.
                    finish();
                }, e -> {
                    JgjCommonToast.instance().showShortToast(this, "订阅失败", -2);
                    finish();
                }));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated activity knows a selector result is still pending.
        outState.putBoolean("selector_open", selectorOpen);
        outState.putInt("status", status);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a restored instance handles results here. In a normal run the registered callback
        // handles them, so one selection is not subscribed twice.
        if (!restored) return;
        // Cleared at once, so a later result is not taken again.
        restored = false;
        List<WorkTypeBean> types = resultCode != Activity.RESULT_OK || data == null
                ? null : data.<WorkTypeBean>getParcelableArrayListExtra("selected_result");
        if (types == null) {
            finish();
            return;
        }
        subscribe(types);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
