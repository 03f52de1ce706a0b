/*
 * Shows the current month's work records of one role, grouped under one date line per day.
 * onCreate picks the role, asks BookRepo for the month's records keyed "yyyyMM", and on the main
 * thread hands the reply to show. show walks the list once, cutting it into runs of equal work
 * date and rendering each run's rows through RecordWorkNewAdapter into the row container. The
 * request lives in a CompositeDisposable that onDestroy clears, so a late reply never reaches a
 * destroyed page.
 */
package com.torlanex.jlongg.account.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jz.bookkeepingimpl.bean.RecordInfoBean;
import com.jz.bookkeepingimpl.repo.BookRepo;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.util.BookPageUtil;
import com.torlanex.jlongg.main.adpter.RecordWorkNewAdapter;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.util.CommonMethod;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 记工流水(埋点页 /note/work/history), route /account/flow (role): this month's records of the role
 * by day, newest day first; each day under its date, each record as the daily flow shows it.
 */
public class FlowAccountNewActivity extends AppCompatActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_page);
        BookPageUtil.title(this, "流水");
        // Without a "role" extra the application's current role is used.
        int role = getIntent().getIntExtra("role", UclientApplication.getRolerInt());
        DateTime month = new DateTime();
        ((TextView) findViewById(R.id.tv_book_summary)).setText(month.toString("yyyy年MM月") + "流水");
        disposables.add(BookRepo.getMonthRecordList(role, month.toString("yyyyMM"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.success()) {
                        // A successful reply with null data is shown as an empty list, so the
                        // empty notice appears instead of a crash.
                        show(resp.data == null ? new ArrayList<>() : resp.data);
                    } else {
                        CommonMethod.makeNoticeShort(this, resp.msg, false);
                    }
                }, e -> CommonMethod.makeNoticeShort(this, "网络异常", false)));
    }

    /** The records come newest day first; each run of one day gets its date line. */
    private void show(List<RecordInfoBean> records) {
        LinearLayout rows = findViewById(R.id.layout_book_rows);
        rows.removeAllViews();
        findViewById(R.id.tv_book_empty).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        // The index advances only inside the body; each pass consumes one run of records with the
        // same work date, so records must arrive grouped by day for each day to get a single date
        // line.
        for (int i = 0; i < records.size(); ) {
            String day = records.get(i).getWorkDate();
            List<RecordInfoBean> dayRecords = new ArrayList<>();
            while (i < records.size() && day != null && day.equals(records.get(i).getWorkDate())) {
                dayRecords.add(records.get(i++));
            }
            // A record with a null work date matches nothing in the while loop, so it is taken
            // alone here; without this step i would never advance and the loop would not end.
            if (dayRecords.isEmpty()) {
                dayRecords.add(records.get(i++));
            }
            // An eight-character day is split 4/2/2 and joined with 年, 月 and 日; any other length
            // is shown as it is, and a null day shows as "null".
            String date = day != null && day.length() == 8
                    ? day.substring(0, 4) + "年" + day.substring(4, 6) + "月" + day.substring(6) + "日" : String.valueOf(day);
            BookPageUtil.line(rows, date, "共" + dayRecords.size() + "笔", null);
            // The adapter only builds views: each row is inflated fresh (null convertView) and
            // appended, since a LinearLayout does not recycle them.
            RecordWorkNewAdapter adapter = new RecordWorkNewAdapter(this, dayRecords, false, true);
            for (int j = 0; j < adapter.getCount(); j++) {
                rows.addView(adapter.getView(j, null, rows));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
