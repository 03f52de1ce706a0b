/*
 * A modal dialog that prompts the user to complete real-name verification; it is created only
 * through showDialog. Construction inflates the binding, wires the close and verify buttons, fills
 * in the reward text from setup config, and disables back-press and outside-touch cancelling, so
 * users close it with its buttons. Close dismisses the dialog and then notifies the cancel
 * listener. Verify logs a click event when isSubscribe is set, starts real-name auth through a
 * looked-up service, then dismisses. Every dismissal stores a per-user flag and dequeues id 4 from
 * the user dialog queue.
 */
package com.torlanex.userimpl.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.jz.basic.datastore.DataStoreProxy;
import com.jz.common.compat.service.IAppFuncCompatService;
import com.jz.common.mamanger.SetupConfigManager;
import com.jz.common.mamanger.UserManager;
import com.jz.common.meerkat.event.AppMarKEventUtil;
import com.jz.scaffold.keel.service.ServiceHelper;
import com.jz.userimpl.R;
import com.jz.userimpl.databinding.UserDialogRealNameSubscribeBinding;

public class DialogRealNameSubscribe extends Dialog implements View.OnClickListener {

    private Activity activity;
    private UserDialogRealNameSubscribeBinding binding;
    private boolean isSubscribe;
    private CancelListener cancelListener;

    public interface CancelListener {
        void onCancel();
    }

    /**
     * Returns null without showing anything when activity is null, so callers must handle a null
     * result.
     */
    public static DialogRealNameSubscribe showDialog(Activity activity, boolean isSubscribe, CancelListener cancelListener) {
        if (activity == null) {
            return null;
        }
        DialogRealNameSubscribe dialog = new DialogRealNameSubscribe(activity, isSubscribe, cancelListener);
        dialog.show();
        return dialog;
    }

    private DialogRealNameSubscribe(Activity context, boolean isSubscribe, CancelListener cancelListener) {
        super(context, R.style.Custom_Progress);
        this.activity = context;
        this.isSubscribe = isSubscribe;
        this.cancelListener = cancelListener;
        createLayout();
        initView();
        commendAttribute(false);
    }

    private void createLayout() {
        binding = UserDialogRealNameSubscribeBinding.inflate(LayoutInflater.from(activity), null, false);
        setContentView(binding.getRoot());
    }

    private void initView() {
        binding.ivClose.setOnClickListener(this);
        binding.tvVerify.setOnClickListener(this);
        int authenticationRewardBeanNum = SetupConfigManager.getAuthenticationRewardBeanNum();
        binding.tvAuthenticationReward.setText(activity.getString(R.string.user_authentication_reward_bean_tips,
                authenticationRewardBeanNum));
        // The reward line is hidden when the configured number is zero or negative; for example, 0
        // gives GONE and 5 shows the formatted tip with 5.
        binding.tvAuthenticationReward.setVisibility(authenticationRewardBeanNum <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * A single flag drives both outside-touch and back-key cancelling; the constructor passes
     * false to both.
     */
    private void commendAttribute(boolean isOutsideDismiss) {
        setCanceledOnTouchOutside(isOutsideDismiss);
        setCancelable(isOutsideDismiss);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
            // dismiss runs first, so the stored flag and the queue update happen before onCancel,
            // and the listener is optional.
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        } else if (id == R.id.tv_verify) {
            if (isSubscribe) {
                AppMarKEventUtil.initialize().clickButton("/appoint/top/recruit/info",0,"立即认证","popup",4);
            }
            IAppFuncCompatService iAppFuncCompatService = ServiceHelper.Companion.getServiceProvider(IAppFuncCompatService.class);
            // When no IAppFuncCompatService is registered, auth is not started, but the dialog is
            // still dismissed.
            if (iAppFuncCompatService != null) {
                iAppFuncCompatService.startRealNameAuth(activity);
            }
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The key appends the current user id to "user_verified_time", so each user gets a
        // separate flag. It is set to true on every dismissal, whichever button caused it.
        DataStoreProxy.instance().putValue("user_verified_time" + UserManager.getUserId(), true);
        // Dequeues id 4 on every dismiss path, so both the close and verify buttons release the
        // queue entry.
        UserDialogQueueUtil.Companion.getInstance().dequeueDialog(4);
    }
}
