/*
 * Lays tabs out in a horizontal row, each given an equal share of the width, and tracks which one
 * is selected. A tap on a tab and setCurrentItem both go through select. select swaps the selected
 * state of the old and new tab and reports to the listener, but choosing the current tab reports a
 * reselect instead. The selected index lives in mCurrentPosition, which starts at 0.
 */
package tech.lanmevio.meetingsys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of bottom tabs of equal width. The first tab added starts selected.
 */
public class BottomBar extends LinearLayout {

    /**
     * Tabs in the order added; a tab's index here is the position that its click listener and the
     * listener callbacks use.
     */
    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition = 0;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // The index is read before the tab is added, so the first tab gets 0, the second 1, and so
        // on; each click listener keeps its own fixed position.
        final int position = mTabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(position);
            }
        });
        mTabs.add(tab);
        // Width 0 with weight 1 splits the row equally: three tabs each get a third.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // Only the tab whose index matches mCurrentPosition starts selected.
        tab.setSelected(position == mCurrentPosition);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Selects the tab as a tap on it would.
     */
    public void setCurrentItem(int position) {
        select(position);
    }

    public BottomBarTab getItem(int position) {
        // Out-of-range positions give null rather than throwing.
        if (position < 0 || position >= mTabs.size()) {
            return null;
        }
        return mTabs.get(position);
    }

    private void select(int position) {
        // Selecting the tab already selected changes nothing and only reports onTabReselected.
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        // Moving from 0 to 2 deselects tab 0, selects tab 2, then calls onTabSelected(2, 0)
        // followed by onTabUnselected(0).
        int prePosition = mCurrentPosition;
        mCurrentPosition = position;
        mTabs.get(prePosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        if (mListener != null) {
            mListener.onTabSelected(position, prePosition);
            mListener.onTabUnselected(prePosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
