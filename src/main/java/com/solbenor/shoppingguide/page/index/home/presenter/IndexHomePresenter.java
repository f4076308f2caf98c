/*
 * Loads the home tab through ApiClient and fills the views IndexHomeView gives. The category list
 * builds the pager pages and the tab strip, the search hint is kept for opening the search page,
 * and a goods entry can become a draggable float ad. The categories are kept in a static list that
 * other code reads and that the constructor resets. A float button tracks the scroll of whichever
 * page is current; followList holds that logic as a static method, so the nine-yuan presenter
 * reuses it with its own views and its own record of followed lists.
 */
package com.solbenor.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1169228.R;
import com.google.gson.reflect.TypeToken;
import com.solbenor.shoppingguide.data.api.ApiClient;
import com.solbenor.shoppingguide.data.api.ApiResponse;
import com.solbenor.shoppingguide.model.IntentGoodsDetailBean;
import com.solbenor.shoppingguide.model.NormGoodsBean;
import com.solbenor.shoppingguide.model.db.Today_Classify;
import com.solbenor.shoppingguide.page.goods.GoodsListFragment;
import com.solbenor.shoppingguide.page.index.home.HomePickFragment;
import com.solbenor.shoppingguide.page.index.home.IndexHomeFragment;
import com.solbenor.shoppingguide.page.index.home.IndexHomeView;
import com.solbenor.shoppingguide.page.search.SearchActivity;
import com.solbenor.shoppingguide.util.intent.GoodsDetailLauncher;
import com.solbenor.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the home tab: categories and their pages, search hint, float ad and float button.
 */
