/*
 * Static display helpers: dp and px conversions from the context's screen density, posting work to
 * the main thread through one shared main-looper Handler, and a RenderScript blur that shrinks the
 * image first. Any blur failure is logged and turned into a null result.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 显示与渲染工具集：主线程调度、图片模糊、像素换算
 */
public abstract class DisplayUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Object placeholder = null;

    /**
     * dp → px
     */
    public static float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // The +0.5 offset is kept in the float, so a caller that casts to int rounds to the
        // nearest pixel: 10.3 dp at density 2.0 gives 21.1, cast to 21.
        return dp * density + 0.5f;
    }

    /**
     * "12.5" → px
     */
    public static float stringDpToPx(Context context, String dpStr) {
        float density = context.getResources().getDisplayMetrics().density;
        float dp;
        try {
            dp = Float.parseFloat(dpStr);
        } catch (NumberFormatException e) {
            // Unparseable text counts as 0 dp, so the result is 0.5f rather than an error.
            dp = 0f;
        }
        return dp * density + 0.5f;
    }

    /**
     * px → dp
     */
    public static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // A zero or negative density is treated as 1; 25 px at density 2.0 gives 12.5 + 0.5 = 13.
        return (int) (px / (density <= 0 ? 1f : density) + 0.5f);
    }

    /**
     * 在主线程执行
     */
    public static void runOnMainThread(Runnable task) {
        // On the main thread the task runs before this method returns; from another thread it is
        // queued behind messages already posted to the main looper.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /**
     * 高斯模糊位图：先缩小再模糊
     */
    public static Bitmap blurBitmap(Context context, Bitmap source, int radius) {
        try {
            // Below Android 8.0 no blur is attempted and null is returned.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null;
            float scale = 0.2f;
            // Work is done at one fifth of the size: a 1000x500 source becomes 200x100, and the
            // returned bitmap keeps that smaller size.
            int w = Math.round(source.getWidth() * scale);
            int h = Math.round(source.getHeight() * scale);
            Bitmap scaled = Bitmap.createScaledBitmap(source, w, h, false);
            // result starts as a copy of the scaled image and then receives the blurred pixels
            // through the output allocation.
            Bitmap result = Bitmap.createBitmap(scaled);
            RenderScript rs = RenderScript.create(context);
            if (rs == null) return null;
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation input = Allocation.createFromBitmap(rs, scaled);
            Allocation output = Allocation.createFromBitmap(rs, result);
            // ScriptIntrinsicBlur accepts radii above 0 up to 25; other values throw, and the
            // catch below turns that into null.
            blur.setRadius(radius);
            blur.setInput(input);
            blur.forEach(output);
            output.copyTo(result);
            input.destroy();
            output.destroy();
            blur.destroy();
            return result;
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }
}
