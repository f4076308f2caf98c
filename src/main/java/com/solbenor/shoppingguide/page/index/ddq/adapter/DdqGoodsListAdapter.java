/*
 * Binds each rush-buy goods bean in the given list to an item_goods row: title, price with a ¥
 * sign, a sold count in the coupon slot, and the image. The list is read at bind time, so the
 * caller fills it and then notifies. A row click builds a detail intent bean from the goods id and
 * hands it to GoodsDetailLauncher.
 */
package com.solbenor.shoppingguide.page.index.ddq.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.model.IntentGoodsDetailBean;
import com.solbenor.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.solbenor.shoppingguide.util.intent.GoodsDetailLauncher;
import com.solbenor.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * A round's goods rows (item_goods, its last line the number sold); a click opens the detail page.
 */
public class DdqGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    /**
     * Held, not copied; the owning presenter clears and refills it and then notifies this adapter.
     */
    private final List<DdqNewListBean> goodsList;

    public DdqGoodsListAdapter(Activity activity, List<DdqNewListBean> goodsList) {
        this.activity = activity;
        this.goodsList = goodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous holder is enough, since each bind looks its views up by id.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_goods, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so that the click listener below reads this row's goods.
        final DdqNewListBean goods = goodsList.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_goods_title)).setText(goods.getTitle());
        ((TextView) row.findViewById(R.id.tv_goods_price)).setText("¥" + goods.getPrice());
        ((TextView) row.findViewById(R.id.tv_goods_coupon)).setText("已抢" + goods.getSell_num() + "件");
        ImageLoader.load(activity, goods.getImage(), (ImageView) row.findViewById(R.id.img_goods));
        // A new listener on each bind replaces the one left from the row's earlier goods.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                intentBean.setId(goods.getId());
                intentBean.setFromType(20006); // the rush-buy tab
                GoodsDetailLauncher.launch(activity, intentBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }
}
