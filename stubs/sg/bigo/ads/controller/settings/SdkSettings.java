package sg.bigo.ads.controller.settings;

import sg.bigo.ads.common.IdentifierInfo;

/**
 * Stand-in for the closed Bigo Ads SDK's settings its server sends (ids, tags, switches); none arrive here,
 * so ids are unknown and every switch is off.
 */
public class SdkSettings {
    private final Switches switches = new Switches();

    public IdentifierInfo getPrimaryIdInfo() {
        return null;
    }

    public IdentifierInfo getSecondaryIdInfo() {
        return null;
    }

    public IdentifierInfo getTertiaryIdInfo() {
        return null;
    }

    public String getClientTag() {
        return "";
    }

    public String getConfigVersion() {
        return "";
    }

    public String getUserGroup() {
        return "";
    }

    public String getAppSource() {
        return "";
    }

    public String getDeviceId() {
        return "";
    }

    public Switches getSwitches() {
        return switches;
    }

    /** Numbered feature switches. */
    public static class Switches {
        public boolean isOn(int index) {
            return false;
        }
    }
}
