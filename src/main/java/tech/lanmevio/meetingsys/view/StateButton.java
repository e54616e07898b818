/*
 * Builds the button's background in code from two rounded outline shapes with one shared stroke
 * width and corner radius, switched by a StateListDrawable on the pressed state. The two setters
 * each recolour one outline without rebuilding the background.
 */
package tech.lanmevio.meetingsys.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import tech.lanmevio.meetingsys.R;

/**
 * Button drawn as a rounded outline, with its own outline colour for the normal and the pressed
 * state.
 */
public class StateButton extends AppCompatButton {

    private final GradientDrawable mNormal = new GradientDrawable();
    private final GradientDrawable mPressed = new GradientDrawable();
    private final int mStrokeWidth;

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // One dp, rounded to whole pixels: density 1.5 gives (int) 2.0 = 2, and density 1 gives 1.
        // It is kept in a field so that the setters redraw the outline at the same width.
        mStrokeWidth = (int) (density + 0.5f);
        float radius = 4 * density;
        int color = ContextCompat.getColor(context, R.color.main_color);
        mNormal.setCornerRadius(radius);
        mNormal.setColor(Color.TRANSPARENT);
        mNormal.setStroke(mStrokeWidth, color);
        mPressed.setCornerRadius(radius);
        mPressed.setColor(0x1A000000);
        mPressed.setStroke(mStrokeWidth, color);

        StateListDrawable background = new StateListDrawable();
        // The pressed entry must come before the empty state set, because the empty set matches
        // every state. In the other order the pressed fill would never show.
        background.addState(new int[]{android.R.attr.state_pressed}, mPressed);
        background.addState(new int[]{}, mNormal);
        setBackground(background);
    }

    public void setNormalStrokeColor(int color) {
        mNormal.setStroke(mStrokeWidth, color);
    }

    public void setPressedStrokeColor(int color) {
        mPressed.setStroke(mStrokeWidth, color);
    }
}
