/*
 * Builds a scrolling page in code with a title, an empty-state text and a list. It then fetches
 * the worker urgent config once on the IO thread and renders the reply on the main thread. show
 * draws at most one row, for the find-work card's urgent listing, and only when the config has an
 * expiry. regions turns the config's city codes into names, and endsAfterNow decides whether the
 * listing is still running. The request is disposed in onDestroy so that a late reply does not
 * touch a destroyed page.
 */
package com.torlanex.jlongg.new_base_ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jz.basic.network.ApiManager;
import com.jz.common.city.bean.CityDataBean;
import com.jz.common.city.repo.CityDataRepo;
import com.torlanex.jlongg.databinding.ItemTopPublishJobBinding;
import com.torlanex.workimpl.bean.sticky.StickyWorkerConfigBean;
import com.torlanex.workimpl.net.NApiOfWork;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Route /top/publish/job: 加急记录 from the worker sticky page (加急找活). Shows the urgent listing of the user's
 * find-work card as the urgent config (foreman/get-stick-beans, stick_type worker) gives it: its regions and
 * when it ends, still running or ended.
 */
public class TopPublishJobActivity extends AppCompatActivity {

    /**
     * Held only so that onDestroy can cancel the config request.
     */
    private Disposable disposable;
    private LinearLayout list;
    private TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("加急记录");
        title.setTextSize(18);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);
        empty = new TextView(this);
        empty.setText("暂无加急记录");
        empty.setPadding(pad, 0, pad, pad);
        root.addView(empty);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        root.addView(list);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);

        disposable = ApiManager.getAnnotationApiService(NApiOfWork.class)
                .getUrgentConfig("worker", "", 0, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Only a successful reply with data is drawn. A failed reply leaves the empty
                    // text showing, and an error is only printed.
                    if (resp.success() && resp.getData() != null) show(resp.getData());
                }, Throwable::printStackTrace);
    }

    private void show(StickyWorkerConfigBean config) {
        list.removeAllViews();
        // With no expiry there is no urgent listing: the list stays empty and the empty text is
        // shown.
        if (!TextUtils.isEmpty(config.getOldExpire())) {
            ItemTopPublishJobBinding item = ItemTopPublishJobBinding.inflate(getLayoutInflater(), list, false);
            // The row reads as running while the expiry is later than the device clock, and as
            // ended otherwise.
            boolean running = endsAfterNow(config.getOldExpire());
            item.tvRecruitTitle.setText(running ? "找活名片加急 · 加急中" : "找活名片加急 · 已结束");
            // Hides the job-only fields of the shared row layout; only the range and the expiry
            // are filled.
            item.tvJobRole.setVisibility(View.GONE);
            item.tvJobAddress.setVisibility(View.GONE);
            item.tvJobIntroduction.setVisibility(View.GONE);
            item.tvRecruitCount.setVisibility(View.GONE);
            item.tvRecruitRange.setText("加急范围");
            item.tvRecruitRangeContent.setText(regions(config.getTopArea()));
            item.tvRecruitTime.setText("到期时间 " + config.getOldExpire());
            list.addView(item.getRoot());
        }
        // The empty text shows exactly when no row was added.
        empty.setVisibility(list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private static String regions(List<String> codes) {
        List<String> names = new ArrayList<>();
        // A null code list yields an empty string.
        for (String code : codes == null ? new ArrayList<String>() : codes) {
            CityDataBean city = CityDataRepo.INSTANCE.getCityByCityCode(code);
            // An unknown code, or a city with no name, falls back to the raw code. For example,
            // codes A and B where only A is known give A's name, then "、", then B.
            names.add(city == null || TextUtils.isEmpty(city.getName()) ? code : city.getName());
        }
        return TextUtils.join("、", names);
    }

    private static boolean endsAfterNow(String expire) {
        try {
            // parse reads from the start of the text and ignores anything after the pattern, so a
            // trailing ":ss" still parses. Text that does not begin in this pattern throws, and
            // the listing then counts as ended.
            Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(expire);
            // Compared with the device clock; an expiry equal to the current minute or earlier
            // counts as ended.
            return end != null && end.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable is null only if onCreate never reached the subscription.
        if (disposable != null) disposable.dispose();
    }
}
