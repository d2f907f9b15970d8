/*
 * Common error and failure hooks, each given a header and a body string.
 */
package app.callback;

public interface BaseCallback {
    public void onError(String errorHeader, String errorBody);

    public void onFailure(String errorHeader, String errorBody);
}
