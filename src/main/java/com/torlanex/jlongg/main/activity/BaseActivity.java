/*
 * Every subclass gets the shared EasyAndroidViewModel in onCreate and observes two of its streams:
 * a loading flag that shows or hides one lazily created CustomProgress, and tips that become short
 * notices. Subclasses must call super.onCreate before using mEmptyViewModel, because the field is
 * null until then. onDestroy hides the dialog and unregisters the receiver kept by registerLocal.
 * The rest are small helpers for the title, the status bar, a list footer and the title-bar back
 * action.
 */
package com.torlanex.jlongg.main.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModel;
import com.torlanex.jlongg.R;
import com.torlanex.library.base.dialog.CustomProgress;
import com.torlanex.library.base.utils.CommonMethod;

/**
 * Base of the app module's older screens: the title text, a local broadcast receiver that lives as
 * long as the screen, and a view model (mEmptyViewModel) whose loading state and tips this screen
 * shows.
 */
public class BaseActivity extends AppCompatActivity {

    /** Receiver registered through registerLocal; unregistered when the screen is destroyed. */
    protected BroadcastReceiver receiver;

    /** Loading counter and tips of this screen's requests. */
    protected EasyAndroidViewModel mEmptyViewModel;

    /**
     * Created on the first true loading value and reused afterwards; null until then, so
     * closeDialog checks for it.
     */
    private CustomProgress loadingDialog;

    /** false on screens shown before login, which must not (re)start the message socket service. */
    private boolean restartWebSocketService = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so the same instance survives rotation and is shared by
        // whatever this screen's code requests it.
        mEmptyViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(EasyAndroidViewModel.class);
        mEmptyViewModel.getLoadingLive().observe(this, show -> {
            // A null or false value hides the dialog; only an explicit true shows it.
            if (Boolean.TRUE.equals(show)) {
                if (loadingDialog == null) {
                    loadingDialog = new CustomProgress(this);
                }
                // On a finishing screen the dialog is still created but not shown.
                if (!isFinishing()) {
                    loadingDialog.showLoading();
                }
            } else {
                closeDialog();
            }
        });
        mEmptyViewModel.getTipsLive().observe(this, tips -> {
            // Null tips or an empty message show nothing.
            if (tips != null && !TextUtils.isEmpty(tips.getMsg())) {
                CommonMethod.makeNoticeShort(this, tips.getMsg(), false);
            }
        });
    }

    public void setRestartWebSocketService(boolean restartWebSocketService) {
        this.restartWebSocketService = restartWebSocketService;
    }

    public boolean isRestartWebSocketService() {
        return restartWebSocketService;
    }

    /** White status bar with dark icons. */
    protected void setStatusBarColor() {
        getWindow().setStatusBarColor(Color.WHITE);
        // The light-status-bar flag exists only from API 23; below that only the white colour is
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // OR-ing keeps the flags already set on the decor view.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Sets the text of the title view (id title) of the screen's layout. */
    protected void setTextTitle(int resId) {
        setTextTitle(getString(resId));
    }

    protected void setTextTitle(String title) {
        TextView textView = getTextView(R.id.title);
        // Layouts without a title view are left untouched, so calling this on them is harmless.
        if (textView != null) {
            textView.setText(title);
        }
    }

    protected TextView getTextView(int id) {
        return findViewById(id);
    }

    protected void registerLocal(BroadcastReceiver receiver, IntentFilter filter) {
        // Only one receiver is kept: onDestroy unregisters the one from the latest call.
        this.receiver = receiver;
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    /** Hides the loading dialog. */
    public void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
    }

    /** The footer a paged list shows while its next page loads. */
    protected View loadMoreDataView() {
        // Inflated without a parent, so it takes its layout params from wherever the caller
        // attaches it, for example a list footer.
        return getLayoutInflater().inflate(R.layout.jmain2_load_more_footer, null);
    }

    /** The back entry of a layout's title bar (android:onClick="onFinish"). */
    public void onFinish(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog is hidden before the screen goes away, so it is not left showing afterwards.
        closeDialog();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }
}
