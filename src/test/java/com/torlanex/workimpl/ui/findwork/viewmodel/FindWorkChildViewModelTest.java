/*
 * Drives FindWorkChildViewModel directly against the test server and reads the lists it posts to
 * its LiveData. Jobs are published first, then a new view model is asked for a list, and the
 * static await blocks until the LiveData holds a value. The session's publish takes a work type
 * and an address code, while the local publish fixes type 3 and 110105 and appends extra JSON
 * members. Label filtering goes through the tag_options string built by picked; the nearby list
 * takes a location bean.
 */
package com.torlanex.workimpl.ui.findwork.viewmodel;

import static com.torlanex.workimpl.ui.findworker.FinderTestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.jz.common.bean.RxBusAddressBean;
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean.LabelBean;
import com.torlanex.workimpl.bean.worklist.WorkListEntity;
import com.torlanex.workimpl.ui.labelfilter.LabelFilterActivity;
import com.torlanex.workimpl.ui.labelfilter.WorkLabelsBean;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Find-work list per work-type tab: published open jobs of the chosen city and work type are listed, newest first; the
 * label filter keeps the jobs holding every picked label; the nearby list puts the closest jobs first.
 */
@RunWith(RobolectricTestRunner.class)
public class FindWorkChildViewModelTest {
    private FinderTestSession s;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The view model constructor takes the Application.
        app = ApplicationProvider.getApplicationContext();
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void tabListsPublishedJobsOfItsWorkTypeAndCity() throws Exception {
        String employer = s.login("13800000041");
        // The two type-3 jobs at 510100 are expected to be listed; the next two differ in work
        // type or in address code and must both be left out.
        long older = s.publish(employer, "招木工两名", "3", "510100");
        long newer = s.publish(employer, "招木工一名，日结", "3", "510100");
        s.publish(employer, "招电工", "7", "510100");
        s.publish(employer, "北京招木工", "3", "110100");

        FindWorkChildViewModel vm = new FindWorkChildViewModel(app);
        // Asks for the synthesis list of 510100 and work type 3 with no label filter; the
        // remaining arguments are fixed values for this test.
        vm.getWorkListDataForSynthesis("510100", "3", 1, null, true, false, new ArrayList<>(), true, "", null, null);
        List<WorkListEntity> jobs = await(vm.getMWorkListSynthesisLiveData());
        assertNotNull(jobs);
        assertEquals(2, jobs.size());
        // newer was published second, so newest-first order puts it at index 0.
        assertEquals(newer, jobs.get(0).getWork_info().getPid());
        assertEquals(older, jobs.get(1).getWork_info().getPid());
    }

    /** Publishes a 木工 job in 朝阳 (110105) with these extra publish fields (JSON members) and answers its id. */
    private long publish(String token, String desc, String extra) throws Exception {
        // extra must start with a comma, since it is appended after the address_code member; an
        // empty string publishes with no extra fields.
        JsonObject r = s.call("POST", "service/jobs/publish", "{\"pro_description\":\"" + desc
                + "\",\"work_type\":\"3\",\"address_code\":\"110105\"" + extra + "}", token);
        return r.getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
    }

    /** The list's tag_options for the picked labels, each {label group, label}, as the label filter page makes it. */
    private static String picked(int[]... labels) {
        // Each int pair is {label group id, label id}. A group bean holding one checked label is
        // made per pair, and getLabelTagId turns the list into the query string, so the format is
        // whatever the filter page produces.
        List<WorkLabelsBean> groups = new ArrayList<>();
        for (int[] l : labels) {
            LabelBean label = new LabelBean();
            label.setId(l[1]);
            label.setCheck(true);
            groups.add(new WorkLabelsBean(l[0], "", 0, Arrays.asList(label)));
        }
        return LabelFilterActivity.getLabelTagId(groups);
    }

    /**
     * Reduces jobs to their work_info pids so that whole lists can be compared in order.
     */
    private static List<Long> pids(List<WorkListEntity> jobs) {
        List<Long> r = new ArrayList<>();
        for (WorkListEntity j : jobs) r.add(j.getWork_info().getPid());
        return r;
    }

    @Test
    public void labelFilterKeepsTheJobsHoldingEveryPickedLabel() throws Exception {
        String employer = s.login("13800000043");
        // the jobs' labels: 结算方式 (label type 3) 日结 31, 住宿 (type 5) 包住 51
        long daily = publish(employer, "招木工，日结",
                ",\"work_type_properties\":[{\"work_type_id\":10,\"properties\":[{\"type_id\":3,\"property_ids\":[31]}]}]");
        long dailyHoused = publish(employer, "招木工，日结包住", ",\"work_type_properties\":[{\"work_type_id\":10,\"properties\":["
                + "{\"type_id\":3,\"property_ids\":[31]},{\"type_id\":5,\"property_ids\":[51]}]}]");
        // A job with no labels, which neither filter below may return.
        publish(employer, "招木工", "");

        FindWorkChildViewModel both = new FindWorkChildViewModel(app);
        // Both labels are picked, so only the job carrying both 31 and 51 qualifies.
        both.getWorkListDataForSynthesis("110105", "3", 1, picked(new int[]{3, 31}, new int[]{5, 51}), true, false,
                new ArrayList<>(), true, "", null, null);
        assertEquals(Arrays.asList(dailyHoused), pids(await(both.getMWorkListSynthesisLiveData())));

        FindWorkChildViewModel onlyDaily = new FindWorkChildViewModel(app);
        onlyDaily.getWorkListDataForSynthesis("110105", "3", 1, picked(new int[]{3, 31}), true, false,
                new ArrayList<>(), true, "", null, null);
        // With only 31 picked, both labelled jobs qualify, the later one first; the unlabelled job
        // is still left out.
        assertEquals(Arrays.asList(dailyHoused, daily), pids(await(onlyDaily.getMWorkListSynthesisLiveData())));
    }

    @Test
    public void nearbyListPutsTheClosestJobsFirst() throws Exception {
        String employer = s.login("13800000044");
        // pro_location is written longitude first, then latitude.
        long far = publish(employer, "望京招木工", ",\"pro_location\":\"116.481,39.996\"");
        long near = publish(employer, "国贸招木工", ",\"pro_location\":\"116.461,39.909\"");
        // No location is given, and the expected order places this job after both located jobs.
        long unplaced = publish(employer, "朝阳招木工", "");
        // Published under 110108, so it must be absent from the list asked for 110105.
        s.publish(employer, "海淀招木工", "3", "110108");

        // The viewer stands at 116.459,39.908, about 0.002 from near in each axis but about 0.022
        // and 0.088 from far, so near must come first.
        RxBusAddressBean here = new RxBusAddressBean("国贸");
        here.setAdCode("110105");
        here.setLatitude(39.908);
        here.setLongitude(116.459);
        FindWorkChildViewModel vm = new FindWorkChildViewModel(app);
        vm.getWorkListDataForNearby("3", null, here, true, false, 0, "");

        assertEquals(Arrays.asList(near, far, unplaced), pids(await(vm.getMWorkListNearbyLiveData())));
    }
}
