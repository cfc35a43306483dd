/*
 * Declares a presenter with no members, typed to an Object view.
 */
package account.presenter;

import com.zalvodex.acuramanager.base.BasePresenter;

public class EmptyPresenter extends BasePresenter<Object> {
}
