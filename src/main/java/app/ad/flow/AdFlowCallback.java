/*
 * Follows an ad flow to its end. It notes onFail; onComplete ends the flow, either by answering a
 * Flutter result (true when no onFail came, else false) or by finishing the activity that showed it.
 */
package app.ad.flow;

import android.app.Activity;

import app.ad.AdCallback;
import io.flutter.plugin.common.MethodChannel;

public final class AdFlowCallback implements AdCallback {
    public final MethodChannel.Result result;
    public final int type;
    public final Activity activity;
    private boolean failed;

    public AdFlowCallback(MethodChannel.Result result, int type) {
        this.result = result;
        this.type = type;
        this.activity = null;
    }

    public AdFlowCallback(Activity activity) {
        this.result = null;
        this.type = 0;
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        if (activity != null) {
            activity.finish();
        } else {
            result.success(!failed);
        }
    }

    @Override
    public void onFail() {
        failed = true;
    }

    @Override
    public void onSuccess() {
    }
}
