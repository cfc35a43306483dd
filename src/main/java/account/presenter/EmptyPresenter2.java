/*
 * Declares no members; binds BasePresenter to Object as its view type.
 */
package account.presenter;

import com.zalvodex.acuramanager.base.BasePresenter;

public class EmptyPresenter2 extends BasePresenter<Object>{

}
