/*
 * Connects HomeModuleRecommendTitleNewVH's four view fields to views in a row layout and releases
 * them again. ButterKnife.bind, called in the holder's constructor, runs bind with the row view as
 * source. unbind clears the same fields, so the holder needs a fresh bind before its views are
 * used again.
 */
package com.solbenor.shoppingguide.page.index.home.adapter.vh.pick;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1169228.R;

public class HomeModuleRecommendTitleNewVH$$ViewBinder<T extends HomeModuleRecommendTitleNewVH> implements ButterKnife.ViewBinder<T> {

    public HomeModuleRecommendTitleNewVH$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is absent from source, with the quoted field name in
        // the message, so a layout missing any of these four views fails at bind time. castView
        // then casts the view to the field's declared type.
        target.linear_home_modules_recommend_title_base =
                finder.castView(finder.findRequiredView(source, R.id.linear_home_modules_recommend_title_base
                        , "field 'linear_home_modules_recommend_title_base'")
                        , R.id.linear_home_modules_recommend_title_base, "field 'linear_home_modules_recommend_title_base'");
        target.tv_home_modules_recommend_title =
                finder.castView(finder.findRequiredView(source, R.id.tv_home_modules_recommend_title
                        , "field 'tv_home_modules_recommend_title'")
                        , R.id.tv_home_modules_recommend_title, "field 'tv_home_modules_recommend_title'");
        target.tv_modules_home_recommend_title_total_hold =
                finder.castView(finder.findRequiredView(source, R.id.tv_modules_home_recommend_title_total_hold
                        , "field 'tv_modules_home_recommend_title_total_hold'")
                        , R.id.tv_modules_home_recommend_title_total_hold, "field 'tv_modules_home_recommend_title_total_hold'");
        target.tv_modules_home_recommend_title_total =
                finder.castView(finder.findRequiredView(source, R.id.tv_modules_home_recommend_title_total
                        , "field 'tv_modules_home_recommend_title_total'")
                        , R.id.tv_modules_home_recommend_title_total, "field 'tv_modules_home_recommend_title_total'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the holder drop its references to the row's views.
        target.linear_home_modules_recommend_title_base = null;
        target.tv_home_modules_recommend_title = null;
        target.tv_modules_home_recommend_title_total_hold = null;
        target.tv_modules_home_recommend_title_total = null;

    }
}
