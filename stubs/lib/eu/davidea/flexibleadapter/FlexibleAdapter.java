package eu.davidea.flexibleadapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FlexibleAdapter's constructors: keeps the items, the listeners object and the
 * stable-ids flag it is given. The app has one subclass and creates no instance of it.
 */
public class FlexibleAdapter<T> {

    protected final List<T> items;
    protected final Object listeners;
    protected final boolean stableIds;

    public FlexibleAdapter(List<T> items) {
        this(items, null);
    }

    public FlexibleAdapter(List<T> items, Object listeners) {
        this(items, listeners, false);
    }

    public FlexibleAdapter(List<T> items, Object listeners, boolean stableIds) {
        this.items = items != null ? items : new ArrayList<T>();
        this.listeners = listeners;
        this.stableIds = stableIds;
    }
}
