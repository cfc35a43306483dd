/*
 * Keeps a single client object that holds the session values and the base URL, and creates service
 * objects on demand. Login code stores the token, user id and VIN through setUserInfo or one of
 * its aliases, and those values are read back through the getters. getBaseUrl falls back to a
 * system property when no URL was set. Every service accessor builds a fresh implementation on
 * each call from the context it is given, so nothing is cached between calls.
 */
package app.api;

import android.app.Activity;
import android.content.Context;

import app.api.impl.ActivityApiImpl;
import app.api.impl.CarServiceImpl;
import app.api.impl.CouponApiImpl;
import app.api.impl.DriveTrackApiImpl;
import app.api.impl.MainApiImpl;
import app.api.impl.MaintainCouponApiImpl;
import app.api.impl.MaintenanceApiImpl;
import app.api.impl.MessageApiImpl;
import app.api.impl.NaviServiceImpl;
import app.api.impl.RenewApiImpl;
import app.api.impl.RenewServiceImpl;
import app.api.impl.TourServiceImpl;
import app.api.impl.UserRemoteRepository;
import app.api.impl.VehicleRemoteRepository;
import app.api.service.AccountApi;
import app.api.service.ActivityApi;
import app.api.service.CouponApi;
import app.api.service.HomeApi;
import app.api.service.InvoiceRenewApi;
import app.api.service.MaintainApi;
import app.api.service.MaintainTipApi;
import app.api.service.MessageApi;
import app.api.service.NaviApi;
import app.api.service.RearviewMirrorApi;
import app.api.service.RenewApi;
import app.api.service.TourApi;
import app.api.service.VehiclePinApi;

/**
 * Holds the session that every request header carries (token, user id, VIN) and the base URL, and
 * hands out the API services. Each accessor builds its service on the caller's context; several
 * accessor names stand for the same service.
 */
public class ApiClient {

    private static ApiClient instance;
    private static String channel;

    private String baseUrl;
    private String deviceId;
    private String token;
    private String userId;
    private String vin;
    private String vehicleId;

    /**
     * Synchronized so that two threads making the first call cannot each create an instance with
     * its own session. Every later call returns the same object, so session values set anywhere
     * are seen by all readers.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Stored on the class rather than on the instance, so it can be set before getInstance is ever
     * called.
     */
    public static void setChannel(String channel) {
        ApiClient.channel = channel;
    }

    /**
     * An empty or null url means the address set in the system property "acuramanager.api.url".
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        // Null and the empty string both fall back to the property. If the property is also unset,
        // System.getProperty returns null, and that null is what callers get.
        if (baseUrl == null || baseUrl.isEmpty()) {
            return System.getProperty("acuramanager.api.url");
        }
        return baseUrl;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Overwrites all three values together, and a null argument is stored as null. setSession and
     * setLoginInfo both route here, so all three entry points leave the same state.
     */
    public void setUserInfo(String token, String userId, String vin) {
        this.token = token;
        this.userId = userId;
        this.vin = vin;
    }

    public void setSession(String token, String userId, String vin) {
        setUserInfo(token, userId, vin);
    }

    /**
     * A session without a vehicle: the VIN is sent empty.
     */
    public void setSession(String token, String userId) {
        // Any previously stored VIN is replaced by the empty string rather than kept, so getVin
        // then returns "" and not null.
        setUserInfo(token, userId, "");
    }

    public void setLoginInfo(String token, String userId, String vin) {
        setUserInfo(token, userId, vin);
    }

