/*
 * Callback interface through which the project drawer hands project actions to a page that has set
 * an AccountModel with setModel. MainDrawerLayoutProView calls selectProInfo when a project is
 * tapped and loadDataCallback after a successful load, in place of the EventTransmit path.
 */
package com.torlanex.jlongg.account.widget.drawer;

import com.torlanex.jlongg.db.datacenter.entity.ProList;

import java.util.List;

/**
 * Actions of the project drawer (MainDrawerLayoutProView.setModel) handed to a host page that
 * loads the projects through its AccountModel.
 */
public interface AccountSelectProInfoListener {
    void openWageTemplateDialog(ProList proList, int position);

    /** A project was tapped; the drawer closes. */
    void selectProInfo(ProList proList);

    void closeActivity();

    /**
     * Receives the ProList whose details are to be changed.
     */
    void modifyPro(ProList proList);

    void afterDelete(ProList proList);

    /** The projects the drawer loaded. */
    void loadDataCallback(List<ProList> proLists);

    void gotoGroupManagePage(boolean isMyCreate, ProList proList);
}
