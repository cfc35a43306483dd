/*
 * Launches turn-by-turn navigation in an external map app. showNavigationDialog first checks that
 * Baidu Maps or AMap is installed and offers a store download dialog if neither is. It then shows
 * a chooser, and the user's choice goes through navigateWithBaidu or navigateWithAmap to a
 * launcher that builds a navigation URI with MapAppHelper and starts an activity for it. Launch
 * failures are printed and swallowed, and a missing app is reported by toast.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.zalvodex.acuramanager.R;

import app.dialog.MapNavigationDialog;

/***
 * 地图导航的工具类
 */
public class MapNavigator {

    public static String appName = "Carmate";
    /**
     * Passed as the source argument of the Baidu navigation URI.
     */
    public static String sourceTag = "examplesoft|Carmate";

    /**
     * Start-point name for Baidu navigation, read through getCurrentAddress; it starts empty.
     */
    public static String currentAddress = "";
    // 目前只有百度地图使用
    public static String getCurrentAddress() {
        return currentAddress;
    }

    public static void navigateWithBaidu(Context context, double curLat, double curLng, double desLat, double desLng, String srcAddress, String desAddress) {
        startBaiduNavigation(context, curLat, curLng, desLat, desLng, srcAddress, desAddress);
    }

    public static void navigateWithAmap(Context context, double curLat, double curLng, double desLat, double desLng,  String desAddress) {
        startAmapNavigation(context, curLat, curLng, desLat, desLng, desAddress);
    }

    public static void openAppStoreDetail(Context context, String packageName){
        openMarketIntent(context, packageName);
    }

    /**
     * Returns true if either app is installed. Otherwise it shows the download dialog and returns
     * false at once, without waiting for the user's choice.
     */
    public static boolean ensureMapInstalled(Context context){
        if(!MapAppHelper.isBaiduMapInstalled() && !MapAppHelper.isAmapInstalled()){
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View view = View.inflate(context, R.layout.dialog_app_download, null);
            builder.setView(view);

            final AlertDialog dialog = builder.create();
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });

            view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The confirm button always opens the store page for the AMap package.
                    openAppStoreDetail(context, "com.autonavi.minimap");
                    dialog.cancel();
                }
            });
            dialog.show();
            return false;
        }
        return true;
    }

    /**
     * If no app handles the market: URI, startActivity throws, so the user gets a toast and the
     * web download page opens in a browser instead.
     */
    public static void openMarketIntent(Context context, String packageName){
        try {
            String url = "market://details?id=" + packageName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "打开应用商店失败", Toast.LENGTH_SHORT).show();
            openUrl(context, "http://www.autonavi.com/download.html");
        }
    }

    /**
     * Both points go through MapAppHelper.convertCoordinate, which takes longitude then latitude
     * and returns them in that order, before they are put into the Baidu URI together with a fixed
     * start name.
     */
    public static void startBaiduNavigation(Context context, double curLat, double curLng, double desLat, double desLng, String srcAddress, String desAddress) {
        if (MapAppHelper.isBaiduMapInstalled()) {
            try {
                double[] bd09Location = MapAppHelper.convertCoordinate(curLng, curLat);
                double startLng = bd09Location[0];
                double startLat = bd09Location[1];

                double[] destBdLocation = MapAppHelper.convertCoordinate(desLng,desLat);
                double desBdLng = destBdLocation[0];
                double desBdLat = destBdLocation[1];

                Intent intent = Intent.parseUri(
                        MapAppHelper.buildBaiduNaviUri(
                        String.valueOf(startLat),
                        String.valueOf(startLng),
                        "我的位置",
                        String.valueOf(desBdLat),
                        String.valueOf(desBdLng),
                        desAddress,
                        srcAddress,
                        sourceTag),
                        0
                );
                context.startActivity(intent); //启动调用
            } catch (Exception e) {
                // Launch errors, such as a URI that Intent.parseUri rejects or no activity to
                // handle it, are only printed.
                e.printStackTrace();
            }
        } else {
            ToastUtils.showToast(context, "请先安装百度地图");
        }
    }

    /**
     * Unlike the Baidu path, the coordinates are passed through unconverted, and setPackage limits
     * the intent to the AMap app.
     */
    public static void startAmapNavigation(Context context, double curLat, double curLng, double desLat, double desLng, String desAddress) {
        if (MapAppHelper.isAmapInstalled()) {
            try {
                String amapNavUrl = MapAppHelper.buildAmapNaviUri(appName, String.valueOf(curLat), String.valueOf(curLng), "我的位置", String.valueOf(desLat), String.valueOf(desLng), desAddress);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.autonavi.minimap");
                Uri uri = Uri.parse(amapNavUrl);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showToast(context, "请安装高德地图");
        }
    }

    /**
     * An ActivityNotFoundException from startActivity is not caught here, so it reaches the
     * caller, including when this is called from the catch block in openMarketIntent.
     */
    public static void openUrl(Context context , String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     *
     * @param ctx context
     * @param curLatLng 当前位置坐标
     * @param desLatLng 终点位置坐标
     * @param destination 终点位置名称
     */
    public static void showNavigationDialog(final Context ctx, final LatLng curLatLng, final LatLng desLatLng, final String destination) {
        // ctx is cast to Activity, so it must be one. The null checks on both points run when the
        // user picks a map, not when the dialog opens, and a missing point shows the no-location
        // toast.
        if(!ensureMapInstalled(ctx)){
            return;
        }
        final MapNavigationDialog dialog = new MapNavigationDialog((Activity) ctx);
        dialog.setOnOpenMapListener(new MapNavigationDialog.MapActionListener() {
            @Override
            public void onBaiduSelected() {
                if (curLatLng != null && desLatLng != null) {
                    /**
                     * 传参： 起始位置，目的地经纬度，起始位置名称，目的地名称
                     */
                    MapNavigator.navigateWithBaidu(ctx, curLatLng.latitude, curLatLng.longitude, desLatLng.latitude, desLatLng.longitude, MapNavigator.getCurrentAddress(), destination);
                } else {
                    ToastUtils.showToast(ctx, ctx.getString(R.string.no_current_location));
                }
            }

            @Override
            public void onAmapSelected() {
                if (curLatLng != null && desLatLng != null) {
                    MapNavigator.navigateWithAmap(ctx, curLatLng.latitude, curLatLng.longitude, desLatLng.latitude, desLatLng.longitude ,  destination);
                } else {
                    ToastUtils.showToast(ctx, ctx.getString(R.string.no_current_location));
                }
            }
        });
        dialog.show();
    }

}
