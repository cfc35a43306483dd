/*
 * Wraps the native navigation core manager in one process-wide controller. It builds the core's
 * configuration, attaches three engine objects and an observer to the core's callbacks, and turns
 * public route, navigation and setting calls into core calls. Route requests given as coordinates
 * go to the core directly. Requests given as POIs first fill a shared, upper-cased POI id cache on
 * a background executor, and then reach the core only if no newer request has replaced them.
 * naviType picks drive or travel calls throughout, and status changes and errors leave as messages
 * posted to mainHandler.
 */
package app.navi.observer;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType;
import com.amap.api.navi.enums.TravelStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPath;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.services.search.model.LatLonPoint;
import com.amap.api.navi.services.search.model.PoiItem;
import com.autonavi.ae.guide.model.SoundInfo;
import com.autonavi.ae.pos.LocationInfo;
import com.autonavi.ae.route.model.NaviGuideItem;
import com.autonavi.ae.route.route.Route;
import com.autonavi.ae.route.route.TravelRoute;
import com.autonavi.amap.navicore.AMapNaviCoreManager;
import com.autonavi.amap.navicore.CorePoiInfo;
import com.autonavi.amap.navicore.InitConfig;
import com.autonavi.amap.navicore.eyrie.EyrieControl;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.amap.mapcore.AeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every core call goes through coreManager, which stays null if the constructor's setup throws;
 * that is why nearly every method tests it before use.
 */
public class NaviController extends NaviControllerBase {
  /**
   * Process-wide instance, created by getInstance and cleared by destroy; both of them hold the
   * class lock.
   */
  public static NaviController instance;
  public Context context;
  /**
   * 0 selects drive calls. 2 and 1 select travel calls with travel types 2 and 3, the same types
   * the walk and ride calculators pass to the core.
   */
  public int naviType = 0;
  public AMapNaviCoreManager coreManager;
  public NaviEngine naviEngine;
  public DriveNaviEngine driveEngine;
  public NaviCoreObserverImpl travelEngine;
  public CoreObserver coreObserver;
  /**
   * -1 when no route is followed. startNavi sets it to the caller's one-based index when it
   * succeeds, and startAimlessMode sets it to 3.
   */
  public int selectedRouteIndex = -1;
  /**
   * Supplies bearings to resolveBearing and receives the car-network flag in startNavi; only
   * setListener assigns it, so it stays null until then.
   */
  public GpsTracker listener = null;
  public boolean active = false;
  /**
   * Wall-clock milliseconds given through setLastTrafficUpdateTime. updateTrafficStatus skips work
   * within 10 seconds of it; while it is 0, no call is skipped.
   */
  public long lastTrafficUpdateTime = 0L;
  public AMapCarInfo carInfo = null;
  /**
   * startPoi through routeData hold the most recent POI route request. The background tasks
   * compare their own arguments to these fields by reference and drop their result when a newer
   * request has replaced them.
   */
  public NaviPoi startPoi = null;
  public NaviPoi endPoi = null;
  public List<NaviPoi> wayPois = null;
  public int routeStrategy = 0;
  public byte[] routeData = null;
  /**
   * Search results keyed by normalizePoiId, so every lookup must normalize the id the same way.
   * batchSearchPoi fills it and destroy clears it.
   */
  public Map<String, PoiItem> poiCache = new HashMap<>();

