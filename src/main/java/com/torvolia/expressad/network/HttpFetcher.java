/*
 * Performs one HTTP GET per fetch call and records the status, headers and, for small 200
 * responses, the body in a FetchResult. The constructor loads SDK settings from SettingsCache, and
 * those settings decide whether a referer header is sent. Each fetch replaces the shared result
 * field, which readBody also writes errors into. A successful call then stores its URL as the
 * referer for the next call, so calls on one instance depend on their order.
 */
package com.torvolia.expressad.network;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.torvolia.core.common.util.UserAgentUtils;
import com.torvolia.expressad.foundation.appinfo.AppContextHolder;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.model.FetchResult;
import com.torvolia.expressad.rewardcache.SettingsCache;
import com.torvolia.expressad.rewardcache.SettingsData;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public class HttpFetcher {
    private static final String TAG = "om";
    private static final int TIMEOUT_MS = 60000;
    /**
     * This is 3 MiB (1024*1024*3 = 3,145,728); a body whose declared length or decoded byte count
     * reaches this value is not kept.
     */
    private final int maxBodySize = 1024 * 1024 * 3;

    private String referer; // referer地址

    private FetchResult result; // 返回结果
    private SettingsData settings; // SDK配置
    private boolean followRedirects = true; // 状态码为200时是否读取响应内容

    /**
     * Falls back to buildDefaultSettings when the cache holds no current settings, because fetch
     * reads settings without a null check.
     */
    public HttpFetcher() {
        SettingsCache.getInstance();
        AppContextHolder.getInstance().getAppKey();
        settings = SettingsCache.getCurrentSettings();

        if (settings == null) {
            SettingsCache.getInstance();
            settings = SettingsCache.buildDefaultSettings();
        }
    }

    /**
     * 设置跟随重定向
     */
    private void setFollowRedirects(boolean follow) {
        this.followRedirects = follow;
    }

    /**
     * Joins lines with their line breaks dropped, so a multi-line body comes back as one line,
     * decoded in the platform default charset. On any read or gzip error it records the message in
     * result, creating the result if needed, and returns an empty string instead of partial text.
     */
    private String readBody(InputStream inputStream, boolean gzip) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            if (gzip) {
                inputStream = new GZIPInputStream(inputStream);
            }
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String s;
            while ((s = reader.readLine()) != null) {
                sb.append(s);
            }
        } catch (Exception e) {
            if (result == null) {
                result = new FetchResult();
            }
            result.errorMessage = e.getMessage();
            sb.setLength(0);
        } finally {
            try {
                if (reader != null)
                    reader.close();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return sb.toString();
    }

    /**
     * Returns null for anything URLUtil does not treat as a network URL. Otherwise it returns a
     * fresh FetchResult whose errorMessage is set when connecting or reading throws.
     */
    public final FetchResult fetch(String url, boolean isServer, boolean isBidding, AdUnitInfo adUnit) {
        if (!URLUtil.isNetworkUrl(url)) {
            return null;
        }

        // Only spaces are escaped; other characters pass through unchanged.
        url = url.replace(" ", "%20");

        result = new FetchResult();
        HttpURLConnection connection = null;

        try {
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument((new URL(url)).openConnection());
            connection.setRequestMethod("GET");
            // User-Agent is sent for plain requests or when no ad unit is given. For server or
            // bidding requests with an ad unit, it is sent only if the matching switch equals 1.
            // Example: isServer true, isBidding false and a server switch of 0 send no User-Agent.
            if (!(isServer || isBidding) || adUnit == null) {
                connection.setRequestProperty("User-Agent", UserAgentUtils.getUserAgent());
            }

            if (isServer && adUnit != null && adUnit.getServerUserAgentSwitch() == 1) {
                connection.setRequestProperty("User-Agent", UserAgentUtils.getUserAgent());
            }

            if (isBidding && adUnit != null && adUnit.getBiddingUserAgentSwitch() == 1) {
                connection.setRequestProperty("User-Agent", UserAgentUtils.getUserAgent());
            }

            connection.setRequestProperty("Accept-Encoding", "gzip");
            if (settings.isRefererEnabled()) {
                if (!TextUtils.isEmpty(referer)) {
                    connection.setRequestProperty("referer", referer);
                }
            }

            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);

            // Redirects are not followed, so a 3xx response comes back with its Location header
            // recorded in the result.
            connection.setInstanceFollowRedirects(false);
            connection.connect();

            result.location = connection.getHeaderField("Location");
            result.referer = connection.getHeaderField("Referer");
            result.statusCode = connection.getResponseCode();
            result.contentType = connection.getContentType();
            result.contentLength = connection.getContentLength();
            result.contentEncoding = connection.getContentEncoding();

            boolean gzip = "gzip".equalsIgnoreCase(result.contentEncoding);

            if (result.statusCode == HttpURLConnection.HTTP_OK && followRedirects) {//状态码为200
                // 仅处理大小在0-maxBodySize范围内的内容
                if (result.contentLength > 0 && result.contentLength < maxBodySize && !TextUtils.isEmpty(url)) {
                    try {
                        InputStream inputStream;
                        inputStream = connection.getInputStream();

                        String originalResponse = readBody(inputStream, gzip);
                        if (!TextUtils.isEmpty(originalResponse)) {
                            byte[] originalBuffer = originalResponse.getBytes();
                            // The size is checked again after decoding, because a gzip body can
                            // expand past the limit.
                            if (originalBuffer.length > 0 && originalBuffer.length < maxBodySize) {
                                result.content = originalResponse.trim();
                            }
                        }

                    } catch (Throwable e) {
                        result.errorMessage = e.getMessage();
                    }
                }
            }

            // This line is reached only when nothing threw, so the next request's referer is the
            // last URL fetched without an exception, whatever its status.
            referer = url;
        } catch (Throwable e) {
            result.errorMessage = e.getMessage();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return result;
    }
}
