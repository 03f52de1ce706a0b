/*
 * Creates a project from a typed name through createGroupProject with 1 as the first argument.
 * Without a project of its own, a success answer without data gives the listener null.
 */
package com.torlanex.jlongg.account.dialog.proCRUD;

import android.content.Context;

import com.jz.bookkeepingimpl.repo.BookRepo;
import com.jz.scaffold.keel.bean.RespRoot;
import com.torlanex.jlongg.db.datacenter.entity.JgjWageTemplate;
import com.torlanex.jlongg.db.datacenter.entity.ProList;

import io.reactivex.Observable;

/**
 * Worker's new project: a name, created on the server (role 1).
 */
public class DialogPersonalProjectCreateNew extends ProjectCRUDDialog {

    /**
     * Only context and listener are used; the input starts empty.
     */
    public DialogPersonalProjectCreateNew(Context context, JgjWageTemplate dianGong, JgjWageTemplate baoGong, ProjectCRUDSuccessListener listener) {
        super(context, null, listener);
        build("新建项目", "", true);
    }

    @Override
    protected Observable<? extends RespRoot<?>> request(String name) {
        // name is already trimmed and non-empty when it gets here.
        return BookRepo.createGroupProject(1, 2, name);
    }
}
