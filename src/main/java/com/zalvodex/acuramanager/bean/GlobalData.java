package com.zalvodex.acuramanager.bean;

/**
 * Holds a single vehicle control status, which starts at 0.
 */
public class GlobalData {
	private int vehicleControlStatus = 0;

	/**
	 * 用于车辆控制UI同步
	 * @return
	 */
	public int getVehicleControlStatus() {
		return vehicleControlStatus;
	}

	/**
	 * 用于车辆控制UI同步 Key 与value 平且必须无条件成立
	 * @param vehicleControlStatus	当前车辆控制的状态key
	 */
	public void setVehicleControlStatus(int vehicleControlStatus) {
		this.vehicleControlStatus = vehicleControlStatus;
	}
	
}
