// Stand-in for the unserved SmartRefreshLayout 1.x library: only the members the app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The refresh layout as its listeners see it.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /**
     * Starts a refresh as if the user pulled down: the state becomes Refreshing and the refresh
     * listener is called on the main thread. Returns false when refresh is disabled or the layout
     * is busy.
     */
    boolean autoRefresh();

    /**
     * Starts a load-more as if the user pulled up at the end of the list. Returns false when
     * load-more is disabled, there is no more data, or the layout is busy.
     */
    boolean autoLoadMore();

    /**
     * Ends a refresh; the no-more-data flag is cleared.
     */
    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    /**
     * Ends a load-more and blocks further load-more until setNoMoreData(false) or a refresh.
     */
    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshState getState();
}