public class IndexHomePresenter {
    /**
     * The categories in page order; empty until they are loaded, never null.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    private final IndexHomeView view;
    /**
     * Pages in the same order as todayClassifyList, rebuilt on each successful category load;
     * index 0 is a HomePickFragment and every other one a GoodsListFragment, which
     * refreshFloatButton relies on when it casts.
     */
    private final List<Fragment> pages = new ArrayList<>();
    /**
     * Lists that already have a scroll listener from followList, so returning to a page does not
     * give it a second one.
     */
    private final List<RecyclerView> followedLists = new ArrayList<>();
    /**
     * The last loaded search hint, null until it arrives; toSearch passes it on as the keyword.
     */
    private String searchKeyword;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
        // A new home tab has no categories until it loads them, so a push waits for them
        todayClassifyList = new ArrayList<>();
    }

    public void initTabs() {
        // The error block's reload button refreshes the whole home tab through IndexHomeFragment,
        // not only this request.
        view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndexHomeFragment.refreshAll();
            }
        });
        ApiClient.get("/api/category/list", new TypeToken<List<Today_Classify>>() {
        }.getType(), new ApiClient.Callback<List<Today_Classify>>() {
            @Override
            public void onSuccess(ApiResponse<List<Today_Classify>> response) {
                view.getErrorReloadLayout().setVisibility(View.GONE);
                // A response without data leaves an empty list rather than null, so the loops over
                // todayClassifyList never meet null.
                todayClassifyList = response.getData() == null ? new ArrayList<Today_Classify>() : response.getData();
                showPages();
                // Called after showPages, so the pager already has its new pages when
                // IndexHomeFragment moves to a category.
                IndexHomeFragment.jumpToTodayClassify();
            }

            @Override
            public void onFailure(String message) {
                // The error block is shown, but pages is not cleared, so the pager keeps any pages
                // it had before.
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    // Page 0 is the pick page, the others the goods of their category
    private void showPages() {
        // The old fragments are dropped and a new adapter is set below, so each load replaces the
        // pages instead of adding to them.
        pages.clear();
        for (Today_Classify classify : todayClassifyList) {
            // Only the first category gets the pick page: for categories A and B (cid 7) the pages
            // are HomePickFragment("A") and GoodsListFragment("cid=7", "B", 20001).
            pages.add(pages.isEmpty() ? HomePickFragment.newInstance(classify.getName())
                    : GoodsListFragment.newInstance("cid=" + classify.getCid(), classify.getName(), 20001));
        }
        ViewPager viewPager = view.getViewPager();
        viewPager.setAdapter(new FragmentPagerAdapter(view.getChildManager()) {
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
                // Titles come from todayClassifyList at the same index, and that list has one
                // entry per page.
                return todayClassifyList.get(position).getName();
            }

            private Object primaryItem;

            // Each page change resets the float button to follow the new page
            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                // The pager calls this again for the page that is already current; comparing with
                // the last object keeps the float button from being reset on each such call.
                if (object == primaryItem) {
                    return;
                }
                primaryItem = object;
                refreshFloatButton();
            }
        });
        view.getCustomTabLayout().setViewPager(viewPager);
    }

    /**
     * Hides the float button, which shows position/total once the current page's list is
     * scrolled past its first screen; a click scrolls the page back up.
     */
    public void refreshFloatButton() {
        // Before any page exists, followList gets a null list, so it only hides the button and the
        // to-top layout.
        if (pages.isEmpty()) {
            followList(IndexHomeFragment.getRelativeFloatBtn(), IndexHomeFragment.getLinearFloatBtnNum(),
                    IndexHomeFragment.getLinearFloatToTop(), null, null, followedLists);
            return;
        }
        // The pager's current index picks the page; showPages makes only these two page types, so
        // the two casts below cover every page.
        final Fragment page = pages.get(view.getViewPager().getCurrentItem());
        final boolean goodsPage = page instanceof GoodsListFragment;
        RecyclerView list = goodsPage ? ((GoodsListFragment) page).getRecyclerView() : ((HomePickFragment) page).getRecyclerView();
        followList(IndexHomeFragment.getRelativeFloatBtn(), IndexHomeFragment.getLinearFloatBtnNum(),
                IndexHomeFragment.getLinearFloatToTop(), list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goodsPage and page are fixed when this listener is made, so a click scrolls the
                // page that was current at that moment.
                if (goodsPage) {
                    ((GoodsListFragment) page).scrollToTop();
                } else {
                    ((HomePickFragment) page).scrollToTop();
                }
            }
        }, followedLists);
    }

    /**
     * Hides a tab's float button (layout_float_btn), which shows position/total in num once the
     * list is scrolled past its first screen; a click runs toTop. Each list is followed once.
     */
    public static void followList(final View button, final View num, View toTopLayout, final RecyclerView list,
                                  View.OnClickListener toTop, List<RecyclerView> followedLists) {
        // Both views are hidden first, so a newly current page starts without the previous page's
        // button.
        button.setVisibility(View.GONE);
        toTopLayout.setVisibility(View.GONE);
        if (list == null) {
            return;
        }
        // The click listener is replaced on every call, even for a list that is already followed,
        // so it always acts on the newest current page.
        button.setOnClickListener(toTop);
        // Each list gets only one scroll listener; without this check, every return to a page
        // would add another listener to it.
        if (followedLists.contains(list)) {
            return;
        }
        followedLists.add(list);
        // RecyclerView reports only changes in offset, so each listener keeps its own running
        // total for its list.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int scrolled;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls add negative values, so scrolled is the distance from the top.
                // For a list 1200 px high, the button appears once scrolled passes 1200 and hides
                // again below that.
                scrolled += dy;
                // The list's layout manager must be a LinearLayoutManager, or this cast throws.
                int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
                button.setVisibility(scrolled > list.getHeight() ? View.VISIBLE : View.GONE);
                // The position text appears on any scroll and counts from 1: when item 0 is first
                // visible it shows 1, next to the adapter's item count.
                num.setVisibility(View.VISIBLE);
                ((TextView) num.findViewById(R.id.tv_float_btn_num_current)).setText(String.valueOf(first + 1));
                ((TextView) num.findViewById(R.id.tv_float_btn_num_total)).setText(String.valueOf(list.getAdapter().getItemCount()));
            }
        });
    }

    public void initSearchKeyword() {
        // A success both shows the hint and keeps it for toSearch; a failure leaves the earlier
        // keyword in place.
        ApiClient.get("/api/home/search_hint", String.class, new ApiClient.Callback<String>() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                searchKeyword = response.getData();
                view.getTvSearchKeyword().setText(searchKeyword);
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    public void initFloatAd() {
        // Closing only hides the float view; its image and click listener stay set.
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getDragFloatView().setVisibility(View.GONE);
            }
        });
        ApiClient.get("/api/home/float_ad", NormGoodsBean.class, new ApiClient.Callback<NormGoodsBean>() {
            @Override
            public void onSuccess(ApiResponse<NormGoodsBean> response) {
                final NormGoodsBean ad = response.getData();
                // Without an ad the float view stays hidden
                if (ad != null) {
                    view.getDragFloatView().setVisibility(View.VISIBLE);
                    ImageLoader.load(view.getHostActivity(), ad.getImage(), view.getFloatImageView());
                    view.getDragFloatView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The detail page opens for the ad's own id with from type 20001, the
                            // same value the category goods pages use.
                            IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                            intentBean.setId(ad.getId());
                            intentBean.setFromType(20001);
                            GoodsDetailLauncher.launch(view.getHostActivity(), intentBean);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /**
     * Reads todayClassifyList as it is at the time of the call, so before the categories load the
     * grid is empty; the names keep category order.
     */
    public void setupClassifyGrid() {
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, names));
    }

    public void toSearch() {
        Intent intent = new Intent(view.getHostActivity(), SearchActivity.class);
        // Before the hint has loaded, searchKeyword is null, so the extra carries null.
        view.getHostActivity().startActivity(intent.putExtra(SearchActivity.EXTRA_KEYWORD, searchKeyword));
    }
}
