/*
 * Stand-in for the closed ad SDK's app-level strategy (com.torvolia.core.cache.CacheAware), a
 * CacheConfig with the app's settings. Defaults: play records kept, reported after 30 s away; no TCP
 * report host (the closed service is not rebuilt).
 */
package com.torvolia.core.cache;

import com.torvolia.core.common.loader.StrategyConfig;

import java.util.Collections;
import java.util.List;

public class CacheAware extends CacheConfig {
    public static final class Keys {
        public static final String KEY_ONE = "key_one";
        public static final String KEY_TWO = "key_two";
        public static final String KEY_THREE = "key_three";
    }

    public static final class JsonKeys {
        public static final String STRATEGY_CONFIG = "strategy_config";
    }

    private StrategyConfig strategyConfig;
    public String keyOne = "", keyTwo = "", keyThree = "";
    public List<String> listOne = Collections.emptyList(), listTwo = Collections.emptyList(), listThree = Collections.emptyList();
    public int playRecordMode = 1;
    public long playRecordTimeout = 30_000;
    public String tcpHost = "";
    public int tcpPort;

    public void setStrategyConfig(StrategyConfig strategyConfig) {
        this.strategyConfig = strategyConfig;
    }

    public String getKeyOne() { return keyOne; }
    public String getKeyTwo() { return keyTwo; }
    public String getKeyThree() { return keyThree; }
    public List<String> getListOne() { return listOne; }
    public List<String> getListTwo() { return listTwo; }
    public List<String> getListThree() { return listThree; }
    public int getPlayRecordMode() { return playRecordMode; }
    public long getPlayRecordTimeout() { return playRecordTimeout; }
    public String getTcpHost() { return tcpHost; }
    public int getTcpPort() { return tcpPort; }
}
