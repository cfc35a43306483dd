/*
 * Exposes a navigation API to callers and forwards nearly every call to a NaviController core,
 * while wiring in device location, a voice player and settings. The constructor first loads the
 * native navigation library at most once per process, then loads configuration, creates the core
 * and a GpsTracker, and links them both ways: the tracker reports fixes to this object and is
 * registered as the core's listener. Location reaches the core either from the tracker through
 * onLocationChanged or from the caller through setExtraGPSData, and useExtraGpsData decides which
 * path is live. Most public methods check naviCore for null and catch every Throwable, reporting
 * it through ErrorReporter and returning false, null, -1 or 0 instead of throwing. After destroy
 * the core, tracker and voice player fields are null, so later calls fall through to those
 * defaults.
 */
package app.navi.observer;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AimlessModeListener;
import com.amap.api.navi.INavi;
import com.amap.api.navi.NaviSetting;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType;
import com.amap.api.navi.enums.SoundQuality;
import com.amap.api.navi.enums.TravelStrategy;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;
import com.autonavi.ae.guide.model.SoundInfo;
import com.autonavi.amap.mapcore.MsgProcessor;
import com.autonavi.base.amap.mapcore.AeUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds the Android-facing state: the core, tracker, voice player, settings and the flags that
 * choose the location source, inner voice and aimless mode.
 */
public final class NaviController2 implements NaviListener, INavi {
    public VoicePlayer voicePlayer;
    public NaviController naviCore;
    public NaviSetting naviSetting;
    public Context context;
    public GpsTracker gpsTracker;
    /**
     * Kept here as well as in the core so that startNavi can push the latest value to the core
     * whenever emulator navigation starts, even if the speed was set before the core existed.
     */
    public int emulatorSpeed = 80;

    /**
     * Steps run in a fixed order: native library, then config, then core, then tracker, then
     * settings and voice. Any Throwable from the outer block stops the remaining steps and leaves
     * their fields null, which the per-method null checks absorb.
     */
    public NaviController2(Context context) {
        try {
            // The application context, not the passed context, is stored and shared through
            // ContextHolder, so this long-lived object keeps no reference to a short-lived
            // component such as an activity.
            ContextHolder.setContext(this.context = context.getApplicationContext());
            Context appContext = this.context;
            // Native library loading; failures are reported but do not abort initialization.
            try {
                ErrorLogger.getSdkInfo();
                LibLoadMonitor.start();
                // AeUtil.isNaviSoLoaded is a static flag, so a second instance in the same process
                // skips the load; it is set only after NativeLibLoader.load returns, so a failed
                // load is tried again on the next construction.
                if (!AeUtil.isNaviSoLoaded) {
                    NativeLibLoader.prepare();
                    ErrorLogger.getSdkInfo();
                    LibLoadMonitor.finish();
                    NativeLibLoader.load(NativeLibs.navi);
                    AeUtil.isNaviSoLoaded = true;
                }
                ErrorLogger.getSdkInfo();
                // Native info is passed to MsgProcessor only when the provider reports it is ready
                // for this context; otherwise that step is skipped without error.
                if (NativeInfoProvider.getInstance(ErrorLogger.getSdkInfo()).isReady(appContext)) {
                    MsgProcessor.nativeInitInfo(appContext,
                            NativeInfoProvider.getInstance(ErrorLogger.getSdkInfo()).getInfo(appContext), "navi",
                            "7.5.0", "7.5.0", ErrorLogger.initInfo);
                }
                AeUtil.initCrashHandle(appContext, false);
            } catch (Throwable th) {
                // A failure anywhere in native loading is reported and swallowed, so the Java-side
                // objects below are still created.
                ErrorReporter.report(th, "AeUtil", "loadLib");
            }
            AppBinder.getInstance().bind(this.context);
            Context context2 = this.context;
            // Config is initialised and then loaded before the core is obtained, so the core and
            // later fields like NaviConfig.ttsEnabled see the loaded values.
            NaviConfig.init(context2);
            NaviConfig.load(this.context);
            naviCore = NaviController.getInstance(this.context);
            gpsTracker = new GpsTracker(this.context);
            // The listener is attached before start so that fixes delivered as soon as tracking
            // begins already reach onLocationChanged.
            gpsTracker.setLocationListener(this);
            gpsTracker.start();
            // Registers the tracker as the core's listener, the reverse direction of the link made
            // two lines above.
            naviCore.setListener(gpsTracker);
            naviSetting = new NaviSetting(this.context, naviCore);
            this.voicePlayer = VoicePlayer.getInstance(context);
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "AMapNavi", "init");
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        try {
            if (useExtraGpsData) {// default value false
                return;
            }
            setLocation(2, location);
            if (naviCore != null) {
                NaviController naviController = naviCore;
                naviController.setActive(true);
            }
        } catch (Throwable th) {
            ErrorReporter.report(th, "AMapNavi", "onLocationChanged");
        }
    }

