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
        if (TextUtils.isEmpty(code) || !TextUtils.isDigitsOnly(code)) {
            return list;
        }
        WorkTypeV2Po po = new WorkTypeService(getContext()).queryWorkTypeById(Long.parseLong(code));
        if (po != null && po.getLevel() != null && po.getLevel() == level) {
            WorkTypeListBean bean = new WorkTypeListBean();
            bean.setId((int) po.getId());
            bean.setPid(po.getPid() == null ? 0 : po.getPid().intValue());
            bean.setName(po.getName());
            bean.setLevel(level);
            list.add(bean);
        }
        return list;
    }
}
