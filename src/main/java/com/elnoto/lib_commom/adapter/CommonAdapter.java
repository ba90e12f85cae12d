package com.elnoto.lib_commom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter base: subclasses bind each row in convert(holder, position).
 * With a layoutId every row inflates that layout; without one (the list-only and single-item
 * constructors) the subclass overrides onCreateViewHolder, and with a single item also
 * getItemCount. dataList is the caller's list itself (not a copy), so changes to it show after a
 * notify call.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public Context context;
    public List<T> dataList;
    public T item;
    public LayoutInflater inflater;
    private final int layoutId;

    public CommonAdapter(Context context, List<T> dataList, int layoutId) {
        this.context = context;
        this.dataList = dataList;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    public CommonAdapter(Context context, List<T> dataList) {
        this(context, dataList, 0);
    }

    /**
     * For an adapter built around one bean (kept in item) rather than a list; dataList stays null.
     */
    public CommonAdapter(Context context, T item) {
        this.context = context;
        this.item = item;
        this.layoutId = 0;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public abstract void convert(ViewHolder holder, int position);
}