    /**
     * Changes only the token; the user id and VIN keep whatever setUserInfo or their own setters
     * last stored.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getVin() {
        return vin;
    }

    // account, login, family, authentication and deposit orders
    public AccountApi userApi(Context context) {
        // A new repository is built on every call. The five accessors below return the same class,
        // built the same way, so they differ only in name.
        return new UserRemoteRepository(context);
    }

    public AccountApi getUserApi(Context context) {
        return new UserRemoteRepository(context);
    }

    public AccountApi getLoginApi(Context context) {
        return new UserRemoteRepository(context);
    }

    public AccountApi getAuthApi(Context context) {
        return new UserRemoteRepository(context);
    }

    public AccountApi getIntentionApi(Context context) {
        return new UserRemoteRepository(context);
    }

    public AccountApi userService(Context context) {
        return new UserRemoteRepository(context);
    }

    // vehicle, PIN and SMS check
    public VehiclePinApi securityApi(Context context) {
        // All three vehicle accessors build a new VehicleRemoteRepository on the given context.
        return new VehicleRemoteRepository(context);
    }

    public VehiclePinApi getPinApi(Context context) {
        return new VehicleRemoteRepository(context);
    }

    public VehiclePinApi getVehicleApi(Context context) {
        return new VehicleRemoteRepository(context);
    }

    // home, clauses, configuration, pop-ups, phones, H5 pages, reports and uploads
    public HomeApi mainApi(Context context) {
        // All eight accessors in this group return a new MainApiImpl, each typed as HomeApi.
        return new MainApiImpl(context);
    }

    public HomeApi getCommonApi(Context context) {
        return new MainApiImpl(context);
    }

    public HomeApi configService(Context context) {
        return new MainApiImpl(context);
    }

    public HomeApi contactApi(Context context) {
        return new MainApiImpl(context);
    }

    public HomeApi phoneService(Context context) {
        return new MainApiImpl(context);
    }

    public HomeApi getServiceApi(Context context) {
        return new MainApiImpl(context);
    }

    public HomeApi getUploadService(Context context) {
        return new MainApiImpl(context);
    }

    public HomeApi getUploadApi(Context context) {
        return new MainApiImpl(context);
    }

    // rear-view mirror, mobile data orders and payments
    public RearviewMirrorApi getApi(Context context) {
        return new CarServiceImpl(context);
    }

    public RearviewMirrorApi getPayApi(Context context) {
        return new CarServiceImpl(context);
    }

    /**
     * Takes an Activity, which is itself a Context, and builds the same CarServiceImpl as getApi,
     * but it accepts nothing other than an activity.
     */
    public RearviewMirrorApi with(Activity activity) {
        return new CarServiceImpl(activity);
    }

    // dealers and maintenance
    public MaintainApi getDealerApi(Context context) {
        return new MaintenanceApiImpl(context);
    }

    public MaintainApi getMaintainApi(Context context) {
        return new MaintenanceApiImpl(context);
    }

    // maintenance tips, maintenance coupons and repairs
    public MaintainTipApi getMaintainCouponApi(Context context) {
        // The implementation is MaintainCouponApiImpl, although it is handed out under the
        // MaintainTipApi type.
        return new MaintainCouponApiImpl(context);
    }

    public MaintainTipApi getRepairService(Context context) {
        return new MaintainCouponApiImpl(context);
    }

    public MessageApi messageApi(Context context) {
        return new MessageApiImpl(context);
    }

    public MessageApi messageService(Context context) {
        return new MessageApiImpl(context);
    }

    public NaviApi naviService(Context context) {
        return new NaviServiceImpl(context);
    }

    public TourApi getTourService(Context context) {
        return new TourServiceImpl(context);
    }

    public TourApi getService(Context context) {
        return new TourServiceImpl(context);
    }

    public ActivityApi activityApi(Context context) {
        return new ActivityApiImpl(context);
    }

    public ActivityApi getActivityApi(Context context) {
        return new ActivityApiImpl(context);
    }

    public ActivityApi activityService(Context context) {
        return new ActivityApiImpl(context);
    }

    public CouponApi getCouponApi(Context context) {
        return new CouponApiImpl(context);
    }

    /**
     * Returns the concrete DriveTrackApiImpl rather than an interface, so callers compile directly
     * against the implementation class.
     */
    public DriveTrackApiImpl driveService(Context context) {
        return new DriveTrackApiImpl(context);
    }

    // renewal orders, invoices, service packages and clauses
    public InvoiceRenewApi renewService(Context context) {
        // The two renewal accessors return different classes. This one returns RenewServiceImpl as
        // InvoiceRenewApi, while getRenewApi returns RenewApiImpl as RenewApi.
        return new RenewServiceImpl(context);
    }

    // renewal by exchange code
    public RenewApi getRenewApi(Context context) {
        return new RenewApiImpl(context);
    }
}
