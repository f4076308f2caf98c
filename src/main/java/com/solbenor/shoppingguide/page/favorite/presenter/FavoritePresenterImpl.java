/*
 * Shows the signed-in user's favourites and runs manage mode. loadData checks the token, fetches
 * the list and replaces goodsList. goodsList, the selected ids and the managing flag are shared
 * state: every change to them goes through showGoods, which redraws the counts, the two checkboxes
 * and the rows. Clicks reach onClick for the bar, the checkboxes, delete, retry and sign-in, or
 * the row listener in GoodsAdapter. A delete posts the selected ids and reloads on success. init
 * must run before any load, because it attaches the adapter and the login listener.
 */
package com.solbenor.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1169228.R;
import com.google.gson.reflect.TypeToken;
import com.solbenor.shoppingguide.data.api.ApiClient;
import com.solbenor.shoppingguide.data.api.ApiResponse;
import com.solbenor.shoppingguide.model.IntentGoodsDetailBean;
import com.solbenor.shoppingguide.model.NormGoodsBean;
import com.solbenor.shoppingguide.page.favorite.FavoriteView;
import com.solbenor.shoppingguide.page.personal.login.UserLoginActivity;
import com.solbenor.shoppingguide.util.helper.LogUtil;
import com.solbenor.shoppingguide.util.helper.LoginUtil;
import com.solbenor.shoppingguide.util.intent.GoodsDetailLauncher;
import com.solbenor.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The signed-in user's favourites with the all and invalid (overdue) counts, and the manage mode:
 * the invalid and all checkboxes select those goods, the delete bar removes the selected ones.
 */
