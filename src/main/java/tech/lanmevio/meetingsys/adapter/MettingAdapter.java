/*
 * Subclasses FlexibleAdapter for AbstractFlexibleItem rows without adding any behaviour. Its three
 * constructors pass items, the optional listeners and the stable-id flag to the matching library
 * constructors.
 */
package tech.lanmevio.meetingsys.adapter;

import android.support.annotation.Nullable;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

public class MettingAdapter extends FlexibleAdapter<AbstractFlexibleItem> {
    public MettingAdapter(@Nullable List<AbstractFlexibleItem> items) {
        super(items);
    }

    /**
     * Listeners are typed as Object and are handed to FlexibleAdapter unchanged.
     */
    public MettingAdapter(@Nullable List<AbstractFlexibleItem> items, @Nullable Object listeners) {
        super(items, listeners);
    }

    /**
     * stableIds goes to the library, which decides whether item ids are stable.
     */
    public MettingAdapter(@Nullable List<AbstractFlexibleItem> items, @Nullable Object listeners, boolean stableIds) {
        super(items, listeners, stableIds);



    }
}
