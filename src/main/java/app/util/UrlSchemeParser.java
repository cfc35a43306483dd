/*
 * Turns a URL string into an `Intent`. An http or https URL opens in `WebSchemeActivity`. A URL
 * starting with the app's own scheme prefix is split into host, path and a map of query
 * parameters, then routed by host. Any other string yields null. Parsing or routing exceptions are
 * printed and also yield null, so callers only need to check for null.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.zalvodex.acuramanager.bean.TurnPageBean;
import com.zalvodex.acuramanager.bean.TurnStatisticBean;
import com.zalvodex.acuramanager.page.common.SplashActivity;
import com.zalvodex.acuramanager.page.home.WebSchemeActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UrlSchemeParser {

    /**
     * 判断字符串是否是http/https地址
     */
    public static boolean isHttpUrl(String url){
        // 如果是http/https地址,采用webview打开
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * 判断是否是scheme url
     */
    public static boolean isSchemeUrl(String url){
        // The emptiness check runs first because `isAppSchemeUrl` and `isHttpUrl` call
        // `startsWith` directly and would throw on null.
        return !TextUtils.isEmpty(url) && (isAppSchemeUrl(url) || isHttpUrl(url));
    }


    /**
     * 判断是否是app scheme开头的url
     */
    public static boolean isAppSchemeUrl(String url){
        // 非app scheme开头
        if(!url.startsWith("com.zalvodex.e-butler://")){
            // The prefix match is case-sensitive, so an upper-case variant of the scheme is
            // rejected.
            return false;
        }
        return true;
    }


    public static Intent buildWebIntent(Context context,String url,String defaultTitle){
        // Only the url is passed as an extra.
        Intent intent = new Intent(context, WebSchemeActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    /**
     * 解析出app scheme url 并且构建intent
     * @param context 上下文
     * @param scheme 原始schemeUrl
     * @param defaultTitle  默认标题
     * @return 将解析过的路由表变成Intent
     */
    @Nullable
    public static Intent parseSchemeIntent(Context context, String scheme, String defaultTitle){
        if(!UrlSchemeParser.isSchemeUrl(scheme)){
            return null;
        }

        // Web URLs are handed off before URI parsing, so only app-scheme URLs reach the host-based
        // routing.
        if (UrlSchemeParser.isHttpUrl(scheme)) {
           return buildWebIntent(context,scheme,defaultTitle);
        }

        try{

            Uri uri = Uri.parse(scheme);
            String host = uri.getHost();
            String path = uri.getPath();
            // `queries` stays null when the URL has no parameters. Both named routes then call
            // `queries.get`, throw `NullPointerException` here, and the method returns null.
            Map<String, String> queries = null;
            Set<String> queryNames = uri.getQueryParameterNames();
            // For a repeated parameter name, `getQueryParameter` returns only the first value.
            if (!queryNames.isEmpty()) {
                queries = new HashMap<>();
                for (String name : queryNames) {
                    queries.put(name, uri.getQueryParameter(name));
                }
            }

            return routeToIntent(context,host,path,queries);

        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }


    @Nullable
    public static Intent routeToIntent(Context context,String host,String path, Map<String, String> queries){
        // The host is lower-cased, so "TurnPageController" and "turnpagecontroller" both match. A
        // URL without a host throws here, and `parseSchemeIntent` turns that into null.
        switch (host.toLowerCase()) {
            case "turnpagecontroller": {
                final String turnPage = queries.get("turn_page");
                final String statistics = queries.get("statistics");
                Gson gson = new Gson();
                // `turn_page` is parsed into `TurnPageBean` and re-serialized, so only the fields
                // the bean declares reach the navigator.
                TurnPageBean bean = gson.fromJson(turnPage, TurnPageBean.class);

                Intent navigationIntent;
                // The navigation source is the statistics JSON's source when the parameter is
                // present. Otherwise it is the fixed label meaning "external jump".
                if (!TextUtils.isEmpty(statistics)) {
                    TurnStatisticBean statisticBean = gson.fromJson(statistics, TurnStatisticBean.class);
                    navigationIntent = IntentNavigator.buildNavigationIntent(context, gson.toJson(bean), statisticBean.getSource());

                } else {
                    navigationIntent = IntentNavigator.buildNavigationIntent(context, gson.toJson(bean), "外部跳转");

                }

                return navigationIntent;
            }

            case "acpointsmallviewcontroller": {
                Intent intent = new Intent(context, WebSchemeActivity.class);
                // The `h5_page` query value becomes the url that `WebSchemeActivity` loads.
                intent.putExtra("url", queries.get("h5_page"));
                return intent;
            }

            default:{
                Intent intent=new Intent(context, SplashActivity.class);
                // Unknown hosts restart from the splash screen. `FLAG_ACTIVITY_NEW_TASK` lets the
                // intent be started from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            }
        }
    }
}
