/*
 * Confirms a project delete, with a message chosen by mode, and sends the delete by project id. It
 * has no name input, so the name given to request is always null.
 */
package com.torlanex.jlongg.account.dialog.proCRUD;

import android.content.Context;

import com.jz.bookkeepingimpl.repo.BookRepo;
import com.jz.scaffold.keel.bean.RespRoot;
import com.torlanex.jlongg.db.datacenter.entity.ProList;

import io.reactivex.Observable;

/**
 * Deletes a project on the server after a confirmation.
 */
public class DialogDeleteProject extends ProjectCRUDDialog {

    /**
     * proList must not be null: its name goes into the message and its id into the request.
     */
    public DialogDeleteProject(Context context, int mode, int currentLocalDate, ProList proList, ProjectCRUDSuccessListener listener) {
        super(context, proList, listener);
        // mode 1: one of several projects; 3: the only project, whose records go with it
        build("删除项目", mode == 3 ? "这是你唯一的项目，删除后其记录一并删除，确定删除？" : "确定删除项目「" + proList.getPro_name() + "」？", false);
    }

    @Override
    protected Observable<? extends RespRoot<?>> request(String name) {
        // When the server answers without data, the success listener gets this dialog's own
        // proList back.
        return BookRepo.deletePro(proList.getPro_id());
    }
}
