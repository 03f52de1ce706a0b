/*
 * Creates a project from a typed name through createGroupProject with 2 as the first argument. It
 * has no project of its own, so a success answer without data reaches the listener as null.
 */
package com.torlanex.jlongg.account.dialog.proCRUD;

import android.content.Context;

import com.jz.bookkeepingimpl.repo.BookRepo;
import com.jz.scaffold.keel.bean.RespRoot;
import com.torlanex.jlongg.db.datacenter.entity.ProList;

import io.reactivex.Observable;

/**
 * Foreman's new project with its group: a name, created on the server (role 2).
 */
public class DialogGroupProjectCreateNew extends ProjectCRUDDialog {

    /**
     * The input starts empty, and an empty or blank name is refused before any request.
     */
    public DialogGroupProjectCreateNew(Context context, ProjectCRUDSuccessListener listener, String title) {
        super(context, null, listener);
        build(title, "", true);
    }

    /**
     * Same dialog under the default title.
     */
    public DialogGroupProjectCreateNew(Context context, ProjectCRUDSuccessListener listener) {
        this(context, listener, "新建项目");
    }

    @Override
    protected Observable<? extends RespRoot<?>> request(String name) {
        // Differs from the worker's create only in the first argument.
        return BookRepo.createGroupProject(2, 2, name);
    }
}
