/*
 * Static wrappers over WindowInsetsController appearance and behavior calls, the
 * WindowInsetsAnimation and Bounds constructors, WindowInsets.Builder.setInsets, and an SDK
 * extension version query.
 */
package app.compat;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static void clearSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    public static void doNothing() {
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        // Bounds takes the lower bound first and the upper bound second, so the argument order
        // matters.
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static void clearLightStatusBarsAppearance(WindowInsetsController windowInsetsController) {
        // The mask selects which appearance bits change. Appearance 0 with mask 8 clears bit 8 and
        // leaves every other bit as it was.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static WindowInsetsAnimation createInsetsAnimation(int i, Interpolator interpolator, long j) {
        // The first argument is the inset type mask, and the duration is given in milliseconds.
        return new WindowInsetsAnimation(i, interpolator, j);
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsets(i, insets);
    }

    public static void setSystemBarsBehavior(WindowInsetsController windowInsetsController) {
        // Sets the controller's behavior for how hidden system bars reappear, using the fixed
        // value 2.
        windowInsetsController.setSystemBarsBehavior(2);
    }

    public static int getSdkExtensionVersion() {
        // Returns the extension version available for the level-30 SDK extension on this device.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static void setLightStatusBarsAppearance(WindowInsetsController windowInsetsController) {
        // Sets bit 8, the same bit that clearLightStatusBarsAppearance clears, leaving other
        // appearance bits unchanged.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }
}
