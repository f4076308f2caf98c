/*
 * Shows one brand module of the home page in a recycler row. bindData stores the module info and
 * data list, then applySuperBrandInfo sets the container's margins, its background from an image
 * URL or a colour, and the store logo. It then hands the first data entry to the title, subtitle
 * and goods binders. Title and subtitle text are set at once, while their text gradients wait for
 * a one-shot global layout callback that knows the view's width. The goods list scrolls
 * horizontally; its adapter is made on the first non-empty bind and refreshed through updateData
 * afterwards, since the holder is reused for other modules.
 */
package com.solbenor.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.model.IntentGoodsDetailBean;
import com.solbenor.shoppingguide.page.index.home.adapter.RecHomePickSuperBrandGoodsAdapter;
import com.solbenor.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.solbenor.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.solbenor.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.solbenor.shoppingguide.util.helper.DensityUtil;
import com.solbenor.shoppingguide.util.helper.LogUtil;
import com.solbenor.shoppingguide.util.intent.GoodsDetailLauncher;
import com.solbenor.shoppingguide.util.picload.ImageLoader;
import com.solbenor.shoppingguide.util.picload.glide.GlideRoundTransform;
import com.solbenor.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

public final class HomeModuleSuperBrandVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    //PAGE DATA
    private HomePageModulesListBean moduleListBean;
    private HomePageModulesInfoBean moduleInfo;
    private List<HomePageModulesDataBean> moduleData;

    //模块基础
    @Bind(R.id.linear_home_modules_super_brand_base)
    LinearLayout linear_home_modules_super_brand_base;
    //背景-基础
    @Bind(R.id.linear_super_brand_bac)
    LinearLayout linear_super_brand_bac;
    //背景切图
    @Bind(R.id.img_super_brand_bac)
    ImageView img_super_brand_bac;
    //商家图标
    @Bind(R.id.img_super_brand_store_icon)
    ImageView img_super_brand_store_icon;
    //标题
    @Bind(R.id.tv_super_brand_title)
    TextView tv_super_brand_title;
    //副标题
    @Bind(R.id.tv_super_brand_subtitle)
    TextView tv_super_brand_subtitle;
    //商品基础
    @Bind(R.id.linear_super_brand_goods_rec_base)
    LinearLayout linear_super_brand_goods_rec_base;
    //商品Rec
    @Bind(R.id.recycler_super_bran_goods)
    RecyclerView recycler_super_bran_goods;
    /**
     * Replaced with a new horizontal LinearLayoutManager on every non-empty goods bind.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Built once in the constructor with HORIZONTAL and 5. It is removed and re-added on each
     * goods bind, so the list never carries more than one copy of it, however often the holder is
     * recycled.
     */
    private SpaceItemDecoration spaceDecoration;

    //推荐商品-Adapter
    private RecHomePickSuperBrandGoodsAdapter goodsAdapter;

    //context
    private Context context;
    private Activity activity;

    public HomeModuleSuperBrandVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Resources and the Glide background request use the application context; the layout
        // manager, goods adapter and detail launch use the activity itself.
        context = activity.getApplicationContext();
        this.activity = activity;
        /***商品分割线初始化***/
        spaceDecoration = new SpaceItemDecoration(context, SpaceItemDecoration.HORIZONTAL, 5);
    }

    /**
     * 设置标题
     */
    private void bindTitle(HomePageModulesDataBean module, final TextView titleView) {

        // A module without a title bean leaves the title view exactly as the previous bind left
        // it.
        final HomePageModulesDataBean.TitleBean titleBean = module.getTitle();
        if (titleBean != null) {
            final String newTitle = titleBean.getText();
            titleView.setText(newTitle);//先设置一次
            // The width is 0 until the view has been laid out, and the text gradient must span the
            // real width, so colouring waits for the next global layout pass.
            titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the callback run once per bind; if it
                    // stayed attached, it would rebuild the colours on every later layout of the
                    // tree.
                    titleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int width = titleView.getWidth();
                    LogUtil.debug("HomeModuleCabinet4VH---tvTitle-width-->" + width);
                    String color_start = titleBean.getColor_start();
                    if (!TextUtils.isEmpty(color_start)) {
                        // Color.parseColor throws IllegalArgumentException on a malformed string
                        // such as "#12". The catch logs it and keeps whatever colour the view
                        // already had.
                        try {
                            int startTextColor = Color.parseColor(color_start);
                            String color_end = titleBean.getColor_end();
                            if (!TextUtils.isEmpty(color_end)) {
                                int endTextColor = Color.parseColor(color_end);
                                // Example: a width of 300 px, start "#FF0000" and end "#0000FF"
                                // give red at x = 0 fading to blue at x = 300 across the text;
                                // REPEAT only matters past that width.
                                LinearGradient linearGradient = new LinearGradient(0, 0,
                                        width, 0, startTextColor, endTextColor, Shader.TileMode.REPEAT);//文字渐变色
                                titleView.getPaint().setShader(linearGradient);
                                // Setting the same text again after installing the shader makes
                                // the view redraw with it.
                                titleView.setText(newTitle);
                            } else {
                                // A paint shader overrides the text colour, so a gradient left
                                // from an earlier bind on this recycled view has to be cleared
                                // before the solid start colour can show.
                                titleView.getPaint().setShader(null);
                                titleView.setTextColor(startTextColor);
                            }
                        } catch (Throwable e) {
                            LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                        }

                    }
                }
            });

            //背景色
            String bg_start = titleBean.getBg_start();
            // An empty bg_start clears the background to transparent, as the subtitle's does.
            if (!TextUtils.isEmpty(bg_start)) {
                try {
                    int start_BG_Color = Color.parseColor(bg_start);
                    String bg_end = titleBean.getBg_end();
                    if (!TextUtils.isEmpty(bg_end)) {
                        int end_BG_Color = Color.parseColor(bg_end);
                        // Unlike the text gradient, a GradientDrawable fills whatever bounds the
                        // view gets, so the background needs no width and is set at once.
                        GradientDrawable drawable_bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                new int[]{start_BG_Color, end_BG_Color});
                        titleView.setBackgroundDrawable(drawable_bg);
                    } else {
                        titleView.setBackgroundColor(start_BG_Color);
                    }
                } catch (Throwable e) {
                    LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                }
            } else {
                titleView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * 商品设置
     *
     * @param goodsList 商品列表
     */
    private void bindGoods(List<HomePageModulesDataBean.NormGoodsBean> goodsList) {
        // A null or empty list returns at once, leaving the layout manager, decoration and adapter
        // from any earlier bind in place.
        if (goodsList != null && goodsList.size() > 0) {
            layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//横向
            recycler_super_bran_goods.setLayoutManager(layoutManager);
            recycler_super_bran_goods.removeItemDecoration(spaceDecoration);
            recycler_super_bran_goods.addItemDecoration(spaceDecoration);
            // The adapter is created once per holder. Later binds hand it the new list through
            // updateData instead of building another adapter and listener.
            if (goodsAdapter != null) {
                LogUtil.debug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter!=null");
                goodsAdapter.updateData(goodsList);
            } else {
                LogUtil.debug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter==null");
                goodsAdapter = new RecHomePickSuperBrandGoodsAdapter(activity, goodsList);
                goodsAdapter.setOnItemClickListener(new RecHomePickSuperBrandGoodsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The item is read through goodsAdapter at click time, so after updateData
                        // a click maps to the current list.
                        HomePageModulesDataBean.NormGoodsBean goodsBean = goodsAdapter.getItem(position);
                        // An overdue value of 0 ignores the click; any other value opens the goods
                        // detail screen with the item's id and fromType 20011.
                        if(goodsBean.getOverdue()!=0){
                            IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                            intentBean.setId(goodsBean.getId());
                            intentBean.setFromType(20011);
                            GoodsDetailLauncher.launch(activity, intentBean);
                        }
                    }
                });
                recycler_super_bran_goods.setAdapter(goodsAdapter);
            }
        }
    }

    /**
     * 副标题
     */
    private void bindSubtitle(HomePageModulesDataBean module, final TextView subTitleView) {

        HomePageModulesDataBean.SubtitleBean subtitleBean = module.getSubtitle();

        // A show_count_down of 1 hides the subtitle before the subtitle bean is even examined; a
        // null bean also hides it.
        int show_count_down = module.getShow_count_down();

        if (show_count_down != 1) {

            if (subtitleBean != null) {

                final String newSubtitle = subtitleBean.getText();

                // An empty subtitle hides the view; a subtitle shows it again on a recycled holder.
                if (TextUtils.isEmpty(newSubtitle)) {
                    subTitleView.setVisibility(View.GONE);
                } else {
                    subTitleView.setVisibility(View.VISIBLE);
                    subTitleView.setText(newSubtitle);
                    // The subtitle uses the same one-shot width wait as the title: its gradient is
                    // spread over the laid-out width, and a bad colour string is caught and
                    // logged.
                    subTitleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            subTitleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int width = subTitleView.getWidth();
                            LogUtil.debug("HomeModuleCabinet4VH---tvSubTitle-width-->" + width);
                            String subColor_start = subtitleBean.getColor_start();
                            if (!TextUtils.isEmpty(subColor_start)) {
                                try {
                                    int start_title_color = Color.parseColor(subColor_start);
                                    String subColor_end = subtitleBean.getColor_end();
                                    if (!TextUtils.isEmpty(subColor_end)) {
                                        int end_title_color = Color.parseColor(subColor_end);
                                        LinearGradient linearGradient = new LinearGradient(0, 0,
                                                width, 0, start_title_color, end_title_color, Shader.TileMode.REPEAT);//文字渐变色
                                        subTitleView.getPaint().setShader(linearGradient);
                                        subTitleView.setText(newSubtitle);
                                    } else {
                                        subTitleView.getPaint().setShader(null);
                                        subTitleView.setTextColor(start_title_color);
                                    }
                                } catch (Throwable e) {
                                    LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                                }
                            }

                        }
                    });

                    //背景色
                    String bg_start = subtitleBean.getBg_start();
                    // The subtitle background follows the title's rules: two colours give a
                    // left-to-right gradient, one gives a flat colour, and none gives transparent.
                    if (!TextUtils.isEmpty(bg_start)) {
                        try {
                            int start_sub_BG_Color = Color.parseColor(bg_start);
                            String bg_end = subtitleBean.getBg_end();
                            if (!TextUtils.isEmpty(bg_end)) {
                                int end_sub_BG_Color = Color.parseColor(bg_end);
                                GradientDrawable drawable_bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                        new int[]{start_sub_BG_Color, end_sub_BG_Color});
                                subTitleView.setBackgroundDrawable(drawable_bg);
                            } else {
                                subTitleView.setBackgroundColor(start_sub_BG_Color);
                            }
                        } catch (Throwable e) {
                            LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                        }

                    } else {
                        subTitleView.setBackgroundColor(Color.TRANSPARENT);
                    }

                }

            } else {
                subTitleView.setVisibility(View.GONE);
            }
        } else {
            subTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 应用通用模块信息
     */
    private void applySuperBrandInfo() {
        if (moduleInfo != null) {
            // The cast requires the container's parent to be a FrameLayout; height wraps the
            // content and width matches the parent.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linear_home_modules_super_brand_base.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            int marginTop = DensityUtil.dp2px(moduleInfo.getMargin_top());
            int marginBottom = DensityUtil.dp2px(moduleInfo.getMargin_bottom());
            moduleInfo.getMargin_left();
            moduleInfo.getMargin_right();
            // Example: margin_top 10 and margin_bottom 0 from the module info become dp2px(10) and
            // 0 pixels; the left and right margins are always 0.
            layoutParams.setMargins(0, marginTop, 0, marginBottom);
            LogUtil.debug("HomeModuleSuperBrandVH-setSuperBrandInfo--top-->" + marginTop);
            LogUtil.debug("HomeModuleSuperBrandVH-setSuperBrandInfo--bottom-->" + marginBottom);
            linear_home_modules_super_brand_base.setLayoutParams(layoutParams);

            //背景颜色-图片
            String bg_image = moduleInfo.getBg_image();
            String bg_color = moduleInfo.getBg_color();
            //设置背景
            if (TextUtils.isEmpty(bg_image)) {//背景颜色
                // With no image and no colour, the background is white.
                if (TextUtils.isEmpty(bg_color)) {
                    linear_super_brand_bac.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                } else {
                    try {
                        // A malformed bg_color is caught, its stack trace is printed, and the
                        // background falls back to the same white.
                        linear_super_brand_bac.setBackgroundColor(Color.parseColor(bg_color));
                    } catch (Throwable e) {
                        e.printStackTrace();
                        linear_super_brand_bac.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                    }
                }
            } else {//背景图片
                // The image is loaded into a view target and set as the background drawable, not
                // an image source, so it stretches to the layout's size. Glide's application-wide
                // manager takes the request, as in ImageLoader.
                Glide.with(context.getApplicationContext())
                        .load(bg_image)
                        .into(new ViewTarget<View, GlideDrawable>(linear_super_brand_bac) {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                                view.setBackgroundDrawable(resource.getCurrent());
                            }
                        });
            }

            //商家icon
            String logo = moduleInfo.getLogo();

            // The store logo is loaded into the icon view with all four corners rounded by 4 dp
            // converted to pixels.
            ImageLoader.loadRoundedImage(context, DensityUtil.dp2px(4.0), 0,
                    GlideRoundTransform.CornerType.ALL, logo, img_super_brand_store_icon);

            // Only the first entry of the data list drives the title, subtitle and goods. An empty
            // or null list, or a null first entry, leaves all three as they were.
            if (moduleData != null && moduleData.size() > 0) {
                HomePageModulesDataBean module = moduleData.get(0);
                if (module != null) {
                    //设置标题
                    bindTitle(module, tv_super_brand_title);
                    //副标题
                    bindSubtitle(module, tv_super_brand_subtitle);
                    //商品数据
                    // A null goods list leaves the previous adapter and items untouched.
                    List<HomePageModulesDataBean.NormGoodsBean> goodsBeanList = module.getGoods_list();
                    //设置商品
                    bindGoods(goodsBeanList);
                }
            }
        }
    }

    /**
     * 绑定数据
     */
    public void bindData(HomePageModulesListBean moduleListBean) {

        // The fields must be set before applySuperBrandInfo, which reads moduleInfo and moduleData
        // rather than taking arguments; a null moduleListBean throws here.
        this.moduleListBean = moduleListBean;
        moduleInfo = this.moduleListBean.getModule_info();
        moduleData = this.moduleListBean.getModule_data();
        applySuperBrandInfo();

    }

    @Override
    public void onClick(View v) {

    }
}
