/*
 * Connects the eight view fields of HomeModuleSuperBrandVH to views found in its row layout, and
 * clears them on unbind. ButterKnife.bind, called from the holder's constructor, runs bind with
 * the row view as source, so every field is set before any bindData call.
 */
package com.solbenor.shoppingguide.page.index.home.adapter.vh.pick;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1169228.R;

public class HomeModuleSuperBrandVH$$ViewBinder<T extends HomeModuleSuperBrandVH> implements ButterKnife.ViewBinder<T> {

    public HomeModuleSuperBrandVH$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup goes through findRequiredView, which throws with the quoted field name when
        // the id is missing. A layout lacking any of the eight ids therefore fails while the
        // holder is built. castView then casts each view to its field's type, such as RecyclerView
        // for recycler_super_bran_goods.
        target.linear_home_modules_super_brand_base =
                finder.castView(finder.findRequiredView(source, R.id.linear_home_modules_super_brand_base
                        , "field 'linear_home_modules_super_brand_base'")
                        , R.id.linear_home_modules_super_brand_base, "field 'linear_home_modules_super_brand_base'");
        target.linear_super_brand_bac =
                finder.castView(finder.findRequiredView(source, R.id.linear_super_brand_bac
                        , "field 'linear_super_brand_bac'")
                        , R.id.linear_super_brand_bac, "field 'linear_super_brand_bac'");
        target.img_super_brand_bac =
                finder.castView(finder.findRequiredView(source, R.id.img_super_brand_bac
                        , "field 'img_super_brand_bac'")
                        , R.id.img_super_brand_bac, "field 'img_super_brand_bac'");
        target.img_super_brand_store_icon =
                finder.castView(finder.findRequiredView(source, R.id.img_super_brand_store_icon
                        , "field 'img_super_brand_store_icon'")
                        , R.id.img_super_brand_store_icon, "field 'img_super_brand_store_icon'");
        target.tv_super_brand_title =
                finder.castView(finder.findRequiredView(source, R.id.tv_super_brand_title
                        , "field 'tv_super_brand_title'")
                        , R.id.tv_super_brand_title, "field 'tv_super_brand_title'");
        target.tv_super_brand_subtitle =
                finder.castView(finder.findRequiredView(source, R.id.tv_super_brand_subtitle
                        , "field 'tv_super_brand_subtitle'")
                        , R.id.tv_super_brand_subtitle, "field 'tv_super_brand_subtitle'");
        target.linear_super_brand_goods_rec_base =
                finder.castView(finder.findRequiredView(source, R.id.linear_super_brand_goods_rec_base
                        , "field 'linear_super_brand_goods_rec_base'")
                        , R.id.linear_super_brand_goods_rec_base, "field 'linear_super_brand_goods_rec_base'");
        // This is the goods RecyclerView that HomeModuleSuperBrandVH later gives a horizontal
        // layout manager, an item decoration and an adapter.
        target.recycler_super_bran_goods =
                finder.castView(finder.findRequiredView(source, R.id.recycler_super_bran_goods
                        , "field 'recycler_super_bran_goods'")
                        , R.id.recycler_super_bran_goods, "field 'recycler_super_bran_goods'");
    }

    @Override
    public void unbind(T target) {
        // Nulling all eight fields drops the holder's view references; any use of the holder after
        // this meets null fields until bind runs again.
        target.linear_home_modules_super_brand_base = null;
        target.linear_super_brand_bac = null;
        target.img_super_brand_bac = null;
        target.img_super_brand_store_icon = null;
        target.tv_super_brand_title = null;
        target.tv_super_brand_subtitle = null;
        target.linear_super_brand_goods_rec_base = null;
        target.recycler_super_bran_goods = null;

    }
}
