// Stand-in for LitePal's query builder (org.litepal.FluentQuery), carried out with
// android.database.sqlite. Written from this project's callers: where(...).order(...).limit(n)
// then find / findFirst, or findAsync(...).listen(callback) with the callback on the main thread.
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FluentQuery {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String[] conditions;
    private String orderBy;
    private String limit;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** Raw ORDER BY text, e.g. "create_time desc"; written by the code, never from input. */
    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    /**
     * LitePal's own FluentQuery also offers offset, select, count and the aggregate finders. Only
     * order, limit and the finders shown here exist in this stub.
     */
    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, limit);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> FindMultiExecutor<T> findAsync(Class<T> modelClass) {
        return new FindMultiExecutor<>(this, modelClass);
    }

    private <T> List<T> query(Class<T> modelClass, String limitValue) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = LitePal.ensureTable(db, modelClass);
        ArrayList<T> result = new ArrayList<>();
        try (Cursor c = db.query(table, null, LitePal.clause(conditions), LitePal.args(conditions),
                null, null, orderBy, limitValue)) {
            while (c.moveToNext()) {
                result.add(LitePal.fromCursor(modelClass, c));
            }
        }
        return result;
    }

    public interface FindMultiCallback<T> {
        void onFinish(List<T> list);
    }

    /** Runs the query on a worker thread once listen() is called. */
    public static final class FindMultiExecutor<T> {
        private final FluentQuery query;
        private final Class<T> modelClass;

        FindMultiExecutor(FluentQuery query, Class<T> modelClass) {
            this.query = query;
            this.modelClass = modelClass;
        }

        public void listen(FindMultiCallback<T> callback) {
            WORKER.execute(() -> {
                List<T> list = query.find(modelClass);
                if (callback != null) {
                    MAIN.post(() -> callback.onFinish(list));
                }
            });
        }
    }
}
