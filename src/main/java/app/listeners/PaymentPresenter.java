package app.listeners;

/**
 * The screen that the payment type dialog hands the chosen type to; phone is empty unless the
 * type asks for one.
 */
public interface PaymentPresenter {
    void submitPayment(String code, int id, String phone);
}
