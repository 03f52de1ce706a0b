/*
 * Renames a project: the input starts with its current name, and confirm sends the trimmed text
 * with the project id.
 */
package com.torlanex.jlongg.account.dialog.proCRUD;

import android.content.Context;

import com.jz.bookkeepingimpl.repo.BookRepo;
import com.jz.scaffold.keel.bean.RespRoot;
import com.torlanex.jlongg.db.datacenter.entity.ProList;

import io.reactivex.Observable;

/**
 * Renames a project on the server.
 */
public class DialogUpdatePro extends ProjectCRUDDialog {

    public DialogUpdatePro(Context context, ProList proList, ProjectCRUDSuccessListener listener) {
        super(context, proList, listener);
        // proList must not be null; a success answer without data hands back this same object,
        // still carrying the old name.
        build("修改项目名称", proList.getPro_name(), true);
    }

    @Override
    protected Observable<? extends RespRoot<?>> request(String name) {
        return BookRepo.updatePro(proList.getPro_id(), name);
    }
}