  public NaviController(Context context) {
    super(context);

    // Any failure below is printed and reported, not thrown, so the object can exist with
    // coreManager and the engines still null.
    try {
      this.context = context.getApplicationContext();
      // The device id falls back to a second source and then to a fixed eight-digit value, so the
      // core config never receives an empty id.
      String imei = DeviceUtils.getDeviceId(this.context);
      if(TextUtils.isEmpty(imei)) {
        imei = DeviceUtils.getFallbackDeviceId(this.context);
      }

      if(TextUtils.isEmpty(imei)) {
        imei = "00000000";
      }

      // Each work path is a named directory under app storage, or an empty string when storage is
      // unavailable; see getWorkPath.
      String pathStore = this.getWorkPath("navipath");
      String pathCache = this.getWorkPath("cache");
      String pathRes = this.getWorkPath("res");
      GLMapEngine.InitParam res = AeUtil.initResource(this.context);
      InitConfig config = new InitConfig();
      config.rootPath = res.mRootPath;
      config.configFilePath = "/sdcard/amap/GNaviConfig.xml";
      config.configFileContent = res.mConfigContent;
      config.dataFilePath = res.mOfflineDataPath;
      config.p3dCrossPath = res.mP3dCrossPath;
      config.deviceID = imei;
      config.userCode = "An_AMapLBS_ADR";
      config.password = "YOUR_PASSWORD";
      config.userBatch = "0";
      config.naviPath = pathStore;
      config.cachePath = pathCache;
      config.resPath = pathRes;
      config.appKey = AppKeyUtils.getAppKey(this.context);
      config.motorUserCode = "motor";
      config.motorPassword = "YOUR_MOTOR_PASSWORD";
      // Engines and observers are built and attached before init, so any callbacks the core raises
      // during init already have receivers. CoreObserver is given both the drive engine and the
      // navi engine.
      this.coreManager = new AMapNaviCoreManager(this.context);
      this.driveEngine = new DriveNaviEngine(this);
      this.naviEngine = new NaviEngine(this);
      this.coreObserver = new CoreObserver(this.context, this, this.driveEngine, this.naviEngine);
      this.travelEngine = new NaviCoreObserverImpl(this);
      this.coreManager.setCoreObserver(this.coreObserver);
      this.coreManager.setTravelObserver(this.travelEngine);
      // The settings that follow are applied after init. The boolean result is kept for the load
      // statistic and for choosing the delayed message.
      boolean result = this.coreManager.init(config);
      this.coreManager.setLogSwitch(false, false, 0);
      this.coreManager.setTMCEnable(true);
      this.coreManager.setTTSTrafficRadioIsOpen(true);
      this.coreManager.setEmulatorNaviSpeed(60);
      // The load statistic records "1" or "0" for the init result and is handed to
      // NaviStatReporter.
      NaviStatLog statLog = new NaviStatLog(this.context, "navi", "7.5.0", "O005");
      JSONObject data = new JSONObject();
      data.put("amap_navi_load", result?"1":"0");
      data.put("amap_navi_type", "0");
      statLog.setLogContent(data.toString());
      NaviStatReporter.report(statLog, this.context);
      Handler handler = mainHandler;
      if(handler != null) {
        // Posts message 32 after a successful init and 34 otherwise, in both cases 150 ms later.
        handler.sendEmptyMessageDelayed(result?32:34, 150L);
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      ErrorReporter.report(throwable, "A8C", "constructor");
    }

  }

  /**
   * Synchronized on the class, so only one instance is built. The Context of the first call is
   * kept, and later contexts are ignored until destroy clears the instance.
   */
  public static synchronized NaviController getInstance(Context context) {
    if(instance == null) {
      instance = new NaviController(context);
    }

    return instance;
  }

  public final void setListener(GpsTracker listener) {
    this.listener = listener;
  }

  /**
   * Only stored here; within this class, isActive is the only reader.
   */
  public final void setActive(boolean active) {
    this.active = active;
  }

  public final boolean isActive() {
    return this.active;
  }

  public final int getNaviType() {
    return this.naviType;
  }

  /**
   * Only stores the value. It changes which engine and which core calls later methods use, but
   * does not stop navigation that is already running.
   */
  public final void setNaviType(int naviType) {
    this.naviType = naviType;
  }

  /**
   * Copies an Android Location into the core's LocationInfo. A sourType of 2 marks the point as
   * encrypted. The source type is 0 only for the provider named "gps" and 1 for any other
   * provider, e.g. "network". A null location throws inside the try and is reported.
   */
  public final void setLocationInfo(int sourType, Location location) {
    try {
      if(this.coreManager != null) {
        LocationInfo info = new LocationInfo();
        info.lat = location.getLatitude();
        info.lon = location.getLongitude();
        info.speed = location.getSpeed();
        info.accuracy = location.getAccuracy();
        info.alt = (float)location.getAltitude();
        info.course = location.getBearing();
        info.isEncrypted = sourType == 2;
        info.sourType = "gps".equals(location.getProvider())?0:1;
        this.coreManager.setGpsInfo(info);
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      ErrorReporter.report(throwable, "A8C", "sgi");
    }

  }

  public final void pauseNavi() {
    if(this.coreManager != null) {
      this.coreManager.pauseNavi();
    }

  }

  public final void resumeNavi() {
    if(this.coreManager != null) {
      this.coreManager.resumeNavi();
    }

  }

  /**
   * Notifies all three engines before anything else, then starts the core with a zero-based index.
   * Example: theRouteIndex 1 with naviType 0 calls startNavi(0); with naviType 1 it calls
   * startTravelNavi(0, 3). Any other naviType leaves req false.
   */
  public final boolean startNavi(int theRouteIndex) {
    boolean req = false;

    try {
      if(this.naviEngine != null) {
        this.naviEngine.onStartNavi();
      }

      if(this.driveEngine != null) {
        this.driveEngine.onStartNavi();
      }

      if(this.travelEngine != null) {
        this.travelEngine.onStartNavi();
      }

      // When the core accepts the car-network option, the listener is given the inverted flag.
      // This line expects listener to have been set already.
      if(this.coreManager != null && this.coreManager.setECloudOptionCarNetworkEnable(NaviConfig.carNetworkEnabled)) {
        this.listener.setCarNetworkDisabled(!NaviConfig.carNetworkEnabled);
      }

      if(this.coreManager != null) {
        if(this.naviType == 0) {
          req = this.coreManager.startNavi(theRouteIndex - 1);
        } else if(this.naviType == 2) {
          req = this.coreManager.startTravelNavi(theRouteIndex - 1, 2);
        } else if(this.naviType == 1) {
          req = this.coreManager.startTravelNavi(theRouteIndex - 1, 3);
        }
      }

      // The selected index and message 26 change only on success, so a refused start keeps the
      // previous selection.
      if(req) {
        this.selectedRouteIndex = theRouteIndex;
        if(mainHandler != null) {
          mainHandler.obtainMessage(26, Integer.valueOf(theRouteIndex)).sendToTarget();
        }
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      ErrorReporter.report(throwable, "A8C", "startNavi");
    }

    return req;
  }

  /**
   * naviType 0 stops drive navigation; any other value stops travel navigation. Failures are
   * reported but not printed.
   */
  public final boolean stopNavi() {
    boolean req = false;

    try {
      if(this.coreManager != null) {
        if(this.naviType == 0) {
          req = this.coreManager.stopNavi();
        } else {
          req = this.coreManager.stopTravelNavi();
        }
      }

      // Success clears the selection to -1 and posts message 38, the same message stopAimlessMode
      // posts.
      if(req) {
        this.selectedRouteIndex = -1;
        if(mainHandler != null) {
          mainHandler.obtainMessage(38).sendToTarget();
        }
      }
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable, "A8C", "stopNavi");
    }

    return req;
  }

  /**
   * Locks the same class monitor as getInstance, so no new instance can be created partway through
   * teardown. The order is: stop navigation, save location storage, then destroy the core. After
   * that each observer and engine is destroyed and the POI cache is cleared.
   */
  public final void destroy() {
    synchronized(NaviController.class) {
      EyrieControl.onDestroy();

      try {
        if(this.coreManager != null) {
          this.coreManager.stopNavi();
          this.coreManager.saveLocStorage();
          this.coreManager.destroy();
        }

        if(this.coreObserver != null) {
          this.coreObserver.destroy();
        }

        if(this.travelEngine != null) {
          this.travelEngine.destroy();
        }

        if(this.driveEngine != null) {
          this.driveEngine.destroy();
        }

        if(this.naviEngine != null) {
          this.naviEngine.destroy();
        }

        if(this.poiCache != null) {
          this.poiCache.clear();
        }

        // release runs on the static instance, which may not be this object. Clearing it lets the
        // next getInstance build a fresh controller.
        if(instance != null) {
          instance.release();
          instance = null;
        }
      } catch (Exception exception) {
        exception.printStackTrace();
      }

      return;
    }
  }

  /**
   * Route ids are offset by 12 before they reach the core, e.g. theRouteID 12 selects core index 0
   * and 14 selects index 2. naviType picks drive or travel type the same way as in startNavi.
   */
  public final boolean selectRoute(int theRouteID) {
    boolean req = false;

    try {
      if(this.coreManager != null) {
        if(this.naviType == 0) {
          req = this.coreManager.selectedRouteBeforeNavi(theRouteID - 12);
        } else if(this.naviType == 2) {
          req = this.coreManager.selectedTravelRouteBeforeNavi(theRouteID - 12, 2);
        } else if(this.naviType == 1) {
          req = this.coreManager.selectedTravelRouteBeforeNavi(theRouteID - 12, 3);
        }
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      ErrorReporter.report(throwable, "A8C", "selectRoute");
    }

    return req;
  }

  /**
   * index is used only for drive. Travel types play the travel traffic report without it. Returns
   * false when the core is missing.
   */
  @Override
  public boolean readTrafficInfo(int index) {
    if(this.coreManager != null) {
      if(this.naviType == 0) {
        return this.coreManager.playTRManual(index);
      }

      return this.coreManager.playTravelTRManual();
    } else {
      return false;
    }
  }

  /**
   * Unlike readTrafficInfo, this returns true when coreManager is null. Travel types call the same
   * playTravelTRManual as readTrafficInfo does.
   */
  public final boolean playManualNavi() {
    if(this.coreManager != null) {
      if(this.naviType == 0) {
        return this.coreManager.playNaviManual();
      }

      return this.coreManager.playTravelTRManual();
    } else {
      return true;
    }
  }

  public final void playCustomTts(SoundInfo info) {
    if(this.coreManager != null) {
      this.coreManager.playCustomTTS(info);
    }

  }

  /**
   * Accepts the mode and does nothing with it; only startAimlessMode passes a mode to the core.
   */
  @Override
  public void setDetectedMode(int mode) {
  }

  /**
   * Posts the same message 26 that startNavi posts, with the value 3, and records 3 as the
   * selected index. Callers of getSelectedRouteIndex therefore see 3 while aimless mode runs.
   */
  @Override
  public void startAimlessMode(int mode) {
    if(this.coreManager != null) {
      this.coreManager.setCruiseDetectedMode(mode);
    }

    if(mainHandler != null) {
      mainHandler.obtainMessage(26, Integer.valueOf(3)).sendToTarget();
    }

    this.selectedRouteIndex = 3;
  }

  /**
   * Mode 0 switches cruise detection off. The selection reset and message 38 mirror a successful
   * stopNavi.
   */
  @Override
  public void stopAimlessMode() {
    if(this.coreManager != null) {
      this.coreManager.setCruiseDetectedMode(0);
    }

    if(mainHandler != null) {
      mainHandler.obtainMessage(38).sendToTarget();
    }

    this.selectedRouteIndex = -1;
  }

  /**
   * Both path counts return 0 when the core is missing.
   */
  public final int getPathCount() {
    return this.coreManager != null?this.coreManager.getPathCount():0;
  }

  public final int getTravelPathCount(int theType) {
    return this.coreManager != null?this.coreManager.getTravelPathCount(theType):0;
  }

  /**
   * Drive ids come from driveEngine and travel ids from travelEngine. Any failure, including a
   * null engine, yields null.
   */
  @Override
  public int[] getAllRouteID() {
    try {
      int[] routeIds;
      if(this.naviType == 0) {
        routeIds = this.driveEngine.getAllRouteIds();
      } else {
        routeIds = this.travelEngine.getAllRouteIds();
      }

      return routeIds;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      ErrorReporter.report(throwable, "A8C", "getAllRouteID");
      return null;
    }
  }

  /**
   * Builds a new map from route key to the AMapNaviPath inside each engine path. On failure the
   * map holds whatever was copied so far; it is never null.
   */
  @Override
  public HashMap<Integer, AMapNaviPath> getMultipleNaviPathsCalculated() {
    HashMap<Integer, AMapNaviPath> paths = new HashMap<>(3);

    try {
      if(this.naviType == 0) {
        for(Map.Entry entry : this.driveEngine.getNaviPaths().entrySet()) {
          paths.put((Integer)entry.getKey(), ((NaviPath)entry.getValue()).amapNaviPath);
        }
      } else {
        for(Map.Entry entry : this.travelEngine.getNaviPaths().entrySet()) {
          paths.put((Integer)entry.getKey(), ((NaviPath)entry.getValue()).amapNaviPath);
        }
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      ErrorReporter.report(throwable, "A8C", "getMultipleNaviPathsCalculated");
    }

    return paths;
  }

  /**
   * startPos and distance are not used. Returns the statuses of the whole chosen path, or null
   * when no path is chosen.
   */
  @Override
  public List<AMapTrafficStatus> getTrafficStatuses(int startPos, int distance) {
    try {
      if(this.getCurrentChosenNaviPath() != null) {
        return this.getCurrentChosenNaviPath().getTrafficStatuses();
      }
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable, "A8C", "getTrafficStatuses");
      throwable.printStackTrace();
    }

    return null;
  }

  /**
   * Drive reads driveEngine's current path and other types read travelEngine's. Returns null when
   * none is chosen or the lookup throws.
   */
  public final AMapNaviPath getCurrentChosenNaviPath() {
    try {
      if(this.naviType == 0) {
        if(this.driveEngine.getCurrentNaviPath() != null) {
          return this.driveEngine.getCurrentNaviPath().amapNaviPath;
        }
      } else if(this.travelEngine.getCurrentNaviPath() != null) {
        return this.travelEngine.getCurrentNaviPath().amapNaviPath;
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      ErrorReporter.report(throwable, "A8C", "getCurrentChosenNaviPath");
    }

    return null;
  }

  public final int getSelectedRouteIndex() {
    return this.selectedRouteIndex;
  }

  public final void resetSelectedRouteIndex() {
    this.selectedRouteIndex = -1;
  }

  /**
   * Posts two messages: 29 carrying just the error code, then 41 carrying the whole result. A null
   * errorInfo throws at getErrorCode, so neither message is sent and the failure is reported.
   */
  public final void callbackErrorCode(AMapCalcRouteResult errorInfo) {
    try {
      if(mainHandler != null) {
        mainHandler.obtainMessage(29, Integer.valueOf(errorInfo.getErrorCode())).sendToTarget();
        mainHandler.obtainMessage(41, errorInfo).sendToTarget();
      }
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable, "A8C", "callbackErrorCode");
    }

  }

  /**
   * Hands network responses straight to the core. Unlike the travel variant below, exceptions
   * propagate to the caller.
   */
  public final void forwardNetworkCallback(int functionId, int sub_id, byte[] bytedata, String strdata, byte[] exdata) {
    if(this.coreManager != null) {
      this.coreManager.networkCallback(functionId, sub_id, bytedata, strdata, exdata);
    }

  }

  /**
   * Exceptions from the core are printed and swallowed here.
   */
  public final void forwardTravelNetworkCallback(int sub_id, int optType, byte[] bytedata, String strdata) {
    try {
      if(this.coreManager != null) {
        this.coreManager.travelNetworkCallback(sub_id, optType, bytedata, strdata);
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }

  }

  public final void switchToMainPath(long pathId) {
    if(this.coreManager != null) {
      this.coreManager.changeNaviPathToMainPath(pathId);
    }

  }

  /**
   * These POI getters return null instead of failing when the core is missing.
   */
  public final CorePoiInfo getStartCorePoi() {
    return this.coreManager != null?this.coreManager.getStartPoi():null;
  }

  public final CorePoiInfo getEndCorePoi() {
    return this.coreManager != null?this.coreManager.getEndPoi():null;
  }

  public final List<CorePoiInfo> getNoPassWayPois() {
    return this.coreManager != null?this.coreManager.getWayPoisNoPass():null;
  }

  public final Context getContext() {
    return this.context;
  }

  @Override
  public void setLabelId(String label) {
    if(this.coreManager != null) {
      this.coreManager.setLabelId(label);
    }

  }

  public final String getRouteVersion() {
    return this.coreManager != null?this.coreManager.getRouteVersion():null;
  }

  public final String getRouteSdkVersion() {
    return this.coreManager != null?this.coreManager.getRouteSdkVersion():null;
  }

  /**
   * Clamps the interval to 5000–15000 ms and passes whole seconds. Examples: 20000 becomes 15000
   * and sends 15; 3000 becomes 5000 and sends 5; 7500 sends 7 after integer division.
   */
  public final void setGpsWeakDetectInterval(long interval) {
    if(interval > 15000L) {
      interval = 15000L;
    } else if(interval < 5000L) {
      interval = 5000L;
    }

    if(this.coreManager != null) {
      this.coreManager.setGPSWeakDetecedInterval((int)(interval / 1000L));
    }

  }

  public final void setMultiPathsMode(boolean isOpen) {
    if(this.coreManager != null) {
      this.coreManager.setMultiPathsNaviMode(isOpen);
    }

  }

  public final void setOnlineCarHailingType(int type) {
    if(this.coreManager != null) {
      this.coreManager.setOnlineCarHailingType(type);
    }

  }

  @Override
  public void setOnlineCarHailingXML(String xml) {
    if(this.coreManager != null) {
      this.coreManager.setOnlineCarHailingXML(xml);
    }

  }

  @Override
  public void setOpenNextRoadInfo(boolean isOpen) {
    if(this.coreManager != null) {
      this.coreManager.setOpenNextRoadInfo(isOpen);
    }

  }

  /**
   * naviEngine also drops its cache before its reset; the drive and travel engines are only reset.
   */
  public final void resetEngines() {
    if(this.naviEngine != null) {
      this.naviEngine.clearCache();
      this.naviEngine.reset();
    }

    if(this.driveEngine != null) {
      this.driveEngine.reset();
    }

    if(this.travelEngine != null) {
      this.travelEngine.reset();
    }

  }

  /**
   * The argument order differs from the core call, which takes the type first and then the path
   * index.
   */
  public final TravelRoute getTravelRoute(int pathIndex, int type) {
    return this.coreManager != null?this.coreManager.getTravelRoute(type, pathIndex):null;
  }

  public final Route getRoute(int pathIndex) {
    return this.coreManager != null?this.coreManager.getRoute(pathIndex):null;
  }

  public final NaviGuideItem[] getTravelNaviGuideList(int firstID, int secondID) {
    return this.coreManager != null?this.coreManager.getTravelNaviGuideList(firstID, secondID):null;
  }

  public final AMapNaviCoreManager getCoreManager() {
    return this.coreManager;
  }

  /**
   * naviType 2 recalculates travel type 2. Every other value, including 0, recalculates travel
   * type 3.
   */
  public final boolean reCalculateTravelRoute() {
    try {
      boolean recalculated = false;
      if(this.coreManager != null) {
        if(this.naviType == 2) {
          recalculated = this.coreManager.reCalculateTravelRoute(2);
        } else {
          recalculated = this.coreManager.reCalculateTravelRoute(3);
        }
      }

      return recalculated;
    } catch (Exception exception) {
      exception.printStackTrace();
      return false;
    }
  }

  /**
   * Switches only the spoken traffic reports. setTrafficStatusUpdateEnabled calls setTMCEnable
   * instead.
   */
  @Override
  public void setTrafficInfoUpdateEnabled(boolean isOpen) {
    if(this.coreManager != null) {
      this.coreManager.setTTSTrafficRadioIsOpen(isOpen);
    }

  }

  @Override
  public void setCameraInfoUpdateEnabled(boolean isOpen) {
    if(this.coreManager != null) {
      this.coreManager.setTTSCameraIsOpen(isOpen);
    }

  }

  /**
   * Throttled to one run per 10 seconds after lastTrafficUpdateTime. Example: with a stored time
   * of 100000, a clock of 105000 skips and a clock of 110000 runs. This method does not move the
   * stored time; callers do that through setLastTrafficUpdateTime.
   */
  public final void updateTrafficStatus() {
    try {
      if(System.currentTimeMillis() - this.lastTrafficUpdateTime < 10000L) {
        return;
      }

      this.driveEngine.updateTrafficStatus();
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      ErrorReporter.report(throwable, "A8C", "updateTrafficStatus");
    }

  }

  public final void setLastTrafficUpdateTime(long time) {
    this.lastTrafficUpdateTime = time;
  }

  /**
   * Drive reads from naviEngine, not driveEngine; other types read from travelEngine. Exceptions
   * give null.
   */
  public final NaviInfo getNaviInfo() {
    try {
      NaviInfo info;
      if(this.naviType == 0) {
        info = this.naviEngine.getNaviInfo();
      } else {
        info = this.travelEngine.getNaviInfo();
      }

      return info;
    } catch (Exception exception) {
      exception.printStackTrace();
      return null;
    }
  }

  /**
   * Returns null when the selected engine is missing or throws.
   */
  public final List<AMapNaviGuide> getNaviGuideList() {
    try {
      List<AMapNaviGuide> guides;
      if(this.naviType == 0) {
        if(this.driveEngine != null) {
          guides = this.driveEngine.getNaviGuideList();
          return guides;
        }
      } else if(this.travelEngine != null) {
        guides = this.travelEngine.getNaviGuideList();
        return guides;
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      ErrorReporter.report(throwable, "A8C", "getNaviGuideList");
    }

    return null;
  }

  /**
   * Searches all ids in one batch and stores each hit in poiCache under its normalized id; results
   * with an empty key are skipped. Returns null on success, so a non-null result always describes
   * a failure.
   */
  public final AMapCalcRouteResult batchSearchPoi(List<String> poiIds) {
    AMapCalcRouteResult errorInfo = null;
    PoiSearchRequest batchReq = new PoiSearchRequest();
    batchReq.setPoiIds(poiIds);
    PoiSearcher searcher = new PoiSearcher(this.context);

    try {
      Map<String, PoiItem> searchResults = searcher.search(batchReq);
      if(searchResults != null) {
        Iterator<Map.Entry<String, PoiItem>> entryIterator = searchResults.entrySet().iterator();

        while(entryIterator.hasNext()) {
          Map.Entry<String, PoiItem> entry = entryIterator.next();
          String poiId = normalizePoiId(entry.getKey());
          if(!TextUtils.isEmpty(poiId)) {
            this.poiCache.put(poiId, entry.getValue());
          }
        }
      }
    } catch (PoiSearchException searchException) {
      // Maps search error codes to route error codes; any code not listed keeps 19. Example: 1002
      // becomes 13, and 1103 becomes 2.
      int errorCode = 19;
      switch(searchException.getErrorCode()) {
      case 1002:
        errorCode = 13;
        break;
      case 1102:
      case 1103:
      case 1802:
      case 1803:
      case 1804:
      case 1806:
        errorCode = 2;
        break;
      case 1008:
        errorCode = 22;
        break;
      case 1009:
        errorCode = 24;
        break;
      case 1010:
        errorCode = 17;
      }

      errorInfo = new AMapCalcRouteResult(errorCode);
      StringBuilder errorDes = new StringBuilder();
      String errorDescription = null;
      // Chooses the description by the mapped code. A mapped code with no case here, such as 24
      // from search error 1009, gets the default text. The appended suffix marks the failure as
      // coming from the POI search.
      switch(errorCode) {
      case 2:
        errorDescription = "网络不畅，请稍后重试";
        break;
      case 3:
        errorDescription = "起点不在支持范围内";
        break;
      case 6:
        errorDescription = "终点不在支持范围内";
        break;
      case 10:
        errorDescription = "起点附近无道路，请重新设置";
        break;
      case 11:
        errorDescription = "终点附近无道路，请重新设置";
        break;
      case 12:
        errorDescription = "途经点附近无道路，请重新设置";
        break;
      case 13:
        errorDescription = "算路失败,key非法或过期";
        break;
      case 17:
        errorDescription = "算路失败,请求超出配额";
        break;
      case 20:
        errorDescription = "路线距离太长，超出最大范围";
        break;
      case 22:
        errorDescription = "算路失败,MD5安全码未通过验证";
        break;
      case 28:
        errorDescription = "参数错误，缺失有效的导航路径，无法开始导航";
        break;
      default:
        errorDescription = "路线请求失败，请稍后重试";
      }

      errorDes.append(errorDescription).append("[POI搜索]");
      errorInfo.setErrorDescription(errorDes.toString());
      errorInfo.setErrorDetail(searchException.getMessage());
      searchException.printStackTrace();
    } catch (Throwable throwable) {
      errorInfo = new AMapCalcRouteResult(19);
      errorInfo.setErrorDescription("未知错误[POI搜索]");
      errorInfo.setErrorDetail(throwable.getMessage());
      ErrorReporter.report(throwable, "A8C", "batchSearchPOI");
      ErrorLogger.logError(throwable);
    }

    return errorInfo;
  }

  /**
   * Builds a PoiItem for each way point. It prefers the cached search result for the POI id and
   * falls back to an item built from the coordinate. Null entries, and points with neither cache
   * hit nor coordinate, are left out. At most 16 items are returned, e.g. 20 usable points give
   * the first 16.
   */
  public final List<PoiItem> toWayPoiItems(List<NaviPoi> wayPois) {
    List<PoiItem> result = new ArrayList<>();
    if(wayPois != null) {
      try {
        if(!wayPois.isEmpty()) {
          Iterator<NaviPoi> wayIterator = wayPois.iterator();

          while(wayIterator.hasNext()) {
            NaviPoi wayPoi = wayIterator.next();
            if(wayPoi != null) {
              PoiItem poi = null;
              if(!TextUtils.isEmpty(wayPoi.getPoiId())) {
                poi = this.poiCache.get(normalizePoiId(wayPoi.getPoiId()));
              }

              if(poi == null && wayPoi.getCoordinate() != null) {
                LatLonPoint latLng = new LatLonPoint(wayPoi.getCoordinate().latitude, wayPoi.getCoordinate().longitude);
                poi = new PoiItem(wayPoi.getPoiId(), latLng, wayPoi.getName(), wayPoi.getName());
              }

              if(poi != null) {
                result.add(poi);
              }
            }
          }

          // subList returns a view of the first 16 elements, backed by the full list.
          if(result.size() > 16) {
            result = result.subList(0, 16);
          }
        }
      } catch (Throwable throwable) {
        throwable.printStackTrace();
        ErrorReporter.report(throwable, "A8C", "getWayPoiItem");
      }
    }

    return result;
  }

  /**
   * Uses the same coordinate for both the location and the entry point. startAngle is copied only
   * when it differs from the unset marker; otherwise CorePoiInfo keeps its default. Returns null
   * for a null point.
   */
  public static CorePoiInfo toCorePoiInfo(NaviLatLng latLng, float startAngle) {
    if(latLng == null) {
      return null;
    } else {
      CorePoiInfo corePoi = new CorePoiInfo();

      try {
        corePoi.locPoint = new NaviLatLng(latLng.getLatitude(), latLng.getLongitude());
        corePoi.enterLocPoint = new NaviLatLng(latLng.getLatitude(), latLng.getLongitude());
        if(startAngle != 0.1111F) {
          corePoi.startAngle = startAngle;
        }
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      }

      return corePoi;
    }
  }

  /**
   * Copies id, location, entry point, type code, parent id and title. Location and entry point
   * stay unset when the PoiItem lacks them. If copying throws, the error is printed and the partly
   * filled object is still returned.
   */
  public static CorePoiInfo poiItemToCorePoiInfo(PoiItem poi, float startAngle) {
    if(poi == null) {
      return null;
    } else {
      CorePoiInfo corePoi = new CorePoiInfo();

      try {
        corePoi.mid = poi.getPoiId();
        if(poi.getLatLonPoint() != null) {
          corePoi.locPoint = new NaviLatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude());
        }

        if(poi.getEnter() != null) {
          corePoi.enterLocPoint = new NaviLatLng(poi.getEnter().getLatitude(), poi.getEnter().getLongitude());
        }

        corePoi.typeCode = poi.getTypeCode();
        corePoi.parentID = poi.getParentid();
        corePoi.name = poi.getTitle();
        if(startAngle != 0.1111F) {
          corePoi.startAngle = startAngle;
        }
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      }

      return corePoi;
    }
  }

  /**
   * Upper-cases with a fixed English locale so that cache keys do not depend on the device locale,
   * e.g. "ab12" becomes "AB12". A null or empty id gives null, which batchSearchPoi skips as a
   * key.
   */
  public static String normalizePoiId(String poiId) {
    if(TextUtils.isEmpty(poiId)) {
      return null;
    } else {
      String result = poiId.toUpperCase(Locale.ENGLISH);
      return result;
    }
  }

  /**
   * multipleroute is not passed on; only the other four flags go to StrategyConverter. Returns 0
   * if the conversion throws.
   */
  @Override
  public int strategyConvert(boolean congestion, boolean cost, boolean hightSpeed, boolean avoidhightSpeed, boolean multipleroute) {
    try {
      return StrategyConverter.convert(congestion, cost, hightSpeed, avoidhightSpeed);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      ErrorReporter.report(throwable, "A8C", "strategyConvert");
      return 0;
    }
  }

  /**
   * A null end reports code 6 through callbackErrorCode and returns false. Otherwise the start
   * goes to the core as null, the end carries no angle, and the route uses travel type 2 with the
   * single-route strategy.
   */
  public final boolean calculateWalkRouteTo(NaviLatLng endPoint) {
    boolean result = false;

    try {
      if(endPoint == null) {
        callbackErrorCode(new AMapCalcRouteResult(6));
        return false;
      }

      CorePoiInfo end = toCorePoiInfo(endPoint, 0.1111F);
      if(this.coreManager != null) {
        result = this.coreManager.calculateTravelRoute(2, null, end, TravelStrategy.SINGLE.getValue());
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }

    return result;
  }

  /**
   * The start is checked before the end, so when both are null only code 3 is reported. The start
   * angle comes from resolveBearing, which looks up a bearing because the unset marker is passed
   * in.
   */
  public final boolean calculateWalkRouteBetween(NaviLatLng startPoint, NaviLatLng endPoint) {
    boolean result = false;

    try {
      if(startPoint == null) {
        callbackErrorCode(new AMapCalcRouteResult(3));
        return false;
      }

      if(endPoint == null) {
        callbackErrorCode(new AMapCalcRouteResult(6));
        return false;
      }

      CorePoiInfo start = toCorePoiInfo(startPoint, this.resolveBearing(startPoint, 0.1111F));
      CorePoiInfo end = toCorePoiInfo(endPoint, 0.1111F);
      if(this.coreManager != null) {
        result = this.coreManager.calculateTravelRoute(2, start, end, TravelStrategy.SINGLE.getValue());
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }

    return result;
  }

  /**
   * With two or more start points, the bearing from the first to the second becomes the start
   * angle; otherwise resolveBearing looks one up for the first point. The core receives only the
   * last start and the last end. Example: starts [A, B] and ends [C, D] route from B to D, with
   * the A-to-B bearing as the angle. Way points beyond 16 are dropped.
   */
  @Override
  public boolean calculateDriveRoute(List<NaviLatLng> startPoints, List<NaviLatLng> endPoints, List<NaviLatLng> wayPoints, int strategy) {
    boolean result = false;

    try {
      if(startPoints == null || startPoints.isEmpty()) {
        callbackErrorCode(new AMapCalcRouteResult(3));
        return false;
      }

      if(endPoints == null || endPoints.isEmpty()) {
        callbackErrorCode(new AMapCalcRouteResult(6));
        return false;
      }

      // Stores the strategy so that reCalculateRoute can compare a later strategy against it.
      LocationHelper.setDriveStrategy(strategy);
      float eStartAngle = 0.1111F;
      if(startPoints.size() > 1) {
        LatLng eStratLatLng = new LatLng(startPoints.get(0).getLatitude(), startPoints.get(0).getLongitude());
        LatLng eEndtLatLng = new LatLng(startPoints.get(1).getLatitude(), startPoints.get(1).getLongitude());
        if(!eStratLatLng.equals(eEndtLatLng)) {
          // Equal points give no bearing, so the marker is kept and resolveBearing looks one up.
          eStartAngle = ErrorLogger.calculateBearing(eStratLatLng, eEndtLatLng);
        }
      }

      eStartAngle = this.resolveBearing(startPoints.get(0), eStartAngle);
      CorePoiInfo eStart = toCorePoiInfo(startPoints.get(startPoints.size() - 1), eStartAngle);
      CorePoiInfo eEnd = toCorePoiInfo(endPoints.get(endPoints.size() - 1), 0.1111F);
      List<CorePoiInfo> eWay = new ArrayList<>();
      if(wayPoints != null) {
        if(wayPoints.size() > 16) {
          wayPoints = wayPoints.subList(0, 16);
        }

        Iterator<NaviLatLng> wayIterator = wayPoints.iterator();

        while(wayIterator.hasNext()) {
          NaviLatLng corePoi = wayIterator.next();
          eWay.add(toCorePoiInfo(corePoi, 0.1111F));
        }
      }

      if(this.coreManager != null) {
        result = this.coreManager.calculateDriveRoute(eStart, eEnd, eWay, strategy);
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      ErrorReporter.report(throwable, "A8C", "calculateDriveRoute with multi start and end points");
    }

    return result;
  }

  /**
   * Passes a null start to the core. The end is the last list element, and way points are cut to
   * the first 16 as in the other overload. Failures are reported with the same tag as the
   * multi-start overload.
   */
  @Override
  public boolean calculateDriveRoute(List<NaviLatLng> endPoints, List<NaviLatLng> wayPoints, int strategy) {
    boolean result = false;

    try {
      if(endPoints == null || endPoints.isEmpty()) {
        callbackErrorCode(new AMapCalcRouteResult(6));
        return false;
      }

      LocationHelper.setDriveStrategy(strategy);
      CorePoiInfo end = toCorePoiInfo(endPoints.subList(endPoints.size() - 1, endPoints.size()).get(0), 0.1111F);
      List<CorePoiInfo> eWay = new ArrayList<>();
      if(wayPoints != null) {
        if(wayPoints.size() > 16) {
          wayPoints = wayPoints.subList(0, 16);
        }

        Iterator<NaviLatLng> wayIterator = wayPoints.iterator();

        while(wayIterator.hasNext()) {
          NaviLatLng corePoi = wayIterator.next();
          eWay.add(toCorePoiInfo(corePoi, 0.1111F));
        }
      }

      if(this.coreManager != null) {
        result = this.coreManager.calculateDriveRoute(null, end, eWay, strategy);
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      ErrorReporter.report(throwable, "A8C", "calculateDriveRoute with multi start and end points");
    }

    return result;
  }

  /**
   * Same flow as calculateWalkRouteTo, but with travel type 3.
   */
  public final boolean calculateRideRouteTo(NaviLatLng endPoint) {
    try {
      if(endPoint == null) {
        this.callbackErrorCode(new AMapCalcRouteResult(6));
        return false;
      }

      CorePoiInfo end = toCorePoiInfo(endPoint, 0.1111F);
      if(this.coreManager != null) {
        return this.coreManager.calculateTravelRoute(3, null, end, TravelStrategy.SINGLE.getValue());
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }

    return false;
  }

  /**
   * Same checks and start-angle lookup as calculateWalkRouteBetween, but with travel type 3.
   */
  public final boolean calculateRideRouteBetween(NaviLatLng startPoint, NaviLatLng endPoint) {
    try {
      if(startPoint == null) {
        this.callbackErrorCode(new AMapCalcRouteResult(3));
        return false;
      }

      if(endPoint == null) {
        this.callbackErrorCode(new AMapCalcRouteResult(6));
        return false;
      }

      CorePoiInfo start = toCorePoiInfo(startPoint, this.resolveBearing(startPoint, 0.1111F));
      CorePoiInfo end = toCorePoiInfo(endPoint, 0.1111F);
      if(this.coreManager != null) {
        return this.coreManager.calculateTravelRoute(3, start, end, TravelStrategy.SINGLE.getValue());
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }

    return false;
  }

  // 0.1111F marks an angle that has not been set
  public final float resolveBearing(NaviLatLng adjustLatlng, float startAngle) {
    // A set angle is returned unchanged. Otherwise the listener is asked for a bearing at the
    // given point, or at LocationHelper's last stored location when the point is not a valid
    // coordinate. If the listener returns the marker, the engine's last location supplies its
    // bearing, but only when calculateDistance puts it under 100 from the queried point. Errors
    // return the marker.
    if(startAngle != 0.1111F) {
      return startAngle;
    } else {
      float returnAngle = 0.1111F;

      try {
        AMapNaviLocation lastLocation;
        // Drive uses naviEngine's last location; other types use travelEngine's.
        if(this.naviType == 0) {
          lastLocation = this.naviEngine.getLastLocation();
        } else {
          lastLocation = this.travelEngine.getLastLocation();
        }

        if(!ErrorLogger.isValidLatLng(adjustLatlng)) {
          NaviLatLng driveLoc = LocationHelper.getLastLocation(this.context);
          returnAngle = this.listener.getBearing(driveLoc.getLatitude(), driveLoc.getLongitude());
          if(returnAngle == 0.1111F && lastLocation != null && ErrorLogger.calculateDistance(lastLocation.getCoord(), driveLoc) < 100.0F) {
            returnAngle = lastLocation.getBearing();
          }
        } else {
          returnAngle = this.listener.getBearing(adjustLatlng.getLatitude(), adjustLatlng.getLongitude());
          if(returnAngle == 0.1111F && lastLocation != null && ErrorLogger.calculateDistance(lastLocation.getCoord(), adjustLatlng) < 100.0F) {
            returnAngle = lastLocation.getBearing();
          }
        }
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      }

      return returnAngle;
    }
  }

  /**
   * Records the request, then resolves POIs and calculates on the shared executor. The returned
   * true only means the task was queued; results and errors arrive through the core callbacks and
   * callbackErrorCode.
   */
  public final boolean calculateWalkRouteByPoi(final NaviPoi startPoi, final NaviPoi endPoi, final int strategy) {
    this.startPoi = startPoi;
    this.endPoi = endPoi;
    this.routeStrategy = strategy;
    // The executor keeps PoiSearcher.search, which returns its results synchronously, off the
    // calling thread.
    ExecutorHolder.getExecutor().execute(new Runnable() {
      @Override
      public final void run() {
        try {
          // Searches only ids that are not yet cached. A search error is held and reported only if
          // the end or start then cannot be resolved.
          AMapCalcRouteResult calcResult = NaviController.this.searchUncachedPois(startPoi, endPoi, null);
          final PoiItem eEnd = NaviController.this.getEndPoiItem(endPoi);
          // A missing end stops the request. A held search error is reported in preference to the
          // generic end-point error.
          if(eEnd == null) {
            if(calcResult == null) {
              calcResult = new AMapCalcRouteResult(6);
              calcResult.setErrorDescription("终点不在支持范围内");
            }

            NaviController.this.callbackErrorCode(calcResult);
            return;
          }

          final PoiItem eStart = NaviController.this.getStartPoiItem(startPoi);
          float eStartAngle = 0.1111F;
          // startPoi is non-null here, because getStartPoiItem returns null for a null POI. Its
          // own direction, when set, wins over a looked-up bearing.
          if(eStart != null) {
            eStartAngle = NaviController.this.resolveBearing(new NaviLatLng(eStart.getLatLonPoint().getLatitude(), eStart.getLatLonPoint().getLongitude()), startPoi.getDirection());
          } else if(startPoi != null && !TextUtils.isEmpty(startPoi.getPoiId())) {
            if(calcResult == null) {
              calcResult = new AMapCalcRouteResult(3);
              calcResult.setErrorDescription("起点不在支持范围内");
            }

            NaviController.this.callbackErrorCode(calcResult);
          }

          // Compares by reference. If another request replaced these fields while the search ran,
          // this result is dropped, so only the newest request reaches the core.
          if(NaviController.this.startPoi == startPoi && NaviController.this.endPoi == endPoi && NaviController.this.routeStrategy == strategy) {
            NaviController.this.calculateTravelRoute(eStart, eEnd, strategy, eStartAngle, 2);
          }
        } catch (Throwable throwable) {
          ErrorLogger.logError(throwable);
          ErrorReporter.report(throwable, "A8C", "calculateRideRoute POI");
          AMapCalcRouteResult failResult = new AMapCalcRouteResult(19);
          failResult.setErrorDescription("引擎返回失败");
          NaviController.this.callbackErrorCode(failResult);
        }

      }
    });
    return true;
  }

  /**
   * Wraps each id in a NaviPoi with no coordinate, so only cached or searched POIs can be used. A
   * missing start is not allowed. Always returns true; the outcome arrives asynchronously.
   */
  public final boolean calculateDriveRouteByPoiId(String startPoiId, String endPoiId, List<String> wayPoiIds, int strategy) {
    try {
      NaviPoi start = new NaviPoi(null, null, startPoiId);
      NaviPoi end = new NaviPoi(null, null, endPoiId);
      List<NaviPoi> wayPois = new ArrayList<>();
      if(wayPoiIds != null && wayPoiIds.size() > 0) {
        Iterator<String> wayIterator = wayPoiIds.iterator();

        while(wayIterator.hasNext()) {
          String theWayPoiId = wayIterator.next();
          wayPois.add(new NaviPoi(null, null, theWayPoiId));
        }
      }

      this.searchAndCalculateDriveRoute(start, end, wayPois, strategy, null, false);
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable, "A8C", "calculateDriveRoute by poiId");
    }

    return true;
  }

  /**
   * Same flow as calculateWalkRouteByPoi, with travel type 3 passed to calculateTravelRoute.
   */
  public final boolean calculateRideRouteByPoi(final NaviPoi startPoi, final NaviPoi endPoi, final int strategy) {
    this.startPoi = startPoi;
    this.endPoi = endPoi;
    this.routeStrategy = strategy;
    ExecutorHolder.getExecutor().execute(new Runnable() {
      @Override
      public final void run() {
        try {
          AMapCalcRouteResult calcResult = NaviController.this.searchUncachedPois(startPoi, endPoi, null);
          final PoiItem eEnd = NaviController.this.getEndPoiItem(endPoi);
          if(eEnd == null) {
            if(calcResult == null) {
              calcResult = new AMapCalcRouteResult(6);
              calcResult.setErrorDescription("终点不在支持范围内");
            }

            NaviController.this.callbackErrorCode(calcResult);
            return;
          }

          final PoiItem eStart = NaviController.this.getStartPoiItem(startPoi);
          float eStartAngle = 0.1111F;
          if(eStart != null) {
            eStartAngle = NaviController.this.resolveBearing(new NaviLatLng(eStart.getLatLonPoint().getLatitude(), eStart.getLatLonPoint().getLongitude()), startPoi.getDirection());
          } else if(startPoi != null && !TextUtils.isEmpty(startPoi.getPoiId())) {
            if(calcResult == null) {
              calcResult = new AMapCalcRouteResult(3);
              calcResult.setErrorDescription("起点不在支持范围内");
            }

            NaviController.this.callbackErrorCode(calcResult);
          }

          if(NaviController.this.startPoi == startPoi && NaviController.this.endPoi == endPoi && NaviController.this.routeStrategy == strategy) {
            NaviController.this.calculateTravelRoute(eStart, eEnd, strategy, eStartAngle, 3);
          }
        } catch (Throwable throwable) {
          ErrorLogger.logError(throwable);
          ErrorReporter.report(throwable, "A8C", "calculateRideRoute POI");
          AMapCalcRouteResult failResult = new AMapCalcRouteResult(19);
          failResult.setErrorDescription("引擎返回失败");
          NaviController.this.callbackErrorCode(failResult);
        }

      }
    });
    return true;
  }

  /**
   * Allows a missing start, so when the end resolves the core receives a null start.
   */
  public final boolean calculateDriveRouteToPoiId(String endPoiId, List<String> wayPoiIds, int strategy) {
    try {
      NaviPoi end = new NaviPoi(null, null, endPoiId);
      List<NaviPoi> wayPois = new ArrayList<>();
      if(wayPoiIds != null && wayPoiIds.size() > 0) {
        Iterator<String> wayIterator = wayPoiIds.iterator();

        while(wayIterator.hasNext()) {
          String theWayPoiId = wayIterator.next();
          wayPois.add(new NaviPoi(null, null, theWayPoiId));
        }
      }

      this.searchAndCalculateDriveRoute(null, end, wayPois, strategy, null, true);
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable, "A8C", "calculateDriveRoute by poiId without start point");
    }

    return true;
  }

  /**
   * A missing start is allowed when startPoi is null or has neither a coordinate nor an id.
   * Example: a start with only a name allows no start, while a start with only an id does not, so
   * a failed search for that id then stops the request.
   */
  public final boolean calculateDriveRouteByNaviPoi(NaviPoi startPoi, NaviPoi endPoi, List<NaviPoi> wayPois, int strategy) {
    try {
      this.searchAndCalculateDriveRoute(startPoi, endPoi, wayPois, strategy, null, startPoi == null || startPoi.getCoordinate() == null && TextUtils.isEmpty(startPoi.getPoiId()));
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable, "A8C", "calculateDriveRoute by NaviPoi");
    }

    return true;
  }

  /**
   * Same flow, with routeData attached. The background task then pushes the given route instead of
   * calculating one, and a start is required.
   */
  public final boolean pushDriveRouteWithData(byte[] routeData, NaviPoi startPoi, NaviPoi endPoi, List<NaviPoi> wayPois, int strategy) {
    try {
      this.searchAndCalculateDriveRoute(startPoi, endPoi, wayPois, strategy, routeData, false);
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable, "A8C", "pushDriveRouteWithData");
    }

    return true;
  }

  /**
   * Records all five request values before queuing, so a later call supersedes this one. The task
   * searches the uncached start, end and way ids together, needs an end, and needs a start unless
   * routeDataAllowNoStart is set. It then calculates a route or pushes routeData.
   */
  public final void searchAndCalculateDriveRoute(final NaviPoi startPoi, final NaviPoi endPoi, final List<NaviPoi> wayPois, final int strategy, final byte[] routeData, final boolean routeDataAllowNoStart) {
    this.startPoi = startPoi;
    this.endPoi = endPoi;
    this.wayPois = wayPois;
    this.routeStrategy = strategy;
    this.routeData = routeData;
    ExecutorHolder.getExecutor().execute(new Runnable() {
      @Override
      public final void run() {
        try {
          AMapCalcRouteResult calcResult = NaviController.this.searchUncachedPois(startPoi, endPoi, wayPois);
          PoiItem eEnd = NaviController.this.getEndPoiItem(endPoi);
          if(eEnd == null) {
            if(calcResult == null) {
              calcResult = new AMapCalcRouteResult(6);
              calcResult.setErrorDescription("终点错误");
            }

            NaviController.this.callbackErrorCode(calcResult);
            return;
          }

          PoiItem eStart = NaviController.this.getStartPoiItem(startPoi);
          float eStartAngle = 0.1111F;
          if(eStart != null) {
            eStartAngle = NaviController.this.resolveBearing(new NaviLatLng(eStart.getLatLonPoint().getLatitude(), eStart.getLatLonPoint().getLongitude()), startPoi.getDirection());
          } else if(!routeDataAllowNoStart) {
            if(calcResult == null) {
              calcResult = new AMapCalcRouteResult(3);
              calcResult.setErrorDescription("起点错误");
            }

            NaviController.this.callbackErrorCode(calcResult);
            return;
          }

          List<PoiItem> wayPoiItems = NaviController.this.toWayPoiItems(wayPois);
          // All five values must still be the same references. Comparing routeData too keeps a
          // push from running after a plain calculation was requested, and the reverse.
          if(NaviController.this.startPoi == startPoi && NaviController.this.wayPois == wayPois && NaviController.this.endPoi == endPoi && NaviController.this.routeStrategy == strategy && NaviController.this.routeData == routeData) {
            if(routeData == null) {
              NaviController.this.calculateDriveRoute(eStart, eEnd, wayPoiItems, strategy, eStartAngle);
            } else {
              NaviController.this.pushDriveRouteInternal(eStart, eEnd, wayPoiItems, strategy, eStartAngle, routeData);
            }
          }
        } catch (Throwable throwable) {
          ErrorLogger.logError(throwable);
          ErrorReporter.report(throwable, "A8C", "searchPoiIdInfoAndCalculateDriveRoute");
          AMapCalcRouteResult errorInfo = new AMapCalcRouteResult(19);
          errorInfo.setErrorDescription("引擎返回失败");
          NaviController.this.callbackErrorCode(errorInfo);
        }

      }
    });
  }

  /**
   * Collects the start, end and way ids missing from the cache, in that order, and searches them
   * in one batch. The ids are sent as given, not normalized. Returns null when no id needs
   * searching and also when the search succeeds.
   */
  public final AMapCalcRouteResult searchUncachedPois(NaviPoi startPoi, NaviPoi endPoi, List<NaviPoi> wayPois) {
    List<String> poiIds = new ArrayList<>();
    if(startPoi != null && !TextUtils.isEmpty(startPoi.getPoiId()) && this.poiCache.get(normalizePoiId(startPoi.getPoiId())) == null) {
      poiIds.add(startPoi.getPoiId());
    }

    if(endPoi != null && !TextUtils.isEmpty(endPoi.getPoiId()) && this.poiCache.get(normalizePoiId(endPoi.getPoiId())) == null) {
      poiIds.add(endPoi.getPoiId());
    }

    if(wayPois != null && wayPois.size() > 0) {
      for(int i = 0; i < wayPois.size(); ++i) {
        NaviPoi wayPoi = wayPois.get(i);
        if(wayPoi != null && !TextUtils.isEmpty(wayPoi.getPoiId()) && this.poiCache.get(normalizePoiId(wayPoi.getPoiId())) == null) {
          poiIds.add(wayPoi.getPoiId());
        }
      }
    }

    return poiIds.size() > 0?this.batchSearchPoi(poiIds):null;
  }

  /**
   * Prefers the cached search result for the id. Otherwise it builds a PoiItem from the
   * coordinate, with no id and the name in both text fields. Returns null when neither is
   * available.
   */
  public final PoiItem getStartPoiItem(NaviPoi naviStart) {
    if(naviStart == null) {
      return null;
    } else {
      PoiItem startItem = null;

      try {
        if(!TextUtils.isEmpty(naviStart.getPoiId())) {
          startItem = this.poiCache.get(normalizePoiId(naviStart.getPoiId()));
        }

        if(startItem == null && naviStart.getCoordinate() != null) {
          LatLonPoint index = new LatLonPoint(naviStart.getCoordinate().latitude, naviStart.getCoordinate().longitude);
          startItem = new PoiItem(null, index, naviStart.getName(), naviStart.getName());
        }
      } catch (Throwable throwable) {
        throwable.printStackTrace();
        ErrorReporter.report(throwable, "A8C", "getStartPoiItem");
      }

      return startItem;
    }
  }

  /**
   * Same lookup as getStartPoiItem, applied to the end point.
   */
  public final PoiItem getEndPoiItem(NaviPoi naviEnd) {
    if(naviEnd == null) {
      return null;
    } else {
      PoiItem endItem = null;

      try {
        if(!TextUtils.isEmpty(naviEnd.getPoiId())) {
          endItem = this.poiCache.get(normalizePoiId(naviEnd.getPoiId()));
        }

        if(endItem == null && naviEnd.getCoordinate() != null) {
          LatLonPoint index = new LatLonPoint(naviEnd.getCoordinate().latitude, naviEnd.getCoordinate().longitude);
          endItem = new PoiItem(null, index, naviEnd.getName(), naviEnd.getName());
        }
      } catch (Throwable throwable) {
        throwable.printStackTrace();
        ErrorReporter.report(throwable, "A8C", "getEndPoiItem");
      }

      return endItem;
    }
  }

  /**
   * Only the start carries startAngle; the end always gets the unset marker.
   */
  public final boolean calculateTravelRoute(PoiItem startPoi, PoiItem endPoi, int strategy, float startAngle, int travelType) {
    boolean req = false;

    try {
      CorePoiInfo start = poiItemToCorePoiInfo(startPoi, startAngle);
      CorePoiInfo end = poiItemToCorePoiInfo(endPoi, 0.1111F);
      if(this.coreManager != null) {
        req = this.coreManager.calculateTravelRoute(travelType, start, end, strategy);
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      ErrorReporter.report(throwable, "A8C", "calculateDriveRoute internal");
    }

    return req;
  }

  /**
   * Stores the strategy before converting. Way points carry no angle.
   */
  public final boolean calculateDriveRoute(PoiItem startPoi, PoiItem endPoi, List<PoiItem> wayPois, int strategy, float startAngle) {
    boolean req = false;

    try {
      LocationHelper.setDriveStrategy(strategy);
      CorePoiInfo start = poiItemToCorePoiInfo(startPoi, startAngle);
      CorePoiInfo end = poiItemToCorePoiInfo(endPoi, 0.1111F);
      List<CorePoiInfo> way = new ArrayList<>();
      Iterator<PoiItem> wayIterator;
      PoiItem corePoi;
      if(wayPois != null) {
        wayIterator = wayPois.iterator();

        while(wayIterator.hasNext()) {
          corePoi = wayIterator.next();
          way.add(poiItemToCorePoiInfo(corePoi, 0.1111F));
        }
      }

      if(this.coreManager != null) {
        req = this.coreManager.calculateDriveRoute(start, end, way, strategy);
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      ErrorReporter.report(throwable, "A8C", "calculateDriveRoute internal");
    }

    return req;
  }

  /**
   * Converts the points like calculateDriveRoute, but hands the core routeData to push instead of
   * asking for a calculation. Here the end is also given startAngle.
   */
  public final boolean pushDriveRouteInternal(PoiItem startPoi, PoiItem endPoi, List<PoiItem> wayPois, int strategy, float startAngle, byte[] routeData) {
    boolean req = false;

    try {
      LocationHelper.setDriveStrategy(strategy);
      CorePoiInfo start = poiItemToCorePoiInfo(startPoi, startAngle);
      CorePoiInfo end = poiItemToCorePoiInfo(endPoi, startAngle);
      List<CorePoiInfo> way = new ArrayList<>();
      Iterator<PoiItem> wayIterator;
      PoiItem corePoi;
      if(wayPois != null) {
        wayIterator = wayPois.iterator();

        while(wayIterator.hasNext()) {
          corePoi = wayIterator.next();
          way.add(poiItemToCorePoiInfo(corePoi, 0.1111F));
        }
      }

      if(this.coreManager != null) {
        req = this.coreManager.pushDriveRoute(routeData, start, end, way, strategy);
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      ErrorReporter.report(throwable, "A8C", "cdrp");
    }

    return req;
  }

  /**
   * An unchanged strategy sends status 12; a changed one is stored first and sends status 3.
   * Example: with 10 stored, a call with 10 sends 12, while a call with 20 stores 20 and sends 3.
   * A refused recalculation reports code 19.
   */
  @Override
  public boolean reCalculateRoute(int strategy) {
    boolean req = false;

    try {
      int drivewayStatus;
      int currentStrategy = LocationHelper.getDriveStrategy();
      if(currentStrategy == strategy) {
        drivewayStatus = 12;
      } else {
        LocationHelper.setDriveStrategy(strategy);
        drivewayStatus = 3;
      }

      if(this.coreManager != null) {
        req = this.coreManager.reCalculateDriveRoute(LocationHelper.getDriveStrategy(), drivewayStatus);
        if(!req) {
          this.callbackErrorCode(new AMapCalcRouteResult(19));
        }
      }
    } catch (Throwable throwable) {
      ErrorLogger.logError(throwable);
      ErrorReporter.report(throwable, "AMapNavi", "reCalculateRoute");
    }

    return req;
  }

  /**
   * A null info is ignored. The ETA restriction flag is taken from the car info.
   */
  @Override
  public void setCarInfo(AMapCarInfo info) {
    if(info != null) {
      this.carInfo = info;
      if(this.coreManager != null) {
        this.coreManager.setVehicleInfo(this.carInfo);
        this.coreManager.setETARestriction(this.carInfo.isRestriction());
      }
    }

  }

  /**
   * Creates the car info on first use and stores province and number joined with no separator. ETA
   * restriction is always switched on here.
   */
  @Override
  public void setCarNumber(String province, String number) {
    if(this.carInfo == null) {
      this.carInfo = new AMapCarInfo();
    }

    this.carInfo.setCarNumber(province.concat(number));
    if(this.coreManager != null) {
      this.coreManager.setVehicleInfo(this.carInfo);
      this.coreManager.setETARestriction(true);
    }

  }

  @Override
  public void setTrafficStatusUpdateEnabled(boolean isOpen) {
    if(this.coreManager != null) {
      this.coreManager.setTMCEnable(isOpen);
    }

  }

  @Override
  public void setEscortId(long id) {
    if(this.coreManager != null) {
      this.coreManager.setEscortInfo(id);
    }

  }

  /**
   * Clamps the speed to 9–120 before passing it on, e.g. 5 becomes 9 and 200 becomes 120. Nothing
   * happens without a core.
   */
  public final void setEmulatorSpeed(int speed) {
    if(this.coreManager != null) {
      if(speed < 9) {
        speed = 9;
      } else if(speed > 120) {
        speed = 120;
      }

      this.coreManager.setEmulatorNaviSpeed(speed);
    }

  }

  /**
   * Accepted and ignored, like setReCalculateRouteForYaw below; neither passes anything to the
   * core.
   */
  @Override
  public void setReCalculateRouteForTrafficJam(boolean isOpen) {
  }

  @Override
  public void setReCalculateRouteForYaw(boolean isOpen) {
  }

  /**
   * Always returns true, even when no core is present.
   */
  @Override
  public boolean setBroadcastMode(int mode) {
    if(this.coreManager != null) {
      this.coreManager.setBroadcastMode(mode);
    }

    return true;
  }

  /**
   * Goes to coreObserver, not the core. setOnlineCarHailingType, by contrast, takes an int and
   * calls the core.
   */
  @Override
  public void setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType theType) {
    if(this.coreObserver != null) {
      this.coreObserver.setOnlineCarHailingType(theType);
    }

  }

  @Override
  public void switchParallelRoad(int status) {
    if(this.coreManager != null) {
      this.coreManager.switchParallelRoad(status);
    }

  }

  /**
   * Returns the absolute path of a named directory inside an "AmapSdk" folder under ErrorLogger's
   * storage dir, creating the directory when it is absent. Returns "" when the storage dir is
   * missing or any step throws.
   */
  public final String getWorkPath(String logDirectory) {
    try {
      File baseDir = ErrorLogger.getStorageDir(this.context);
      if(baseDir != null && baseDir.exists()) {
        String directory = ErrorLogger.getStorageDir(this.context).getAbsolutePath();
        directory = directory + "/AmapSdk";
        logDirectory = directory + "/" + logDirectory;
        File logFile = new File(logDirectory);
        if(!logFile.exists()) {
          logFile.mkdirs();
        }

        return logFile.getAbsolutePath();
      } else {
        return "";
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      ErrorReporter.report(throwable, "A8C", "getWorkPath");
      return "";
    }
  }
}
