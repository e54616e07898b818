/*
 * Lays out three children itself: a left group holding an image and text, a title, and a row of
 * action views. onMeasure sizes the two sides first and then gives the title only the width left
 * once both sides are treated as wide as the wider one. onLayout then pins the sides to the edges
 * and centres the title on the full width. Each action view is built from an Action and tagged
 * with it, so that removeAction and getViewByAction find the view by identity. All fixed sizes go
 * through dp, which rounds to whole pixels.
 */
package tech.lanmevio.meetingsys.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar: a back image and text on the left, the title in the middle and action views on the
 * right.
 */
public class TitleBar extends ViewGroup {

    private static final int DEFAULT_HEIGHT_DP = 48;

    private LinearLayout mLeftLayout;
    private ImageView mLeftImage;
    private TextView mLeftText;
    private TextView mTitleText;
    private LinearLayout mActionLayout;
    private int mActionTextColor = Color.WHITE;
    private int mHeight;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // This is the content height used when the parent does not fix one. For example, 48dp at
        // density 2 gives 96 pixels before padding.
        mHeight = dp(DEFAULT_HEIGHT_DP);
        int padding = dp(12);

        mLeftLayout = new LinearLayout(context);
        mLeftLayout.setOrientation(LinearLayout.HORIZONTAL);
        mLeftLayout.setGravity(Gravity.CENTER_VERTICAL);
        mLeftLayout.setPadding(padding, 0, padding, 0);
        mLeftImage = new ImageView(context);
        mLeftImage.setVisibility(GONE);
        mLeftText = new TextView(context);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftText.setSingleLine();
        mLeftLayout.addView(mLeftImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mLeftLayout.addView(mLeftText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleText.setSingleLine();
        mTitleText.setGravity(Gravity.CENTER);

        mActionLayout = new LinearLayout(context);
        mActionLayout.setOrientation(LinearLayout.HORIZONTAL);
        mActionLayout.setGravity(Gravity.CENTER_VERTICAL);
        mActionLayout.setPadding(0, 0, dp(4), 0);

        addView(mLeftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mActionLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        // Only an exact height is taken as given. With AT_MOST or UNSPECIFIED the bar asks for
        // 48dp plus its vertical padding, even if the parent offers less.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = mHeight + getPaddingTop() + getPaddingBottom();
        }
        // All three children are measured with exactly this inner height. That is why onLayout can
        // use the left group's measured height as the bottom for all of them.
        int inner = height - getPaddingTop() - getPaddingBottom();
        int childHeight = MeasureSpec.makeMeasureSpec(inner, MeasureSpec.EXACTLY);
        // Each side is offered at most the whole width and keeps its wrapped content width.
        int free = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        mLeftLayout.measure(free, childHeight);
        mActionLayout.measure(free, childHeight);
        // The title stays centred, so it gets the room left between the wider side and the middle.
        int side = Math.max(mLeftLayout.getMeasuredWidth(), mActionLayout.getMeasuredWidth());
        // Example: width 360, left 80 and actions 120 give side 120, so the title gets at most 360
        // − 240 = 120. If the sides take more than half the width, the result is clamped to 0
        // rather than giving a negative spec.
        int titleWidth = Math.max(0, width - 2 * side);
        mTitleText.measure(MeasureSpec.makeMeasureSpec(titleWidth, MeasureSpec.AT_MOST), childHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // Only the top padding offsets the children; the sides are placed against the view's own
        // left and right edges.
        int top = getPaddingTop();
        int bottom = top + mLeftLayout.getMeasuredHeight();
        mLeftLayout.layout(0, top, mLeftLayout.getMeasuredWidth(), bottom);
        mActionLayout.layout(width - mActionLayout.getMeasuredWidth(), top, width, bottom);
        // The title is centred on the whole width, not on the gap between the sides. For example,
        // width 360 and a 100-wide title put its left edge at 130.
        int titleLeft = (width - mTitleText.getMeasuredWidth()) / 2;
        mTitleText.layout(titleLeft, top, titleLeft + mTitleText.getMeasuredWidth(), bottom);
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    /**
     * Colour of the text actions added after this call.
     */
    public void setActionTextColor(int color) {
        // This colour is read only when an action view is built, so text actions already on the
        // bar keep their old colour.
        mActionTextColor = color;
    }

    /**
     * Sets the left image; 0 removes it.
     */
    public void setLeftImageResource(int resId) {
        mLeftImage.setImageResource(resId);
        // GONE rather than INVISIBLE, so that with no image the left text starts right after the
        // padding.
        mLeftImage.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    /**
     * Sets the click on the left image and text; null removes it.
     */
    public void setLeftClickListener(OnClickListener listener) {
        mLeftLayout.setOnClickListener(listener);
        // Setting a listener makes the view clickable, and passing null does not undo that. The
        // explicit reset stops the group from taking presses once its listener is removed.
        if (listener == null) {
            mLeftLayout.setClickable(false);
        }
    }

    public void addActions(Action... actions) {
        if (actions == null) {
            return;
        }
        for (Action action : actions) {
            addAction(action);
        }
    }

    /**
     * Returns the new view so that callers can adjust it. Adding the same action twice gives two
     * views, and getViewByAction then finds the first one.
     */
    public View addAction(Action action) {
        View view = inflateAction(action);
        mActionLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Removes the action's view; nothing happens if the action is not shown.
     */
    public void removeAction(Action action) {
        View view = getViewByAction(action);
        if (view != null) {
            mActionLayout.removeView(view);
        }
    }

    /**
     * The view shown for the action (a TextView for a TextAction), or null.
     */
    public View getViewByAction(Action action) {
        for (int i = 0; i < mActionLayout.getChildCount(); i++) {
            View child = mActionLayout.getChildAt(i);
            // Compares by reference against the tag set in inflateAction, so an equal but distinct
            // Action object matches nothing.
            if (child.getTag() == action) {
                return child;
            }
        }
        return null;
    }

    private View inflateAction(final Action action) {
        View view;
        // A drawable id of 0 selects a TextView showing the action's text, in the colour set by
        // setActionTextColor at this moment. Any other id makes an ImageView, and that action's
        // text is not shown.
        Drawable drawable = action.getDrawable() == 0 ? null
                : ContextCompat.getDrawable(getContext(), action.getDrawable());
        if (drawable != null) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(drawable);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view = imageView;
        } else {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(action.getText());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTextColor(mActionTextColor);
            view = textView;
        }
        view.setPadding(dp(8), 0, dp(8), 0);
        // The tag links the view back to its action, which getViewByAction and removeAction rely
        // on.
        view.setTag(action);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view itself is handed to the action.
                action.performAction(v);
            }
        });
        return view;
    }

    private int dp(float value) {
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 12dp at density
        // 1.5 is 18.0 + 0.5, giving 18, and 4dp at density 1.33 is 5.32 + 0.5, giving 5.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * An item on the right of the bar.
     */
    public interface Action {
        String getText();

        /**
         * In inflateAction, 0 means the action is shown as text; any other value is a drawable
         * resource id.
         */
        int getDrawable();

        void performAction(View view);
    }

    /**
     * Fixes the drawable and answers null text, so subclasses only supply performAction.
     */
    public static abstract class ImageAction implements Action {
        private final int mDrawable;

        public ImageAction(int drawable) {
            mDrawable = drawable;
        }

        @Override
        public int getDrawable() {
            return mDrawable;
        }

        @Override
        public String getText() {
            return null;
        }
    }

    /**
     * Always answers drawable 0, so inflateAction shows this action as a TextView with its text.
     */
    public static abstract class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public String getText() {
            return mText;
        }
    }
}
