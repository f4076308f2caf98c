/*
 * Lists the goods in the footprint store. onCreate sets the title and the back button. onResume
 * reads the store again and attaches a new GoodsListAdapter each time, so a goods opened from this
 * page shows first on return. The empty layout shows only while the store holds no goods.
 */
package com.solbenor.shoppingguide.page.footprint;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.data.footprint.FootprintStore;
import com.solbenor.shoppingguide.model.NormGoodsBean;
import com.solbenor.shoppingguide.page.goods.adapter.GoodsListAdapter;

import java.util.List;

/**
 * The footprint: the goods whose detail page was opened, newest first; shown again on each return.
 */
public class BrowseGoodsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_goods);
        ((TextView) findViewById(R.id.tv_title_bar)).setText("我的足迹");
        findViewById(R.id.linear_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, not once in onCreate, because a detail page opened from here adds
        // to the store.
        List<NormGoodsBean> goodsList = FootprintStore.list(this);
        ((RecyclerView) findViewById(R.id.recycler_browse_goods)).setAdapter(new GoodsListAdapter(this, goodsList, 20003));
        findViewById(R.id.linear_browse_empty).setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
