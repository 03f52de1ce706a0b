/*
 * Serves two stores. Work-type lookups go to WorkTypeService by numeric code and are mapped to
 * WorkTypeListBean. The user's own work-type tags live in a raw MY_WORK_TYPE table on the greenDAO
 * database. Every tag method goes through myWorkTypeDb, which creates that table when it is
 * absent. The singleton is lazy, like the other helpers.
 */
package com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl;

import android.text.TextUtils;

import com.torlanex.jlongg.main.bean.WorkTypeListBean;
import com.torlanex.workimpl.bean.po.WorkTypeV2Po;
import com.torlanex.workimpl.repo.WorkTypeService;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地工种表的查询，读的是工种库(WorkTypeService 的 work_type_v2 表，工种编码即 id)。需在工作线程调用。
 */
public class WorkTypeListDbHelperImpl extends CommonDbHelperImpl {

    private static WorkTypeListDbHelperImpl dbHelper;

    private WorkTypeListDbHelperImpl() {
    }

    public static WorkTypeListDbHelperImpl initialize() {
        if (dbHelper == null) {
            synchronized (CommonDbHelperImpl.class) {
                if (dbHelper == null) {
                    dbHelper = new WorkTypeListDbHelperImpl();
                }
            }
        }
        return dbHelper;
    }

    /** 编码为 code 且在第 level 级的工种(带上级 pid)；没有时为空列表 */
    public List<WorkTypeListBean> queryWorkTypeByIdSencond(String code, int level) {
        List<WorkTypeListBean> list = new ArrayList<>();
        // Non-numeric or empty codes return the empty list before any lookup.
        if (TextUtils.isEmpty(code) || !TextUtils.isDigitsOnly(code)) {
            return list;
        }
        // A digit string too long for a long makes parseLong throw.
        WorkTypeV2Po po = new WorkTypeService(getContext()).queryWorkTypeById(Long.parseLong(code));
        if (po != null && po.getLevel() != null && po.getLevel() == level) {
            WorkTypeListBean bean = new WorkTypeListBean();
            // The id is narrowed to int, and a null pid becomes 0. At most one bean is returned.
            bean.setId((int) po.getId());
            bean.setPid(po.getPid() == null ? 0 : po.getPid().intValue());
            bean.setName(po.getName());
            bean.setLevel(level);
            list.add(bean);
        }
        return list;
    }

    /** 本地“我的工种”标签表 */
    private org.greenrobot.greendao.database.Database myWorkTypeDb() {
        org.greenrobot.greendao.database.Database db = getDaoSession().getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS MY_WORK_TYPE (UID TEXT, NAME TEXT, PID TEXT, PPID TEXT, TYPE INTEGER, IS_DELETE INTEGER, TIME INTEGER)");
        return db;
    }

    /** 清除本地“我的工种”标签数据(MY_WORK_TYPE 表) */
    public void deleteMyWorkAll() {
        // Deletes every user's tags, not only the current user's.
        myWorkTypeDb().execSQL("DELETE FROM MY_WORK_TYPE");
    }

    /** 删除当前用户某类(type)的“我的工种” */
    public void deleteType2(int type) {
        myWorkTypeDb().execSQL("DELETE FROM MY_WORK_TYPE WHERE UID = ? AND TYPE = ?", new Object[]{getUid(), type});
    }

    /** 为当前用户保存一条“我的工种” */
    public void insertMyWorkType(com.torlanex.jlongg.work.bean.MyWorkTypeBean bean) {
        myWorkTypeDb().execSQL("INSERT INTO MY_WORK_TYPE (UID, NAME, PID, PPID, TYPE, IS_DELETE, TIME) VALUES (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{getUid(), bean.getName(), bean.getPid(), bean.getPpid(), bean.getType(), bean.getIsDelete() ? 1 : 0, bean.getTime()});
    }

    /** 工种编码 typeId 的上级工种编码；工种库里没有时抛出异常 */
    public String queryParentWorkType(String typeId) {
        // A non-numeric typeId makes parseLong throw NumberFormatException. For a stored pid of 12
        // the result is "12".
        WorkTypeV2Po po = new WorkTypeService(getContext()).queryWorkTypeById(Long.parseLong(typeId));
        if (po == null || po.getPid() == null) {
            throw new IllegalArgumentException("no parent work type of " + typeId);
        }
        return String.valueOf(po.getPid());
    }
}
