/*
 * Shows the server's notes in rows built by BookPageUtil, under an input box and an add button.
 * onCreate loads the list. add and delete each send one request and, on success, reload the whole
 * list instead of editing rows in place, so the screen shows the server's state after each change.
 * Every request goes into one CompositeDisposable that is cleared in onDestroy. A failure shows a
 * short notice with the server's message, or a network-error notice.
 */
package com.torlanex.jlongg.notebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jz.bookkeepingimpl.bean.NoteBean;
import com.jz.bookkeepingimpl.repo.BookRepo;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.util.BookPageUtil;
import com.torlanex.jlongg.main.util.CommonMethod;

import org.joda.time.DateTime;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The user's notebook (记事本): the notes kept on the server, newest first; one is added from the
 * box at the top and each can be deleted.
 */
public class NoteBookListActivity extends AppCompatActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, NoteBookListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_book_list);
        BookPageUtil.title(this, "记事本");
        findViewById(R.id.btn_note_add).setOnClickListener(v -> add());
        load();
    }

    private void load() {
        // observeOn puts each reply on the main thread, because show changes views.
        disposables.add(BookRepo.getNotes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.success()) {
                        show(resp.data);
                    } else {
                        CommonMethod.makeNoticeShort(this, resp.msg, false);
                    }
                }, e -> CommonMethod.makeNoticeShort(this, "网络异常", false)));
    }

    private void show(List<NoteBean> notes) {
        LinearLayout rows = findViewById(R.id.layout_note_rows);
        // Rows are rebuilt from scratch on every load, so a reload never shows a note twice.
        rows.removeAllViews();
        if (notes != null) {
            for (NoteBean note : notes) {
                // The note's time is taken as seconds and multiplied by 1000 for DateTime's
                // milliseconds; the row shows it in the device's time zone as yyyy-MM-dd HH:mm.
                View row = BookPageUtil.line(rows, note.getContent(), new DateTime(note.getTime() * 1000).toString("yyyy-MM-dd HH:mm"), "删除");
                // Each row's action deletes the note that the lambda captured for that row.
                row.findViewById(R.id.tv_line_action).setOnClickListener(v -> delete(note));
            }
        }
        findViewById(R.id.tv_note_empty).setVisibility(rows.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void add() {
        EditText input = findViewById(R.id.et_note_content);
        String content = input.getText().toString().trim();
        // Blank or whitespace-only text is refused without sending a request.
        if (content.isEmpty()) {
            CommonMethod.makeNoticeShort(this, "请输入记事内容", false);
            return;
        }
        disposables.add(BookRepo.addNote(content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.success()) {
                        // The box is cleared only after the server accepts the note, so a failed
                        // add keeps the typed text.
                        input.setText("");
                        load();
                    } else {
                        CommonMethod.makeNoticeShort(this, resp.msg, false);
                    }
                }, e -> CommonMethod.makeNoticeShort(this, "网络异常", false)));
    }

    private void delete(NoteBean note) {
        disposables.add(BookRepo.deleteNote(note.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.success()) {
                        load();
                    } else {
                        CommonMethod.makeNoticeShort(this, resp.msg, false);
                    }
                }, e -> CommonMethod.makeNoticeShort(this, "网络异常", false)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the pending requests, so no reply reaches the finished page.
        disposables.clear();
    }
}
