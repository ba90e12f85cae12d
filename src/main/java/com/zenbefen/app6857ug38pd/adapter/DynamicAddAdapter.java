/*
 * Manages the media grid of a post being written, showing an add tile after the files while fewer
 * than six are held. getItemCount and getItemViewType together place that tile at index size in
 * that case. convert loads local paths directly and others through PathUtil.imgPath, and routes
 * add and delete taps to the listener. deleteItem removes a file and sends the notifications that
 * keep the add tile consistent.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;
import com.elnoto.lib_commom.entity.MultipleFileBean;
import com.elnoto.lib_commom.entity.MultipleFileIm;
import com.elnoto.lib_commom.util.L;
import com.elnoto.lib_commom.util.PathUtil;

import java.util.List;

public class DynamicAddAdapter extends CommonAdapter<MultipleFileIm> {

    private ReleaseMuPicAdapter.OnReleaseMuPicListener onReleaseMuPicListener;

    public DynamicAddAdapter(Context context, List<MultipleFileIm> dataList) {
        super(context, dataList);
    }

    @Override
    public void convert(final ViewHolder holder, int position) {
        // The add tile has no data behind it, so it only gets a click handler.
        if (getItemViewType(position) == R.layout.item_release_photo_add1) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReleaseMuPicListener != null) {
                        onReleaseMuPicListener.onPicAdd();
                    }
                }
            });
        } else {
            if (getItemViewType(position) == R.layout.item_release_photo) {
                MultipleFileBean multipleFileBean = dataList.get(position).getMultipleFileBean();
                ImageView mShapedImageView = holder.getView(R.id.mShapedImageView);
                if (multipleFileBean.isLocal()) {
                    LoadImageUtils.loadImage(multipleFileBean.getPath(), mShapedImageView);
                } else {
                    LoadImageUtils.loadImage(PathUtil.imgPath(multipleFileBean.getPath()), mShapedImageView);
                }
                holder.getView(R.id.del_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onReleaseMuPicListener != null) {
                            // The holder, not the position, is handed on, so deleteItem can read
                            // its current adapter position when the removal runs.
                            onReleaseMuPicListener.ensureDelete(holder);
                        }
                    }
                });
            }
        }
    }

    public void deleteItem(ViewHolder holder) {
        int adapterPosition = holder.getAdapterPosition();
        // -1 is RecyclerView's no-position value, seen when the holder is no longer bound to an
        // item; nothing is removed then.
        if (adapterPosition != -1) {
            dataList.remove(adapterPosition);
            notifyItemRemoved(adapterPosition);
            // Going from 6 files to 5 brings the add tile back after the last file.
            if (dataList.size() == 5) {
                notifyItemInserted(dataList.size());
            }
            // Rebinds the rows from the removed index onward, so shifted rows show their new data.
            notifyItemRangeChanged(adapterPosition, dataList.size());
            L.e("delete position:", adapterPosition + "--->remove after:" + dataList.size());
            if (onReleaseMuPicListener != null) {
                // The listener receives the adapter's own list, not a copy.
                onReleaseMuPicListener.onDeletedUpdate(dataList);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: three files give four items, with the add tile at position 3; six files give
        // six items and no tile.
        if (dataList.size() < 6) {
            return dataList.size() + 1;
        } else {
            return dataList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // dataList.size() is one past the last file, which is where the add tile sits.
        if (dataList.size() < 6 && position == dataList.size()) {
            return R.layout.item_release_photo_add1;
        }
        return R.layout.item_release_photo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(viewType, parent, false));
    }

    public void setOnReleaseMuPicListener(ReleaseMuPicAdapter.OnReleaseMuPicListener onReleaseMuPicListener) {
        this.onReleaseMuPicListener = onReleaseMuPicListener;
    }

    public interface OnReleaseMuPicListener {
        void ensureDelete(ViewHolder holder);

        void onPicAdd();

        void onDeletedUpdate(List<MultipleFileIm> fileList);
    }
}
