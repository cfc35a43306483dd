package app.archive.view;

/**
 * 返回结果
 */

public interface ResultView {

    /**
     * 显示结果
     * @param vin
     * @param packageType
     * @param packageName
     */
    void showResult(String vin, int packageType, int packageName);

    /**
     * 显示错误信息
     * @param info
     */
    void showResultError(String info);

}
