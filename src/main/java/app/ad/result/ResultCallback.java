/*
 * Answers a Flutter result once: true on onSuccess, false on onFail; onComplete adds nothing.
 * activity is the activity that shows the ad, when a listener needs it.
 */
package app.ad.result;

import android.app.Activity;

import app.ad.AdCallback;
import io.flutter.plugin.common.MethodChannel;

public final class ResultCallback implements AdCallback {
    public final MethodChannel.Result result;
    public final int type;
    public Activity activity;
    private boolean answered;

    public ResultCallback(MethodChannel.Result result, int type) {
        this.result = result;
        this.type = type;
    }

    private void answer(boolean value) {
        if (!answered) {
            answered = true;
            result.success(value);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onFail() {
        answer(false);
    }

    @Override
    public void onSuccess() {
        answer(true);
    }
}
