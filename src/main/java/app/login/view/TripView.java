package app.login.view;

/**
 * 驾驶页界面信息
 */
public interface TripView {

	/**
	 * Trip page view callbacks.
	 */
	void showPraiseCount(int count);

	void showTripPage(String token, int count);

	void showTripEmpty();

	void showTripLoading();

	void hideTripLoading();

	void showTripError();

	void showTripType(int type);
}
