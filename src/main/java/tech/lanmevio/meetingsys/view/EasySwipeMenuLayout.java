/*
 * Lays out two children side by side, the content at the padded left and a menu just past its
 * right edge, with the view sized to the content alone. Opening the menu means raising scrollX by
 * up to the menu's width. Both children are looked up by id after inflation and used by measuring,
 * layout and touch handling alike, so both must exist. Horizontal drags past the touch slop are
 * taken from the children and applied with scrollTo. Release or cancel snaps fully open or closed
 * with a Scroller that computeScroll steps frame by frame.
 */
package tech.lanmevio.meetingsys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import tech.lanmevio.meetingsys.R;

/**
 * Row whose content (child R.id.content) slides left to show the menu (child R.id.right) behind
 * its right edge. A tap on the content while the menu is open closes it.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    /**
     * Minimum travel, in pixels, before a move counts as a drag rather than a tap.
     */
    private final int mTouchSlop;
    private final Scroller mScroller;
    private View mContent;
    private View mRight;
    /**
     * mDownX and mDownY are where the gesture began, for the slop test; mLastX is the previous
     * move's x, for step-by-step scrolling.
     */
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /**
     * True once this gesture has been claimed as a horizontal drag; reset on every down, up and
     * cancel.
     */
    private boolean mDragging;

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = findViewById(R.id.content);
        mRight = findViewById(R.id.right);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the content's size and margins set this layout's size; the menu never adds to it.
        measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams contentParams = (MarginLayoutParams) mContent.getLayoutParams();
        int width = mContent.getMeasuredWidth() + contentParams.leftMargin + contentParams.rightMargin;
        int height = mContent.getMeasuredHeight() + contentParams.topMargin + contentParams.bottomMargin;
        MarginLayoutParams rightParams = (MarginLayoutParams) mRight.getLayoutParams();
        // The menu may be at most as wide as the content plus its margins and is forced to the
        // content's full height less its own vertical margins: content 100 px tall with 5 px menu
        // margins top and bottom gives a 90 px menu.
        int rightWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                rightParams.leftMargin + rightParams.rightMargin, rightParams.width);
        int rightHeightSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, height - rightParams.topMargin - rightParams.bottomMargin), MeasureSpec.EXACTLY);
        mRight.measure(rightWidthSpec, rightHeightSpec);
        // resolveSize applies the parent's limits: an EXACTLY spec gives the parent's size, an
        // AT_MOST spec the smaller of the two.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        MarginLayoutParams contentParams = (MarginLayoutParams) mContent.getLayoutParams();
        int left = getPaddingLeft() + contentParams.leftMargin;
        int top = getPaddingTop() + contentParams.topMargin;
        mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        MarginLayoutParams rightParams = (MarginLayoutParams) mRight.getLayoutParams();
        // The menu starts past the content's right edge plus both margins, so it lies outside the
        // visible width until the view scrolls.
        int rightLeft = mContent.getRight() + contentParams.rightMargin + rightParams.leftMargin;
        int rightTop = getPaddingTop() + rightParams.topMargin;
        mRight.layout(rightLeft, rightTop, rightLeft + mRight.getMeasuredWidth(), rightTop + mRight.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Records the start of every gesture, even one passed on to children. With width
                // 400 and the menu open by 120 px, a down at x 200 is below 280 and is
                // intercepted, while one at x 300 lands on the menu and goes to its children.
                down(ev);
                // While open, a touch on the content belongs to this layout (it closes the menu).
                return getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // Only a mostly horizontal move past the slop is taken, so vertical scrolling in a
                // parent still works: with slop 8, dx 20 and dy 5 starts a drag, dx 20 and dy 30
                // does not.
                if (dx > mTouchSlop && dx > dy) {
                    startDrag(ev);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move that arrives here without a drag starts one once the slop is passed;
                // unlike the intercept test, vertical distance is not checked.
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDrag(ev);
                }
                if (mDragging) {
                    // A finger moving left raises the scroll: scroll 40, last x 200, new x 180
                    // gives 60. The clamp to 0..menu width stops the row scrolling right or past
                    // the menu.
                    int x = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Past half the menu snaps open, otherwise closed: with a 120 px menu, scroll
                    // 70 opens and 50 closes. A tap without a drag while open closes it.
                    smoothScrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                } else if (getScrollX() > 0) {
                    smoothScrollTo(0);
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel snaps by the same half-width rule whether or not a drag had begun.
                smoothScrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void down(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mLastX = mDownX;
        mDragging = false;
    }

    private void startDrag(MotionEvent ev) {
        mDragging = true;
        mLastX = ev.getX();
        // Keeps parents from intercepting the rest of this gesture once the swipe has started.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private int menuWidth() {
        // A GONE menu counts as width 0, so the clamp keeps the row closed.
        if (mRight.getVisibility() == GONE) {
            return 0;
        }
        MarginLayoutParams params = (MarginLayoutParams) mRight.getLayoutParams();
        return mRight.getMeasuredWidth() + params.leftMargin + params.rightMargin;
    }

    private void smoothScrollTo(int x) {
        // Any running snap is stopped so the new one starts from where the view is now.
        mScroller.abortAnimation();
        // Runs over 250 ms; invalidate leads to the redraw that calls computeScroll.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the scroller's current x and asks for another frame until the
        // animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A row taken out of a list comes back closed when it is reused.
        mScroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margin params are required because measuring and layout cast every child's params to
        // MarginLayoutParams.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
