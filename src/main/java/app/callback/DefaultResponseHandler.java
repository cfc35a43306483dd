/*
 * Answers every handler call with a fixed reply string, ignoring the incoming data, and does
 * nothing when no callback is given.
 */
package app.callback;

public class DefaultResponseHandler implements ResponseHandler{

    public String TAG = "DefaultHandler";
    @Override
    public void handler(String data, ResultCallback callback) {
        if (callback != null) {
            callback.onCallBack("DefaultHandler response data");
        }
    }
}
