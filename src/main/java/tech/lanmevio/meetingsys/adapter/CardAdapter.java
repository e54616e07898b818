/*
 * Lets callers read a card adapter's base elevation, page count and the live CardView at a
 * position; MAX_ELEVATION_FACTOR scales the base to each card's maximum elevation.
 */
package tech.lanmevio.meetingsys.adapter;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 4;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
