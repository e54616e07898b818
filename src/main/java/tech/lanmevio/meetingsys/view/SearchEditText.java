/*
 * Single-line search box with a search icon on the left and, only while there is text, a clear
 * icon on the right. The constructor and every text change go through updateIcons to set those
 * compound drawables, and onTouchEvent treats touches over the right icon's area as presses on it.
 * Search-key handling sits in an editor action listener set up in the constructor. Both events go
 * to listeners set through the two setters, and either may be unset.
 */
package tech.lanmevio.meetingsys.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import tech.lanmevio.meetingsys.R;

/**
 * Search field: the keyboard's search or enter key fires onSearchClick; a clear icon shows while
 * there is text, and tapping it empties the field and fires onClearClick.
 */
public class SearchEditText extends AppCompatEditText {

    private Drawable mSearchDrawable;
    private Drawable mClearDrawable;
    private OnSearchClickListener mSearchListener;
    private OnClearClickListener mClearListener;

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSearchDrawable = ContextCompat.getDrawable(context, R.drawable.ic_search_query);
        mClearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_search_clear);
        setSingleLine();
        // Gap between the text and the icons: 6 dp rounded to pixels, e.g. 6 × 1.5 + 0.5 = 9.5,
        // truncated to 9 px at density 1.5.
        setCompoundDrawablePadding((int) (6 * getResources().getDisplayMetrics().density + 0.5f));
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter key events are accepted even when the action id is not IME_ACTION_SEARCH.
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                // Any other action returns false so the default handling applies.
                if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) {
                    return false;
                }
                // The enter key arrives as a down and an up event; the search runs once.
                if (mSearchListener != null && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    mSearchListener.onSearchClick(SearchEditText.this);
                }
                // Reports the action handled, including the enter up event that did not run the
                // search.
                return true;
            }
        });
        updateIcons();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateIcons();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of the compound drawables is the right one, set only while updateIcons shows the
        // clear icon.
        Drawable clear = getCompoundDrawables()[2];
        // The hit area runs from the icon's left edge to the view's right edge, padding included:
        // width 300, padding 10 and icon width 24 make any x from 266 up a clear tap.
        if (clear != null && event.getX() >= getWidth() - getPaddingRight() - clear.getIntrinsicWidth()) {
            // Only the up clears; downs and moves in that area are consumed without reaching the
            // EditText's own touch handling.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // setText triggers onTextChanged, which removes the clear icon.
                setText("");
                if (mClearListener != null) {
                    mClearListener.onClearClick(this);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        mSearchListener = listener;
    }

    public void setClearClickListener(OnClearClickListener listener) {
        mClearListener = listener;
    }

    private void updateIcons() {
        // Also called while the EditText constructor sets the first text, before the icons exist.
        if (mSearchDrawable == null) {
            return;
        }
        // Empty text gives no right drawable, which also turns off the clear hit area in
        // onTouchEvent.
        Drawable right = getText() != null && getText().length() > 0 ? mClearDrawable : null;
        setCompoundDrawablesWithIntrinsicBounds(mSearchDrawable, null, right, null);
    }

    public interface OnSearchClickListener {
        void onSearchClick(View view);
    }

    public interface OnClearClickListener {
        void onClearClick(View view);
    }
}
