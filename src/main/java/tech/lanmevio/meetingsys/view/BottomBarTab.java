/*
 * Builds one tab in code: a centred vertical column holding a 24 dp icon over a 12 sp title, with
 * an unread dot added after it so it draws over the top centre of the frame. setSelected passes
 * the state on to the view tree and recolours the title, and setAllRead shows or hides the dot.
 * The constructor ends by applying the unselected colour, so a new tab looks unselected until the
 * bar selects it.
 */
package tech.lanmevio.meetingsys.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.lanmevio.meetingsys.R;

/**
 * One tab of the BottomBar: icon over title, in the brand colour when selected, with a dot for
 * unread messages.
 */
public class BottomBarTab extends FrameLayout {

    private final TextView mTitle;
    private final ImageView mDot;

    public BottomBarTab(Context context, @DrawableRes int icon, CharSequence title) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, dp(6), 0, dp(6));

        ImageView iconView = new ImageView(context);
        iconView.setImageResource(icon);
        int size = dp(24);
        content.addView(iconView, new LinearLayout.LayoutParams(size, size));

        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(2);
        content.addView(mTitle, titleParams);

        // The content fills the frame, so the tab's click area covers the whole cell the bar gives
        // it.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mDot = new ImageView(context);
        mDot.setImageResource(R.drawable.ic_unread_dot);
        mDot.setVisibility(GONE);
        // The dot is centred horizontally at the top, then shifted 14 dp right and 4 dp down; with
        // the 24 dp icon centred, that puts it just past the icon's right edge.
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        dotParams.leftMargin = dp(14);
        dotParams.topMargin = dp(4);
        addView(mDot, dotParams);

        // Runs only after mTitle exists, since this setSelected sets the title colour.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The icon follows the selected state itself (its drawable is a state list).
        mTitle.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.main_color : R.color.tab_unselect));
    }

    /**
     * true when nothing is unread: hides the dot; false shows it.
     */
    public void setAllRead(boolean allRead) {
        mDot.setVisibility(allRead ? GONE : VISIBLE);
    }

    private int dp(float value) {
        // Converts dp to pixels, rounding to nearest: at density 1.75, dp(2) is 3.5 + 0.5 = 4.0,
        // giving 4 rather than a truncated 3.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
