/*
 * Shows the user's saved goods list as a child fragment and hands its widgets to a favorites
 * presenter that loads and manages the data. inflateLayout inflates the layout, and onCreateView
 * binds the views with ButterKnife. setupViews then registers pull-to-refresh, sets the title and
 * makes the first presenter calls. The presenter reads and changes the widgets through the
 * FavoriteView getters, so it shares the bound fields with this class. Each time the fragment
 * becomes visible after initialisation, it reloads data, opens the login screen if this instance
 * has not checked yet, and records a page visit; onDestroyView clears the bound fields.
 */
package com.solbenor.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.page.favorite.FavoriteView;
import com.solbenor.shoppingguide.page.favorite.presenter.FavoritePresenter;
import com.solbenor.shoppingguide.page.favorite.presenter.FavoritePresenterImpl;
import com.solbenor.shoppingguide.page.personal.login.UserLoginActivity;
import com.solbenor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.solbenor.shoppingguide.util.ClickTrackUtil;
import com.solbenor.shoppingguide.util.helper.LogUtil;
import com.solbenor.shoppingguide.util.helper.LoginUtil;

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, FavoriteView {
    /**
     * Starts as a placeholder and is replaced in setupViews. onVisible sends whatever value it
     * holds to ClickTrackUtil as the page name, so a visit tracked before setupViews runs would
     * report the placeholder.
     */
    private String title = "Title";
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;

    protected d.h.b_2 refreshHelper;

    /**
     * Becomes true on the first check whether or not the user was logged in. The login screen
     * therefore opens at most once per fragment instance, and a user who logs out later is not
     * prompted again here.
     */
    private boolean loginPrompted = false;
    // Opens the login screen once if the user is not logged in.
    private void checkLogin(){
        if(!loginPrompted){
            if(!LoginUtil.isLoggedIn(getContext())){
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                // The flag is set only after startActivity returns, so an exception there leaves
                // it false and the next visit tries again.
                loginPrompted = true;
            }else{
                // Marking the check done for a logged-in user stops later visits from checking
                // again.
                loginPrompted = true;
            }
        }
    }



    /**
     * Stores the tag in the arguments Bundle rather than a field, because Android restores a
     * fragment's arguments when it re-creates the fragment through its no-argument constructor.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Like the other FavoriteView getters, this returns the field bound by ButterKnife. The field
     * is null before onCreateView binds and again after onDestroyView unbinds, so the presenter
     * should only call these getters while the view exists.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    /**
     * Created only by initPresenter. setupViews, onVisible and onRefresh call it without a null
     * check, so initPresenter must have run before any of them.
     */
    private FavoritePresenter presenter;

    @Override
    public void onPause() {
        super.onPause();
        // This block is empty, so this only logs. Data is reloaded on visibility changes
        // instead.
        if(isInitialized){
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    /**
     * Passes this fragment as the view, so the presenter reaches the widgets and the activity
     * through the getters.
     */
    @Override
    public void initPresenter() {
        presenter = new FavoritePresenterImpl(this);
    }

    @Override
    public TextView getAllBracketLeft() {
        return tv_collect_all_bracket1;
    }

    /**
     * Acts only when the fragment is both visible and prepared. setupViews sets isPrepared just
     * before calling this, so that call depends only on isFragmentVisible.
     */
    @Override
    protected void lazyLoad() {
        if(isFragmentVisible&&isPrepared){
            try {
                isFragmentVisible = true;
            }catch (Exception e){
                LogUtil.error("IndexFragments-error-->"+e.toString());
            }
        }
    }

    @Override
    public TextView getAllNumText() {
        return tv_collect_all_num;
    }

    /**
     * Does nothing until the inherited isInitialized flag is set. It then reloads, checks login
     * and tracks the page in that order, so loading starts before the login screen may open on
     * top.
     */
    @Override
    protected void onVisible(){
        super.onVisible();
        if(isInitialized){
            // Uses the same request code as onRefresh, while the first load in setupViews uses
            // 70002.
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            ClickTrackUtil.trackPage(getContext(), title);
        }
    }

    @Override
    public TextView getAllBracketRight() {
        return tv_collect_all_bracket2;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if(isInitialized){
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view first, and binding follows so the fields point into this
        // hierarchy. Any code that reads the bound fields must run after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setupViews() {
        // Set before the lazyLoad call at the end, so that call's visible-and-prepared check can
        // pass.
        isPrepared = true;
        // After this, each pull on the layout calls onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "我的收藏";
        // The same title string is later used as the tracked page name in onVisible.
        tvGoodsListTitle.setText(title);
        presenter.init();
        presenter.loadData(70002);
        lazyLoad();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container does not receive the view here; the result is
        // kept in the inherited rootView field.
        rootView = inflater.inflate(R.layout.fragment_index_collect,container,false);
        // A new instance is created each time the layout is inflated, replacing any earlier one.
        refreshHelper = new d.h.b_2();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super runs the binder's unbind, which nulls every bound field. The
        // getters return null from here until the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads with the same code that onVisible uses.
        presenter.loadData(70001);
    }

    @Override
    public Activity getActivityContext() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public CheckBox getInvalidCheckBox() {
        return checkbox_collect_invalid;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracketLeft() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidBracketRight() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

}
