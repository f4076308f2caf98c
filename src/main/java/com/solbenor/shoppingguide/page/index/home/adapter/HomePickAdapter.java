/*
 * Builds one list from two parts. The home modules fill positions 0 to modules.size() - 1, and the
 * goods follow them, drawn by an inner GoodsListAdapter that is not set on any list here. Creating
 * and binding goods rows is handed to that inner adapter, with the position moved back by the
 * module count, so goods rows look as they do in the goods lists. The count is the sum of both
 * parts, so both lists must be current before a notify.
 */
package com.solbenor.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.model.NormGoodsBean;
import com.solbenor.shoppingguide.page.goods.adapter.GoodsListAdapter;
import com.solbenor.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH;
import com.solbenor.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH;
import com.solbenor.shoppingguide.page.index.home.bean.HomePageModulesListBean;

import java.util.List;

/**
 * The home modules, each by its module_type, then the pick goods as the goods lists show them.
 */
public class HomePickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<HomePageModulesListBean> modules;
    /**
     * The inner adapter is used only for goods rows; it is built with 20001 as its from type.
     */
    private final GoodsListAdapter goodsAdapter;
    // The pick saving: the recommend title's total
    private String totalText;

    public HomePickAdapter(Activity activity, List<HomePageModulesListBean> modules, List<NormGoodsBean> goodsList) {
        this.activity = activity;
        this.modules = modules;
        goodsAdapter = new GoodsListAdapter(activity, goodsList, 20001);
    }

    /**
     * Call before notifying, since the recommend title reads this only when it is bound.
     */
    public void setTotalText(String totalText) {
        this.totalText = totalText;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 goods, 1 brand module, 2 recommend title
        return position >= modules.size() ? 0 : "super_brand".equals(modules.get(position).getModule_type()) ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any module type other than super_brand falls to the recommend title holder.
        if (viewType == 1) {
            return new HomeModuleSuperBrandVH(LayoutInflater.from(activity).inflate(R.layout.item_home_modules_super_brand, parent, false), activity);
        } else if (viewType == 2) {
            return new HomeModuleRecommendTitleNewVH(LayoutInflater.from(activity).inflate(R.layout.item_home_modules_recommend_title, parent, false), activity);
        }
        // Goods rows pass view type 0 on to the inner adapter.
        return goodsAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, picks the bind path, matching the view type chosen
        // above.
        if (holder instanceof HomeModuleSuperBrandVH) {
            ((HomeModuleSuperBrandVH) holder).bindData(modules.get(position));
        } else if (holder instanceof HomeModuleRecommendTitleNewVH) {
            ((HomeModuleRecommendTitleNewVH) holder).bindData(modules.get(position), totalText);
        } else {
            ((RecyclerView.Adapter) goodsAdapter).onBindViewHolder(holder, position - modules.size());
        }
    }

    @Override
    public int getItemCount() {
        // With 3 modules and 10 goods this is 13, and position 5 binds goods row 2.
        return modules.size() + goodsAdapter.getItemCount();
    }
}
