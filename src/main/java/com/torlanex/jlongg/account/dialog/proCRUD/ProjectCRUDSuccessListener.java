package com.torlanex.jlongg.account.dialog.proCRUD;

import com.torlanex.jlongg.db.datacenter.entity.ProList;

/**
 * Called after a project was created, changed or deleted on the server.
 */
public interface ProjectCRUDSuccessListener {
    void success(ProList proList);
}
