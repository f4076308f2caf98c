/*
 * Shows one goods, fetched by the id in the launching intent. onCreate wires the back and retry
 * buttons and starts the first load. loadGoods swaps the error layout for the loading layout and
 * asks the API for the goods. On success it fills the title, price, coupon and image and records
 * the goods in the footprint; on failure it shows the error layout, whose button calls loadGoods
 * again.
 */
package com.solbenor.shoppingguide.page.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.data.api.ApiClient;
import com.solbenor.shoppingguide.data.api.ApiResponse;
import com.solbenor.shoppingguide.data.footprint.FootprintStore;
import com.solbenor.shoppingguide.model.IntentGoodsDetailBean;
import com.solbenor.shoppingguide.model.NormGoodsBean;
import com.solbenor.shoppingguide.util.intent.GoodsDetailLauncher;
import com.solbenor.shoppingguide.util.picload.ImageLoader;

/**
 * The goods detail page: loads the goods by id and shows it; a shown goods goes to the footprint.
 */
public class GoodsDetailActivity extends Activity {
    private IntentGoodsDetailBean intentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ((TextView) findViewById(R.id.tv_title_bar)).setText("商品详情");
        // The extra is required: loadGoods reads its id on the first call and on every retry.
        intentBean = (IntentGoodsDetailBean) getIntent().getSerializableExtra(GoodsDetailLauncher.EXTRA_GOODS);
        findViewById(R.id.linear_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Retry runs the same load, which first hides this error layout again.
        findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods();
            }
        });
        loadGoods();
    }

    private void loadGoods() {
        findViewById(R.id.linear_error_reload).setVisibility(View.GONE);
        findViewById(R.id.linear_loading).setVisibility(View.VISIBLE);
        // The id is URL-encoded so characters such as "&" cannot break the query.
        ApiClient.get("/api/goods/detail?id=" + ApiClient.encode(intentBean.getId()), NormGoodsBean.class,
                new ApiClient.Callback<NormGoodsBean>() {
                    @Override
                    public void onSuccess(ApiResponse<NormGoodsBean> response) {
                        NormGoodsBean goods = response.getData();
                        findViewById(R.id.linear_loading).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.tv_goods_title)).setText(goods.getTitle());
                        ((TextView) findViewById(R.id.tv_goods_price)).setText("¥" + goods.getPrice());
                        ((TextView) findViewById(R.id.tv_goods_coupon)).setText(goods.getCoupon_value() + "元券");
                        ImageLoader.load(GoodsDetailActivity.this, goods.getImage(), (ImageView) findViewById(R.id.img_goods));
                        // Only a goods whose detail loaded is recorded, so a failed load leaves
                        // the footprint as it was.
                        FootprintStore.add(GoodsDetailActivity.this, goods);
                    }

                    @Override
                    public void onFailure(String message) {
                        // The error layout replaces the spinner; the message is not shown.
                        findViewById(R.id.linear_loading).setVisibility(View.GONE);
                        findViewById(R.id.linear_error_reload).setVisibility(View.VISIBLE);
                    }
                });
    }
}
