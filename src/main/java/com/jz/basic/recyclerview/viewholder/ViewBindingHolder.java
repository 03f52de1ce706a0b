/*
 * ViewHolder for BaseQuickAdapter lists that keeps the ViewBinding whose root view it wraps.
 */
package com.jz.basic.recyclerview.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.jvm.functions.Function3;

/**
 * 持有 ViewBinding 的 ViewHolder
 */
public class ViewBindingHolder<VB extends ViewBinding> extends BaseViewHolder {
    private final VB viewBinding;

    public ViewBindingHolder(@NonNull VB viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }

    /**
     * 用 Binding 的 inflate(LayoutInflater, ViewGroup, boolean) 创建
     */
    public static <VB extends ViewBinding> ViewBindingHolder<VB> create(@NonNull ViewGroup parent,
            @NonNull Function3<LayoutInflater, ViewGroup, Boolean, VB> inflater) {
        // Inflates against parent so the view gets correct layout params, but passes false so the
        // adapter attaches the view rather than the inflater; a binding class's three-argument
        // inflate reference fits the Function3 type.
        return new ViewBindingHolder<>(inflater.invoke(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public VB getViewBinding() {
        return viewBinding;
    }
}
