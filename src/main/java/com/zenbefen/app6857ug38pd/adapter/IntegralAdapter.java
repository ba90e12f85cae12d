/*
 * Shows point-exchange products in a grid, optionally followed by a single "no more" footer. The
 * view type is the layout resource id itself, which lets onCreateViewHolder inflate it directly.
 * needLoadMore, changed through notifyData, decides whether the footer row exists. When the
 * adapter is attached it installs a span lookup so the footer takes 2 spans. That step needs a
 * GridLayoutManager to be set on the RecyclerView first. Product taps go to the optional listener.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.IntegralProductBean;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;
import com.elnoto.lib_commom.util.ViewUtils;
import com.ruffian.library.widget.RImageView;

import java.util.List;

public class IntegralAdapter extends CommonAdapter<IntegralProductBean.RecordsDTO> {

    private OnItemClickedListener onItemClickedListener;
    /**
     * Starts false, so the footer is counted until notifyData(true) is called.
     */
    private boolean needLoadMore = false;

    public IntegralAdapter(Context context, List<IntegralProductBean.RecordsDTO> dataList) {
        super(context, dataList, R.layout.item_integral);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        // Footer positions bind nothing; their layout needs no data.
        if (getItemViewType(position) == R.layout.item_integral){
            IntegralProductBean.RecordsDTO item = dataList.get(position);

            // Positions 0 and 1 get a 6 top margin and all later items get 12; in a two-column
            // grid this gives the first row a smaller top gap.
            ViewUtils.setMargin(holder.itemView, 0, position <= 1 ? 6 : 12, 0, 0);

            RImageView mImageView = holder.getView(R.id.mImageView);
            // An empty cover list passes an empty string to the image loader.
            LoadImageUtils.loadImage(item.getGoodsCover().size() > 0 ? item.getGoodsCover().get(0) : "", mImageView);
            holder.setText(R.id.name_tv, item.getGoodsName());
            holder.setText(R.id.integral_tv, context.getString(R.string.string_integral_num, item.getExchangeIntegral()));
            holder.setText(R.id.exchanged_count_tv, context.getString(R.string.string_exchanged_count, item.getSales()));
            holder.setText(R.id.stock_tv, context.getString(R.string.string_stock, item.getInventory()));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShake.check(v.getId())) return;
                    if (onItemClickedListener != null) {
                        onItemClickedListener.onItemClicked(item, position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a layout id, so one inflate call serves both products and the footer.
        return new ViewHolder(inflater.inflate(viewType, parent, false));
    }

    // One extra footer item ("no more") unless more data can still be loaded
    @Override
    public int getItemCount() {
        if (needLoadMore) {
            return dataList.size();
        }
        // With 5 products and needLoadMore false, the count is 6 and position 5 becomes the
        // footer.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position outside 0..size-1 maps to the footer layout.
        if (position >= 0 && position < dataList.size()) {
            return R.layout.item_integral;
        }
        return R.layout.layout_custom_no_more;
    }


    @SuppressLint("NotifyDataSetChanged")
    public void notifyData(boolean needLoadMore) {
        // A full refresh is used because the item count changes by one when the flag flips.
        this.needLoadMore = needLoadMore;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires a GridLayoutManager already set on the RecyclerView; any other manager
        // throws ClassCastException, and a missing one throws NullPointerException on the next
        // line.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The footer takes 2 spans and each product takes 1, so with a span count of 2 the
                // footer fills a whole row.
                return getItemViewType(position) == R.layout.layout_custom_no_more ? 2 : 1;
            }
        });
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public interface OnItemClickedListener {
        void onItemClicked(IntegralProductBean.RecordsDTO item, int position);
    }
}
