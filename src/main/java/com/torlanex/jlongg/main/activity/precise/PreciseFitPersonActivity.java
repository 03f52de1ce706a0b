/*
 * Shows a paged list of workers for the precise recruitment whose id arrives in the "pid" intent
 * extra, with pull-down refresh and pull-up loading of more pages. onCreate reads the extras,
 * binds the views and refresh callbacks, then posts a first-page load. loadData asks WorkJobApi
 * for 20 workers per page and passes the result to setAdapter, which builds the adapter once and
 * then replaces or appends rows. Every request subscription is kept in mCompositeDisposable.
 * Leaving by back or finish can open the publish-accurate-recruit screen, and a local
 * "job_card_call_phone" broadcast is received while the screen is open.
 */
package com.torlanex.jlongg.main.activity.precise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.listener.PullRefreshCallBack;
import com.torlanex.jlongg.main.activity.BaseActivity;
import com.torlanex.jlongg.mvvm.job.network.WorkJobApi;
import com.torlanex.jlongg.mvvm.job.routeutil.JobActionStartUtil;
import com.torlanex.workimpl.util.mark.ItemMarkUtils;
import com.torlanex.jlongg.work.adapter.FindWorkerAdapter;
import com.torlanex.workimpl.bean.workdetail.CallPhoneNum;
import com.torlanex.jlongg.work.bean.FindWokerList;
import com.torlanex.jlongg.work.utils.FindWorkCallPhoneUtils;
import com.torlanex.jongg.widget.PageListView;
import com.jz.basic.network.ApiManager;
import com.jz.scaffold.keel.bean.RespRoot;
import com.jz.scaffold.keel.transformer.BusinessErrTipsProcessTransformer;
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.jz.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Description：精准招聘合适人员
 */
@Deprecated
public class PreciseFitPersonActivity extends BaseActivity implements FindWorkCallPhoneUtils.CallPhoneSuccessListener {

    private SwipeRefreshLayout mSwipeLayout;
    private PageListView pageListView;
    private FindWorkerAdapter adapter;
    /**
     * 精准招聘ID
     */
    private String pid;
    /**
     * 是否需要跳转到点击"精准招聘"
     */
    private boolean showJumpPreciseRecruit;
    /**
     * 是否显示发布提示文案
     */
    private boolean showPublishPrompt;

    /**
     * Each subscription that loadData creates is added here as soon as it is made.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pagelistview);
        setStatusBarColor();
        // The order matters: initView reads showPublishPrompt set here, and autoRefresh uses
        // mSwipeLayout and pageListView, which initView assigns.
        initData();
        initView();
        autoRefresh();
        registerCallPhoneBack();
    }

    private void initData() {
        showPublishPrompt = false;
        // Missing extras fall back to false for the flag and null for pid.
        showJumpPreciseRecruit = getIntent().getBooleanExtra("showJumpPreciseRecruit", false);
        pid = getIntent().getStringExtra("pid");
    }

    /**
     * 刷新数据
     */
    public void autoRefresh() {
        // Resetting to page 1 inside the posted block makes loadData take the first-page path, and
        // setAdapter then replaces the list rather than appending to it.
        mSwipeLayout.post(() -> {
            pageListView.setPageNum(1);
            mSwipeLayout.setRefreshing(true);
            loadData();
        });
    }

    private void initView() {
        setTextTitle(R.string.fit_person);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        pageListView = (PageListView) findViewById(R.id.listView);

        if (showPublishPrompt) {
            pageListView.addHeaderView(getLayoutInflater().inflate(R.layout.head_precise_fit_person, null));
        }

        pageListView.setPullUpToRefreshView(loadMoreDataView());
        pageListView.setPullDownToRefreshView(mSwipeLayout);
        pageListView.setPullRefreshCallBack(new PullRefreshCallBack() {
            @Override
            public void callBackPullUpToRefresh(int pageNum) {
                //  上拉加载更多数据
                loadData();
            }

            @Override
            public void callBackPullDownToRefresh(int pageNum) {
                // 下拉刷新数据
                ItemMarkUtils.initialize().clearUidData();
                loadData();
            }
        });
    }

