/*
 * Repeats BaseCallback's two hook signatures without extending it, and adds onNotice with a store
 * URL.
 */
package app.callback;

public interface NetworkCallback {
    public void onNotice(String message, String storeUrl);

    public void onError(String errorHeader, String errorBody);

    public void onFailure(String errorHeader, String errorBody);
}
