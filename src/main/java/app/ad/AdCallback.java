/*
 * Outcome callbacks; listeners here mostly report onSuccess or onFail, then onComplete.
 */
package app.ad;

public interface AdCallback {
    void onComplete();
    void onFail();
    void onSuccess();
}
