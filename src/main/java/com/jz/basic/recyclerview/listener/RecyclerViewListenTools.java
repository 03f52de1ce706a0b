/*
 * Adds click handling to a RecyclerView by feeding touch events to a GestureDetector from an item
 * touch listener that never intercepts, so children still receive their own touches. On a single
 * tap, the code finds the item under the finger. If the tap also falls inside one of the listed
 * visible child views, that child is reported instead of the whole item.
 */
package com.jz.basic.recyclerview.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通过触摸监听实现 RecyclerView 条目点击
 */
public final class RecyclerViewListenTools {
    private RecyclerViewListenTools() {
    }

    public interface ItemClickListener {
        /**
         * @param view 被点中的子 View(在 ids 中)或条目 View
         * @return 是否消费了点击
         */
        boolean onItemClick(RecyclerView parent, int position, View view);
    }

    /**
     * @param ids 需要单独识别点击的子 View id
     */
    public static void attach(final RecyclerView recyclerView, final ItemClickListener listener, final int... ids) {
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The event's coordinates are relative to the RecyclerView, which is what
                // findChildViewUnder expects.
                View item = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (item == null) return false;
                int position = recyclerView.getChildAdapterPosition(item);
                if (position == RecyclerView.NO_POSITION) return false;
                View target = item;
                // The first listed id whose visible view contains the tap wins, so list ids from
                // most to least specific when views overlap.
                for (int id : ids) {
                    View child = item.findViewById(id);
                    if (child != null && child.isShown() && hit(child, e)) {
                        target = child;
                        break;
                    }
                }
                return listener.onItemClick(recyclerView, position, target);
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                detector.onTouchEvent(e);
                // Returning false keeps the gesture flowing to the items and to the list's own
                // scrolling.
                return false;
            }
        });
    }

    private static boolean hit(View view, MotionEvent e) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        // Compared in screen coordinates using the raw event positions, so how deeply the child is
        // nested inside the item doesn't matter.
        return rect.contains((int) e.getRawX(), (int) e.getRawY());
    }
}
