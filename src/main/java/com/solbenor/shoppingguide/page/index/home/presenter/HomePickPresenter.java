/*
 * Loads the pick page of the home tab from two requests that run independently, the home modules
 * and the pick goods, and gives both to one HomePickAdapter on the view's list. Either response
 * can arrive first, so each success calls show(), which builds the adapter once from the
 * presenter's two lists and sets it on the list again. Only the goods request updates the count
 * text and ends the pull-to-refresh.
 */
package com.solbenor.shoppingguide.page.index.home.presenter;

import com.google.gson.reflect.TypeToken;
import com.solbenor.shoppingguide.data.api.ApiClient;
import com.solbenor.shoppingguide.data.api.ApiResponse;
import com.solbenor.shoppingguide.model.NormGoodsBean;
import com.solbenor.shoppingguide.page.index.home.ListPageLayoutViews;
import com.solbenor.shoppingguide.page.index.home.adapter.HomePickAdapter;
import com.solbenor.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.solbenor.shoppingguide.page.index.home.bean.HomePickGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the pick page: the home modules and the pick goods.
 */
public class HomePickPresenter {
    private final ListPageLayoutViews view;
    /**
     * Owned by this presenter and handed to the adapter; later loads clear and refill these list
     * objects instead of replacing them.
     */
    private final List<HomePageModulesListBean> modules = new ArrayList<>();
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    private HomePickAdapter adapter;
    /**
     * Null until the goods request succeeds, so a show() after only the modules have arrived
     * passes null.
     */
    private String totalText;

    public HomePickPresenter(ListPageLayoutViews view) {
        this.view = view;
    }

    public void load() {
        ApiClient.get("/api/home/modules", new TypeToken<List<HomePageModulesListBean>>() {
        }.getType(), new ApiClient.Callback<List<HomePageModulesListBean>>() {
            @Override
            public void onSuccess(ApiResponse<List<HomePageModulesListBean>> response) {
                modules.clear();
                // Nothing else changes on this response; the count text and the refresh indicator
                // wait for the goods request.
                modules.addAll(response.getData());
                show();
            }

            @Override
            public void onFailure(String message) {
            }
        });
        ApiClient.get("/api/home/pick", HomePickGoods.class, new ApiClient.Callback<HomePickGoods>() {
            @Override
            public void onSuccess(ApiResponse<HomePickGoods> response) {
                goodsList.clear();
                goodsList.addAll(response.getData().getList());
                // The saving value is turned into text and stored, then passed to the adapter by
                // the next line's show().
                totalText = String.valueOf(response.getData().getSaving());
                show();
                // The count is taken after the list is refilled, so it is the size of this
                // response's goods list.
                view.getSubtitleView().setText("共" + goodsList.size() + "件");
                view.getSwipeLayout().setRefreshing(false);
            }

            @Override
            public void onFailure(String message) {
                view.getSubtitleView().setText("加载失败");
                view.getSwipeLayout().setRefreshing(false);
            }
        });
    }

    private void show() {
        // The adapter is made only on the first call; later calls keep it and only update its
        // total text.
        if (adapter == null) {
            adapter = new HomePickAdapter(view.getHostActivity(), modules, goodsList);
        }
        adapter.setTotalText(totalText);
        view.getRecyclerView().setAdapter(adapter);
    }
}
