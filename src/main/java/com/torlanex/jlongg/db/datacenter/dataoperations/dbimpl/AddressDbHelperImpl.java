/*
 * Reads and writes address-list rows scoped to the logged-in user. Every query starts from mine,
 * which filters on Cuid equal to getUid, so rows owned by other accounts are never read or
 * changed. Lookups and updates go through a greenDAO session from the shared base helper.
 */
package com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl;

import android.text.TextUtils;

import com.torlanex.jlongg.db.datacenter.entity.JgjAddrList;
import com.torlanex.jlongg.db.datacenter.greendao.JgjAddrListDao;
import com.torlanex.jlongg.db.datacenter.greendao.JgjAddrListDao.Properties;
import com.torlanex.jlongg.main.application.UclientApplication;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 通讯录成员的本地读写
 */
public class AddressDbHelperImpl extends CommonDbHelperImpl {

    private static AddressDbHelperImpl dbHelper;

    private AddressDbHelperImpl() {
    }

    public static AddressDbHelperImpl initialize() {
        if (dbHelper == null) {
            // Locks on CommonDbHelperImpl.class, the same lock the other helpers use while
            // creating themselves.
            synchronized (CommonDbHelperImpl.class) {
                if (dbHelper == null) {
                    dbHelper = new AddressDbHelperImpl();
                }
            }
        }
        return dbHelper;
    }

    private JgjAddrListDao dao() {
        return getDaoSession().getJgjAddrListDao();
    }

    private QueryBuilder<JgjAddrList> mine() {
        return dao().queryBuilder().where(Properties.Cuid.eq(getUid()));
    }

    /**
     * 把当前登录用户(创建者)记为该组的成员
     */
    public void insertCreaterAddr(String group_id, String class_type) {
        String uid = getUid();
        // Skips when group_id is empty or a row for this user, group and class_type already
        // exists, so repeated calls insert at most one row.
        if (TextUtils.isEmpty(group_id) || mine().where(Properties.Uid.eq(uid), Properties.Group_id.eq(group_id),
                Properties.Class_type.eq(class_type)).count() > 0) {
            return;
        }
        JgjAddrList addr = new JgjAddrList();
        addr.setCuid(uid);
        addr.setUid(uid);
        // Name, avatar and phone come from the application's current user values at insert time.
        addr.setReal_name(UclientApplication.getRealName());
        addr.setHead_pic(UclientApplication.getHeadPic());
        addr.setTelephone(UclientApplication.getTelephone());
        addr.setGroup_id(group_id);
        addr.setClass_type(class_type);
        dao().insert(addr);
    }

    public JgjAddrList loadByLocalUid(String uid) {
        // Returns the first row for uid in any group, or null when there is none.
        List<JgjAddrList> list = mine().where(Properties.Uid.eq(uid)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 修改成员的名字与头像，group_id 为空时修改该成员在所有组里的记录
     */
    public void modifyAddrName(String group_id, String uid, String real_name, String head_pic) {
        QueryBuilder<JgjAddrList> qb = mine().where(Properties.Uid.eq(uid));
        if (!TextUtils.isEmpty(group_id)) {
            qb.where(Properties.Group_id.eq(group_id));
        }
        for (JgjAddrList addr : qb.list()) {
            addr.setReal_name(real_name);
            addr.setHead_pic(head_pic);
            // Each row is written separately; an empty match changes nothing.
            dao().update(addr);
        }
    }
}
