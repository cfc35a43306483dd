/*
 * Callbacks for the login flow: navigation by user type, vehicle binding, PIN setup, verification
 * codes and clause acceptance.
 */
package app.login.view;

/**
 * 驾驶页界面信息
 */
public interface TripView {

	/**
	 * Login page view callbacks.
	 */
	void navigateByUserType(int userType);

	void showBindVehicle(String phone, int userType);

	void showPinSetup();

	void onCodeSent();

	void onCodeSendFailed();

	void showNoVehicle();

	void onClauseAccepted(int type);
}
