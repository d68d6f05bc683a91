/*
 * Start result; initSdk calls success directly once already initialized.
 */
package app.ad;

public interface StartListener {
    void onFail();
    void success();
}
