/*
 * Presenter with no methods of its own, typed with Object as its view.
 */
package app.drive.presenter;

import com.zalvodex.acuramanager.base.BasePresenter;

public class EmptyPresenter extends BasePresenter<Object> {
}
