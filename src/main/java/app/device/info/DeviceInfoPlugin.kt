/*
 * Answers Flutter calls on "device_info_plugin" with device and package facts, and launches
 * external links. onAttachedToEngine registers the handler and stores the application context,
 * which every branch of onMethodCall uses, so calls depend on that attachment. getAppVersion and
 * getAppChannel catch failures and send a default value instead of an error.
 */
package app.device.info

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.util.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.Locale

/** DeviceInfoPlugin */
class DeviceInfoPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {

    private lateinit var channel: MethodChannel
    private lateinit var context: Context

    /**
     * NEW_TASK is required because context is the application context. Nothing is launched when
     * the url is blank, and exceptions from startActivity reach the caller.
     */
    private fun launchUrl(url: String) {
        if (url.isBlank()) {
            return
        }
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getDeviceBootstrapTime" -> {
                // Milliseconds since boot, including deep sleep, so it is unaffected by wall-clock
                // changes.
                result.success(SystemClock.elapsedRealtime())
            }
            "openAction" -> {
                // A null argument becomes an empty string; any other object goes through toString.
                val url = call.arguments?.toString() ?: ""
                Log.i("plugin", "url: $url")
                val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
                // For these five names, the store page for this app's own package is tried first
                // and url is ignored; if that start throws, url is opened instead. Every other
                // device opens url directly.
                if (manufacturer.contains("xiaomi") ||
                    manufacturer.contains("huawei") ||
                    manufacturer.contains("honor") ||
                    manufacturer.contains("oppo") ||
                    manufacturer.contains("vivo")
                ) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("market://details?id=${context.packageName}")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        launchUrl(url)
                    }
                } else {
                    launchUrl(url)
                }
                result.success("")
            }
            "getAppSign" -> {
                val packageManager: PackageManager = context
                    .packageManager
                val packageInfo: PackageInfo? = packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
                )
                val data = StringBuilder()
                // Digests are appended without separators, and each successful one adds 32 hex
                // characters, so two signatures give 64.
                for (signature in packageInfo?.signatures!!) {
                    val content = signature.toByteArray()
                    val md: MessageDigest
                    var hex: String
                    try {
                        md = MessageDigest.getInstance("MD5")
                        val digest = md.digest(content)
                        val buffer = StringBuffer()
                        for (b in digest) {
                            // Maps the signed byte into 0..255 and pads it to two lowercase hex
                            // digits: -1 becomes 255 and then "ff", and 10 becomes "0a".
                            var i = b.toInt()
                            if (i < 0) i += 256
                            if (i < 16) buffer.append("0")
                            buffer.append(Integer.toHexString(i))
                        }
                        hex = buffer.toString()
                    } catch (e: NoSuchAlgorithmException) {
                        Log.w("plugin", e.message, e)
                        // If MD5 is unavailable, this signature contributes nothing, and the call
                        // still succeeds.
                        hex = ""
                    }
                    data.append(hex)
                }
                result.success(data.toString())
            }
            "getPackageName" -> result.success(context.packageName)
            "getAppVersion" -> {
                var appVersion: String = ""
                try {
                    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                    appVersion = packageInfo.versionName
                } catch (e: Exception) {
                    Log.w("plugin", e.message, e)
                }
                result.success(appVersion)
            }
            "getAppChannel" -> {
                var appCid = 0
                try {
                    val info = context.packageManager
                        .getApplicationInfo(
                            context.packageName,
                            PackageManager.GET_META_DATA
                        )
                    // getInt gives 0 for an absent "cid" key, and any exception, including a null
                    // meta-data bundle, also leaves 0.
                    appCid = info.metaData.getInt("cid")
                } catch (e: Exception) {
                    Log.w("plugin", e.message, e)
                }
                result.success(appCid)
            }
            "getPlatformInfo" -> {
                val info: HashMap<String, String> = HashMap()
                info["release"] = Build.VERSION.RELEASE
                info["brand"] = Build.BRAND
                info["model"] = Build.MODEL
                info["product"] = Build.PRODUCT
                info["manufacturer"] = Build.MANUFACTURER
                // Numbers are turned into strings so the whole map is String to String.
                info["sdkInt"] = Build.VERSION.SDK_INT.toString()
                info["time"] = Build.TIME.toString()
                info["device"] = Build.DEVICE

                // abis
                val support64bit = Build.SUPPORTED_64_BIT_ABIS.any { it.contains("v8a") }
                val support32bit = Build.SUPPORTED_32_BIT_ABIS.any { it.contains("v7a") }
                // Encodes ABI support as text. "3" means some 64-bit and some 32-bit ABI pass
                // their checks, and "2" means only the 64-bit check passes. "1" covers
                // everything else, including a pass on the 32-bit check alone.
                val bit = if (support64bit && support32bit) {
                    "3"
                } else if (support64bit) {
                    "2"
                } else {
                    "1"
                }
                info["bit"] = bit
                result.success(info)
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "device_info_plugin")
        channel.setMethodCallHandler(this)
        // Application context, so it is not tied to any Activity; onDetachedFromEngine leaves it
        // set.
        context = flutterPluginBinding.applicationContext
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }
}
