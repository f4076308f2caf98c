/*
 * Fills the fragment's eight @Bind view fields by looking each id up in source and casting it to
 * the field's type, and unbind sets the same eight fields back to null. bind must run after the
 * fragment's layout is inflated, since every lookup is required, and unbind undoes it when the
 * view is torn down.
 */
package com.solbenor.shoppingguide.page.index.ddq;

import butterknife.ButterKnife;

/**
 * Typed on T extending the fragment, so the same binder serves the fragment and any subclass and
 * can write its package-private fields directly.
 */
public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from source, naming the quoted field in its
        // message; castView then casts to the field's declared type, so a layout view of a
        // different class fails here at bind time rather than at first use.
        target.relativeTabBac = finder.castView(finder.findRequiredView(source,
                com.dataoke.shoppingguide.app1169228.R.id.relative_tab_bac, "field 'relativeTabBac'"),
                com.dataoke.shoppingguide.app1169228.R.id.relative_tab_bac, "field 'relativeTabBac'");
        target.recIndicator = finder.castView(finder.findRequiredView(source,
                com.dataoke.shoppingguide.app1169228.R.id.recycler_indicator, "field 'recIndicator'"),
                com.dataoke.shoppingguide.app1169228.R.id.recycler_indicator, "field 'recIndicator'");
        target.viewpager = finder.castView(finder.findRequiredView(source,
                com.dataoke.shoppingguide.app1169228.R.id.viewpager, "field 'viewpager'"),
                com.dataoke.shoppingguide.app1169228.R.id.viewpager, "field 'viewpager'");
        target.linearLoading = finder.castView(finder.findRequiredView(source,
                com.dataoke.shoppingguide.app1169228.R.id.linear_loading, "field 'linearLoading'"),
                com.dataoke.shoppingguide.app1169228.R.id.linear_loading, "field 'linearLoading'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source,
                com.dataoke.shoppingguide.app1169228.R.id.image_error_reminder, "field 'imageErrorReminder'"),
                com.dataoke.shoppingguide.app1169228.R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source,
                com.dataoke.shoppingguide.app1169228.R.id.tv_error_reminder, "field 'tvErrorReminder'"),
                com.dataoke.shoppingguide.app1169228.R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source,
                com.dataoke.shoppingguide.app1169228.R.id.btn_error_reload, "field 'btnErrorReload'"),
                com.dataoke.shoppingguide.app1169228.R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source,
                com.dataoke.shoppingguide.app1169228.R.id.linear_error_reload, "field 'linearErrorReload'"),
                com.dataoke.shoppingguide.app1169228.R.id.linear_error_reload, "field 'linearErrorReload'");
    }

    /**
     * Clearing every bound field drops the fragment's references to its destroyed view hierarchy,
     * so code that reads these fields after unbind sees null rather than stale views.
     */
    @Override
    public void unbind(T target) {
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
