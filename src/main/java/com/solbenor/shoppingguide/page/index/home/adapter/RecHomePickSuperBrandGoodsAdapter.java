/*
 * Shows one brand module's goods as fixed-width item_goods cards, binding title, ¥ price and
 * image. updateData swaps in a whole new list and redraws; getItem lets a caller map a clicked
 * position back to its goods. A click passes only the view and the position to the listener from
 * setOnItemClickListener, which must be set before any row is clicked.
 */
package com.solbenor.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.solbenor.shoppingguide.util.helper.DensityUtil;
import com.solbenor.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * A brand module's goods in a row: image, title and price; a click goes to the listener.
 */
public class RecHomePickSuperBrandGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    /**
     * Not final: updateData replaces the reference instead of editing the list.
     */
    private List<HomePageModulesDataBean.NormGoodsBean> goodsList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the tapped row and its position; getItem turns that position into goods.
         */
        void onItemClick(View view, int position);
    }

    public RecHomePickSuperBrandGoodsAdapter(Activity activity, List<HomePageModulesDataBean.NormGoodsBean> goodsList) {
        this.activity = activity;
        this.goodsList = goodsList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updateData(List<HomePageModulesDataBean.NormGoodsBean> goodsList) {
        this.goodsList = goodsList;
        // A full redraw, since the new list may differ in size and order.
        notifyDataSetChanged();
    }

    public HomePageModulesDataBean.NormGoodsBean getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(activity).inflate(R.layout.item_goods, parent, false);
        // The lists' goods row, at a fixed width
        item.getLayoutParams().width = DensityUtil.dp2px(100.0);
        // dp2px turns 100 dp into pixels for the device, and the width is written into the
        // inflated layout params before the holder is made.
        return new RecyclerView.ViewHolder(item) {
        };
    }

    /**
     * position is final so the click listener can report it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HomePageModulesDataBean.NormGoodsBean goods = goodsList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_goods_title)).setText(goods.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_goods_price)).setText("¥" + goods.getPrice());
        ImageLoader.load(activity, goods.getImage(), (ImageView) holder.itemView.findViewById(R.id.img_goods));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was last bound.
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }
}
