/*
 * Runs the view model's calls against the test backend and hands its month total to the month
 * widget. A project is created through the view model, three records are written for it on the
 * server and the March 2025 list is fetched; its total then feeds MonthlyWorkBriefInfoView, whose
 * masked amount is revealed by a tap.
 */
package com.torlanex.jlongg.account.ui.fragment.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.jz.bookkeepingimpl.bean.ProjectGroupBean;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.widget.monthlyWorkBriefInfo.MonthlyWorkBriefInfoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Bookkeeping home: the month's summary of the user's records, shown by the month widget. */
@RunWith(RobolectricTestRunner.class)
public class AccountViewModelTest {
    private BookScene scene;

    @Before
    public void setUp() throws Exception {
        scene = new BookScene("1");
    }

    @After
    public void tearDown() {
        scene.stop();
    }

    @Test
    public void monthSummaryOfTheDefaultProjectIsShown() throws Exception {
        AccountViewModel vm = new AccountViewModel(ApplicationProvider.getApplicationContext());
        vm.createGroupProject(1, 1);
        // LiveData values are set when the network answer arrives; BookScene.await idles the main
        // looper until the value is there.
        BookScene.await(() -> vm.getCreateGroupProjectLiveData().getValue() != null);
        ProjectGroupBean created = vm.getCreateGroupProjectLiveData().getValue();
        assertNotNull(created);
        String proId = String.valueOf(created.getProInfo().getProId());
        scene.record(proId, "2025-03-04", "300", "1");
        scene.record(proId, "2025-03-05", "150.5", "0.5");
        // Only the two March records fall in month "202503", so the list holds 2 and the total is
        // 300 + 150.5 = 450.50 with 1 + 0.5 = 1.5 work days; the April record is left out.
        scene.record(proId, "2025-04-01", "999", "1");

        vm.getMainAccountList(1, "202503", proId);
        BookScene.await(() -> vm.getMainAccountListLiveData().getValue() != null);
        assertEquals(2, vm.getMainAccountListLiveData().getValue().getList().size());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        MonthlyWorkBriefInfoView view = new MonthlyWorkBriefInfoView(activity);
        activity.setContentView(view);
        view.setMonthStatisticsInfo(vm.getMainAccountListLiveData().getValue().getTotal());
        // A condition that never holds makes await run all 250 rounds, a fixed wait of about 5 s
        // with the looper idled each round, so whatever the widget posts has run.
        BookScene.await(() -> false);
        TextView amounts = view.findViewById(R.id.txt_month_amounts_value);
        assertEquals("*****", amounts.getText().toString());
        assertEquals("1.5", ((TextView) view.findViewById(R.id.txt_month_normal_work_value)).getText().toString());
        view.findViewById(R.id.txt_month_amounts).performClick();
        BookScene.await(() -> false);
        // The revealed amount is shown with two decimals.
        assertEquals("450.50", amounts.getText().toString());
    }
}
