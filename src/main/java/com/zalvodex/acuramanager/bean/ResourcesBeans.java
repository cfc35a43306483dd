/*
 * Static fields shared across the app as a global cache of API responses for tours, dealers,
 * weather, messages, alarms, navigation, activities, cities and login, plus a visitor flag.
 * Nothing here sets, clears or synchronizes them: each starts null, or false for isTourist, until
 * some caller assigns it, and values last as long as the process.
 */
package com.zalvodex.acuramanager.bean;

import com.zalvodex.acuraapisdk.dto.Response.ActivityResponse;
import com.zalvodex.acuraapisdk.dto.Response.CityListResponse;
import com.zalvodex.acuraapisdk.dto.Response.DealerResponseV1;
import com.zalvodex.acuraapisdk.dto.Response.GetMsgListResponse;
import com.zalvodex.acuraapisdk.dto.Response.LimitResponse;
import com.zalvodex.acuraapisdk.dto.Response.LoginRespones;
import com.zalvodex.acuraapisdk.dto.Response.NaviListResponse;
import com.zalvodex.acuraapisdk.dto.Response.TourListGetResponse;
import com.zalvodex.acuraapisdk.dto.Response.TourTagGetResponse;
import com.zalvodex.acuraapisdk.dto.Response.WeatherResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.TourBaseInfo;

import java.util.List;

public class ResourcesBeans {
	
	public static TourTagGetResponse                    mTourTag;

	public static List<TourBaseInfo> 					infoList;

	public static DealerResponseV1                      mDealer;                //收藏经销商

	/**
	 * Two separate TourListGetResponse slots; assigning one does not update the other.
	 */
	public static TourListGetResponse                    mTourList;                 // Tour
	public static TourListGetResponse                    mTours;                 // Tour
	
	public static TourListGetResponse                    mMyTourList;			//我的tour
	
	public static WeatherResponse                       mWeatherData;
	
	public static BaseHeader                            mHeader;
	
	public static LoginRespones                         mLogin;
	
	public static LimitResponse                         mLimitData;

	public static GetMsgListResponse					mMsgList;				//消息列表

	public static GetMsgListResponse					mAlarmList;				//告警列表

	public static NaviListResponse mNaviList;

	public static ActivityResponse mActivityResponse;//活动资源

	public static 	CityListResponse    mCityList;


	/**
	 * Starts false and is not linked to LoginManager's stored user type.
	 */
	public static boolean isTourist ;
}
