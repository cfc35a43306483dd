/*
 * Process-wide singleton that keeps the signed-in user, vehicle, token, rearview mirror and dealer
 * choices in memory, and falls back to UserDao's stored rows when a cached value is empty. Callers
 * fill the cache with init and then call saveLogininfo to persist it; the getters reload from the
 * database on demand. logout clears the API client's ids, the JPush alias and every stored row,
 * then drops the singleton so the next getInstance builds a fresh one.
 */
package com.zalvodex.acuramanager.bean;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.RearviewMirror;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuraapisdk.entity.Vehicle;
import com.zalvodex.acuramanager.db.dao.UserDao;

import app.api.ApiClient;

public class LoginManager {

	private static LoginManager instance;

	private Userinfo mUserinfo;
	private RearviewMirror rearviewMirror;
	private Vehicle mVehicle;
	/**
	 * Starts empty and is reset by logout; getToken reloads it from stored login info when it is
	 * empty.
	 */
	private String token = "";
	private final UserDao userDao = new UserDao();
	
	/**
	 * 偏好经销上
	 */
	private DealerStore likeDealerStore;
	public DealerStore getLikeDealerStore() {
		return likeDealerStore;
	}
	/**
	 * 数据库
	 * @param likeDealerStore
	 */
	public void setLikeDealerStore(DealerStore likeDealerStore) {
		// Throws if no user is cached or stored. Passing null stores empty strings, not
		// nulls.
		this.likeDealerStore = likeDealerStore;
		if (mUserinfo == null) {
			getUserinfo();
		}
		if (likeDealerStore == null) {
			mUserinfo.setLikedealercode("");
			mUserinfo.setLikeDealerName("");
			mUserinfo.setLikeDealerPhone("");
			mUserinfo.setLikeServiceLine("");
		}else {
			mUserinfo.setLikedealercode(likeDealerStore.getDealercode());
			mUserinfo.setLikeDealerName(likeDealerStore.getDealername());
			mUserinfo.setLikeDealerPhone(likeDealerStore.getPhonenumber());
			mUserinfo.setLikeServiceLine(likeDealerStore.getServiceline());
		}
		new UserDao().saveUserinfo(mUserinfo);
	}

	/**
	 * 门店
	 */
	private DealerStore shopDealerStore;
	public DealerStore getShopDealerStore() {
		return shopDealerStore;
	}
	public void setShopDealerStore(DealerStore shopDealerStore) {
		this.shopDealerStore = shopDealerStore;
	}

	public static LoginManager getInstance() {
		// After logout sets instance to null, this builds a new manager with empty caches.
		if (instance == null)
			instance = new LoginManager();
		return instance;
	}

	private LoginManager() {

	}
	
	public LoginInfo getLoginInfo() {
		return userDao.getLogininfo();
	}

	public String getToken() {
		// The token is cached after the first non-empty read; with no stored login info it stays
		// as it was, for example an empty string.
		if (TextUtils.isEmpty(token)) {
			LoginInfo loginInfo = userDao.getLogininfo();
			if (loginInfo != null) {
				token = loginInfo.getToken();
			}
		}
		return token;
	}

	public String getUserId() {
		String userId ="";
		if (mUserinfo != null) {
			userId = mUserinfo.getUserid();
		}
		// An empty cached id triggers a database reload through getUserinfo; if nothing is stored,
		// the empty string is returned.
		if (TextUtils.isEmpty(userId)) {
			Userinfo userinfo =	getUserinfo();
			if (userinfo != null) {
				return	userinfo.getUserid();
			}
		}
		return userId;
	}

	public Userinfo getUserinfo() {
		// With stored login info this always re-reads the user and overwrites the cache; without
		// it, whatever setUserinfo cached is returned.
		LoginInfo loginInfo = userDao.getLogininfo();
		if (loginInfo != null) {
			mUserinfo = userDao.getUserinfo(loginInfo.getUserid());
		}
		return mUserinfo;
	}

	public Vehicle getVehicle() {
		// Unlike getUserinfo, a cached vehicle is returned without re-reading the database.
		if (mVehicle != null) {
			return mVehicle;
		}
		LoginInfo loginInfo = userDao.getLogininfo();
		if (loginInfo != null) {
			mVehicle = userDao.getVehicle(loginInfo.getVehicleid());
		}
		return mVehicle;
	}

	public String getVin() {
		String vin ="";
		if (mVehicle != null) {
			vin = mVehicle.getVin();
		}
		if (TextUtils.isEmpty(vin)) {
			Vehicle vehicle =	getVehicle();
			if (vehicle != null) {
				return	vehicle.getVin();
			}
		}
		return vin;
	}

	public void init(Userinfo userinfo, String token) {
		setUserinfo(userinfo);
		setToken(token);
	}

	public void init(Userinfo userinfo, Vehicle vehicle, String token) {
		init(userinfo, token);
		// The user and token are set before the vehicle.
		setVehicle(vehicle);
	}

	/**
	 * 退出登录
	 */
	public void logout(Context context) {
		JPushInterface.deleteAlias(context, 95190);
		ApiClient.getInstance().setToken("");
		ApiClient.getInstance().setUserId("");
		ApiClient.getInstance().setVehicleId("");
		// Only the singleton reference and token are cleared; a caller still holding this object
		// keeps its cached user and vehicle.
		instance = null;
		token = "";
		UserDao userdao = new UserDao();
		userdao.removeUserinfo();
		userdao.removeVehicle();
		userdao.removeLogininfo();
		userdao.removeRearviewMirror();

	}

	public void saveLogininfo(boolean intention) {
		String userId = null, vehicleId = null;
		int userType = 0;
		if (mUserinfo != null) {
			userDao.saveUserinfo(mUserinfo);
			userId = mUserinfo.getUserid();
			userType = mUserinfo.getUsertype();
		}
		
		// An intention login saves the user, then login info with an empty vehicle id and code 1,
		// skipping the vehicle.
		if (intention) {
			userDao.saveLogininfo(userId, token, "", 1);
			return;
		}
		
		if (mVehicle != null) {
			userDao.saveVehicle(mVehicle);
			vehicleId = mVehicle.getVehicleid();
		}

		// A user type of 2 is saved with an empty vehicle id and code 0, even if the token is
		// empty.
		if (userType == 2) {
			userDao.saveLogininfo(userId, token, "", 0); // 游客
			return;
		}
		// Otherwise, login info is written only when the user id, vehicle id and token are all
		// non-empty; the user and vehicle rows may already be saved.
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(vehicleId) || TextUtils.isEmpty(token)) {
			return;
		}
		userDao.saveLogininfo(userId, token, vehicleId, 0);
	}

	public RearviewMirror getRearviewMirror() {
		// The database result is not cached, so every call reads the database while the field is
		// null.
		return (rearviewMirror != null)?
				rearviewMirror:new UserDao().getRearviewMirror();
	}

	public void setRearviewMirror(RearviewMirror rearviewMirror) {
		this.rearviewMirror = rearviewMirror;
		// Persists at once, unlike setUserinfo and setVehicle, which only change memory until
		// saveLogininfo.
		new UserDao().saveRearviewMirror(rearviewMirror);
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserinfo(Userinfo userinfo) {
		this.mUserinfo = userinfo;
	}

	public void setVehicle(Vehicle vehicle) {
		this.mVehicle = vehicle;
	}

	public void saveVehicleInfo(Vehicle vehicle)
	{
		// Writes the database without touching the cached mVehicle.
		userDao.saveVehicle(vehicle);
	}

	public void saveUserInfo(Userinfo userinfo)
	{
		userDao.saveUserinfo(userinfo);
	}

}
