/*
 * Calls DataChangedListener.onSuccess whenever the adapter's data changes, and once when an
 * adapter is set. The call is posted to the view's message queue, so it runs after the current
 * layout work rather than inside the notify call.
 */
package com.torlanex.jongg.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that reports its adapter's data (when set and on each change) after the list has laid
 * it out.
 */
public class HandleDataListView extends ListView {

    public interface DataChangedListener {
        void onSuccess();
    }

    private DataChangedListener dataChangedListener;
    private ListAdapter observedAdapter;
    /**
     * A single observer instance, so registering and unregistering always refer to the same
     * object.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Posting defers the listener until the list has handled the change; a listener set or
            // cleared before the post runs is the one used.
            post(() -> {
                if (dataChangedListener != null) {
                    dataChangedListener.onSuccess();
                }
            });
        }
    };

    public HandleDataListView(Context context) {
        super(context);
    }

    public HandleDataListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataChangedListener(DataChangedListener listener) {
        this.dataChangedListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the previous adapter so it no longer triggers callbacks or holds this
        // view.
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(observer);
        }
        super.setAdapter(adapter);
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            // Fires once for the new adapter's current data without waiting for a notify call. A
            // null adapter gets no callback.
            observer.onChanged();
        }
    }
}
