/*
 * Seeds the Backend's filter tags for page_entry 2 through a debug route, then runs
 * LabelFilterViewModel as if the filter were reopened with an earlier choice. The loaded group
 * must keep both server options, with only the earlier-chosen 月结 checked. doneSelected must then
 * keep only checked labels. The static LabelFilterActivity helpers turn that selection into its
 * display text and into the tag_options JSON of property and option ids, or into null for an empty
 * selection.
 */
package com.torlanex.workimpl.ui.labelfilter;

import static com.torlanex.workimpl.ui.findworker.FinderTestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean.LabelBean;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Label filter: the page's label groups load with the earlier choice checked; "确定" returns only the checked labels, sent as tag_options. */
@RunWith(RobolectricTestRunner.class)
public class LabelFilterActivityTest {
    private FinderTestSession s;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void earlierChoiceIsCheckedAndDoneReturnsCheckedLabels() throws Exception {
        // The same page_entry 2 is passed to vm.getLabels below, so this seeded group is the one
        // the view model loads.
        s.call("POST", "debug/filter-tags", "{\"page_entry\":2,\"tags\":[{\"id\":1,\"name\":\"结算方式\",\"is_multi\":0,"
                + "\"list\":[{\"id\":11,\"name\":\"日结\"},{\"id\":12,\"name\":\"月结\"}]}]}", null);
        List<LabelBean> earlier = new ArrayList<>();
        // Only id, name and check are set, and the test expects the check to show up on the loaded
        // 月结 option.
        LabelBean monthly = new LabelBean();
        monthly.setId(12);
        monthly.setName("月结");
        monthly.setCheck(true);
        earlier.add(monthly);
        List<WorkLabelsBean> selected = new ArrayList<>();
        selected.add(new WorkLabelsBean(1, "结算方式", 0, earlier));

        LabelFilterViewModel vm = new LabelFilterViewModel(app);
        // This overload starts the load, and the no-argument getLabels() is the LiveData that
        // await reads.
        vm.getLabels(2, selected, 0);
        List<WorkLabelsBean> groups = await(vm.getLabels());
        assertNotNull(groups);
        // Both options come back though only one was chosen before, so the earlier choice marks
        // options rather than replacing the list.
        assertEquals(2, groups.get(0).getList().size());
        assertFalse(groups.get(0).getList().get(0).isCheck());
        assertTrue(groups.get(0).getList().get(1).isCheck());

        vm.doneSelected(groups);
        List<WorkLabelsBean> done = await(vm.getSelectedLabels());
        // After doneSelected, only the checked 月结 remains in the group.
        assertEquals(1, done.get(0).getList().size());
        assertEquals("月结", LabelFilterActivity.getLabelShowText(done));
        // Both ids are sent as strings: property_id from the group id 1 and option_id from the
        // label id 12.
        assertEquals("[{\"property_id\":\"1\",\"option_id\":\"12\"}]", LabelFilterActivity.getLabelTagId(done));
        // An empty selection gives null, not "[]".
        assertNull(LabelFilterActivity.getLabelTagId(new ArrayList<>()));
    }
}
