/*
 * Reports whether a PIN passed or is locked, with lock details.
 */
package app.dealer.view;

public interface PinCheckView {
    void showPinLocked(String pin,int leftNum,int leftTime,int type);
    void showPinPassed(String pin);
}
