/*
 * Backs the find-worker provider with two actions built on the platform share sheet and the
 * web-view provider. doShareAction parses the job JSON, takes share text from its share object or
 * from the job's own fields, and opens the chooser from the top activity. doShowBigImages builds
 * the JSON payload that previewImage takes. Both return quietly when an input or a collaborator is
 * missing.
 */
package serviceimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.common.AppGlobal;
import com.jz.common.compat.service.IWebViewService;
import com.jz.scaffold.keel.service.ServiceHelper;
import com.jz.worki.iservice.IFindWorkerService;

import java.util.ArrayList;
import java.util.List;

/**
 * Provider "/workService/findWorker": sharing a recruitment and previewing worker photos for the
 * find-worker pages.
 */
public class FindWorkerService implements IFindWorkerService {

    @Override
    public void init(Context context) {
    }

    /** Shares the job through the system share sheet, with the share info the job detail carries. */
    @Override
    public void doShareAction(String projectInfo, String project) {
        // The chooser is started from the top activity, so the share is skipped silently when no
        // activity is on the stack or the job JSON is empty.
        Activity activity = AppGlobal.getInstance().getTopActivityOfStack();
        if (activity == null || TextUtils.isEmpty(project)) {
            return;
        }
        JsonObject pro = JsonParser.parseString(project).getAsJsonObject();
        // A share object supplies all three fields. Without one, the title and text come from
        // pro_title and pro_description, and no URL is added.
        JsonObject share = pro.has("share") && pro.get("share").isJsonObject() ? pro.getAsJsonObject("share") : null;
        String title = share != null ? text(share, "title") : text(pro, "pro_title");
        String content = share != null ? text(share, "content") : text(pro, "pro_description");
        String url = share != null ? text(share, "url") : "";
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // The URL goes on its own line after the text: content C with url U gives C, a newline,
        // then U. An empty URL leaves just the content.
        send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(url) ? content : content + "\n" + url);
        activity.startActivity(Intent.createChooser(send, title));
    }

    /** Opens the picture preview at the 1-based position. */
    @Override
    public void doShowBigImages(Activity activity, List<String> images, int position) {
        IWebViewService webViewService = ServiceHelper.getServiceProvider(IWebViewService.class);
        if (webViewService == null || images == null || images.isEmpty()) {
            return;
        }
        JsonObject json = new JsonObject();
        json.add("imgData", JsonParser.parseString(new com.google.gson.Gson().toJson(new ArrayList<>(images))));
        // Turns the 1-based position into the 0-based imgIndex, clamped at zero: position 3 gives
        // 2, and 0 or a negative gives 0.
        json.addProperty("imgIndex", Math.max(0, position - 1));
        json.addProperty("imgDiv", "");
        webViewService.previewImage(activity, json.toString());
    }

    /**
     * Reads a field as a string, giving an empty string when the field is absent or JSON null.
     */
    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
