/*
 * Adapts an OkHttp callback for uploads into calls on an IResponse. OkHttp invokes onFailure or
 * onResponse off the main flow; these classify the outcome and post a Message whose what is an
 * IResponse code. The Handler then calls the matching IResponse method, so the caller's callbacks
 * run on the Handler's thread rather than on OkHttp's. A success needs a body that Gson parses
 * into the given class, is an UploadResponse, and has a non-empty file URL list.
 */
package com.zalvodex.acuraapisdk.http;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.zalvodex.acuraapisdk.dto.Response.UploadResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

public class UploadCallback<T extends BaseHeader> implements Callback{

    private IResponse<T> mResponse;
    /**
     * Class token handed to Gson so the body is parsed into the caller's concrete header type.
     */
    private Class<T> mResponseClazz;

    public UploadCallback(Class<T> cls,IResponse<T> response){
        this.mResponseClazz = cls;
        this.mResponse = response;
    }


    /**
     * A no-argument Handler binds to the Looper of the thread running this field initializer, so
     * the constructor must run on a thread that has one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IResponse.CODE_REQUEST_FAILURE:
                    mResponse.requestFailure();
                    break;
                case IResponse.CODE_RESPONSE_FAILURE:
                    int code = msg.arg1;
                    mResponse.responseFailure(code);
                    break;
                case IResponse.CODE_RESPONSE_ERROR:
                    int errorCode = msg.arg1;
                    String exceptionMsg = (String) msg.obj;
                    mResponse.responseError(errorCode, exceptionMsg);
                    break;
                //------------------上面是错误状态码,下面是正确的
                case IResponse.CODE_RESPONSE_SUCCESS:
                    // Unchecked cast that holds because onResponse only stores a header parsed as
                    // mResponseClazz under this code.
                    T responseHeader = (T) msg.obj;
                    mResponse.responseSuccess(responseHeader);
                    break;
                //------------------上面是正确的状态码
                case IResponse.CODE_PARSE_ERROR:
                    mResponse.parseJsonError();
                    break;
            }
        }
    };

    @Override
    public void onFailure(Request call, IOException e) {
        e.printStackTrace();
        Message msg = handler.obtainMessage();
        msg.what = IResponse.CODE_REQUEST_FAILURE;
        handler.sendMessage(msg);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        try {
            if (!response.isSuccessful()) { //判断请求是否成功
                Message msg = handler.obtainMessage();
                msg.what = IResponse.CODE_RESPONSE_FAILURE;
                // The HTTP status, for example 404 or 500, travels in arg1 to responseFailure.
                msg.arg1 = response.code(); //获取状态码
                handler.sendMessage(msg);
                return;
            }

            //请求成功
            String responseStr = response.body().string();
            Log.e("ZALVODEX","response>>>   "+responseStr);
            // Malformed JSON throws here and is reported through the catch below as a parse error.
            T header = new Gson().fromJson(responseStr,mResponseClazz);
            if(header instanceof UploadResponse){
                /*判断上传的文件是否成功*/
                List<String> uploadFiles = ((UploadResponse) header).getFileUrlList();
                // A parsed reply with a missing or empty URL list still counts as failed:
                // responseError gets code -1 and an empty message.
                if(uploadFiles==null||uploadFiles.size()<=0){
                    Message msg = handler.obtainMessage();
                    msg.what = IResponse.CODE_RESPONSE_ERROR;
                    msg.arg1 = -1;
                    msg.obj = "";
                    handler.sendMessage(msg);
                }else{
                    Message msg = handler.obtainMessage();
                    msg.what = IResponse.CODE_RESPONSE_SUCCESS;
                    msg.obj = header;
                    handler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            // Any exception thrown in the try block, whether from reading the body or from parsing
            // it, ends up as parseJsonError.
            e.printStackTrace();
            Message msg = handler.obtainMessage();
            msg.what = IResponse.CODE_PARSE_ERROR;
            handler.sendMessage(msg);
        }
    }
}
