/*
 * Receiver of the drawer's user actions, with T the project item type (ProList in
 * MainDrawerLayoutProView). The drawer checks for a null receiver before every call, so nothing
 * fires while none is set.
 */
package com.torlanex.jlongg.account.widget.drawer;

import android.os.Bundle;

import com.torlanex.jlongg.db.datacenter.entity.JgjWageTemplate;

/**
 * Actions of the project drawer handed to its host.
 */
public interface EventTransmit<T> {
    /**
     * Either template may be null when none is cached for the selected project.
     */
    void onCreateProject(JgjWageTemplate dianGong, JgjWageTemplate baoGong);

    void onModifyProject(int pos, T item);

    /**
     * accountProjectCount is the drawer's project count at tap time, for example 3 when three
     * projects are listed.
     */
    void onDeleteProject(int pos, T item, int accountProjectCount);

    /** BEAN1 year, BEAN2 month of the selected project's month. */
    void onSelectItem(Bundle bundle);

    void onSwitchRole();

    void onSetWageTemplate(int pos, T item);

    void gotoGroupManagePage(boolean isMyCreate, T item);
}
