package com.solbenor.shoppingguide.page.index.home.presenter;

import com.solbenor.shoppingguide.data.api.ApiClient;
import com.solbenor.shoppingguide.data.api.ApiResponse;
import com.solbenor.shoppingguide.model.NormGoodsBean;
import com.solbenor.shoppingguide.page.goods.adapter.GoodsListAdapter;
import com.solbenor.shoppingguide.page.index.home.ListPageLayoutViews;
import com.solbenor.shoppingguide.page.index.home.bean.HomePickGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the pick page's goods.
 */
public class HomePickPresenter {
    private final ListPageLayoutViews view;
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    private GoodsListAdapter adapter;

    public HomePickPresenter(ListPageLayoutViews view) {
        this.view = view;
    }

    public void load() {
        ApiClient.get("/api/home/pick", HomePickGoods.class, new ApiClient.Callback<HomePickGoods>() {
            @Override
            public void onSuccess(ApiResponse<HomePickGoods> response) {
                goodsList.clear();
                goodsList.addAll(response.getData().getList());
                if (adapter == null) {
                    adapter = new GoodsListAdapter(view.getHostActivity(), goodsList, 20001);
                    view.getRecyclerView().setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                view.getSubtitleView().setText("共" + goodsList.size() + "件");
                view.getSwipeLayout().setRefreshing(false);
            }

            @Override
            public void onFailure(String message) {
                view.getSubtitleView().setText("加载失败，下拉重试");
                view.getSwipeLayout().setRefreshing(false);
            }
        });
    }
}
