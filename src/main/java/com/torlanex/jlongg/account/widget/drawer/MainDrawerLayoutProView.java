/*
 * Builds the project drawer entirely in code: a head row with the role label, 切换身份 and 管理, a 新建项目
 * line, and a scrolling list that render rebuilds from data. Every change to the list, the
 * selection or edit mode re-renders the whole list. The host wires it with setDrawerLayout,
 * setEventTransmit, optionally setModel, and setRole before loadData, since loadData fetches by
 * the current role. Wage templates are cached per project id in a map the host fills, and 新建项目
 * passes on the selected project's pair.
 */
package com.torlanex.jlongg.account.widget.drawer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jz.bookkeepingimpl.repo.BookRepo;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.common.viewModel.AccountModel;
import com.torlanex.jlongg.db.datacenter.entity.JgjWageTemplate;
import com.torlanex.jlongg.db.datacenter.entity.ProList;
import com.torlanex.jlongg.main.application.UclientApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Project drawer of the bookkeeping home: the role with a switch, "新建项目", and the projects. A
 * tap on a project selects it for its month; in edit mode each project offers 修改 and 删除. Every
 * action is handed to the host through the EventTransmit. A page with an AccountModel (setModel)
 * has the drawer load the role's projects itself (loadData); a tapped project then goes to its
 * AccountSelectProInfoListener and the model's drawerSwitch closes the drawer.
 */
public class MainDrawerLayoutProView extends LinearLayout {

    private final TextView tvRole;
    private final TextView tvEdit;
    private final TextView tvCreate;
    private AccountModel model;
    private AccountSelectProInfoListener selectProInfoListener;
    private final LinearLayout listLayout;
    private DrawerLayout drawerLayout;
    private EventTransmit<ProList> eventTransmit;
    /**
     * The drawer's own copy of the projects; row positions index this list and are the pos handed
     * to the transmit.
     */
    private final List<ProList> data = new ArrayList<>();
    /**
     * Two slots per project id, filled only by setDrawerProTemplate.
     */
    private final Map<String, JgjWageTemplate[]> templates = new HashMap<>();
    /**
     * Used for both getProList and initRolerInfo; 0 until setRole is called.
     */
    private int role;
    private boolean editor;
    /**
     * setSelectProInfo turns null into empty, but select copies the tapped project's id as it is.
     */
    private String selectProId = "";
    /**
     * Year directly followed by month, with no separator; select splits it after the first four
     * characters.
     */
    private String selectYearAndMonth = "";

    public MainDrawerLayoutProView(Context context) {
        this(context, null);
    }

