/*
 * Shows up to six chosen pictures plus, while there are fewer than six, an extra add cell after
 * the last one. getItemViewType returns a layout resource id and onCreateViewHolder inflates that
 * id directly, so layout and view type are the same value. Add-cell taps call onPicAdd, a
 * picture's delete icon calls ensureDelete with its holder, and deleteItem removes that holder's
 * picture and reports the shorter list through onDeletedUpdate.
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

public class ReleaseMuPicAdapter extends CommonAdapter<MultipleFileIm> {
    public ReleaseMuPicAdapter(Context context, List<MultipleFileIm> itemList) {
        // No layout is passed here; onCreateViewHolder picks one per view type instead.
        super(context, itemList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(viewType,parent,false));
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        if (getItemViewType(position) == R.layout.item_release_photo_add2) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReleaseMuPicListener != null) {
                        onReleaseMuPicListener.onPicAdd();
                    }
                }
            });
        } else if (getItemViewType(position) == R.layout.item_release_photo1){
            final MultipleFileBean result = dataList.get(position).getMultipleFileBean();

            //图片
            ImageView imageView = holder.getView(R.id.mShapedImageView);
            // Local files load from their path as is; other paths go through PathUtil.imgPath
            // first.
            if (result.isLocal()) {
                LoadImageUtils.loadImage(result.getPath(),imageView);
            } else {
                LoadImageUtils.loadImage(PathUtil.imgPath(result.getPath()),imageView);
            }

            holder.getView(R.id.del_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReleaseMuPicListener != null) {
                        // The holder is passed rather than the position, so deleteItem reads the
                        // holder's current adapter position at the moment of deletion.
                        onReleaseMuPicListener.ensureDelete(holder);
                    }
                }
            });
        }
    }

    //删除
    public void deleteItem(ViewHolder holder) {
        // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has no position
        // in the adapter; such calls do nothing.
        int position = holder.getAdapterPosition();
        if (position != -1) {
            //和原数据同步
            dataList.remove(position);
            notifyItemRemoved(position);
            // Going from 6 pictures to 5 brings the "add" cell back after the last picture.
            if (dataList.size() == 5) {
                notifyItemInserted(dataList.size());
            }
            // Rebinds from the removed position onward so the cells that moved up show their new
            // content.
            notifyItemRangeChanged(position,dataList.size());
            L.e("delete position:",position + "--->remove after:" + dataList.size());
            if (onReleaseMuPicListener != null) {
                onReleaseMuPicListener.onDeletedUpdate(dataList);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 pictures give 4 items with the add cell at position 3; 6 pictures give 6
        // items and no add cell.
        if (dataList.size() < 6) {
            return dataList.size() + 1;
        } else {
            return dataList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size is the slot after the last picture, and that slot
        // exists only below six pictures.
        if (dataList.size() < 6 && position == dataList.size()) {
            return R.layout.item_release_photo_add2;
        } else {
            return R.layout.item_release_photo1;
        }
    }

    private OnReleaseMuPicListener onReleaseMuPicListener;

    public void setOnReleaseMuPicListener(OnReleaseMuPicListener onReleaseMuPicListener) {
        this.onReleaseMuPicListener = onReleaseMuPicListener;
    }

    public interface OnReleaseMuPicListener {
        void onPicAdd();
        void ensureDelete(ViewHolder holder);
        void onDeletedUpdate(List<MultipleFileIm> mDataList);
    }
}
