package com.scwang.smartrefresh.layout.api;

/**
 * Stands in for SmartRefreshLayout 1.1's RefreshLayout: the type the refresh and load-more
 * listeners receive. SmartRefreshLayout implements it.
 */
public interface RefreshLayout {
}
