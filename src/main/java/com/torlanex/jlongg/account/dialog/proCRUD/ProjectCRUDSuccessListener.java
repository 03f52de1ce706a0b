/*
 * Receives the outcome of a project dialog. The project passed to success may be null when the
 * server answered without data and the dialog had no project of its own. cancel has an empty
 * default, so implementers may leave it out.
 */
package com.torlanex.jlongg.account.dialog.proCRUD;

import com.torlanex.jlongg.db.datacenter.entity.ProList;

/**
 * Called after a project was created, changed or deleted on the server; cancel when the dialog was
 * closed without a change.
 */
public interface ProjectCRUDSuccessListener {
    void success(ProList proList);

    default void cancel() {
    }
}
