package tech.lanmevio.meetingsys.adapter;

import android.support.annotation.Nullable;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

/**
 * Thin FlexibleAdapter subclass; each constructor passes its arguments unchanged to the matching
 * super constructor.
 */
public class MettingAdapter extends FlexibleAdapter<AbstractFlexibleItem> {
    public MettingAdapter(@Nullable List<AbstractFlexibleItem> List) {
        super(List);
    }

    public MettingAdapter(@Nullable List<AbstractFlexibleItem> List, @Nullable Object stableIdHandler) {
        super(List, stableIdHandler);
    }

    public MettingAdapter(@Nullable List<AbstractFlexibleItem> List, @Nullable Object listeners, boolean stableIds) {
        super(List, listeners, stableIds);



    }
}
