/*
 * Fills the recommend-title row of the home page: a title bar whose visibility, text and vertical
 * margins come from the module info, and a total amount shown both as formatted text and through
 * NumberAnimUtil. bindData is the single entry point. It stores the module and the total string,
 * then applies the title and refreshes the total, and each of those steps reads the fields it has
 * just set.
 */
package com.solbenor.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.solbenor.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.solbenor.shoppingguide.util.NumberAnimUtil;
import com.solbenor.shoppingguide.util.helper.DensityUtil;
import com.solbenor.shoppingguide.util.helper.LogUtil;
import com.solbenor.shoppingguide.util.format.PriceFormatter;

/**
 * 描述：推荐模块-标题
 */
public final class HomeModuleRecommendTitleNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    //模块标题
    @Bind(R.id.tv_home_modules_recommend_title)
    TextView tv_home_modules_recommend_title;
    //模块标题-基层
    @Bind(R.id.linear_home_modules_recommend_title_base)
    LinearLayout linear_home_modules_recommend_title_base;
    //总额-底层
    @Bind(R.id.tv_modules_home_recommend_title_total_hold)
    TextView tv_modules_home_recommend_title_total_hold;
    //总额
    @Bind(R.id.tv_modules_home_recommend_title_total)
    TextView tv_modules_home_recommend_title_total;

    //数据相关
    private HomePageModulesListBean moduleListBean;
    private HomePageModulesInfoBean moduleInfo;
    private String totalText = "2048";

    //context
    private Context context;
    private Activity activity;

    /**
     * The activity must be non-null, because its application context is taken immediately.
     */
    public HomeModuleRecommendTitleNewVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;
    }

    //设置总金额
    private void setTotalMoney() {
        LogUtil.debug("HomeModuleRecommendTitleNewVH--setTotalMoney-NumAnim-totalStr-->" + totalText);
        // The raw string is written before parsing. A null or non-numeric total makes
        // Float.parseFloat throw, which leaves that string on the hold view and the animated view
        // unchanged.
        tv_modules_home_recommend_title_total_hold.setText(totalText);
        try {
            float totalMoney = Float.parseFloat(totalText);//总金额
            // Example: "1234.5" parses to 1234.5f. The hold view gets PriceFormatter's text for
            // that value, and the parsed value goes with 350L to NumberAnimUtil.animate for the
            // other total view.
            tv_modules_home_recommend_title_total_hold.setText(PriceFormatter.format(totalMoney));
            NumberAnimUtil.animate(tv_modules_home_recommend_title_total, totalMoney, 350L);
        } catch (Throwable e) {
            //非数字时保留原文本
        }
    }

    //标题
    private void applyTitleInfo() {
        // A null module info changes nothing, so a recycled holder keeps the previous module's
        // title state.
        if (moduleInfo != null) {
            int titleVisible = moduleInfo.getTitle_visible();
            // Only the value 1 shows the bar; 0 or any other value collapses it with GONE.
            if (titleVisible == 1) {
                linear_home_modules_recommend_title_base.setVisibility(View.VISIBLE);
                String title = moduleInfo.getTitle();
                // An empty title clears the text, so a recycled holder drops the previous module's.
                if (!a.a.a.a.o.h.a(title)) {
                    tv_home_modules_recommend_title.setText(title);
                } else {
                    tv_home_modules_recommend_title.setText("");
                }
                // The cast requires the bar's parent to be a LinearLayout. Height is fixed at 50
                // dp converted to pixels, and only the top and bottom margins come from the module
                // info; left and right are always 0.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_home_modules_recommend_title_base.getLayoutParams();
                layoutParams.height = DensityUtil.dp2px(50.0);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                int marginTop = DensityUtil.dp2px(moduleInfo.getMargin_top());
                int marginBottom = DensityUtil.dp2px(moduleInfo.getMargin_bottom());
                moduleInfo.getMargin_left();
                moduleInfo.getMargin_right();
                layoutParams.setMargins(0, marginTop, 0, marginBottom);
                linear_home_modules_recommend_title_base.setLayoutParams(layoutParams);
            } else {
                linear_home_modules_recommend_title_base.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新数据
     */
    private void refreshTotal() {
        setTotalMoney();
    }

    /**
     * moduleListBean must be non-null, since getModule_info is called on it at once.
     */
    public void bindData(HomePageModulesListBean moduleListBean, String totalText) {
        this.moduleListBean = moduleListBean;
        moduleInfo = this.moduleListBean.getModule_info();
        this.totalText = totalText;
        applyTitleInfo();
        //刷新数据
        refreshTotal();
    }

    @Override
    public void onClick(View v) {

    }
}
