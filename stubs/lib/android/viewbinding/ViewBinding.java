package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the ViewBinding interface of com.android.databinding:viewbinding, which no
 * registry serves; the data binding runtime's ViewDataBinding implements it.
 */
public interface ViewBinding {
    View getRoot();
}
