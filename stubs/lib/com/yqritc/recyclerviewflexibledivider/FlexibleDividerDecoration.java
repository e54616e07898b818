package com.yqritc.recyclerviewflexibledivider;

import android.support.v7.widget.RecyclerView;

/**
 * Stands in for recyclerview-flexibledivider's FlexibleDividerDecoration: the base of the divider
 * decorations, and the VisibilityProvider type that adapters implement to say which dividers to
 * hide.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }
}
