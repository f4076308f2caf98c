/*
 * Builds the nine-yuan tab from two requests made one after the other: the categories, then the
 * navigation entries. Only when both succeed does it hide the loading block, build one goods-list
 * page per category for the pager and tab strip, and fill a horizontal strip whose entries jump to
 * the page with the same nine_cid. A failure of either request shows the error block, whose button
 * repeats the whole load. The float button follows the current page through
 * IndexHomePresenter.followList, with this presenter's own followed lists.
 */
package com.solbenor.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1169228.R;
import com.google.gson.reflect.TypeToken;
import com.solbenor.shoppingguide.data.api.ApiClient;
import com.solbenor.shoppingguide.data.api.ApiResponse;
import com.solbenor.shoppingguide.page.goods.GoodsListFragment;
import com.solbenor.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.solbenor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.solbenor.shoppingguide.page.index.nine.IndexNineView;
import com.solbenor.shoppingguide.page.index.nine.bean.NineCategoryBean;
import com.solbenor.shoppingguide.util.helper.LogUtil;
import com.solbenor.shoppingguide.util.picload.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the nine-yuan categories, each a goods-list page of the pager under the tab strip, and the
 * top navigation entries, each selecting its category's page.
 */
public class IndexNineNewPresenter implements IndexNinePresenter {
    /**
     * One Gson type serves both endpoints, because both return lists of NineCategoryBean.
     */
    private static final Type CATEGORY_LIST = new TypeToken<List<NineCategoryBean>>() {
    }.getType();
    private final IndexNineView view;
    /**
     * Categories in page order; navigation clicks search it by nine_cid to get a page index.
     */
    private final List<NineCategoryBean> categories = new ArrayList<>();
    /**
     * One page for each entry of categories, at the same index.
     */
    private final List<GoodsListFragment> pages = new ArrayList<>();
    /**
     * Lists already given a scroll listener by followList; kept per presenter, separate from the
     * home tab's record.
     */
    private final List<RecyclerView> followedLists = new ArrayList<>();
    /**
     * The last type passed to loadPage, read by refresh when it has to reload the whole tab.
     */
    private int type;

    public IndexNineNewPresenter(IndexNineView view) {
        this.view = view;
    }

    /**
     * A load's callback: a failure shows the error block instead of the loading block.
     */
    private abstract class Loaded implements ApiClient.Callback<List<NineCategoryBean>> {
        /**
         * Shared by both requests, so a failure of either is logged with this class's prefix and
         * leaves the error block shown instead of the loading block.
         */
        @Override
        public void onFailure(String message) {
            LogUtil.error("IndexNineNewPresenter-->" + message);
            view.getLoadingLayout().setVisibility(View.GONE);
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadPage(final int type) {
        this.type = type;
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // Each load sets this listener again; it repeats the load with the same type.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage(type);
            }
        });
        ApiClient.get("/api/nine/categories", CATEGORY_LIST, new Loaded() {
            @Override
            public void onSuccess(final ApiResponse<List<NineCategoryBean>> categoryResponse) {
                // The navigation request starts only after the categories arrive, and the category
                // response is kept for when it returns; nothing is shown until both have
                // succeeded.
                ApiClient.get("/api/nine/navigation", CATEGORY_LIST, new Loaded() {
                    @Override
                    public void onSuccess(ApiResponse<List<NineCategoryBean>> navigationResponse) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // Pages are built before navigation, so categories is filled before any
                        // navigation click can search it.
                        showPages(categoryResponse.getData());
                        showNavigation(navigationResponse.getData());
                    }
                });
            }
        });
    }

    private void showPages(List<NineCategoryBean> data) {
        // categories and pages are cleared and refilled together, so they always have the same
        // length and order.
        categories.clear();
        categories.addAll(data);
        pages.clear();
        for (NineCategoryBean category : categories) {
            // Each page queries by nine_cid: for nine_cid 5 the query is "nine_cid=5", with from
            // type 20002.
            pages.add(GoodsListFragment.newInstance("nine_cid=" + category.getNine_cid(), category.getName(), 20002));
        }
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getChildManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }

            private Object primaryItem;

            // Each page change resets the float button to follow the new page
            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                // The pager calls this again for the current page; without this check the float
                // button would be reset each time.
                if (object == primaryItem) {
                    return;
                }
                primaryItem = object;
                final GoodsListFragment page = pages.get(position);
                // Uses this tab's float views and followedLists, with a click that scrolls the
                // page at this position to the top.
                IndexHomePresenter.followList(IndexNineNewFragment.getRelativeFloatBtn(), IndexNineNewFragment.getLinearFloatBtnNum(),
                        IndexNineNewFragment.getLinearFloatBtnToTop(), page.getRecyclerView(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                page.scrollToTop();
                            }
                        }, followedLists);
            }
        });
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    private void showNavigation(final List<NineCategoryBean> entries) {
        RecyclerView recycler = view.getTopNavigationRecycler();
        // Entries run horizontally, in the order the navigation response gave them.
        recycler.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(view.getHostActivity())
                        .inflate(R.layout.item_nine_navigation, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final NineCategoryBean entry = entries.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_nine_navigation)).setText(entry.getName());
                ImageLoader.load(view.getHostActivity(), entry.getImage(),
                        (ImageView) holder.itemView.findViewById(R.id.img_nine_navigation));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Searches categories for the entry's nine_cid: with cids 3, 5 and 8,
                        // entry 5 moves the pager to index 1 without animation. If nothing
                        // matches, the pager stays where it is. The loop does not stop at a match,
                        // so with repeated cids the last one wins.
                        for (int i = 0; i < categories.size(); i++) {
                            if (categories.get(i).getNine_cid() == entry.getNine_cid()) {
                                view.getViewPager().setCurrentItem(i, false);
                            }
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return entries.size();
            }
        });
    }

    /**
     * Reloads the current category's goods; without category pages, the whole tab.
     */
    @Override
    public void refresh() {
        // No pages means nothing has loaded yet or the category list was empty, so the whole tab
        // is loaded again with the stored type.
        if (pages.isEmpty()) {
            loadPage(type);
        } else {
            pages.get(view.getViewPager().getCurrentItem()).onRefresh();
        }
        // The pull indicator stops at once; it does not wait for either reload to finish.
        view.getSwipeToLoadLayout().setRefreshing(false);
    }
}
