package app.listeners;

/**
 * Told the result of a dialog when its ok control is tapped.
 */
public interface DialogListener {
    void onResult(String result);
}
