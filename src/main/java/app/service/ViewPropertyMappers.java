/*
 * Static wrappers around platform calls. Most register one named attribute with a view-inspection
 * PropertyMapper and return the integer id the mapper assigns. A view's InspectionCompanion uses
 * those ids later to report property values. The remaining wrappers disable status bar contrast
 * enforcement, create the exception for reading before mapping, and promote DramaService to the
 * foreground.
 */
package app.service;

import android.app.Notification;
import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import com.sysaro.rapid.drama.show.service.DramaService;

import java.util.function.IntFunction;

public abstract class ViewPropertyMappers {
    /**
     * Each mapObject, mapInt, mapIntEnum or mapBoolean call pairs an attribute name with an
     * attribute resource id. The returned int must be kept and later passed to the PropertyReader
     * when the matching value is read.
     */
    public static int mapDrawableTint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("drawableTint", 2130968999);
    }

    public static void disableStatusBarContrastEnforced(Window window) {
        // Window.setStatusBarContrastEnforced exists from API 29, so callers must only reach this
        // on such devices.
        window.setStatusBarContrastEnforced(false);
    }

    public static void startForegroundNotification(DramaService dramaService, Notification notification) {
        // Uses notification id 1 and a fixed service-type flag value. This three-argument
        // startForeground overload exists from API 29.
        dramaService.startForeground(1, notification, 1073741824);
    }

    public static int mapCheckMarkTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("checkMarkTintMode", 2130968767);
    }

    public static int mapButtonTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("buttonTintMode", 2130968753);
    }

    public static int mapButtonTint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("buttonTint", 2130968752);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("drawableTintMode", 2130969000);
    }

    public static int mapCheckMarkTint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("checkMarkTint", 2130968766);
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("backgroundTintMode", 2130968658);
    }

    public static int mapTint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("tint", 2130969819);
    }

    public static int mapBackgroundTint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("backgroundTint", 2130968657);
    }

    public static int mapBaselineAligned(PropertyMapper propertyMapper) {
        // This is the only mapping here that takes its id from android.R.attr instead of a literal
        // number, and the only one mapped as a boolean.
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    /**
     * An InspectionCompanion throws this exception when it is asked to read properties before
     * mapProperties has assigned the ids.
     */
    public static InspectionCompanion.UninitializedPropertyMapException createUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static int mapTintMode(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("tintMode", 2130969820);
    }

    public static int mapAutoSizeTextType(PropertyMapper propertyMapper, IntFunction intFunction) {
        // The IntFunction converts the stored integer enum value to its display name when the
        // property is inspected.
        return propertyMapper.mapIntEnum("autoSizeTextType", 2130968645, intFunction);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper propertyMapper) {
        // The auto-size step and size bounds are mapped as plain ints, unlike the tint attributes,
        // which are mapped as objects.
        return propertyMapper.mapInt("autoSizeStepGranularity", 2130968644);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("autoSizeMaxTextSize", 2130968641);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("autoSizeMinTextSize", 2130968642);
    }
}
