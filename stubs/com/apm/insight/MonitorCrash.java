/* Stand-in for the closed crash-monitor SDK (com.apm.insight.MonitorCrash): a config that takes the device id. */
package com.apm.insight;

public class MonitorCrash {
    private final Config config = new Config();

    public Config config() {
        return config;
    }

    public static class Config {
        private String deviceId;

        public Config setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }
    }
}