    /**
     * Adding or removing listeners before the core exists, or after destroy, silently does
     * nothing.
     */
    @Override
    public final void addAMapNaviListener(AMapNaviListener aMapNaviListener) {
        try {
            if (naviCore != null) {
                naviCore.addNaviListener(aMapNaviListener);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "addAMapNaviListener");
        }
    }

    @Override
    public final void addAimlessModeListener(AimlessModeListener aimlessModeListener) {
        try {
            if (naviCore != null) {
                naviCore.addAimlessListener(aimlessModeListener);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNaviCore", "addAimlessModeListener");
        }
    }

    @Override
    public final void addParallelRoadListener(ParallelRoadListener parallelRoadListener) {
        try {
            if (naviCore != null) {
                naviCore.addParallelListener(parallelRoadListener);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNaviCore", "addParallelRoadListener");
        }
    }

    /**
     * The int tags the source of the fix: onLocationChanged passes 2, and the one-argument
     * setExtraGPSData passes 1.
     */
    public final void setLocation(int i, Location location) {
        try {
            StringBuilder sb = new StringBuilder("--->  InternalLocation onLocationChanged ");
            sb.append(location.toString());
            if (naviCore != null) {
                naviCore.setLocationInfo(i, location);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "AMapNavi", "setLocation");
        }
    }

    public boolean gpsChecked = false;
    public boolean gpsAvailable = false;

    /**
     * Scans the provider list only once: after a successful check, gpsChecked stays true and the
     * cached answer is returned. If getAllProviders throws, gpsChecked stays false, so the next
     * call tries again.
     */
    public final boolean isGpsProviderEnabled(LocationManager locationManager) {
        try {
            if (gpsChecked) {
                return gpsAvailable;
            }
            List<String> allProviders = locationManager.getAllProviders();
            // A null provider list counts as no GPS; otherwise the answer is whether the list
            // holds the "gps" provider name.
            gpsAvailable = allProviders != null && allProviders.contains("gps");
            gpsChecked = true;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return gpsAvailable;
    }

    /**
     * Every route calculation sets the core's navigation type before calculating. Drive variants
     * use 0, and the result is false when there is no core or the call throws.
     */
    @Override
    public final boolean calculateDriveRoute(List<NaviLatLng> list, List<NaviLatLng> list2, List<NaviLatLng> list3,
            int i) {
        try {
            if (naviCore != null) {
                naviCore.setNaviType(0);
                return naviCore.calculateDriveRoute(list, list2, list3, i);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "calculateDriveRoute");
        }
        return false;
    }

    @Override
    public final boolean calculateRideRoute(NaviLatLng naviLatLng) {
        try {
            if (naviCore != null) {
                naviCore.setNaviType(2);
                return naviCore.calculateWalkRouteTo(naviLatLng);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "calculateRideRoute");
        }
        return false;
    }

    @Override
    public final boolean calculateWalkRoute(NaviLatLng naviLatLng) {
        try {
            if (naviCore != null) {
                naviCore.setNaviType(1);
                return naviCore.calculateRideRouteTo(naviLatLng);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "calculateWalkRoute");
        }
        return false;
    }

    @Override
    public final void destroy() {
        try {
            if (gpsTracker != null) {
                gpsTracker.stop();
                gpsTracker.release();
                gpsTracker = null;
            }
            if (naviCore != null) {
                naviCore.destroy();
                naviCore = null;
            }
            if (voicePlayer != null) {
                voicePlayer.destroy();
                voicePlayer = null;
            }
            LocationHelper.setCallback(null);
            ExecutorHolder.shutdown();
            naviSetting.destroy();
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "destroy");
        }
    }

    @Override
    public final int getEngineType() {
        if (naviCore != null) {
            return naviCore.getNaviType();
        }
        return -1;
    }

    public boolean useExtraGpsData = false;

    @Override
    public final boolean getIsUseExtraGPSData() {
        return useExtraGpsData;
    }

    public boolean useInnerVoice = false;

    @Override
    public final boolean getIsUseInnerVoice() {
        return useInnerVoice;
    }

    @Override
    public final long getNaviCoreManager() {
        if (naviCore != null) {
            return naviCore.getCoreManager().getNativePtr();
        }
        return 0;
    }

    /**
     * Returns null both when there is no core and when the core throws, so callers must handle
     * null.
     */
    @Override
    public final List<AMapNaviGuide> getNaviGuideList() {
        try {
            if (naviCore != null) {
                return naviCore.getNaviGuideList();
            }
            return null;
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "getNaviGuideList");
            return null;
        }
    }

    @Override
    public final NaviInfo getNaviInfo() {
        try {
            if (naviCore != null) {
                return naviCore.getNaviInfo();
            }
            return null;
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNaviCore", "getNaviInfo");
            return null;
        }
    }

    @Override
    public final AMapNaviPath getNaviPath() {
        try {
            if (naviCore != null) {
                return naviCore.getCurrentChosenNaviPath();
            }
            return null;
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "getNaviPath");
            return null;
        }
    }

