/*
 * Receives a single string result from a response handler.
 */
package app.callback;

public interface ResultCallback {
    public void onCallBack(String data);
}
