/*
 * Presenter with no behaviour of its own, for a view of any type.
 */
package app.mvp.message;

import com.zalvodex.acuramanager.base.BasePresenter;

public class EmptyPresenter extends BasePresenter<Object> {
}