    @Override
    public final HashMap<Integer, AMapNaviPath> getNaviPaths() {
        try {
            if (naviCore != null) {
                return naviCore.getMultipleNaviPathsCalculated();
            }
            return null;
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "getNaviPaths");
            return null;
        }
    }

    @Override
    public final NaviSetting getNaviSetting() {
        return naviSetting;
    }

    @Override
    public final int getNaviType() {
        if (naviCore != null) {
            return naviCore.getSelectedRouteIndex();
        }
        return -1;
    }

    @Override
    public final String getRouteSdkVersion() {
        if (naviCore != null) {
            return naviCore.getRouteSdkVersion();
        }
        return null;
    }

    @Override
    public final String getRouteVersion() {
        if (naviCore != null) {
            return naviCore.getRouteVersion();
        }
        return null;
    }

    @Override
    public final List<AMapTrafficStatus> getTrafficStatuses(int i, int i2) {
        try {
            if (naviCore != null) {
                return naviCore.getTrafficStatuses(i, i2);
            }
            return null;
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "getTrafficStatuses");
            return null;
        }
    }

    /**
     * Reports the core's active flag, which onLocationChanged sets to true on each accepted fix
     * from the tracker.
     */
    @Override
    public final boolean isGpsReady() {
        if (naviCore != null) {
            return naviCore.isActive();
        }
        return false;
    }

    @Override
    public final void pauseNavi() {
        try {
            if (naviCore != null) {
                naviCore.pauseNavi();
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "pauseNavi");
        }
    }

    @Override
    public final boolean playTTS(String str, boolean z) {
        // When TTS is disabled in the loaded config, the method returns false before building
        // anything.
        if (!NaviConfig.ttsEnabled) {
            return false;
        }

        SoundInfo soundInfo = new SoundInfo();
        soundInfo.text = str;
        soundInfo.type = -200;
        // High priority needs both the caller's flag and the config switch: z true with
        // ttsHighPriority true gives 1, while z true with ttsHighPriority false, or z false, gives
        // -2.
        soundInfo.priority = z && NaviConfig.ttsHighPriority ? 1 : -2;
        soundInfo.uId = 0;
        if (naviCore != null) {
            naviCore.playCustomTts(soundInfo);
            // True means the sound was handed to the core, not that it finished playing.
            return true;
        }
        return false;
    }

    @Override
    public final boolean pushDriveRouteWithData(byte[] bArr, NaviPoi naviPoi, NaviPoi naviPoi2, List<NaviPoi> list,
            int i) {
        if (naviCore != null) {
            return naviCore.pushDriveRouteWithData(bArr, naviPoi, naviPoi2, list, i);
        }
        return false;
    }

    /**
     * For driving (type 0) the strategy i is passed on; any other navigation type recalculates
     * through the travel path and ignores i.
     */
    @Override
    public final boolean reCalculateRoute(int i) {
        try {
            if (naviCore != null) {
                if (naviCore.getNaviType() == 0) {
                    return naviCore.reCalculateRoute(i);
                }
                return naviCore.reCalculateTravelRoute();
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "reCalculateRoute");
        }
        return false;
    }

    @Override
    public final boolean readNaviInfo() {
        try {
            if (naviCore != null) {
                return naviCore.playManualNavi();
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "readNaviInfo");
        }
        return false;
    }

    @Override
    public final boolean readTrafficInfo(int i) {
        try {
            if (naviCore != null) {
                return naviCore.readTrafficInfo(i);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "readTrafficInfo");
        }
        return false;
    }

    @Override
    public final void refreshNaviInfo() {
        if (naviCore != null) {
            naviCore.resetEngines();
        }
    }

    @Override
    public final void removeAMapNaviListener(AMapNaviListener aMapNaviListener) {
        try {
            if (naviCore != null) {
                naviCore.removeNaviListener(aMapNaviListener);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "removeAMapNaviListener");
        }
    }

    @Override
    public final void removeAimlessModeListener(AimlessModeListener aimlessModeListener) {
        try {
            if (naviCore != null) {
                naviCore.removeAimlessListener(aimlessModeListener);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNaviCore", "removeAimlessModeListener");
        }
    }

    @Override
    public final void removeParallelRoadListener(ParallelRoadListener parallelRoadListener) {
        try {
            if (naviCore != null) {
                naviCore.removeParallelListener(parallelRoadListener);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNaviCore", "removeParallelRoadListener");
        }
    }

    @Override
    public final void resumeNavi() {
        try {
            if (naviCore != null) {
                naviCore.resumeNavi();
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "resumeNavi");
        }
    }

    /**
     * Unlike most wrappers here, a failure is reported but not logged through ErrorLogger.
     */
    @Override
    public final void selectMainPathID(long j) {
        try {
            if (naviCore != null) {
                naviCore.switchToMainPath(j);
            }
        } catch (Throwable th) {
            ErrorReporter.report(th, "AMapNaviCore", "selectMainPathID");
        }
    }

    @Override
    public final boolean selectRouteId(int i) {
        try {
            if (naviCore != null) {
                return naviCore.selectRoute(i);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "selectRouteId");
        }
        return false;
    }

    @Override
    public final void setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType aMapNaviOnlineCarHailingType) {
        try {
            if (naviCore != null) {
                naviCore.setAMapNaviOnlineCarHailingType(aMapNaviOnlineCarHailingType);
            }
            // After the core is updated, a stats record carries the type's numeric value. A null
            // argument reaches the core first and then throws at getValue, which is caught and
            // reported.
            NaviStatLog statLog = new NaviStatLog(context, "navi", "7.5.0", "O007");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("amap_navi_share", String.valueOf(aMapNaviOnlineCarHailingType.getValue()));
            statLog.setContent(jSONObject.toString());
            NaviStatReporter.submit(statLog, context);
        } catch (Throwable th) {
            ErrorReporter.report(th, "AMapNavi", "setAMapNaviOnlineCarHailingType");
        }
    }

    /**
     * z starts false, so the result is false both with no core and when the core throws.
     */
    @Override
    public final boolean setBroadcastMode(int i) {
        boolean z = false;
        try {
            if (naviCore != null) {
                z = naviCore.setBroadcastMode(i);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "AMapNavi", "setBroadcastMode");
        }
        return z;
    }

    @Override
    public final void setCarInfo(AMapCarInfo aMapCarInfo) {
        try {
            if (naviCore != null) {
                naviCore.setCarInfo(aMapCarInfo);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "AMapNavi", "setCarInfo");
        }
    }

    @Override
    public final void setCarNumber(String str, String str2) {
        try {
            if (naviCore != null) {
                naviCore.setCarNumber(str, str2);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "setCarNumber()");
        }
    }

    /**
     * Values below 3000 are raised to 3000; for example 1000 becomes 3000, while 5000 is stored
     * unchanged. The value goes to the shared NetConfig, not to the core.
     */
    @Override
    public final void setConnectionTimeout(int i) {
        try {
            if (i < 3000) {
                i = 3000;
            }
            NetConfig.connectionTimeout = i;
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "AMapNaviCore", "setConnectionTimeout");
        }
    }

    @Override
    public final void setDetectedMode(int i) {
        try {
            if (naviCore != null) {
                naviCore.setDetectedMode(i);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "AMapNaviCore", "setDetectedMode");
        }
    }

    @Override
    public final void setEmulatorNaviSpeed(int i) {
        try {
            emulatorSpeed = i;
            if (naviCore != null) {
                naviCore.setEmulatorSpeed(i);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "AMapNavi", "setEmulatorNaviSpeed");
        }
    }

    /**
     * A null location is ignored. A non-null fix reaches the core only while useExtraGpsData is
     * true; otherwise it is dropped without error.
     */
    @Override
    public final void setExtraGPSData(int i, Location location) {
        if (location == null) {
            return;
        }
        try {
            if (useExtraGpsData) {
                setLocation(i, location);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "setExtraGPSData");
        }
    }

    @Override
    public final void setGpsWeakDetecedInterval(long j) {
        if (naviCore != null) {
            naviCore.setGpsWeakDetectInterval(j);
        }
    }

    /**
     * Switching to external data stops the tracker so only caller-supplied fixes are used;
     * switching back restarts it. onLocationChanged checks the same flag, covering any fix that
     * arrives while stopping.
     */
    @Override
    public final void setIsUseExtraGPSData(boolean z) {
        try {
            useExtraGpsData = z;
            if (z) {
                stopGPS();
            } else {
                startGPS();
            }
        } catch (Throwable th) {
            ErrorReporter.report(th, "AMapNavi", "setIsUseExtraGPSData");
        }
    }

    @Override
    public final void setMultipleRouteNaviMode(boolean z) {
        try {
            if (naviCore != null) {
                naviCore.setMultiPathsMode(z);
            }
        } catch (Throwable th) {
            ErrorReporter.report(th, "AMapNaviCore", "setMultipleRouteNaviMode");
        }
    }

    @Override
    public final void setReCalculateRouteForTrafficJam(boolean z) {
        try {
            if (naviCore != null) {
                naviCore.setReCalculateRouteForTrafficJam(z);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "setReCalculateRouteForTrafficJam");
        }
    }

    @Override
    public final void setReCalculateRouteForYaw(boolean z) {
        try {
            if (naviCore != null) {
                naviCore.setReCalculateRouteForYaw(z);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "setReCalculateRouteForYaw");
        }
    }

    @Override
    public final void setSoTimeout(int i) {
        try {
            if (i < 3000) {
                i = 3000;
            }
            NetConfig.soTimeout = i;
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "AMapNaviCore", "setSoTimeout");
        }
    }

    /**
     * Uses false for the second voice option.
     */
    @Override
    public final void setUseInnerVoice(boolean z) {
        setUseInnerVoice(z, false);
    }

    /**
     * Only modes 1 to 3 are accepted; any other value is ignored. aimlessModeStarted blocks a
     * second start until stopAimlessMode clears it, and the flag is set only when the core exists
     * and every step succeeded.
     */
    @Override
    public final void startAimlessMode(int i) {
        if (i <= 0 || i > 3) {
        } else if (!aimlessModeStarted) {
            try {
                if (naviCore != null) {
                    naviCore.setNaviType(0);
                    // The type is set to driving before aimless mode starts, and the tracker is
                    // started so fixes flow into the mode.
                    naviCore.startAimlessMode(i);
                    startGPS();
                    aimlessModeStarted = true;
                }
            } catch (Throwable th) {
                th.printStackTrace();
                ErrorReporter.report(th, "AMapNaviCore", "startAimlessMode");
            }
        }
    }

    @Override
    public final boolean startGPS() {
        try {
            if (gpsTracker != null) {
                gpsTracker.start();
            }
            return true;
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "startGPS");
            return false;
        }
    }

    public boolean aimlessModeStarted = false;

    /**
     * Starts navigation on the calculated route.
     *
     * @param navigationType 1 navigates with GPS, 2 with the emulator
     *
     * @return if successfully started
     * @see NaviController2#startAimlessMode(int)
     * @see NaviController2#stopAimlessMode()
     */
    @Override
    public final boolean startNavi(int navigationType) {
        boolean z = false;
        try {
            if (-1 != naviCore.getSelectedRouteIndex()) {
                return false;
            }
            // The GPS availability check runs only for navigation type 1 with the built-in
            // tracker. A failed check is reported but does not stop navigation from starting.
            if (1 == navigationType && !useExtraGpsData) {
                try {
                    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    // Starts from the cached presence of a GPS provider, then may lower it to
                    // false from the current settings below.
                    boolean isGpsProviderEnabled = isGpsProviderEnabled(locationManager);
                    // Before API 19, the per-provider enabled flag is read; from API 19 on, the
                    // global location mode setting is read instead.
                    if (Build.VERSION.SDK_INT < 19) {
                        if (!locationManager.isProviderEnabled("gps")) {
                            isGpsProviderEnabled = false;
                        }
                    } else {
                        // A missing setting reads as 0, which is handled the same as location
                        // being off.
                        int intValue =
                                Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, 0);
                        // Location off or network-only mode: GPS is not usable
                        if (intValue == 0 || intValue == 2) {
                            isGpsProviderEnabled = false;
                        }
                    }
                    if (naviCore != null) {
                        // The result goes to the core's handler as a message carrying the boolean,
                        // not as a direct call.
                        naviCore.getHandler()
                                .obtainMessage(35, Boolean.valueOf(isGpsProviderEnabled)).sendToTarget();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    ErrorReporter.report(th, "AMapNavi", "onGpsCheck");
                }
                // The tracker is started whatever the check found.
                startGPS();
            } else if (2 == navigationType) {
                naviCore.setEmulatorSpeed(emulatorSpeed);
            }
            // z is assigned before the stats record is built, so a failure while reporting stats
            // is caught and the start result is still returned.
            z = naviCore.startNavi(navigationType);
            NaviStatLog statLog = new NaviStatLog(context, "navi", "7.5.0", "O004");
            JSONObject jSONObject = new JSONObject();
            // The stats record holds the core's navigation type as it stands after the start.
            jSONObject.put("param_long_second", String.valueOf(naviCore.getNaviType()));
            statLog.setContent(jSONObject.toString());
            NaviStatReporter.submit(statLog, context);
        } catch (Throwable th2) {
            ErrorLogger.logError(th2);
            ErrorReporter.report(th2, "AMapNaviCore", "startNavi");
        }
        return z;
    }

    @Override
    public final void startSpeak() {
        try {
            if (voicePlayer != null) {
                voicePlayer.startSpeak();
            }
        } catch (Throwable th) {
            ErrorReporter.report(th, "AMapNavi", "startSpeak");
        }
    }

    @Override
    public final void stopAimlessMode() {
        try {
            if (aimlessModeStarted) {
                if (naviCore != null) {
                    naviCore.stopAimlessMode();
                    aimlessModeStarted = false;
                }
                return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "AMapNaviCore", "stopAimlessMode");
        }

    }

    @Override
    public final boolean stopGPS() {
        try {
            if (gpsTracker != null) {
                gpsTracker.stop();
            }
            return true;
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "stopGPS");
            return false;
        }
    }

    @Override
    public final void stopNavi() {
        try {
            if (naviCore != null) {
                naviCore.stopNavi();
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "stopNavi");
        }
    }

    @Override
    public final void stopSpeak() {
        try {
            if (voicePlayer != null) {
                voicePlayer.stopSpeak();
            }
        } catch (Throwable th) {
            ErrorReporter.report(th, "AMapNavi", "stopSpeak");
        }
    }

    /**
     * Returns 0 when there is no core or the conversion throws.
     */
    @Override
    public final int strategyConvert(boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        try {
            if (naviCore != null) {
                return naviCore.strategyConvert(z, z2, z3, z4, z5);
            }
        } catch (Throwable th) {
            ErrorReporter.report(th, "AMapNavi", "strategyConvert");
        }
        return 0;
    }

    /**
     * The no-argument form passes 1 to the core.
     */
    @Override
    public final void switchParallelRoad() {
        try {
            if (naviCore != null) {
                naviCore.switchParallelRoad(1);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "AMapNavi", "switchParallelRoad");
        }
    }

    /**
     * The second flag goes to VoiceSettings as the voice option. When inner voice is on, the voice
     * player is registered as a navigation listener, and when it is off it is removed. Both go
     * through the null-checked wrappers, so after destroy nothing is registered.
     */
    @Override
    public final void setUseInnerVoice(boolean z, boolean z2) {
        try {
            useInnerVoice = z;
            ErrorLogger.voiceFlag = false;
            VoiceSettings.setVoiceOption(z2);
            VoiceSettings.setUseInnerVoice(z);
            if (z) {
                addAMapNaviListener(voicePlayer);
            } else {
                removeAMapNaviListener(voicePlayer);
            }
        } catch (Throwable th) {
            ErrorReporter.report(th, "AMapNavi", "setUseInnerVoice");
        }
    }

    @Override
    public final void setSoundQuality(SoundQuality soundQuality) {

    }

    /**
     * Fixes supplied without a source tag use source 1.
     */
    @Override
    public final void setExtraGPSData(Location location) {
        setExtraGPSData(1, location);
    }

    /**
     * The interval j goes to the tracker; a missing tracker still returns true.
     */
    @Override
    public final boolean startGPS(long j, int i) {
        try {
            if (gpsTracker != null) {
                gpsTracker.startWithInterval(j);
            }
            return true;
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "startGPS");
            return false;
        }
    }

    @Override
    public final void switchParallelRoad(int i) {
        try {
            if (naviCore != null) {
                naviCore.switchParallelRoad(i);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNaviCore", "switchParallelRoad");
        }
    }

    /**
     * Drive variant without avoid-points; type 0 is set first, as in every drive calculation.
     */
    @Override
    public final boolean calculateDriveRoute(List<NaviLatLng> list, List<NaviLatLng> list2, int i) {
        try {
            if (naviCore != null) {
                naviCore.setNaviType(0);
                return naviCore.calculateDriveRoute(list, list2, i);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "calculateDriveRoute1");
        }
        return false;
    }

    @Override
    public final void setTimeForOneWord(int interval) {

    }

    /**
     * Sets type 2 before calculating between two points; false when there is no core or the call
     * throws.
     */
    @Override
    public final boolean calculateRideRoute(NaviLatLng naviLatLng, NaviLatLng naviLatLng2) {
        try {
            if (naviCore != null) {
                naviCore.setNaviType(2);
                return naviCore.calculateWalkRouteBetween(naviLatLng, naviLatLng2);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "calculateRideRoute");
        }
        return false;
    }

    @Override
    public final boolean calculateWalkRoute(NaviLatLng naviLatLng, NaviLatLng naviLatLng2) {
        try {
            if (naviCore != null) {
                naviCore.setNaviType(1);
                return naviCore.calculateRideRouteBetween(naviLatLng, naviLatLng2);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "calculateWalkRoute");
        }
        return false;
    }

    /**
     * Drive by POI ids with waypoint ids; the report tag differs from the other drive variants so
     * failures can be told apart.
     */
    @Override
    public final boolean calculateDriveRoute(String str, String str2, List<String> list, int i) {
        try {
            if (naviCore != null) {
                naviCore.setNaviType(0);
                return naviCore.calculateDriveRouteByPoiId(str, str2, list, i);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNaviCore", "calculateDriveRoute2");
        }
        return false;
    }

    /**
     * A null travelStrategy throws at getValue, which is caught and reported, so the method
     * returns false.
     */
    @Override
    public final boolean calculateRideRoute(NaviPoi naviPoi, NaviPoi naviPoi2, TravelStrategy travelStrategy) {
        try {
            if (naviCore != null) {
                naviCore.setNaviType(2);
                return naviCore.calculateWalkRouteByPoi(naviPoi, naviPoi2, travelStrategy.getValue());
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "calculateRideRoute POI");
        }
        return false;
    }

    /**
     * Same flow as the POI ride variant but sets type 1; a null strategy also ends in false.
     */
    @Override
    public final boolean calculateWalkRoute(NaviPoi naviPoi, NaviPoi naviPoi2, TravelStrategy travelStrategy) {
        try {
            if (naviCore != null) {
                naviCore.setNaviType(1);
                return naviCore.calculateRideRouteByPoi(naviPoi, naviPoi2, travelStrategy.getValue());
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "calculateWalkRoute POI");
        }
        return false;
    }

    /**
     * Drives from the current position to a POI id, with waypoint ids and strategy i.
     */
    @Override
    public final boolean calculateDriveRoute(String str, List<String> list, int i) {
        try {
            if (naviCore != null) {
                naviCore.setNaviType(0);
                return naviCore.calculateDriveRouteToPoiId(str, list, i);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNaviCore", "calculateDriveRoute3");
        }
        return false;
    }

    /**
     * Drives between NaviPoi objects with optional waypoints; like all drive variants it sets type
     * 0 and returns false on no core or failure.
     */
    @Override
    public final boolean calculateDriveRoute(NaviPoi naviPoi, NaviPoi naviPoi2, List<NaviPoi> list, int i) {
        try {
            if (naviCore != null) {
                naviCore.setNaviType(0);
                return naviCore.calculateDriveRouteByNaviPoi(naviPoi, naviPoi2, list, i);
            }
        } catch (Throwable th) {
            ErrorLogger.logError(th);
            ErrorReporter.report(th, "AMapNavi", "calculateDriveRoute4");
        }
        return false;
    }

}
