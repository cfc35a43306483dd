package app.login.view;

/**
 * View for binding a vehicle and confirming the clause.
 */
public interface LoginStateView {
    // 车辆绑定成功
    void onVehicleBound();

    // 条款已确认
    void onClauseConfirmed();
}
