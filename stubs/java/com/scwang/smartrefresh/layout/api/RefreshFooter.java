/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshFooter (not served here). setNoMoreData tells the
 * footer that the list has reached its end.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    boolean setNoMoreData(boolean noMoreData);
}
