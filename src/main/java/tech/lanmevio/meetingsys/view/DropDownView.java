/*
 * Stacks a header slot above a content slot and toggles the content's visibility each time the
 * header is tapped. Callers fill the two slots with setHeaderView and setExpandedView, each of
 * which replaces what the slot held. The mExpanded flag records the open state and decides which
 * way a tap goes. Expand and collapse act, and notify the listener, only when the state actually
 * changes; collapse is public so outside code can close the panel, while opening happens only
 * through a tap.
 */
package tech.lanmevio.meetingsys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A header that opens and closes the view below it when tapped.
 */
public class DropDownView extends LinearLayout {

    private final FrameLayout mHeaderContainer;
    private final FrameLayout mExpandedContainer;
    private DropDownListener mListener;
    private boolean mExpanded;

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeaderContainer = new FrameLayout(context);
        mExpandedContainer = new FrameLayout(context);
        // Starts collapsed, matching mExpanded's default of false.
        mExpandedContainer.setVisibility(GONE);
        addView(mHeaderContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mExpandedContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The listener sits on the container, so it works for whatever header view is set later.
        mHeaderContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExpanded) {
                    collapseDropDown();
                } else {
                    expandDropDown();
                }
            }
        });
    }

    public void setHeaderView(View view) {
        // Clearing first means a second call swaps the header rather than adding another one.
        mHeaderContainer.removeAllViews();
        mHeaderContainer.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setExpandedView(View view) {
        mExpandedContainer.removeAllViews();
        mExpandedContainer.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDropDownListener(DropDownListener listener) {
        mListener = listener;
    }

    private void expandDropDown() {
        // The guards keep a repeated call from notifying the listener twice.
        if (mExpanded) {
            return;
        }
        mExpanded = true;
        mExpandedContainer.setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onExpandDropDown();
        }
    }

    public void collapseDropDown() {
        if (!mExpanded) {
            return;
        }
        mExpanded = false;
        // GONE removes the content from layout, so the view shrinks back to the header's height.
        mExpandedContainer.setVisibility(GONE);
        if (mListener != null) {
            mListener.onCollapseDropDown();
        }
    }

    public interface DropDownListener {
        void onExpandDropDown();

        void onCollapseDropDown();
    }
}
