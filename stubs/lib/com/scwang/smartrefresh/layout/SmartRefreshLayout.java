/*
 * Tracks refresh and load-more state and moves the content by half the drag distance. Unlike
 * SmartRefreshLayout, it draws no header or footer and plays no animation, so every finish call
 * returns to idle at once.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stands in for SmartRefreshLayout 1.1: hosts its content view (the first child). A refresh
 * starts from autoRefresh() or from pulling the content down while it is at its top; a load-more
 * starts from autoLoadMore(), from scrolling a RecyclerView content to its end, or from pulling it
 * up while it is at its end. The listener is posted to the main looper, and the state stays busy
 * until the matching finish call.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private int state = STATE_IDLE;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData = false;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private final int touchSlop;
    private final int triggerOffset;
    private float downY;
    private int dragMode = DRAG_NONE;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && enableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerOffset = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).removeOnScrollListener(scrollListener);
        }
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /**
     * Also turns load-more on, unless setEnableLoadMore was called before.
     */
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        if (!manualLoadMore) {
            // Passing null turns load-more off here, while SmartRefreshLayout's setter can only
            // turn it on.
            enableLoadMore = listener != null;
        }
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    /**
     * Starts a refresh if refresh is enabled and nothing is running; onRefresh is posted.
     */
    public boolean autoRefresh() {
        if (state != STATE_IDLE || !enableRefresh) {
            return false;
        }
        state = STATE_REFRESHING;
        // onRefresh is posted at once, without the header animation that SmartRefreshLayout plays
        // before calling it.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state != STATE_REFRESHING) {
                    return;
                }
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    // With no listener, the refresh ends at once here, while SmartRefreshLayout
                    // ends it after a delay.
                    finishRefresh();
                }
            }
        });
        return true;
    }

    /**
     * Starts a load-more if it is enabled, there is more data and nothing is running; onLoadMore
     * is posted.
     */
    public boolean autoLoadMore() {
        if (state != STATE_IDLE || !enableLoadMore || noMoreData) {
            return false;
        }
        state = STATE_LOADING;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state != STATE_LOADING) {
                    return;
                }
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                } else {
                    // With no listener, the load-more ends at once here, while SmartRefreshLayout
                    // ends it after a delay.
                    finishLoadMore();
                }
            }
        });
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * The success flag is ignored here, while SmartRefreshLayout passes it on to the header.
     */
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == STATE_REFRESHING) {
            state = STATE_IDLE;
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (state == STATE_LOADING) {
            state = STATE_IDLE;
        }
        return this;
    }

    /**
     * No footer shows a no-more-data state here, unlike SmartRefreshLayout.
     */
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        noMoreData = true;
        return this;
    }

    private int dragModeFor(float dy) {
        View content = getContent();
        if (content == null || state != STATE_IDLE) {
            return DRAG_NONE;
        }
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            return DRAG_DOWN;
        }
        if (dy < -touchSlop && enableLoadMore && !noMoreData && !content.canScrollVertically(1)) {
            return DRAG_UP;
        }
        return DRAG_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE) {
                    dragMode = dragModeFor(ev.getY() - downY);
                }
                break;
            default:
                break;
        }
        return dragMode != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragMode == DRAG_NONE) {
                    dragMode = dragModeFor(dy);
                }
                if (content != null) {
                    if (dragMode == DRAG_DOWN) {
                        content.setTranslationY(Math.max(0, dy) / 2);
                    } else if (dragMode == DRAG_UP) {
                        content.setTranslationY(Math.min(0, dy) / 2);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float offset = 0;
                if (content != null) {
                    offset = content.getTranslationY();
                    content.setTranslationY(0);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dragMode == DRAG_DOWN && offset >= triggerOffset) {
                        autoRefresh();
                    } else if (dragMode == DRAG_UP && -offset >= triggerOffset) {
                        autoLoadMore();
                    }
                }
                dragMode = DRAG_NONE;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
