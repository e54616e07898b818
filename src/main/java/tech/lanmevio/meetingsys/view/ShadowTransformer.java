/*
 * Sets card elevations from a CardAdapter as a ViewPager scrolls, and, as a page transformer,
 * scales each page by its distance from the centre. The constructor registers the object only as a
 * page change listener, not as the pager's transformer. Neither part keeps state between calls;
 * both read only the pager and adapter.
 */
package tech.lanmevio.meetingsys.view;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import tech.lanmevio.meetingsys.adapter.CardAdapter;

/**
 * Raises the card in front and lowers its neighbour while the card pager scrolls, and shrinks
 * the pages away from the centre.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private static final float SIDE_SCALE = 0.9f;

    private final ViewPager mViewPager;
    private final CardAdapter mAdapter;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        // Scale falls linearly from 1 at the centre to 0.9 one page away and stays there further
        // out: position 0.5 gives 0.95.
        float scale = 1f - (1f - SIDE_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Idle while the pager shows another adapter.
        if (mViewPager.getAdapter() != mAdapter) {
            return;
        }
        float base = mAdapter.getBaseElevation();
        // The extra height that lifts a card from the base to MAX_ELEVATION_FACTOR times the base
        // elevation.
        float raise = base * (CardAdapter.MAX_ELEVATION_FACTOR - 1);
        // Elevation passes from this card to the next as the offset grows: if the factor were 2,
        // base 4 at offset 0.25 gives 7 here and 5 for the next card.
        setElevation(position, base + raise * (1 - positionOffset));
        setElevation(position + 1, base + raise * positionOffset);
    }

    private void setElevation(int position, float elevation) {
        // On the last page position + 1 is past the end and is skipped, as is a null card.
        if (position < 0 || position >= mAdapter.getCount()) {
            return;
        }
        CardView card = mAdapter.getCardViewAt(position);
        if (card != null) {
            card.setCardElevation(elevation);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
