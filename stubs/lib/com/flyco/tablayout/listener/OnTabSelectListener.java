package com.flyco.tablayout.listener;

/**
 * Stands in for FlycoTabLayout's OnTabSelectListener: a tab was selected, or the selected tab was
 * tapped again.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
