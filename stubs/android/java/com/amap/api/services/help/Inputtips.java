// Stand-in for the AMap search SDK (not served by any registry): suggests places from a place list instead of the online service.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A place matches when the keyword (ignoring case and surrounding blanks) is part of its name or
 * address, and, when the query names a city, its district contains that city. Results keep the
 * place list's order and come to the listener on the main thread with code 1000, as the real
 * service's success code.
 */
public final class Inputtips {
    public static final int CODE_SUCCESS = 1000;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private static final List<Tip> PLACES = Arrays.asList(
            new Tip("天安门广场", "北京市东城区", "东长安街", new LatLonPoint(39.903182, 116.397755)),
            new Tip("北京南站", "北京市丰台区", "永外大街车站路12号", new LatLonPoint(39.865195, 116.378545)),
            new Tip("北京首都国际机场", "北京市顺义区", "首都机场路", new LatLonPoint(40.080111, 116.603039)),
            new Tip("上海虹桥站", "上海市闵行区", "申贵路1500号", new LatLonPoint(31.194062, 121.320205)),
            new Tip("外滩", "上海市黄浦区", "中山东一路", new LatLonPoint(31.240018, 121.490317)),
            new Tip("广州塔", "广东省广州市海珠区", "阅江西路222号", new LatLonPoint(23.106414, 113.324553)),
            new Tip("深圳北站", "广东省深圳市龙华区", "致远中路28号", new LatLonPoint(22.609725, 114.029113)));

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public List<Tip> requestInputtips() {
        List<Tip> result = new ArrayList<>();
        String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim().toLowerCase();
        String city = query.getCity() == null ? "" : query.getCity().trim();
        if (keyword.isEmpty()) {
            return result;
        }
        for (Tip tip : PLACES) {
            boolean inCity = city.isEmpty() || (tip.getDistrict() != null && tip.getDistrict().contains(city));
            if (inCity && (contains(tip.getName(), keyword) || contains(tip.getAddress(), keyword))) {
                result.add(tip);
            }
        }
        return result;
    }

    public void requestInputtipsAsyn() {
        // The search runs on the calling thread here, and only its delivery waits for the main
        // thread. The real SDK queries its service in the background.
        final List<Tip> result = requestInputtips();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetInputtips(result, CODE_SUCCESS);
            }
        });
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase().contains(keyword);
    }
}
