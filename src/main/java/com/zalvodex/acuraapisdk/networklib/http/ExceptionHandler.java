/*
 * Turns any Throwable from a network call into a ResponseThrowable holding an integer code and a
 * localized message read from ServiceManager.context. SYSTEM_ERROR mixes client-side categories in
 * the 1000s with raw HTTP statuses, and APP_ERROR holds API-level codes. handleException tests the
 * error type in a fixed order and returns a new wrapper for each case. RxAdapter's exception
 * transformers route stream errors through it, so their subscribers receive these wrappers.
 */
package com.zalvodex.acuraapisdk.networklib.http;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.zalvodex.acuramanager.R;

import app.api.ServiceManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandler {
    private static final String TAG = "ExceptionHandler";

    // API异常
    public interface APP_ERROR {

        /**
         * Interface fields are implicitly public static final, so these are compile-time
         * constants. 1004 is distinct from SYSTEM_ERROR.UNAUTHORIZED (401), the HTTP status. SUCC
         * is 0, the same value HandleFuc treats as no error.
         */
        public int UNAUTHORIZED = 1004;
        public int SUCC = 0;
    }

    // 系统异常
    public interface SYSTEM_ERROR {
        //未知错误
        public int UNKNOWN = 1000;
        //解析错误
        public int PARSE_ERROR = 1001;
        //网络错误
        public int NETWORD_ERROR = 1002;
        //协议错误
        public int HTTP_ERROR = 1003;
        //Http错误码
        public int UNAUTHORIZED = 401; //请求未授权
        public int FORBIDDEN = 403;    //禁止访问
        public int NOT_FOUND = 404;    //资源未找到
        public int REQUEST_TIMEOUT = 408; //请求超时
        public int INTERNAL_SERVER_ERROR = 500;  //服务器错误
        public int SERVICE_UNAVAILABLE = 503;    //服务不可用
        //证书错误
        public int SSL_ERROR = 1005;
        //连接超时
        public int TIMEOUT_ERROR = 1006;
    }

    /**
     * ServiceManager.context must be non-null for every branch except the ResponseThrowable one,
     * because each of the others loads a string resource. Branches are tried top to bottom and the
     * first instanceof match wins.
     */
    public static ResponseThrowable handleException(Throwable e) {
        String errorMsg = "" + e.toString();
        ResponseThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Every HTTP failure starts as HTTP_ERROR (1003), and only a 401 replaces the code.
            // For example, a 404 returns code 1003 with res_not_found, while a 401 returns code
            // 401.
            ex = new ResponseThrowable(e, SYSTEM_ERROR.HTTP_ERROR);
            // Any unlisted status, such as 502, keeps code 1003 and gets the generic network
            // message.
            switch (httpException.code()) {
                case SYSTEM_ERROR.UNAUTHORIZED:
                    ex.message = ServiceManager.context.getString(R.string.unauthorized);
                    ex.code = SYSTEM_ERROR.UNAUTHORIZED;
                    break;
                case SYSTEM_ERROR.FORBIDDEN:
                    ex.message = ServiceManager.context.getString(R.string.forbidden_error);
                    break;
                case SYSTEM_ERROR.NOT_FOUND:
                    ex.message = ServiceManager.context.getString(R.string.res_not_found);
                    break;
                case SYSTEM_ERROR.REQUEST_TIMEOUT:
                    ex.message = ServiceManager.context.getString(R.string.request_timeout);
                    break;
                case SYSTEM_ERROR.INTERNAL_SERVER_ERROR:
                    ex.message = ServiceManager.context.getString(R.string.internal_server_error);
                    break;
                case SYSTEM_ERROR.SERVICE_UNAVAILABLE:
                    ex.message = ServiceManager.context.getString(R.string.service_unavailable);
                    break;
                default:
                    ex.message = ServiceManager.context.getString(R.string.net_work_error);
                    break;
            }
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JsonSyntaxException
                || e instanceof IllegalStateException
                || e instanceof JSONException
                || e instanceof ParseException
                || e instanceof MalformedJsonException) {
            // This branch is reached for Gson and org.json parse failures, but also for any
            // IllegalStateException, wherever it was thrown.
            ex = new ResponseThrowable(e, SYSTEM_ERROR.PARSE_ERROR);
            ex.message = ServiceManager.context.getString(R.string.parse_error);
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponseThrowable(e, SYSTEM_ERROR.NETWORD_ERROR);
            ex.message = ServiceManager.context.getString(R.string.net_work_error);
            return ex;
        } else if (e instanceof SSLException) {
            ex = new ResponseThrowable(e, SYSTEM_ERROR.SSL_ERROR);
            ex.message = ServiceManager.context.getString(R.string.ssl_error);
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            // Connect and read timeouts share TIMEOUT_ERROR (1006) and the same message.
            ex = new ResponseThrowable(e, SYSTEM_ERROR.TIMEOUT_ERROR);
            ex.message = ServiceManager.context.getString(R.string.connect_timeout_error);
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, SYSTEM_ERROR.TIMEOUT_ERROR);
            ex.message = ServiceManager.context.getString(R.string.connect_timeout_error);
            return ex;
        } else if (e instanceof ResponseThrowable) {
            // An error that is already wrapped, such as one HandleFuc throws for a non-zero
            // errcode, keeps its code and message. A server errcode like 2001 therefore reaches
            // the subscriber unchanged.
            ex = new ResponseThrowable(e, ((ResponseThrowable) e).code);
            ex.message = e.getMessage();
            return ex;
        } else {
            // Any unmatched type is reported as a network error (1002).
            ex = new ResponseThrowable(e, SYSTEM_ERROR.NETWORD_ERROR);
            ex.message = ServiceManager.context.getString(R.string.net_work_error);
            return ex;
        }
    }
}
