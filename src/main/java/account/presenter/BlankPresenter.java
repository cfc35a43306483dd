package account.presenter;

import com.zalvodex.acuramanager.base.BasePresenter;

/**
 * discription:空白
 */
public class BlankPresenter extends BasePresenter<Object> {
}
