package app.listeners;

/**
 * Row click listener; the screen that lists these rows implements it.
 */
public interface PhoneListener {
    void onPhoneClicked(String mobileNo);
}
