/*
 * Builds background bitmaps: either a blurred copy of a source made with RenderScript's intrinsic
 * Gaussian blur, or a 100×100 solid-colour fill. The blur creates a RenderScript context from the
 * TaskScheduler's context and feeds the source through an input allocation into an output
 * allocation. It then copies the result back and destroys every RenderScript object whether or not
 * it succeeded. A lazily created singleton sits beside these static helpers.
 */
package com.torvolia.expressad.video.dynview.helper;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.expressad.SdkConfig;

public class BlurHelper {
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built object.
     */
    private static volatile BlurHelper instance;

    private static Bitmap blurBitmap(Bitmap bitmap, int i) {
        Bitmap blurred = null;
        RenderScript renderScript = null;
        ScriptIntrinsicBlur scriptIntrinsicBlur = null;
        Allocation inputAllocation = null;
        Allocation outputAllocation = null;
        try {
            // The result is always ARGB_4444 at the source's size, whatever config the source has.
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
            renderScript = RenderScript.create(TaskScheduler.getInstance().getContext());
            scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            inputAllocation = Allocation.createFromBitmap(renderScript, bitmap);
            outputAllocation = Allocation.createFromBitmap(renderScript, output);
            // The radius is fixed at 18 pixels; ScriptIntrinsicBlur accepts radii above 0 up to
            // 25.
            scriptIntrinsicBlur.setRadius(18.0f);
            scriptIntrinsicBlur.setInput(inputAllocation);
            scriptIntrinsicBlur.forEach(outputAllocation);
            outputAllocation.copyTo(output);
            blurred = output;
        } catch (Throwable th) {
            // any failure while blurring yields null
        } finally {
            // Each destroy has its own try, so one failure cannot skip releasing the rest.
            if (renderScript != null) {
                try {
                    renderScript.destroy();
                } catch (Throwable ignored) {
                }
            }
            if (scriptIntrinsicBlur != null) {
                try {
                    scriptIntrinsicBlur.destroy();
                } catch (Throwable ignored) {
                }
            }
            if (inputAllocation != null) {
                try {
                    inputAllocation.destroy();
                } catch (Throwable ignored) {
                }
            }
            if (outputAllocation != null) {
                try {
                    outputAllocation.destroy();
                } catch (Throwable ignored) {
                }
            }
        }
        return blurred;
    }

    private static Bitmap createColorBitmap(int i) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_4444);
            // Only 1 selects red; every other value, including 0 and negatives, gives white.
            if (i == 1) {
                bitmap.eraseColor(Color.parseColor("#FF0000"));
            } else {
                bitmap.eraseColor(Color.parseColor("#FFFFFF"));
            }
        } catch (Exception e) {
            if (SdkConfig.DEBUG) {
                e.printStackTrace();
            }
        }
        // Null if the bitmap itself could not be created.
        return bitmap;
    }

    private static BlurHelper getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (BlurHelper.class) {
            if (instance == null) {
                instance = new BlurHelper();
            }
        }
        return instance;
    }
}
