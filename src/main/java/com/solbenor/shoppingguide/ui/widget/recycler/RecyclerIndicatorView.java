/*
 * Shows one item per rush-buy round in a horizontal list and keeps it in step with a ViewPager. A
 * page change on the pager rebinds every item and scrolls to the new one. Each bind marks the item
 * whose position equals the pager's current item as selected. A click on an item sets the pager's
 * page, and that page change drives the update.
 */
package com.solbenor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/**
 * The rush-buy rounds (time and state) in a row; the pager's round is selected, a click shows it.
 */
public class RecyclerIndicatorView extends RecyclerView {
    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal and not reversed, so rounds run left to right in list order.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * The rounds are the pager's pages in order.
     */
    public void setRounds(final List<RushBuyRoundBean> rounds, final ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every item is rebound, since the selected state is worked out in
                // onBindViewHolder from the pager's current item.
                getAdapter().notifyDataSetChanged();
                scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated round
                // view.
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_ddq_round, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_round_time)).setText(rounds.get(position).getRound_show());
                ((TextView) holder.itemView.findViewById(R.id.tv_round_state)).setText(rounds.get(position).getState());
                // Exactly one item matches the pager's current page, so one round shows as
                // selected.
                holder.itemView.setSelected(position == pager.getCurrentItem());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the pager is changed here; its onPageSelected then rebinds the
                        // items and scrolls.
                        pager.setCurrentItem(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The count follows the rounds list, which must line up with the pager's pages.
                return rounds.size();
            }
        });
        // Brings the pager's current round into view when the list is first set.
        scrollToPosition(pager.getCurrentItem());
    }
}
