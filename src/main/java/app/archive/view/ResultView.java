package app.archive.view;

/**
 * 返回结果
 */

public interface ResultView {

    /**
     * 显示结果
     * @param endDate
     * @param payState
     * @param state
     */
    void onRenewResult(String endDate, int payState, int state);

    /**
     * 显示售后服务电话
     * @param phone
     */
    void showServicePhone(String phone);

}
