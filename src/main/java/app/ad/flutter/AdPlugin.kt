/*
 * Bridges a Flutter method channel to native ad display and app-store launches. Attaching to the
 * engine registers this handler on "flutter_ad_plugin", and attaching to an Activity stores it.
 * onMethodCall dispatches on the method name. Flag queries read AdConfig directly. Ad and market
 * requests need the stored Activity and answer false at once when none is attached.
 */
package app.ad.flutter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.ad.AdManager
import app.ad.RewardVideoLoadListener
import app.ad.config.AdConfig
import app.ad.flow.AdFlowCallback
import app.ad.result.ResultCallback
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.idreamq.app.ad.ui.FullscreenActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class AdPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {

    private lateinit var channel: MethodChannel
    /**
     * Set and cleared only by the Activity attach and detach callbacks; null makes every
     * Activity-dependent call reply false.
     */
    private var activity: Activity? = null

    override fun onDetachedFromActivityForConfigChanges() {
        activity = null
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getPlatformVersion" -> result.success("Android ${android.os.Build.VERSION.RELEASE}")
            "isRewardAdEnabled" -> result.success(AdConfig.get().isRewardAdEnabled)
            "isInteractionAdEnabled" -> result.success(AdConfig.get().isInteractionAdEnabled)
            "hasReward" -> result.success(AdConfig.get().hasReward)
            "showRewardAd" -> activity?.let { actv ->
                val config = AdConfig.get()
                // The result is not answered in this branch; ResultCallback receives it and
                // travels inside the load listener, so any reply comes from there.
                val callback = ResultCallback(result, 2)
                // Reset before each load so this flag does not carry over from an earlier reward
                // ad.
                config.hasReward = false
                // vertical reward video slot
                val slot = AdSlot.Builder().setCodeId(config.rewardCodeId).setOrientation(1).build()
                TTAdSdk.getAdManager().createAdNative(actv)
                    .loadRewardVideoAd(slot, RewardVideoLoadListener(callback, actv, config))
            } ?: result.success(false)
            "showFullscreenAd" -> {
                activity?.let { actv ->
                    actv.startActivity(Intent(actv, FullscreenActivity::class.java))
                    // Zero for both animations suppresses the transition; true is sent once the
                    // Activity is started, not when the ad ends.
                    actv.overridePendingTransition(0, 0)
                    result.success(true)
                } ?: result.success(false)
            }
            "showInteractionAd" -> activity?.let { actv -> AdManager.loadFullScreenVideo(actv, AdConfig.get(), AdFlowCallback(result, 3)) } ?: result.success(false)
            "openAppMarket" -> activity?.let { actv ->
                val launchIntent = Intent(Intent.ACTION_VIEW)
                // The cast binds tighter than the plus sign, so a null argument produces the text
                // "null" as the id.
                launchIntent.data = Uri.parse("market://details?id=" + call.arguments as String?)
                // Needed because the launch goes through the application context, which is not an
                // Activity.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    actv.applicationContext.startActivity(launchIntent)
                    result.success(true)
                } catch (e: Exception) {
                    // A failed launch, such as when no app handles market links, is reported as
                    // false rather than as a channel error.
                    result.success(false)
                }
            } ?: result.success(false)
            else -> result.notImplemented()
        }
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "flutter_ad_plugin")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }
}