    private void loadData() {
        // Sends the current page number with a fixed page size of 20, and both error transformers
        // report through mEmptyViewModel.
        Observable observable = ApiManager.getAnnotationApiService(WorkJobApi.class)
                .getAccurateWorkerList(pid, pageListView.getPageNum(), 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new BusinessErrTipsProcessTransformer<>(mEmptyViewModel))
                .compose(new SystemExceptionTipsProcessTransformer<>(mEmptyViewModel));

        // LoadingCountProcessTransformer is added only for page 1, so page 2 and later pages load
        // without it.
        if (pageListView.getPageNum() == 1) {
            observable = observable.compose(new LoadingCountProcessTransformer<>(mEmptyViewModel));
        }

        Disposable disposable = observable.subscribe(new Consumer<RespRoot<FindWokerList>>() {
            @Override
            public void accept(RespRoot<FindWokerList> workerListRoot) throws Exception {
                // A failed response and a successful one with null data are handled alike:
                // setAdapter is skipped, so the rows already shown stay unchanged.
                if (workerListRoot.success() && workerListRoot.data != null) {
                    setAdapter(workerListRoot.data.getList());
                } else {
                    pageListView.loadDataNetError();
                }
            }
        });
        mCompositeDisposable.add(disposable);
    }

    private void setAdapter(List<FindWokerList> list) {
        // The first successful response creates the adapter, attaches the empty view and installs
        // the voice listener; later responses replace the rows when the page is 1 and append them
        // on any other page.
        if (adapter == null) {
            adapter = new FindWorkerAdapter(this, list, 8, pid);
            pageListView.setEmptyView(findViewById(R.id.defaultLayout));
            pageListView.setAdapter(adapter);
            adapter.setPlayVoiceListener(position -> {
                // Only the tapped position is marked as playing; for example, tapping position 3
                // sets that item true and every other FindWokerList item false before the whole
                // list is redrawn.
                List data = adapter.getData();
                if (data != null && !data.isEmpty()) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i) instanceof FindWokerList) {
                            ((FindWokerList) data.get(i)).setPlaying(i == position);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            if (pageListView.getPageNum() == 1) {
                adapter.updateList(list);
            } else {
                adapter.addList(list);
            }
        }
        // Runs after both first and later responses and receives only the page that was just
        // loaded.
        pageListView.loadDataFinish(list);
    }

    @Override
    public void onFinish(View view) {
        // When the launching intent set showJumpPreciseRecruit, the publish screen is opened
        // before the activity finishes; onBackPressed does the same.
        if (showJumpPreciseRecruit) {
            JobActionStartUtil.jumpToPublishNewAccurateRecruit(this, true);
        }
        super.onFinish(view);
    }

    @Override
    public void onBackPressed() {
        if (showJumpPreciseRecruit) {
            JobActionStartUtil.jumpToPublishNewAccurateRecruit(this, true);
        }
        super.onBackPressed();
    }

    @Override
    public void callSuccess(String lastContactTimeMessage, CallPhoneNum callPhoneNum) {
        TextUtils.isEmpty(lastContactTimeMessage);
    }

    public void registerCallPhoneBack() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("job_card_call_phone");
        // The receiver is stored in the inherited receiver field and is registered through
        // registerLocal for this one action only.
        receiver = new MessageBroadcast();
        registerLocal(receiver, intentFilter);
    }

    class MessageBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Passes the last_contact_time_text extra to callSuccess with a null CallPhoneNum.
            if (action.equals("job_card_call_phone")) {
                String last_contact_time_text = intent.getStringExtra("last_contact_time_text");
                callSuccess(last_contact_time_text, null);
            }
        }
    }

    @Override
    public void evaluateSuccess() {

    }
}
