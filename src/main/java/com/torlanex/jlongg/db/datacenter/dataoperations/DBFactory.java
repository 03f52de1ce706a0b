/*
 * Static accessors to the per-table helpers. Each call delegates to the helper's own initialize,
 * which creates it once and then returns that same instance.
 */
package com.torlanex.jlongg.db.datacenter.dataoperations;

import com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl.AddressDbHelperImpl;
import com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl.AgentDbHelperImpl;
import com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl.ChangeTotalDbHelperImpl;
import com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl.GroupDiscussionDbHelperImpl;
import com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl.RecordDbHelperImpl;
import com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl.WorkTypeListDbHelperImpl;
import com.torlanex.jlongg.db.datacenter.dataoperations.dbinterface.GroupDiscussionDbHelper;

/**
 * 本地数据库各表读写的入口
 */
public class DBFactory {

    /**
     * Returns the interface type, while the other accessors return concrete classes.
     */
    public static GroupDiscussionDbHelper getGroupDiscussionDbHelper() {
        return GroupDiscussionDbHelperImpl.initialize();
    }

    public static AddressDbHelperImpl getAddressDbHelper() {
        return AddressDbHelperImpl.initialize();
    }

    /**
     * The first call also initializes LitePal, which that helper relies on.
     */
    public static ChangeTotalDbHelperImpl getChangeTotalDbHelper() {
        return ChangeTotalDbHelperImpl.initialize();
    }

    public static AgentDbHelperImpl getAgentDbHelper() {
        return AgentDbHelperImpl.initialize();
    }

    public static RecordDbHelperImpl getRecordDbHelper() {
        return RecordDbHelperImpl.initialize();
    }

    public static WorkTypeListDbHelperImpl getWorkTypeListDbHelperImpl() {
        return WorkTypeListDbHelperImpl.initialize();
    }
}