public class FavoritePresenterImpl implements FavoritePresenter, View.OnClickListener {
    private final FavoriteView view;
    /**
     * Backs the adapter; it is only replaced whole by a load that is still current.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    /** Ids of the goods selected in manage mode. */
    private final Set<String> selected = new HashSet<>();
    private final GoodsAdapter adapter = new GoodsAdapter();
    /**
     * When true, rows show checkboxes and a row click toggles selection instead of opening the
     * detail page.
     */
    private boolean managing;
    /** Counts the loads, so the answer to a load that a newer one replaced is dropped. */
    private int loadSerial;
    /** Reloads once a sign-in keeps its token; a field, as the preferences hold it weakly. */
    private final SharedPreferences.OnSharedPreferenceChangeListener loginListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        // Fires on any change to the login preferences, whatever the key, and each change starts a
        // reload.
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            loadData(70001);
        }
    };

    public FavoritePresenterImpl(FavoriteView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getActivityContext()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        // The listener is registered here; loadData then reruns after each sign-in or sign-out.
        LoginUtil.prefs(view.getActivityContext()).registerOnSharedPreferenceChangeListener(loginListener);
        for (View v : new View[]{view.getCollectManageLayout(), view.getInvalidCheckBox(), view.getCheckboxCollectAll(),
                view.getCollectDeleteLayout(), view.getErrorReloadButton(), view.getNotLoginLayout().findViewById(R.id.btn_to_login)}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_collect_manage:
                // The bar toggles manage mode; each switch clears the selection.
                setManaging(!managing);
                break;
            case R.id.checkbox_collect_invalid:
                // isChecked is read after the click, so it already holds the new state.
                select(true, view.getInvalidCheckBox().isChecked());
                break;
            case R.id.checkbox_collect_all:
                select(false, view.getCheckboxCollectAll().isChecked());
                break;
            case R.id.linear_collect_delete:
                deleteSelected();
                break;
            case R.id.btn_error_reload:
                loadData(70001);
                break;
            case R.id.btn_to_login:
                view.getActivityContext().startActivity(new Intent(view.getActivityContext(), UserLoginActivity.class));
                break;
        }
    }

    @Override
    public void loadData(int type) {
        LogUtil.debug("FavoritePresenter-loadData-->" + type);
        // Every call bumps the serial, even with no token, so a request still in flight for an
        // older call is ignored when it answers.
        final int serial = ++loadSerial;
        String token = LoginUtil.getToken(view.getActivityContext());
        view.getNotLoginLayout().setVisibility(token == null ? View.VISIBLE : View.GONE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // With no token, only the sign-in layout shows and the loading state is cleared; no
        // request is made.
        if (token == null) {
            finishLoading();
            return;
        }
        // During a pull-to-refresh the swipe layout shows its own spinner, so the full loading
        // layout is shown only otherwise.
        if (!view.getSwipeToLoadLayout().isRefreshing()) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        ApiClient.get("/api/favorite/list?token=" + ApiClient.encode(token), new TypeToken<List<NormGoodsBean>>() {
        }.getType(), new ApiClient.Callback<List<NormGoodsBean>>() {
            @Override
            public void onSuccess(ApiResponse<List<NormGoodsBean>> response) {
                // Example: loads 1 and 2 are in flight and loadSerial is 2; load 1's answer has
                // serial 1 and is dropped.
                if (serial == loadSerial) {
                    goodsList.clear();
                    goodsList.addAll(response.getData());
                    // The selection is cleared because the ids may no longer be in the new list.
                    selected.clear();
                    showGoods();
                    finishLoading();
                }
            }

            @Override
            public void onFailure(String message) {
                if (serial == loadSerial) {
                    view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    finishLoading();
                }
            }
        });
    }

    /**
     * Clears both spinners, whichever one the load used.
     */
    private void finishLoading() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    private void setManaging(boolean on) {
        managing = on;
        int shown = on ? View.VISIBLE : View.GONE;
        view.getCollectManageText().setText(on ? "完成" : "管理");
        view.getInvalidCbxLayout().setVisibility(shown);
        view.getAllCbxLayout().setVisibility(shown);
        view.getCollectDeleteLayout().setVisibility(shown);
        // Entering or leaving manage mode starts with nothing selected.
        selected.clear();
        showGoods();
    }

    /** Selects or deselects the invalid goods, or all goods. */
    private void select(boolean invalidOnly, boolean checked) {
        for (NormGoodsBean goods : goodsList) {
            // With invalidOnly, only goods whose overdue is 0 are touched; otherwise every goods
            // is. Unchecking also removes the ids, so unchecking all empties the selection.
            if (!invalidOnly || goods.getOverdue() == 0) {
                if (checked) {
                    selected.add(goods.getId());
                } else {
                    selected.remove(goods.getId());
                }
            }
        }
        showGoods();
    }

    /** The rows, the counts and the checkboxes, which are checked while all their goods are selected. */
    private void showGoods() {
        // Goods with overdue 0 are counted as invalid, as the row's "已失效" mark shows.
        int invalid = 0, invalidSelected = 0;
        for (NormGoodsBean goods : goodsList) {
            if (goods.getOverdue() == 0) {
                invalid++;
                invalidSelected += selected.contains(goods.getId()) ? 1 : 0;
            }
        }
        view.getInvalidNumText().setText(String.valueOf(invalid));
        view.getAllNumText().setText(String.valueOf(goodsList.size()));
        // Example: 3 goods, one with overdue 0 and selected: invalid is 1 and invalidSelected is
        // 1, so the invalid box is checked; the all box stays clear because 1 is not 3. The guards
        // keep both boxes clear when the list is empty.
        view.getInvalidCheckBox().setChecked(invalid > 0 && invalidSelected == invalid);
        view.getCheckboxCollectAll().setChecked(!goodsList.isEmpty() && selected.size() == goodsList.size());
        adapter.notifyDataSetChanged();
    }

    private void deleteSelected() {
        // Nothing selected means nothing to post.
        if (selected.isEmpty()) {
            return;
        }
        // The ids are joined with commas and the whole list is encoded as one value, e.g. "a1,b2"
        // becomes "a1%2Cb2".
        String form = "token=" + ApiClient.encode(LoginUtil.getToken(view.getActivityContext()))
                + "&ids=" + ApiClient.encode(TextUtils.join(",", selected));
        ApiClient.post("/api/favorite/delete", form, Integer.class, new ApiClient.Callback<Integer>() {
            @Override
            public void onSuccess(ApiResponse<Integer> response) {
                // On success the list is reloaded, and the reload clears the selection.
                loadData(70001);
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(view.getActivityContext(), "删除失败：" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Rows of image, title and price; a click selects the goods in manage mode, else opens its detail. */
    private class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous holder, because ViewHolder is abstract; the views are looked up
            // on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(view.getActivityContext()).inflate(R.layout.item_favorite_goods, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final NormGoodsBean goods = goodsList.get(position);
            View row = holder.itemView;
            CheckBox cbxGoods = (CheckBox) row.findViewById(R.id.checkbox_favorite_goods);
            cbxGoods.setVisibility(managing ? View.VISIBLE : View.GONE);
            // The checkbox is set from selected on each bind, so a recycled row never keeps
            // another goods' state.
            cbxGoods.setChecked(selected.contains(goods.getId()));
            ((TextView) row.findViewById(R.id.tv_goods_title)).setText(goods.getTitle());
            ((TextView) row.findViewById(R.id.tv_goods_price)).setText("¥" + goods.getPrice() + (goods.getOverdue() == 0 ? "  已失效" : ""));
            ImageLoader.load(view.getActivityContext(), goods.getImage(), (ImageView) row.findViewById(R.id.img_goods));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (managing) {
                        // Toggles: when remove finds nothing, the id was not selected and is
                        // added.
                        if (!selected.remove(goods.getId())) {
                            selected.add(goods.getId());
                        }
                        showGoods();
                    } else {
                        IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                        intentBean.setId(goods.getId());
                        // 20005 tells the detail page the goods came from the favourites.
                        intentBean.setFromType(20005);
                        GoodsDetailLauncher.launch(view.getActivityContext(), intentBean);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }
    }
}
