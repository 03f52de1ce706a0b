/*
 * Drives WorkDetailActivity under Robolectric against a Backend that each test starts and stops.
 * setUp points ApiManager at that backend, and tearDown clears the override. Users and jobs are
 * created with raw HTTP calls (call, login, publish). Each test then writes the viewer's token and
 * uid into shared preferences through signIn before opening the screen, so the activity starts as
 * that user. Results are awaited with waitFor, which idles the main looper between sleeps until
 * the UI or a backend query reaches the expected state, and a plain assertion follows each wait.
 */
package com.torlanex.workimpl.ui.workdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.common.AppGlobal;
import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.popup.CompanyRecruitListDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWithCloseableDialog;
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.backend.Backend;

/**
 * Job detail: a published job opens with its title; a seeker's call passes the contact gate, after which the detail
 * offers the evaluation; the owner's buttons of an open job and of a full one; the owner deletes the job;
 * swiping on to the next recommended job, the company's open jobs, the owner stopping and republishing.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailActivityTest {
    /**
     * A fresh backend per test, so published jobs, bean balances and issued codes never carry over
     * between tests.
     */
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // AppGlobal and the data store are set up before the backend and the base-URL override, so
        // everything an activity built later reads is already in place.
        app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        backend = new Backend(0).start();
        // Set before any activity is built, so every request the app makes goes to this test's
        // backend rather than the configured server.
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
    }

    @After
    public void tearDown() {
        // Cleared before stopping the backend, so a later test that sets no override does not keep
        // calling a stopped server.
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    /**
     * POSTs a JSON body to the backend and parses the reply as one JSON object. HttpURLConnection
     * throws from getInputStream on an error status, so a failing request surfaces as an exception
     * rather than a returned object.
     */
    private JsonObject call(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Signup calls pass a null token and so send no Authorization header.
        if (token != null) c.setRequestProperty("Authorization", "A " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Requests a code, then logs in with the code the backend recorded for that phone. Returns the
     * reply's data object, which carries the token and uid used later.
     */
    private JsonObject login(String phone) throws Exception {
        call("v2/signup/getvcode", "{\"telph\":\"" + phone + "\"}", null);
        return call("v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + backend.issuedCode(phone) + "\"}", null)
                .getAsJsonObject("data");
    }

    /**
     * Publishes as the owner of ownerToken and returns the new job's id from data.work_info.id.
     * The description is built from the title, and work_type is always "1".
     */
    private long publish(String ownerToken, String title) throws Exception {
        return call("service/jobs/publish",
                "{\"pro_title\":\"" + title + "\",\"pro_description\":\"工地" + title + "三名\",\"work_type\":\"1\"}", ownerToken)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
    }

    /**
     * commit writes synchronously, so the token and uid are already stored when open builds the
     * activity right after.
     */
    private void signIn(JsonObject user) {
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", user.get("token").getAsString())
                .putString("uid", user.get("uid").getAsString()).commit();
    }

    /**
     * Polls up to 400 times with 25 ms sleeps, about 10 s, and never fails by itself: on a timeout
     * the caller's following assertion reports the failure.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 400 && !cond.getAsBoolean(); i++) {
            // Runs main-thread work posted by network callbacks; without it the UI would never
            // change while the loop waits.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One last idle after the condition holds, to flush work posted in the same round.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The job id travels as a String extra. setup() takes the activity through create, start and
     * resume, and the wait holds until the displayed fragment shows the expected title, which
     * means the detail has loaded.
     */
    private WorkDetailActivity open(long pid, String title) throws InterruptedException {
        Intent intent = new Intent(app, WorkDetailActivity.class).putExtra("pid", String.valueOf(pid));
        WorkDetailActivity activity = Robolectric.buildActivity(WorkDetailActivity.class, intent).setup().get();
        waitFor(() -> title.equals(title(activity.displayFragment)));
        return activity;
    }

    /**
     * Returns "" while the fragment has no view or the title view is absent, so polls can run
     * before the layout exists.
     */
    private static String title(WorkDetailFragment fragment) {
        View root = fragment.getView();
        TextView tv = root == null ? null : root.findViewById(R.id.tv_detail_title);
        return tv == null ? "" : tv.getText().toString();
    }

    /**
     * Counts the entries of the list that service/jobs/mix returns for the token's user. The tests
     * use it as the owner's number of open jobs.
     */
    private int openJobs(String token) throws Exception {
        return call("service/jobs/mix", "{}", token).getAsJsonObject("data").getAsJsonArray("list").size();
    }

    @Test
    public void publishedJobOpensWithItsTitle() throws Exception {
        long pid = publish(login("13800000002").get("token").getAsString(), "急招钢筋工");
        signIn(login("13800000003"));
        assertEquals("急招钢筋工", title(open(pid, "急招钢筋工").displayFragment));
    }

    @Test
    public void seekersCallGoesThroughTheContactGateAndIsThenAskedToEvaluate() throws Exception {
        long pid = publish(login("13800000002").get("token").getAsString(), "急招钢筋工");
        JsonObject seeker = login("13800000003");
        signIn(seeker);
        // Three beans, of which the contact call spends one, leaving the 2 awaited below.
        backend.setBeans("13800000003", 3);
        WorkDetailActivity activity = open(pid, "急招钢筋工");

        activity.findViewById(R.id.cl_call_layout).performClick();
        // the cost prompt of the contact gate, answered with its confirm button
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TextContentDoubleUnfilledBtWithCloseableDialog);
        ((TextContentDoubleUnfilledBtWithCloseableDialog) ShadowDialog.getLatestDialog())
                .getDoubleUnfilledBtBinding().btBottomEnd.performClick();
        String token = seeker.get("token").getAsString();
        // The deduction happens asynchronously at the backend, so the balance is polled, and a
        // failed request counts as not yet.
        waitFor(() -> {
            try {
                return call("service/user/rights-info", "{}", token).getAsJsonObject("data").get("beans_total").getAsInt() == 2;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(2, call("service/user/rights-info", "{}", token).getAsJsonObject("data").get("beans_total").getAsInt());

        // the detail, refreshed after the call, knows it: contact again, and the evaluation card
        waitFor(() -> activity.displayFragment.getView().findViewById(R.id.view_evaluate_card).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.displayFragment.getView().findViewById(R.id.view_evaluate_card).getVisibility());
        assertEquals("继续联系", ((TextView) activity.findViewById(R.id.tv_bottom_call)).getText().toString());
    }

    /** The texts of the owner's bottom buttons shown, in order. */
    private static List<String> ownerButtons(WorkDetailActivity activity) {
        // Only visible children are kept, in layout order, so equality with a list checks both
        // which buttons show and their order. Each child is assumed to be a TextView.
        List<String> shown = new ArrayList<>();
        ViewGroup bar = activity.findViewById(R.id.ll_bottom_mine);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getVisibility() == View.VISIBLE) shown.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        return shown;
    }

    /**
     * Clicks every child whose text matches, whether or not it is visible.
     */
    private static void tap(WorkDetailActivity activity, String button) {
        ViewGroup bar = activity.findViewById(R.id.ll_bottom_mine);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (button.contentEquals(((TextView) bar.getChildAt(i)).getText())) bar.getChildAt(i).performClick();
        }
    }

    @Test
    public void ownersOpenJobOffersFullWhichClosesItThenRepublishing() throws Exception {
        JsonObject owner = login("13800000002");
        String token = owner.get("token").getAsString();
        long pid = publish(token, "急招钢筋工");
        signIn(owner);
        WorkDetailActivity activity = open(pid, "急招钢筋工");
        // Waits until the owner's bar has been filled from the loaded detail before its exact
        // contents are checked.
        waitFor(() -> ownerButtons(activity).contains("已招满"));
        // still hiring: edit, "full" (stop hiring) and the group invite; no republishing
        assertEquals(Arrays.asList("修改", "已招满", "查看群发"), ownerButtons(activity));

        // Marking the job full closes it: the bar switches to edit plus republish, and the owner
        // has no open job left.
        tap(activity, "已招满");
        waitFor(() -> ownerButtons(activity).contains("重新发布"));
        assertEquals(Arrays.asList("修改", "重新发布"), ownerButtons(activity));
        assertEquals(0, openJobs(token));

        // Republishing reopens the job, bringing back the still-hiring buttons and one open job.
        tap(activity, "重新发布");
        waitFor(() -> ownerButtons(activity).contains("已招满"));
        assertEquals(Arrays.asList("修改", "已招满", "查看群发"), ownerButtons(activity));
        assertEquals(1, openJobs(token));
    }

    @Test
    public void ownerDeletesOwnJob() throws Exception {
        JsonObject owner = login("13800000002");
        long pid = publish(owner.get("token").getAsString(), "急招钢筋工");
        signIn(owner);
        WorkDetailActivity activity = open(pid, "急招钢筋工");

        // Calls the owner action directly, not through the bottom bar. The idle lets the confirm
        // dialog appear, and its end button confirms the deletion.
        activity.mineWorkClick(MineWorkOperation.WORK_DELETE);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextContentDoubleUnfilledBtWctDialog) ShadowDialog.getLatestDialog())
                .getDoubleUnfilledBtBinding().btBottomEnd.performClick();
        // After a confirmed delete the activity finishes itself, and the backend then answers a
        // detail request for the id with its not-found message.
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("职位不存在", call("service/jobs/detail", "{\"pid\":" + pid + "}", owner.get("token").getAsString()).get("msg").getAsString());
    }

    @Test
    public void swipingShowsTheNextRecommendedJob() throws Exception {
        String owner = login("13800000002").get("token").getAsString();
        long first = publish(owner, "急招钢筋工");
        publish(owner, "招木工两名");
        signIn(login("13800000003"));
        WorkDetailActivity activity = open(first, "急招钢筋工");

        // Moving the pager to page 1 without animation makes displayFragment the next page, which
        // shows the second job published by the same owner.
        activity.getMViewBinding().vpWorkDetail.setCurrentItem(1, false);
        waitFor(() -> "招木工两名".equals(title(activity.displayFragment)));

        assertEquals("招木工两名", title(activity.displayFragment));
    }

    @Test
    public void companysOpenJobsListFromTheDetail() throws Exception {
        JsonObject owner = login("13800000002");
        String token = owner.get("token").getAsString();
        // Attaches a company id and name to the owner's uid before publishing. Of the three jobs,
        // only the owner's two belong to the company, so the list holds 2.
        call("debug/company", "{\"uid\":\"" + owner.get("uid").getAsString() + "\",\"company_id\":7,\"name\":\"宏达建筑\"}", null);
        long first = publish(token, "急招钢筋工");
        publish(token, "招木工两名");
        publish(login("13800000004").get("token").getAsString(), "招电工一名");
        signIn(login("13800000003"));
        WorkDetailActivity activity = open(first, "急招钢筋工");

        // Tapping the boss area opens the company's open-jobs dialog.
        activity.displayFragment.getView().findViewById(R.id.tv_detail_boss_bg).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CompanyRecruitListDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("宏达建筑", ((TextView) dialog.findViewById(R.id.tv_enterprise_name)).getText().toString());
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void ownerStopsThenRepublishesOwnJob() throws Exception {
        JsonObject owner = login("13800000002");
        String token = owner.get("token").getAsString();
        long pid = publish(token, "急招钢筋工");
        signIn(owner);
        WorkDetailActivity activity = open(pid, "急招钢筋工");

        // The stop prompt is confirmed with its start button, and the owner's open jobs then drop
        // to 0.
        activity.mineWorkClick(MineWorkOperation.WORK_STOP);
        shadowOf(Looper.getMainLooper()).idle();
        // in the stop prompt the start button is "确定停止"
        ((TextContentDoubleUnfilledBtWctDialog) ShadowDialog.getLatestDialog())
                .getDoubleUnfilledBtBinding().btBottomStart.performClick();
        waitFor(() -> {
            try {
                return openJobs(token) == 0;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(0, openJobs(token));

        // Republishing after a stop needs no prompt here; the open-job count returns to 1.
        activity.mineWorkClick(MineWorkOperation.WORK_AGAIN);
        waitFor(() -> {
            try {
                return openJobs(token) == 1;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(1, openJobs(token));
    }
}
