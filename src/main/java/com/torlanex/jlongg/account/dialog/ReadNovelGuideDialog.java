/*
 * Shows an AlertDialog whose message is the first media title of the queue entry's popup config,
 * or a fixed line when there is none. The positive button looks up IAppFuncCompatService and opens
 * a web path through it. However the dialog closes, its dismiss listener resumes
 * RecordHomeDialogShowUtil's queue so the next queued home dialog can show.
 */
package com.torlanex.jlongg.account.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.jz.common.compat.service.IAppFuncCompatService;
import com.jz.common.keel.model.dto.banner.BannerInfoResult;
import com.jz.common.utils.dialogqueue.QueueData;
import com.jz.scaffold.keel.service.ServiceHelper;
import com.torlanex.jlongg.account.dialog.util.RecordHomeDialogShowUtil;

/**
 * After a record: invites the user to read novels (the popup config's first media). Closing it
 * resumes the home's dialog queue.
 */
public class ReadNovelGuideDialog {

    public static void showDialog(Activity activity, QueueData queueData) {
        BannerInfoResult.ConfigInfo config = queueData.getPopupConfigInfo();
        String title = "记工累了，看看小说吧";
        // Every link is checked, so a missing config, a null or empty media list, or a null first
        // title all keep the default text.
        if (config != null && config.getMedias() != null && !config.getMedias().isEmpty()
                && config.getMedias().get(0).getTitle() != null) {
            title = config.getMedias().get(0).getTitle();
        }
        // The dismiss listener fires after either button, back or an outside touch, so the queue
        // resumes once per shown dialog whatever the user did.
        new AlertDialog.Builder(activity)
                .setMessage(title)
                .setPositiveButton("去看小说", (dialog, which) -> {
                    // The service provider may return null; the button then only closes the
                    // dialog.
                    IAppFuncCompatService service = ServiceHelper.Companion.getServiceProvider(IAppFuncCompatService.class);
                    if (service != null) {
                        service.readNovelJumpWeb("/note/index");
                    }
                })
                .setNegativeButton("关闭", null)
                .setOnDismissListener(dialog -> RecordHomeDialogShowUtil.getInstance().continueStartDialogQueue())
                .show();
    }
}
