/*
 * Loads the home tab against data with a pick list of two goods and three modules: two super_brand
 * and one recommend_title. It checks each module's rendering, the fallbacks for an empty subtitle
 * and a bad colour, rebinding of a reused holder, the recommend total, and which goods open a
 * detail page. Views are found through the static IndexHomeFragment.viewPager, whose first page
 * holds the module list. A second test pins PriceFormatter's rounding.
 */
package com.solbenor.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.AppTestCase;
import com.solbenor.shoppingguide.page.detail.GoodsDetailActivity;
import com.solbenor.shoppingguide.page.index.aindex.IndexActivity;
import com.solbenor.shoppingguide.util.format.PriceFormatter;

import org.junit.Test;

import java.time.Duration;

public class HomePickModulesTest extends AppTestCase {
    @Test
    public void modulesAbovePickGoods() throws Exception {
        // Goods 1 is valid (overdue 1) with coupon 2.5 and 500 sold; goods 2 has overdue 0 and no
        // price, coupon or sales.
        startServer("{'categories':[{'cid':0,'name':'精选'}],'goods':[{'id':'1','title':'耳机','price':'89',"
                + "'overdue':1,'coupon_value':'2.5','sell_num':'500'},{'id':'2','title':'旧款','overdue':0}],"
                + "'home_pick':['1','2'],'home_modules':["
                + "{'module_type':'super_brand','module_info':{'bg_color':'#112233'},'module_data':[{'title':{'text':'大牌'},'subtitle':{'text':'五折'},'goods_ids':'1,2'}]},"
                + "{'module_type':'super_brand','module_info':{'bg_color':'bad'},'module_data':[{'title':{'text':'小牌'},'subtitle':{'text':''},'goods_ids':'2'}]},"
                + "{'module_type':'recommend_title','module_info':{'title':'为你精选','title_visible':1},'module_data':[]}]}");
        IndexActivity activity = start(IndexActivity.class, null);
        // modules and pick goods come in two answers, in either order
        waitFor(() -> IndexHomeFragment.viewPager.getChildCount() > 0
                && titles(IndexHomeFragment.viewPager.getChildAt(0)).endsWith("耳机|旧款|")
                && texts(IndexHomeFragment.viewPager.getChildAt(0).findViewById(R.id.swipe_target)).startsWith("大牌|"));
        // Advances the main looper's clock by a second, so delayed or animated work posted on it
        // can finish before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup list = (ViewGroup) IndexHomeFragment.viewPager.getChildAt(0).findViewById(R.id.swipe_target);
        View brand = list.getChildAt(0), other = list.getChildAt(1);
        assertEquals("大牌|五折|", texts(brand.findViewById(R.id.tv_super_brand_title)) + texts(brand.findViewById(R.id.tv_super_brand_subtitle)));
        View goods = brand.findViewById(R.id.recycler_super_bran_goods);
        assertEquals("耳机|旧款|", titles(goods));
        // #112233 parses as an opaque colour, hence the FF alpha.
        assertEquals(0xFF112233, ((ColorDrawable) brand.findViewById(R.id.linear_super_brand_bac).getBackground()).getColor());
        // an empty subtitle hides, a bad colour falls back to white
        assertEquals("小牌|", texts(other.findViewById(R.id.tv_super_brand_title)));
        assertFalse(shown(other.findViewById(R.id.tv_super_brand_subtitle)));
        assertEquals(Color.WHITE, ((ColorDrawable) other.findViewById(R.id.linear_super_brand_bac).getBackground()).getColor());
        // a holder reused for a module with a subtitle shows it again
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        // A fresh holder is bound first to module 1, which hides its empty subtitle, then to
        // module 0, so binding must set the subtitle visible again and not only hide it.
        RecyclerView.ViewHolder reused = adapter.onCreateViewHolder(list, adapter.getItemViewType(1));
        adapter.onBindViewHolder(reused, 1);
        adapter.onBindViewHolder(reused, 0);
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.tv_super_brand_subtitle).getVisibility());
        // the recommend title counts up to the pick saving
        View title = list.getChildAt(2);
        // 1250 equals goods 1's coupon of 2.5 times its 500 sold; goods 2 has neither value.
        assertEquals("为你精选|1250|", texts(title));
        // The hold view keeps the final figure, without decimals, as PriceFormatter gives it for
        // 1250.
        assertEquals("1250", ((TextView) title.findViewById(R.id.tv_modules_home_recommend_title_total_hold)).getText());
        // a goods with overdue 0 opens nothing, a valid one its detail page
        click(((ViewGroup) goods).getChildAt(1));
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(((ViewGroup) goods).getChildAt(0));
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void priceFormatRoundsHalfUpAndDropsZeros() {
        assertEquals("9.9", PriceFormatter.format(9.90f));
        assertEquals("10", PriceFormatter.format(10.0f));
        // Float.toString gives "2.345", so BigDecimal rounds that decimal text, not the float's
        // binary value, up to 2.35.
        assertEquals("2.35", PriceFormatter.format(2.345f));
        // 1234567f prints as 1234567.0 and comes back whole; toPlainString matters for values like
        // 1000, where stripping the zeros leaves 1E+3.
        assertEquals("1234567", PriceFormatter.format(1234567f));
        // 0f becomes 0.00 and strips to a plain "0".
        assertEquals("0", PriceFormatter.format(0f));
    }
}
