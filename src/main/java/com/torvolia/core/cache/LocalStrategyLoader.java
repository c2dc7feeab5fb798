/*
 * Reads a JSON asset named by the caller from a configured asset directory, decodes its text with
 * UrlEncoder.decode and wraps the StrategyConfig parsed from its strategy-config object in a new
 * CacheAware. setAssetDir must be called before loadConfig, because an empty directory makes the
 * read return an empty string and the load return null. A failure at any step also yields null
 * rather than an exception.
 */
package com.torvolia.core.cache;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Looper;
import android.text.TextUtils;

import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.loader.StrategyConfig;
import com.torvolia.core.common.support.UrlEncoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class LocalStrategyLoader {

    private static final String TAG = "o00";
    private String assetDir;

    private String readAssetJson(String assetName) {
        try {
            Context context = TaskScheduler.getInstance().getContext();
            if (context == null || TextUtils.isEmpty(assetName) || TextUtils.isEmpty(assetDir)) {
                return "";
            }
            AssetManager assets = context.getResources().getAssets();
            // With assetDir "cfg" and name "main" the path is "cfg/main.json", since Android's
            // separator is a slash.
            String path = assetDir + File.separator + assetName + ".json";
            InputStream inputStream;
            try {
                // A missing asset is reported as an empty string, which loadConfig turns into
                // null.
                inputStream = assets.open(path);
            } catch (IOException e) {
                return "";
            }
            // Lines are joined with no separator, so line breaks in the file are dropped before
            // decoding.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                StringBuilder content = new StringBuilder();
                while (true) {
                    String line = reader.readLine();
                    if (line == null) break;
                    content.append(line);
                }
                return UrlEncoder.decode(content.toString());
            }
        } catch (Exception e) {
            e.getMessage();
            return "";
        }
    }

    public final CacheAware loadConfig(String assetName) {
        android.os.Looper.myLooper();
        android.os.Looper.getMainLooper();
        try {
            String json = readAssetJson(assetName);
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            JSONObject root = new JSONObject(json);
            JSONObject strategyJson = root.optJSONObject(CacheAware.JsonKeys.STRATEGY_CONFIG);
            StrategyConfig config = StrategyConfig.parse(strategyJson);
            // The config is prepared before it is wrapped; a null result falls through to return
            // null.
            if (config != null) {
                config.prepare();
                CacheAware cfg = new CacheAware();
                cfg.setStrategyConfig(config);
                return cfg;
            }
        } catch (Throwable th) {
            th.getMessage();
        }
        return null;
    }

    public final void setAssetDir(String assetDir) {
        this.assetDir = assetDir;
    }
}
