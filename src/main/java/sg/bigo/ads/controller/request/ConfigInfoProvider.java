/*
 * Builds config info records for a key from the switch entry in the SDK config, or with no entry
 * when no config was given. Each ConfigInfo computes its enabled flag, tag and value once in its
 * constructor and only returns them afterwards.
 */
package sg.bigo.ads.controller.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.common.ConfigInfoFactory;
import sg.bigo.ads.controller.config.ConfigUtils;
import sg.bigo.ads.controller.config.SdkConfig;
import sg.bigo.ads.controller.config.SwitchValue;

public final class ConfigInfoProvider implements ConfigInfoFactory {
    @Nullable
    protected final SdkConfig config;

    public ConfigInfoProvider(@Nullable SdkConfig sdkConfig) {
        this.config = sdkConfig;
    }

    @Override // sg.bigo.ads.common.ConfigInfoFactory
    @NonNull
    public final ConfigInfoFactory.Info createInfo(@Nullable String key) {
        SdkConfig sdkConfig = this.config;
        // A null SdkConfig yields a record with no switch entry. A present config needs non-null
        // data and switches, or this dereference throws.
        return new ConfigInfo(key, sdkConfig != null ? sdkConfig.data.switches.entry : null);
    }

    public static final class ConfigInfo implements ConfigInfoFactory.Info {
        private final boolean enabled;
        @Nullable
        private final String key;
        @Nullable
        private final String tag;
        @Nullable
        private final String value;

        public ConfigInfo(@Nullable String key, @Nullable SwitchValue config) {
            String r = key;
            this.key = key;
            // With an entry, enabled mirrors its switched state and tag is always its primary
            // part. The value combines the key with the secondary part when enabled and the
            // primary part when not, so key "k" switched on gives combine("k", secondary).
            if (config != null) {
                this.enabled = config.isSwitched();
                this.tag = config.getPrimary();
                r = ConfigUtils.combine(key, this.enabled ? config.getSecondary() : config.getPrimary());
            } else {
                // Without an entry the record is disabled, its tag is empty and its value is the
                // key unchanged, possibly null.
                this.enabled = false;
                this.tag = "";
            }
            this.value = r;
        }

        @Override // sg.bigo.ads.common.ConfigInfoFactory.Info
        @Nullable
        public final String getValue() {
            return this.value;
        }

        @Override // sg.bigo.ads.common.ConfigInfoFactory.Info
        @Nullable
        public final String getKey() {
            return this.key;
        }

        @Override // sg.bigo.ads.common.ConfigInfoFactory.Info
        @Nullable
        public final String getTag() {
            return this.tag;
        }

        @Override // sg.bigo.ads.common.ConfigInfoFactory.Info
        public final boolean isEnabled() {
            return this.enabled;
        }
    }
}