    public MainDrawerLayoutProView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LinearLayout head = new LinearLayout(context);
        tvRole = new TextView(context);
        // Width 0 with weight 1 lets the role label take whatever space the two buttons leave.
        head.addView(tvRole, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView tvSwitch = text(context, "切换身份", Color.parseColor("#2D7CF6"));
        tvSwitch.setId(R.id.tv_drawer_switch_role);
        tvSwitch.setOnClickListener(v -> {
            if (eventTransmit != null) {
                eventTransmit.onSwitchRole();
            }
        });
        head.addView(tvSwitch);
        tvEdit = text(context, "管理", Color.parseColor("#2D7CF6"));
        tvEdit.setId(R.id.tv_drawer_edit);
        tvEdit.setOnClickListener(v -> changeEditStatus());
        head.addView(tvEdit);
        addView(head);
        tvCreate = text(context, "+ 新建项目", Color.parseColor("#EB4E4E"));
        tvCreate.setId(R.id.tv_drawer_create_pro);
        tvCreate.setOnClickListener(v -> {
            if (eventTransmit != null) {
                JgjWageTemplate[] tpl = getJgjWageTemplates();
                // With no templates cached for the selected project, both arguments are null.
                eventTransmit.onCreateProject(tpl == null ? null : tpl[0], tpl == null ? null : tpl[1]);
            }
        });
        addView(tvCreate);
        ScrollView scrollView = new ScrollView(context);
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(VERTICAL);
        listLayout.setId(R.id.layout_drawer_pro_list);
        scrollView.addView(listLayout);
        // Height 0 with weight 1 makes the scroll view fill the space below the head row and 新建项目.
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    private static TextView text(Context context, String label, int color) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(color);
        // setPadding works in pixels, so the padding looks smaller on denser screens.
        view.setPadding(24, 24, 24, 24);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    public void setEventTransmit(EventTransmit<ProList> eventTransmit) {
        this.eventTransmit = eventTransmit;
    }

    /** The host page's model (loading, drawerSwitch) and where a tapped project goes. */
    public void setModel(Activity activity, AccountModel model, AccountSelectProInfoListener listener) {
        // Once a listener is set, taps go to it instead of the transmit, and the model lets
        // loadData show loading and toasts.
        this.model = model;
        this.selectProInfoListener = listener;
    }

    /** Hides "新建项目". */
    public void closeCreateOperation() {
        tvCreate.setVisibility(GONE);
    }

    /** Hides "管理" (修改/删除 of the projects). */
    public void closeEditOperation() {
        tvEdit.setVisibility(GONE);
    }

    /** Back to the plain list with the role shown, as the drawer opens. */
    public void setDefault() {
        // Leaves edit mode through changeEditStatus, so the button text and the rows are restored
        // along with the flag.
        if (editor) {
            changeEditStatus();
        }
        initRolerInfo();
    }

    /** Loads the role's projects into the drawer and hands them to the listener. */
    public void loadData() {
        // The model is optional; without it the load runs with no loading indicator and no error
        // toast.
        if (model != null) {
            model.showLoadingUI(true);
        }
        // Fetches by the role held at call time, so setRole must come first.
        BookRepo.getProList(role)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (model != null) {
                        model.showLoadingUI(false);
                    }
                    if (resp.success()) {
                        // The drawer keeps its own copy through setData, while the listener
                        // receives the list built from the response.
                        List<ProList> proLists = ProList.listOf(resp.data);
                        setData(proLists);
                        if (selectProInfoListener != null) {
                            selectProInfoListener.loadDataCallback(proLists);
                        }
                    } else if (model != null) {
                        model.showToastUI(resp.msg);
                    }
                }, e -> {
                    if (model != null) {
                        model.showLoadingUI(false);
                        model.showToastUI("网络异常");
                    }
                });
    }


    public void setRole(int role) {
        this.role = role;
    }

    public void initRolerInfo() {
        // Any role other than 1 or 2 shows 未选择身份.
        tvRole.setText(role == 2 ? "我是 老板/班组长" : role == 1 ? "我是 工人" : "未选择身份");
    }

    public boolean isEditor() {
        return editor;
    }

    /** Turns edit mode (修改/删除 on each project) on or off. */
    public void changeEditStatus() {
        // Toggling re-renders, so the 修改/删除 pair appears on or disappears from every row.
        editor = !editor;
        tvEdit.setText(editor ? "完成" : "管理");
        render();
    }

    public void closeKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public void setData(List<ProList> proLists) {
        // A null list empties the drawer.
        data.clear();
        if (proLists != null) {
            data.addAll(proLists);
        }
        render();
    }

    /** The project chosen for yearAndMonth (year and month joined, e.g. "20253"). */
    public void setSelectProInfo(String proId, String yearAndMonth) {
        selectProId = proId == null ? "" : proId;
        selectYearAndMonth = yearAndMonth == null ? "" : yearAndMonth;
        render();
    }

    public String getSelectProId() {
        return selectProId;
    }

    /** True when the role has no project to record into. */
    public boolean isEmpty(boolean isAccount) {
        return data.isEmpty();
    }

    /** Projects the user's own groups belong to. */
    public int getSelfGroupCount() {
        int count = 0;
        for (ProList pro : data) {
            // Counts projects that have a group id and whose uid equals the current user's; for
            // example, three projects, two with a group id and one of those with the user's uid,
            // give 1.
            if (!TextUtils.isEmpty(pro.getGroup_id()) && UclientApplication.getUid().equals(pro.getUid())) {
                count++;
            }
        }
        return count;
    }

    public void update(String proId, String groupId, String proName, String groupName) {
        for (ProList pro : data) {
            // One pass renames every project matching proId and every project matching groupId; a
            // null name leaves that field alone, and an empty id matches nothing.
            if (!TextUtils.isEmpty(proId) && proId.equals(pro.getPro_id()) && proName != null) {
                pro.setPro_name(proName);
            }
            if (!TextUtils.isEmpty(groupId) && groupId.equals(pro.getGroup_id()) && groupName != null) {
                pro.setGroup_name(groupName);
            }
        }
        render();
    }

    /** Day-wage (0) and contract (1) templates of the selected project, or null. */
    public JgjWageTemplate[] getJgjWageTemplates() {
        // Keyed by the current selection, so the result follows the last select or
        // setSelectProInfo.
        return templates.get(selectProId);
    }

    public void setDrawerProTemplate(String proId, int accountType, JgjWageTemplate template) {
        JgjWageTemplate[] tpl = templates.get(proId);
        if (tpl == null) {
            tpl = new JgjWageTemplate[2];
            templates.put(proId, tpl);
        }
        // Account type 1 goes to slot 0 and every other type to slot 1. Type 1 then type 2 fill
        // both slots, and a second template of type 1 replaces the first.
        tpl[accountType == 1 ? 0 : 1] = template;
    }

    public void updateJgjWageTemplates(String proId, List<JgjWageTemplate> list) {
        if (list == null) {
            return;
        }
        for (JgjWageTemplate template : list) {
            setDrawerProTemplate(proId, template.getAccount_type(), template);
        }
    }

    public void updateJgjWageTemplates(int pos, List<JgjWageTemplate> list) {
        // Positions outside the list, such as -1, are ignored.
        if (pos >= 0 && pos < data.size()) {
            updateJgjWageTemplates(data.get(pos).getPro_id(), list);
        }
    }

    private void render() {
        // Every row is rebuilt from scratch, so row views carry no state between renders.
        listLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            // pos and pro are fixed per row when it is built, but data.size() in the delete
            // listener is read at tap time.
            final int pos = i;
            ProList pro = data.get(i);
            LinearLayout row = new LinearLayout(getContext());
            // The selected project's name gets the highlight color; a project with a null id is
            // never highlighted.
            TextView name = text(getContext(), pro.getPro_name(),
                    pro.getPro_id() != null && pro.getPro_id().equals(selectProId) ? Color.parseColor("#EB4E4E") : Color.parseColor("#333333"));
            name.setOnClickListener(v -> select(pro));
            row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (editor) {
                TextView modify = text(getContext(), "修改", Color.parseColor("#2D7CF6"));
                modify.setOnClickListener(v -> {
                    if (eventTransmit != null) {
                        eventTransmit.onModifyProject(pos, pro);
                    }
                });
                TextView delete = text(getContext(), "删除", Color.parseColor("#EB4E4E"));
                delete.setOnClickListener(v -> {
                    if (eventTransmit != null) {
                        eventTransmit.onDeleteProject(pos, pro, data.size());
                    }
                });
                row.addView(modify);
                row.addView(delete);
            }
            listLayout.addView(row);
        }
    }

    /** Selects pro: to the select listener when there is one, else for its month (the shown month when it has none); closes the drawer. */
    private void select(ProList pro) {
        // The selection is stored before either branch, so the re-render highlights the tapped
        // row.
        selectProId = pro.getPro_id();
        // With a listener set, the month logic and the transmit are skipped, and the model's
        // drawerSwitch closes the drawer instead of drawerLayout.
        if (selectProInfoListener != null) {
            render();
            selectProInfoListener.selectProInfo(pro);
            if (model != null) {
                model.drawerSwitch.setValue(false);
            }
            return;
        }
        String year = pro.getWork_year();
        String month = pro.getWork_month();
        // The project's own work year and month are used first. Only when either one is empty does
        // the shown month fill in, and only if it is longer than four characters; six characters
        // give the first four as year and the last two as month.
        if ((TextUtils.isEmpty(year) || TextUtils.isEmpty(month)) && selectYearAndMonth.length() > 4) {
            year = selectYearAndMonth.substring(0, 4);
            month = selectYearAndMonth.substring(4);
        }
        render();
        // Nothing is sent while either part is still empty, but the drawer closes anyway.
        if (eventTransmit != null && !TextUtils.isEmpty(year) && !TextUtils.isEmpty(month)) {
            Bundle bundle = new Bundle();
            bundle.putString("BEAN1", year);
            bundle.putString("BEAN2", month);
            eventTransmit.onSelectItem(bundle);
        }
        if (drawerLayout != null) {
            // The drawer is closed from the END edge, so it has to be laid out on that side of the
            // DrawerLayout.
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }
}
