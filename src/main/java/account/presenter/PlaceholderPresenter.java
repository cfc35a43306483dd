/*
 * Has no members of its own; its view type is Object.
 */
package account.presenter;

import com.zalvodex.acuramanager.base.BasePresenter;

public class PlaceholderPresenter extends BasePresenter<Object>{
}
