/*
 * Base RecyclerView adapter over a collection supplied by the caller, whose size gives the item
 * count; subclasses create and bind the holders.
 */
package com.gardevo.androidutil.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

public abstract class BaseRecyclerViewAdapter<U extends Collection, T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    protected Context mContext;

    /**
     * The same reference the caller passed in; getItemCount calls size on it, so it must not be
     * null.
     */
    protected U mCollection;

    public BaseRecyclerViewAdapter(U collection) {
        this.mCollection = collection;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        // Records the parent's context for subclasses; overriding methods should call super so
        // that mContext is set.
        mContext = parent.getContext();
        return null;
    }

    /**
     * inflate view
     */
    protected View inflateView(ViewGroup viewGroup, @SuppressLint("ResourceType") int idRes) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return LayoutInflater.from(viewGroup.getContext()).inflate(idRes, viewGroup, false);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mCollection.size();
    }

}
