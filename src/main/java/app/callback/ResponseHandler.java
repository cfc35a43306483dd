/*
 * Contract for handling a data string and reporting a result through a callback.
 */
package app.callback;

public interface ResponseHandler {
    public void handler(String data, ResultCallback callback);
}
