// Stand-in for BaseRecyclerViewAdapterHelper's item click listener
// (com.chad.library.adapter.base.listener.OnItemClickListener); written from this project's callers.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
