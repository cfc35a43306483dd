/*
 * Contract that RepairListPresenter drives: show one page of repairs, or signal that loading
 * failed.
 */
package app.repair.view;

import com.zalvodex.acuraapisdk.entity.Repair;

import java.util.List;

public interface RepairListView {

    /**
     * 显示当前页的数据
     *
     * @param repairList
     */
    void showRepairs(List<Repair> repairList);

    /**
     * 显示错误信息
     */
    void showError();

}
