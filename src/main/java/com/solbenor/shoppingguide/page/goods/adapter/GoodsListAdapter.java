/*
 * Binds goods to grid rows and opens the detail page on a click. The list passed in is kept as is,
 * not copied, so changes the owner makes show after a notify call. Each bind fills the image,
 * title, "¥" price and coupon text and sets a click listener. That listener builds an
 * IntentGoodsDetailBean with the goods id and this adapter's fromType and hands it to
 * GoodsDetailLauncher.
 */
package com.solbenor.shoppingguide.page.goods.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.model.IntentGoodsDetailBean;
import com.solbenor.shoppingguide.model.NormGoodsBean;
import com.solbenor.shoppingguide.util.intent.GoodsDetailLauncher;
import com.solbenor.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * Goods rows: image, title, price and coupon; a click opens the goods detail page.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsVH> {
    private final Activity activity;
    private final List<NormGoodsBean> goodsList;
    /**
     * Stamped on every detail launch, e.g. 20003 from the footprint page.
     */
    private final int fromType;

    public GoodsListAdapter(Activity activity, List<NormGoodsBean> goodsList, int fromType) {
        this.activity = activity;
        // The caller's list itself; the row count follows its size.
        this.goodsList = goodsList;
        this.fromType = fromType;
    }

    @Override
    public GoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsVH(LayoutInflater.from(activity).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsVH holder, int position) {
        // The goods is final so the click listener opens the goods this row was bound to.
        final NormGoodsBean goods = goodsList.get(position);
        holder.tvTitle.setText(goods.getTitle());
        holder.tvPrice.setText("¥" + goods.getPrice());
        // A coupon value of "5" shows as "5元券".
        holder.tvCoupon.setText(goods.getCoupon_value() + "元券");
        ImageLoader.load(activity, goods.getImage(), holder.imgGoods);
        // Set on each bind, so a recycled row opens its current goods and not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                intentBean.setId(goods.getId());
                intentBean.setFromType(fromType);
                GoodsDetailLauncher.launch(activity, intentBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Looks the views up once per row view, so binding only sets their contents.
     */
    static class GoodsVH extends RecyclerView.ViewHolder {
        final ImageView imgGoods;
        final TextView tvTitle, tvPrice, tvCoupon;

        GoodsVH(View itemView) {
            super(itemView);
            imgGoods = (ImageView) itemView.findViewById(R.id.img_goods);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_goods_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvCoupon = (TextView) itemView.findViewById(R.id.tv_goods_coupon);
        }
    }
}
