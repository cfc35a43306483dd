package app.ui.adapter.base;

import android.app.Activity;

/**
 * ListView adapter with a plain holder; the same template and list calls as BaseListAdapter3.
 */
public abstract class BaseListAdapter<T, VH> extends BaseListAdapter3<T, VH> {

    /**
     * Adds nothing to BaseListAdapter3; subclasses implement the same three methods.
     */
    public BaseListAdapter(Activity activity) {
        super(activity);
    }
}
