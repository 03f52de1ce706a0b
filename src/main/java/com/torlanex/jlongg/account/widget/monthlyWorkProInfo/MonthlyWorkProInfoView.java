/*
 * A horizontal bar with a weighted project-name label and a clickable "项目列表" link that only
 * forwards to the interaction callback. refreshPro fetches the role's projects, stores them in
 * proList on the main thread, reports through the callback, then picks a project. The other public
 * methods read or patch that same list and the selectedProId string. update and
 * setSelectedLocalProIds only find projects that are already loaded, so they do nothing useful
 * before a successful refreshPro.
 */
package com.torlanex.jlongg.account.widget.monthlyWorkProInfo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.bookkeepingimpl.repo.BookRepo;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.db.datacenter.entity.ProList;
import com.torlanex.jlongg.main.application.UclientApplication;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Project bar of the bookkeeping home: the month's project ("全部项目" when none is chosen) and a
 * "项目列表" entry that opens the project drawer. refreshPro loads the role's projects from the
 * server and selects the cached one, else the first.
 */
public class MonthlyWorkProInfoView extends LinearLayout {

    /**
     * Callbacks for one refresh arrive in this order: preLoadPro, then either loadFailed, or
     * loadSuccess followed by afterSelectPro. afterSelectPro may receive null when the list is
     * empty.
     */
    public interface MonthlyWorkProInfoViewInteractionInterface {
        void preLoadPro();

        void loadSuccess(List<ProList> proLists);

        void loadFailed();

        void openDrawer();

        void afterSelectPro(ProList selectedPro);
    }

    private final TextView tvProName;
    private MonthlyWorkProInfoViewInteractionInterface interactionInterface;
    /**
     * Replaced by a new list on every load and on setNullStatus, never cleared in place. A list
     * returned earlier by getProList keeps its old contents.
     */
    private List<ProList> proList = new ArrayList<>();
    /**
     * An empty string means no project is selected. The label then shows "全部项目".
     */
    private String selectedProId = "";

    public MonthlyWorkProInfoView(Context context) {
        this(context, null);
    }

    public MonthlyWorkProInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        tvProName = new TextView(context);
        tvProName.setId(R.id.tv_pro_name);
        tvProName.setTextColor(Color.parseColor("#333333"));
        // Width 0 with weight 1 lets the name take all width the list link does not use, so a long
        // name cannot push the link off the bar.
        addView(tvProName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView tvList = new TextView(context);
        tvList.setId(R.id.tv_pro_list);
        tvList.setText("项目列表");
        tvList.setTextColor(Color.parseColor("#EB4E4E"));
        tvList.setPadding(16, 16, 16, 16);
        tvList.setOnClickListener(v -> {
            // The interface is checked at click time, so it may be set after construction. Clicks
            // before that are ignored.
            if (interactionInterface != null) {
                interactionInterface.openDrawer();
            }
        });
        addView(tvList);
        setNullStatus();
    }

    public void setInteractionInterface(MonthlyWorkProInfoViewInteractionInterface interactionInterface) {
        this.interactionInterface = interactionInterface;
    }

    /** Loads the projects and selects proId (or the first) for the month. */
    public void refreshPro(int year, int month, String proId) {
        // When logged out, the view clears its state and returns without any callback, not even
        // preLoadPro.
        if (!UclientApplication.isLogin()) {
            setNullStatus();
            return;
        }
        if (interactionInterface != null) {
            interactionInterface.preLoadPro();
        }
        BookRepo.getProList(UclientApplication.getRolerInt())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // On an unsuccessful response the previous list and selection are kept and
                    // only loadFailed is reported.
                    if (!resp.success()) {
                        if (interactionInterface != null) {
                            interactionInterface.loadFailed();
                        }
                        return;
                    }
                    // The list is replaced before loadSuccess, so getProList inside that callback
                    // already returns the new list.
                    proList = ProList.listOf(resp.data);
                    if (interactionInterface != null) {
                        interactionInterface.loadSuccess(proList);
                    }
                    setCurrentYearAndMonthAndSelectProId(year, month, proId);
                }, e -> {
                    if (interactionInterface != null) {
                        interactionInterface.loadFailed();
                    }
                });
    }


    /** Selects proId among the loaded projects (the first when it is not there) for the month. */
    public void setCurrentYearAndMonthAndSelectProId(int year, int month, String proId) {
        // Falls back to the first project when proId is empty or not loaded. Example: list [A(id
        // 5), B(id 7)] with proId "12" selects A and sets selectedProId to "5". With an empty
        // list, selected stays null, the label reads "全部项目" and afterSelectPro(null) is called.
        ProList selected = find(proId);
        if (selected == null && !proList.isEmpty()) {
            selected = proList.get(0);
        }
        selectedProId = selected == null ? "" : selected.getPro_id();
        tvProName.setText(selected == null ? "全部项目" : selected.getPro_name());
        if (interactionInterface != null) {
            interactionInterface.afterSelectPro(selected);
        }
    }

    private ProList find(String proId) {
        // Empty or null ids never match, which sends callers to their fallback.
        if (TextUtils.isEmpty(proId)) {
            return null;
        }
        for (ProList pro : proList) {
            // proId is the receiver, so projects whose own id is null are skipped instead of
            // throwing.
            if (proId.equals(pro.getPro_id())) {
                return pro;
            }
        }
        return null;
    }

    /** True when a project with a group is there. */
    public boolean isHaveProAndGroup() {
        for (ProList pro : proList) {
            if (!TextUtils.isEmpty(pro.getGroup_id())) {
                return true;
            }
        }
        return false;
    }

    /** Logged out: no projects. */
    public void setNullStatus() {
        proList = new ArrayList<>();
        selectedProId = "";
        tvProName.setText("全部项目");
    }

    /** A project or group was renamed elsewhere. */
    public void update(String proId, String groupId, String proName, String groupName) {
        // Edits the loaded objects in place. A group rename reaches every project that shares that
        // group id, and a null name leaves the old one.
        for (ProList pro : proList) {
            if (!TextUtils.isEmpty(proId) && proId.equals(pro.getPro_id()) && proName != null) {
                pro.setPro_name(proName);
            }
            if (!TextUtils.isEmpty(groupId) && groupId.equals(pro.getGroup_id()) && groupName != null) {
                pro.setGroup_name(groupName);
            }
        }
        // Only the label is refreshed. No callback fires, and nothing happens when the selected id
        // is no longer in the list.
        ProList selected = find(selectedProId);
        if (selected != null) {
            tvProName.setText(selected.getPro_name());
        }
    }

    public List<ProList> getProList() {
        return proList;
    }

    public void setSelectedLocalProIds(String proId) {
        // An id that is not loaded is ignored and keeps the previous selection. Unlike
        // setCurrentYearAndMonthAndSelectProId, this never calls afterSelectPro.
        ProList selected = find(proId);
        if (selected != null) {
            selectedProId = proId;
            tvProName.setText(selected.getPro_name());
        }
    }

    public String getSelectedLocalProIds() {
        return selectedProId;
    }
}
