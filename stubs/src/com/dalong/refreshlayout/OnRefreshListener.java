/*
 * Stand-in for the RefreshLayout library's listener (com.dalong.refreshlayout), which no registry here
 * serves: the app's TaoBaoRefreshLayout calls it when the list is pulled down or reaches its end.
 */
package com.dalong.refreshlayout;

public interface OnRefreshListener {
    void onRefresh();

    void onLoadMore();
}
