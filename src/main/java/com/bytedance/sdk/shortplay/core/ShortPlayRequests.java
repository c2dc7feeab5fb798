/*
 * Builds and sends the SDK's short-play HTTP requests and turns their JSON replies into result
 * objects for caller callbacks. The requests cover the home feed, filtered lists, episode details,
 * categories, search, per-video like and collect state, and like or collect reports. Most public
 * request methods first check their arguments. They then schedule a task on MainThreadExecutor,
 * which calls runAfterInit, and only its onSuccess builds a body from commonParams and posts it
 * through the HttpClient singleton. Each anonymous Callback casts the parsed body to JSONObject
 * and hands it to a private overload. The overload checks "code", reports non-zero codes to
 * EventTracker, and parses the payload before calling onSuccess or onFail. Requests share
 * SdkConfig.displayLanguage, EventTracker.sessionId and the two index comparators.
 */
package com.bytedance.sdk.shortplay.core;

import android.text.TextUtils;

import com.bytedance.sdk.shortplay.api.EpisodeData;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.PSSDK.ActionResultListener;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.core.HttpClient.Callback;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShortPlayRequests {

  /**
   * Orders episodes by ascending index: for indexes 3 and 1 it returns 3 - 1 = 2 > 0, so episode 1
   * sorts first. It is used on each ShortPlay's episode list right after parsing.
   */
  private final static Comparator<EpisodeData> episodeComparator =
      (o1, o2) -> o1.index - o2.index;

  /**
   * Same ascending-index order as episodeComparator, but it compares PlayData wrappers by the
   * index of the episode each one wraps; loadEpisodes sorts its result with it.
   */
  private final static Comparator<PlayData> episodeItemComparator =
      (o1, o2) -> o1.episode.index - o2.episode.index;

  /**
   * Gives a JSON array with at least one language. "en" gives ["en"], while null or "" falls back
   * to the device locale language, so display_languages is never sent empty.
   */
  public static JSONArray stringToJsonArray(String lang) {
    JSONArray result = new JSONArray();
    if (!TextUtils.isEmpty(lang)) {
      result.put(lang);
    }
    // Only an empty or null input reaches this fallback, because a non-empty string was already
    // put above.
    if (result.length() == 0) {
      result.put(DeviceId.getLocaleLanguage());
    }
    return result;
  }

  /**
   * Copies a list into a JSON array, falling back to the locale language when the list is null or
   * empty. The unchecked cast means a non-String element throws ClassCastException while
   * iterating.
   */
  public static JSONArray listToJsonArray(List lang) {
    JSONArray result = new JSONArray();
    if (lang != null) {
      for (String s : (List<String>) lang) {
        result.put(s);
      }
    }
    if (result.length() == 0) {
      result.put(DeviceId.getLocaleLanguage());
    }
    return result;
  }

  /**
   * Unlike listToJsonArray this returns null, not a fallback, for a null or empty list. Putting
   * null into an org.json object drops the key, so the filter is left out of the request body.
   * Elements are put as they are, so Long ids go out as JSON numbers.
   */
  public static JSONArray listToJsonArrayOrNull(List list) {
    if (list == null || list.isEmpty()) {
      return null;
    }
    JSONArray jsonArray = new JSONArray();
    for (Object item : list) {
      jsonArray.put(item);
    }
    return jsonArray;
  }

  /**
   * Starts every request body here with package name, app signature and user id. Any exception is
   * swallowed, so a failure part way leaves only the keys put before it and the request still goes
   * out.
   */
  public static JSONObject commonParams() {
    JSONObject tt = new JSONObject();
    try {
      tt.put("package_name", SdkConfig.getContext().getPackageName());
      tt.put("apk_sign", DeviceId.getAppSignature());
      tt.put("user_id", DeviceId.getUserId());
    } catch (Exception ignore) {
    }
    return tt;
  }

  /**
   * Loads one page of the feed; pages are 1-based, so beginIndex 0 fails with -1. With a null
   * callback, bad arguments are dropped silently and valid ones are only logged, because there is
   * nowhere to deliver a result.
   */
  public static void loadNewFeed(int beginIndex, int requestCount,
      FeedCallback<ShortPlay> callback) {
    if (beginIndex <= 0) {
      if (callback != null) {
        callback.onFail(new PSSDK.ErrorInfo(-1, "index should be great than 0"));
      }
    } else if (requestCount <= 0) {
      if (callback != null) {
        callback.onFail(new PSSDK.ErrorInfo(-1, "count should be great than 0"));
      }
    } else if (callback == null) {
      DebugLog.log("request feed list cancelled by listener is null");
    } else {
      // All network work starts from a main-thread task; the string only names the task.
      MainThreadExecutor.execute(new MainThreadExecutor.MainTask("req_feed_list") {
        @Override
        public void run() {
          // This listener's onFail is also called by the response callback below for server and
          // parse errors, so every failure of this request is logged and forwarded through one
          // path.
          runAfterInit(new ActionResultListener() {
            @Override
            public void onFail(PSSDK.ErrorInfo reason) {
              DebugLog.log("req fail " + reason);
              callback.onFail(reason);
            }

            @Override
            public void onSuccess() {
              // The body built by commonParams is extended in place; a JSONException here is
              // ignored and the request is sent with whatever keys were added.
              JSONObject jsonBody = commonParams();
              try {
                jsonBody.put("display_languages", stringToJsonArray(
                    SdkConfig.displayLanguage));
                jsonBody.put("page", beginIndex);
                jsonBody.put("page_size", requestCount);
              } catch (JSONException ignore) {
              }
              // LIST is the same request type loadList passes; the callback below handles both
              // network failure and parsed replies.
              HttpClient.getInstance().post("/ps/shortplay/new_list", jsonBody,
                  new Callback() {
                    // "code" and "message" are read with getInt and getString, so a missing key
                    // throws and ends in the catch as error -1. A non-zero code fails with the
                    // server's own code and message and is reported to EventTracker.
                    private boolean onResponse(Response response, JSONObject tt) {
                      PSSDK.FeedListLoadResult<ShortPlay> feedList;
                      try {
                        int code = tt.getInt("code");
                        String msg = tt.getString("message");
                        DebugLog.log("new_list.reqId = ", tt.optString("req_id"));
                        if (code != 0) {
                          onFail(new PSSDK.ErrorInfo(code, msg));
                          EventTracker.reportError(response, code, msg);
                          return false;
                        }
                        feedList = new PSSDK.FeedListLoadResult<>();
                        feedList.hasMore = tt.getBoolean("has_more");
                        String country = tt.optString("country");
                        tt.optLong("play_url_expire_time");
                        // "data" is optional: when it is absent, the result is a success with an
                        // empty list and hasMore taken from the reply.
                        JSONArray data = tt.optJSONArray("data");
                        if (data != null) {
                          for (int i = 0; i < data.length(); i++) {
                            ShortPlay item = ShortPlay.createFromJSON(country,
                                data.getJSONObject(i));
                            // Each play's episodes are put in ascending index order before the
                            // play is added, so callers can rely on episode order.
                            Collections.sort(item.episodes, getEpisodeComparator());
                            feedList.dataList.add(item);
                          }
                        }
                      } catch (Exception e) {
                        // Any exception while parsing, including one from
                        // ShortPlay.createFromJSON, drops the whole page; items parsed so far are
                        // not delivered.
                        DebugLog.log("parse response exception", e);
                        onFail(new PSSDK.ErrorInfo(-1, e.getMessage()));
                        return false;
                      }
                      // The delivery call sits outside the try, so an exception thrown by the
                      // caller's onSuccess is not turned into onFail. The method returns true only
                      // on this path and false on every failure.
                      callback.onSuccess(feedList);
                      return true;
                    }

                    @Override
                    public void onFailure(IOException e) {
                      DebugLog.log("new_list req fail", e);
                      onFail(new PSSDK.ErrorInfo(-1, e.getMessage()));
                    }

                    @Override
                    public boolean onResponse(Response response, Object o) {
                      return onResponse(response, (JSONObject) o);
                    }
                  }, HttpClient.RequestType.LIST);
            }
          });

        }
      });
    }
  }

  /**
   * Same validation, threading and reply parsing as loadNewFeed, but it posts to the list endpoint
   * with optional filters, sort type and session id. Null or empty id lists are left out of the
   * body rather than sent as empty arrays.
   */
  public static void loadList(List<Long> categoryIds, List<Long> shortplayIds, List<Long> tagIds,
      int beginIndex, int requestCount, int sortType, FeedCallback<ShortPlay> callback) {
    if (beginIndex <= 0) {
      if (callback != null) {
        callback.onFail(new PSSDK.ErrorInfo(-1, "index should be great than 0"));
      }
    } else if (requestCount <= 0) {
      if (callback != null) {
        callback.onFail(new PSSDK.ErrorInfo(-1, "count should be great than 0"));
      }
    } else if (callback == null) {
      DebugLog.log("request feed list cancelled by listener is null");
    } else {
      MainThreadExecutor.execute(new MainThreadExecutor.MainTask("req_feed_list") {
        @Override
        public void run() {
          runAfterInit(new ActionResultListener() {
            @Override
            public void onFail(PSSDK.ErrorInfo reason) {
              DebugLog.log("req fail " + reason);
              callback.onFail(reason);
            }

            @Override
            public void onSuccess() {
              JSONObject jsonBody = commonParams();
              try {
                jsonBody.put("category_ids", listToJsonArrayOrNull(categoryIds));
                jsonBody.put("shortplay_ids", listToJsonArrayOrNull(shortplayIds));
                jsonBody.put("display_languages", stringToJsonArray(
                    SdkConfig.displayLanguage));
                jsonBody.put("page", beginIndex);
                jsonBody.put("page_size", requestCount);
                jsonBody.put("sort_type", sortType);
                jsonBody.put("tag_list", listToJsonArrayOrNull(tagIds));
                // Sends the current tracking session id with the list request, read at the time
                // the body is built.
                jsonBody.put("session_id", EventTracker.sessionId);
              } catch (JSONException ignore) {
              }
              HttpClient.getInstance().post("/ps/shortplay/list", jsonBody,
                  new Callback() {
                    private boolean onResponse(Response response, JSONObject tt) {
                      PSSDK.FeedListLoadResult<ShortPlay> feedList;
                      try {
                        int code = tt.getInt("code");
                        String msg = tt.getString("message");
                        DebugLog.log("list.reqId = ", tt.optString("req_id"));
                        if (code != 0) {
                          onFail(new PSSDK.ErrorInfo(code, msg));
                          EventTracker.reportError(response, code, msg);
                          return false;
                        }
                        feedList = new PSSDK.FeedListLoadResult<>();
                        feedList.hasMore = tt.getBoolean("has_more");
                        String country = tt.optString("country");
                        tt.optLong("play_url_expire_time");
                        JSONArray data = tt.optJSONArray("data");
                        if (data != null) {
                          for (int i = 0; i < data.length(); i++) {
                            ShortPlay item = ShortPlay.createFromJSON(country,
                                data.getJSONObject(i));
                            Collections.sort(item.episodes, getEpisodeComparator());
                            feedList.dataList.add(item);
                          }
                        }
                      } catch (Exception e) {
                        DebugLog.log("parse response exception", e);
                        onFail(new PSSDK.ErrorInfo(-1, e.getMessage()));
                        return false;
                      }
                      // Like loadNewFeed, the result is handed on outside the try, so exceptions
                      // from the caller's handler are not reported as request failures.
                      callback.onSuccess(feedList);
                      return true;
                    }

                    @Override
                    public void onFailure(IOException e) {
                      DebugLog.log("list req fail", e);
                      onFail(new PSSDK.ErrorInfo(-1, e.getMessage()));
                    }

                    @Override
                    public boolean onResponse(Response response, Object o) {
                      return onResponse(response, (JSONObject) o);
                    }
                  }, HttpClient.RequestType.LIST);
            }
          });

        }
      });
    }
  }

  /**
   * Only schedules a RefreshTokenTask on the main-thread executor; it does no argument or init
   * check of its own before scheduling.
   */
  public static void refreshPlayToken(PlayData data,
      PSSDK.ActionResultListener
          listener) {
    MainThreadExecutor.execute(new RefreshTokenTask("ref_pla_tok", data, listener));
  }

  /**
   * Reports a like or unlike for one episode; listener may be null. data is not checked, and its
   * shortPlay and episode are read only after init succeeds, inside the main-thread task.
   */
  public static void reportLike(
      PlayData data,
      boolean like,
      ActionResultListener listener) {
    MainThreadExecutor.execute(new MainThreadExecutor.MainTask("reportLike") {
      @Override
      public void run() {
        runAfterInit(new ActionResultListener() {
          @Override
          public void onFail(PSSDK.ErrorInfo reason) {
            if (listener != null) {
              listener.onFail(reason);
            }
          }

          @Override
          public void onSuccess() {
            JSONObject jsonBody = commonParams();
            try {
              jsonBody.put("shortplay_id", data.shortPlay.id);
              jsonBody.put("episode_id", data.episode.id);
              // Operation code: 1 for like, 2 for unlike.
              jsonBody.put("operate", like ? 1 : 2);
            } catch (JSONException ignore) {
            }
            HttpClient.getInstance().post("/ps/shortplay/like", jsonBody,
                new Callback() {
                  // Uses optInt and optString, so a reply without "code" reads as 0 and counts as
                  // success; for example {} calls listener.onSuccess. It returns true once a code
                  // is read, even for a server error. An exception thrown by the listener itself
                  // is caught here, only logged, and returns false without calling onFail.
                  private boolean onResponse(Response response, JSONObject tt) {
                    try {
                      int code = tt.optInt("code");
                      String msg = tt.optString("message");
                      DebugLog.log("like.logId=", tt.optString("req_id"));
                      if (code != 0) {
                        EventTracker.reportError(response, code, msg);
                        if (listener != null) {
                          listener.onFail(new PSSDK.ErrorInfo(code, msg));
                        }
                      } else if (listener != null) {
                        listener.onSuccess();
                      }
                      return true;
                    } catch (Exception e) {
                      DebugLog.log("parse response exception", e);
                    }
                    return false;
                  }

                  @Override
                  public void onFailure(IOException e) {
                    if (listener != null) {
                      listener.onFail(new PSSDK.ErrorInfo(-1,
                          e.getMessage()));
                    }
                  }

                  @Override
                  public boolean onResponse(Response response, Object o) {
                    return onResponse(response, (JSONObject) o);
                  }
                }, null);

          }
        });
      }
    });
  }


  // Fails at once when the SDK is not initialized, otherwise continues once initialization is done.
  public static void runAfterInit(PSSDK.ActionResultListener callback) {
    // Status 0 is the only value that fails at once; any non-zero status defers through
    // SdkConfig.whenInitialized, with InitTask wrapping the listener.
    if (SdkConfig.getInitStatus() == 0) {
      callback.onFail(PSSDK.ErrorInfo.SDK_NOT_INITIALIZED);
    } else {
      SdkConfig.whenInitialized(new InitTask(callback));
    }
  }


  /**
   * Fetches a page of episodes for one play and also refreshes that play's collect count and
   * collected flag in place. There is no argument check, and callback must be non-null because it
   * is called directly. fromCache picks the DETAIL request type, otherwise no type is given.
   */
  public static void loadEpisodes(
      ShortPlay data,
      int startIndex,
      int requestCount,
      FeedCallback<PlayData> callback,
      boolean fromCache) {
    MainThreadExecutor.execute(new MainThreadExecutor.MainTask("req_epi_list") {
      @Override
      public void run() {
        runAfterInit(new ActionResultListener() {
          @Override
          public void onFail(PSSDK.ErrorInfo reason) {
            callback.onFail(reason);
          }

          @Override
          public void onSuccess() {
            JSONObject jsonBody = commonParams();
            try {
              jsonBody.put("shortplay_id", data.id);
              jsonBody.put("index", startIndex);
              jsonBody.put("count", requestCount);
              // Uses the play's own language for display_languages, not SdkConfig.displayLanguage
              // as the feed requests do.
              jsonBody.put("display_languages", stringToJsonArray(data.language));
            } catch (JSONException ignore) {
            }
            HttpClient.getInstance().post("/ps/shortplay/detail", jsonBody,
                new Callback() {
                  private boolean onResponse(Response response, JSONObject tt) {
                    PSSDK.FeedListLoadResult<PlayData> feedList =
                        new PSSDK.FeedListLoadResult<>();
                    // fromCache is true only when the X-From-Cache header is exactly "1"; a
                    // missing header or any other value gives false. It is set before the code
                    // check.
                    feedList.fromCache = "1".equals(response.header("X-From-Cache", null));
                    try {
                      int code = tt.getInt("code");
                      String msg = tt.getString("message");
                      DebugLog.log("detail.reqId = ", tt.optString("req_id"));
                      if (code != 0) {
                        callback.onFail(new PSSDK.ErrorInfo(code, msg));
                        EventTracker.reportError(response, code, msg);
                        return false;
                      }
                      JSONObject dataJSON = tt.getJSONObject("data");
                      String country = dataJSON.optString("country");
                      // Resets the count first so a stale value is not kept. "count" defaults to
                      // -1 when absent, so only a real non-negative count replaces the 0; for
                      // example a count of 12 sets 12, and no count leaves 0.
                      data.totalCollectCount = 0;
                      JSONObject total_collect_info =
                          dataJSON.optJSONObject("total_collect_info");
                      if (total_collect_info != null) {
                        int count = total_collect_info.optInt("count", -1);
                        if (count >= 0) {
                          data.totalCollectCount = count;
                        }
                      }
                      // isCollected is true only when the user's count is exactly 1; 0, 2 or a
                      // missing count leave it false. These fields on data are already updated
                      // even if episode parsing below throws and the callback gets onFail.
                      data.isCollected = false;
                      JSONObject user_collect_info =
                          dataJSON.optJSONObject("user_collect_info");
                      if (user_collect_info != null) {
                        int count = user_collect_info.optInt("count", -1);
                        if (count >= 0) {
                          data.isCollected = count == 1;
                        }
                      }
                      // Each episode is wrapped with its parent play and the reply's country; a
                      // missing "episodes" array gives an empty list.
                      JSONArray episodes = dataJSON.optJSONArray("episodes");
                      if (episodes != null) {
                        for (int i = 0; i < episodes.length(); i++) {
                          PlayData item = new PlayData(
                              data, new EpisodeData(episodes.getJSONObject(i), country)
                          );
                          feedList.dataList.add(item);
                        }
                      }
                      // Sorts the whole page by episode index, so the delivered order does not
                      // depend on the server's order.
                      Collections.sort(feedList.dataList, getEpisodeItemComparator());
                    } catch (Exception e) {
                      DebugLog.log("parse response exception", e);
                      callback.onFail(new PSSDK.ErrorInfo(-1, e.getMessage()));
                      return false;
                    }
                    callback.onSuccess(feedList);
                    return true;
                  }

                  @Override
                  public void onFailure(IOException e) {
                    callback.onFail(new PSSDK.ErrorInfo(-1, e.getMessage()));
                  }

                  @Override
                  public boolean onResponse(Response response, Object o) {
                    return onResponse(response, (JSONObject) o);
                  }
                }, fromCache ? HttpClient.RequestType.DETAIL : null);
          }
        });
      }
    });
  }

  /**
   * Reports collecting or uncollecting a whole play: true sends operate 1 and false sends 2.
   * resultListener may be null, and reply handling matches reportLike.
   */
  public static void reportCollect(final ShortPlay data, boolean collected,
      final ActionResultListener resultListener) {
    MainThreadExecutor.execute(new MainThreadExecutor.MainTask("reportCollect") {
      @Override
      public void run() {
        runAfterInit(new ActionResultListener() {
          @Override
          public void onFail(final PSSDK.ErrorInfo reason) {
            if (resultListener != null) {
              resultListener.onFail(reason);
            }
          }

          @Override
          public void onSuccess() {
            JSONObject jsonBody = commonParams();
            try {
              jsonBody.put("shortplay_id", data.id);
              jsonBody.put("operate", collected ? 1 : 2);
            } catch (JSONException ignore) {
            }
            HttpClient.getInstance().post("/ps/shortplay/collect", jsonBody,
                new Callback() {
                  // A missing "code" reads as 0 and counts as success. An exception from the
                  // listener is only logged, and the method returns false.
                  private boolean onResponse(Response response, JSONObject tt) {
                    try {
                      int code = tt.optInt("code");
                      String msg = tt.optString("message");
                      DebugLog.log("collect.logId=", tt.optString("req_id"));
                      if (code != 0) {
                        EventTracker.reportError(response, code, msg);
                        if (resultListener != null) {
                          resultListener.onFail(new PSSDK.ErrorInfo(code, msg));
                        }
                      } else if (resultListener != null) {
                        resultListener.onSuccess();
                      }
                      return true;
                    } catch (Exception e) {
                      DebugLog.log("parse response exception", e);
                    }
                    return false;
                  }

                  @Override
                  public void onFailure(IOException e) {
                    if (resultListener != null) {
                      resultListener.onFail(new PSSDK.ErrorInfo(-1,
                          e.getMessage()));
                    }
                  }

                  @Override
                  public boolean onResponse(Response response, Object o) {
                    return onResponse(response, (JSONObject) o);
                  }
                }, null);

          }
        });
      }
    });
  }

  /**
   * Loads the category list in categoryLang, or in the locale language when it is null or empty;
   * callback must be non-null. The reply's X-From-Cache header sets fromCache, and the CATEGORY
   * request type is passed.
   */
  public static void loadCategories(String categoryLang,
      PSSDK.CategoryListResultListener callback) {
    MainThreadExecutor.execute(new MainThreadExecutor.MainTask("req_cate_list") {
      @Override
      public void run() {
        ShortPlayRequests.runAfterInit(new ActionResultListener() {
          @Override
          public void onFail(PSSDK.ErrorInfo reason) {
            callback.onFail(reason);
          }

          @Override
          public void onSuccess() {
            JSONObject jsonBody = ShortPlayRequests.commonParams();
            try {
              jsonBody.put("lang", TextUtils.isEmpty(categoryLang) ?
                  DeviceId.getLocaleLanguage() :
                  categoryLang);
            } catch (JSONException ignore) {
            }
            HttpClient.getInstance().post("/ps/shortplay/category", jsonBody,
                new Callback() {
                  private boolean onResponse(Response response, JSONObject tt) {
                    PSSDK.FeedListLoadResult<ShortPlay.ShortPlayCategory> feedList =
                        new PSSDK.FeedListLoadResult<>();
                    feedList.fromCache = "1".equals(response.header(
                        "X-From-Cache", null));
                    try {
                      int code = tt.getInt("code");
                      String msg = tt.getString("message");
                      DebugLog.log("category.reqId = ", tt.optString("req_id"));
                      if (code != 0) {
                        callback.onFail(new PSSDK.ErrorInfo(code, msg));
                        EventTracker.reportError(response, code, msg);
                        return false;
                      }
                      // "category_list" is required, unlike "data" in the feed replies: a missing
                      // array throws and is reported as -1.
                      JSONArray data = tt.getJSONArray("category_list");
                      for (int i = 0; i < data.length(); i++) {
                        ShortPlay.ShortPlayCategory item = new
                            ShortPlay.ShortPlayCategory(
                            data.getJSONObject(i));
                        feedList.dataList.add(item);
                      }
                    } catch (Exception e) {
                      DebugLog.log("parse response exception", e);
                      callback.onFail(new PSSDK.ErrorInfo(-1, e.getMessage()));
                      return false;
                    }
                    callback.onSuccess(feedList);
                    return true;
                  }

                  @Override
                  public void onFailure(IOException e) {
                    callback.onFail(new PSSDK.ErrorInfo(-1, e.getMessage()));
                  }

                  @Override
                  public boolean onResponse(Response response, Object o) {
                    return onResponse(response, (JSONObject) o);
                  }
                }, HttpClient.RequestType.CATEGORY);
          }
        });

      }
    });
  }

  /**
   * Runs the checks in this order: null callback first, because every later check reports through
   * it, then keyword, pageIndex and pageSize. An empty keyword or a zero page fails at once
   * without scheduling anything.
   */
  public static void search(final String keyword, final boolean isFuzzy, final int pageIndex,
      final int pageSize, final FeedCallback<ShortPlay> callback) {
    if (callback == null) {
      DebugLog.log("search cancelled by listener is null");
      return;
    }
    if (TextUtils.isEmpty(keyword)) {
      callback.onFail(new PSSDK.ErrorInfo(-1, "keyword is invalid"));
      return;
    }
    if (pageIndex <= 0) {
      callback.onFail(new PSSDK.ErrorInfo(-1, "pageIndex should be great than 0"));
      return;
    }
    if (pageSize <= 0) {
      callback.onFail(new PSSDK.ErrorInfo(-1, "pageSize should be great than 0"));
      return;
    }
    MainThreadExecutor.execute(new MainThreadExecutor.MainTask("search") {
      @Override
      public void run() {
        runAfterInit(new ActionResultListener() {
          @Override
          public void onFail(PSSDK.ErrorInfo reason) {
            DebugLog.log("req fail " + reason);
            callback.onFail(reason);
          }

          @Override
          public void onSuccess() {
            JSONObject jsonBody = commonParams();
            try {
              jsonBody.put("query", keyword);
              // Fuzzy flag as a code: 1 for fuzzy, 2 for exact.
              jsonBody.put("is_fuzzy", isFuzzy ? 1 : 2);
              jsonBody.put("display_languages", stringToJsonArray(
                  SdkConfig.displayLanguage));
              jsonBody.put("page", pageIndex);
              jsonBody.put("page_size", pageSize);
            } catch (JSONException ignore) {
            }
            HttpClient.getInstance().post("/ps/shortplay/search", jsonBody,
                new Callback() {
                  private boolean onResponse(Response response, JSONObject tt) {
                    PSSDK.FeedListLoadResult<ShortPlay> feedList;
                    try {
                      int code = tt.getInt("code");
                      String msg = tt.getString("message");
                      DebugLog.log("search.reqId = ", tt.optString("req_id"));
                      if (code != 0) {
                        onFail(new PSSDK.ErrorInfo(code, msg));
                        EventTracker.reportError(response, code, msg);
                        return false;
                      }
                      feedList = new PSSDK.FeedListLoadResult<>();
                      feedList.hasMore = tt.getBoolean("has_more");
                      String country = tt.optString("country");
                      tt.optLong("play_url_expire_time");
                      JSONArray data = tt.optJSONArray("data");
                      if (data != null) {
                        for (int i = 0; i < data.length(); i++) {
                          ShortPlay item = ShortPlay.createFromJSON(country,
                              data.getJSONObject(i));
                          Collections.sort(item.episodes, getEpisodeComparator());
                          feedList.dataList.add(item);
                        }
                      }
                    } catch (Exception e) {
                      DebugLog.log("parse response exception", e);
                      onFail(new PSSDK.ErrorInfo(-1, e.getMessage()));
                      return false;
                    }
                    // Items are parsed and their episodes sorted exactly as in the feed requests,
                    // and are delivered outside the try.
                    callback.onSuccess(feedList);
                    return true;
                  }

                  @Override
                  public void onFailure(IOException e) {
                    DebugLog.log("search req fail", e);
                    onFail(new PSSDK.ErrorInfo(-1, e.getMessage()));
                  }

                  @Override
                  public boolean onResponse(Response response, Object o) {
                    return onResponse(response, (JSONObject) o);
                  }
                }, HttpClient.RequestType.SEARCH);
          }
        });
      }
    });
  }

  /**
   * Loads like and collect state for a set of videos into a map. Without a user id it fails at
   * once, before scheduling anything, and callback must be non-null. A null or empty vidList
   * leaves "vids" out of the body.
   */
  public static void loadBehavior(List<String> vidList,
      BehaviorCallback<HashMap<String, BehaviorInfo>> callback) {
    if (TextUtils.isEmpty(DeviceId.getUserId())) {
      PSSDK.ErrorInfo error = new PSSDK.ErrorInfo(-1, "user id is empty");
      // BehaviorCallback.onFail takes no arguments, so no reason reaches the caller on any failure
      // path.
      callback.onFail();
      return;
    }
    MainThreadExecutor.execute(new MainThreadExecutor.MainTask("req_behavior") {
      @Override
      public void run() {
        runAfterInit(new ActionResultListener() {
          @Override
          public void onFail(PSSDK.ErrorInfo reason) {
            DebugLog.log("req fail " + reason);
            callback.onFail();
          }

          @Override
          public void onSuccess() {
            JSONObject jsonBody = commonParams();
            try {
              jsonBody.put("vids", listToJsonArrayOrNull(vidList));
            } catch (JSONException ignore) {
            }
            HttpClient.getInstance().post("/ps/shortplay/behavior", jsonBody,
                new Callback() {
                  private boolean onResponse(Response response, JSONObject tt) {
                    HashMap<String, BehaviorInfo> result = new HashMap<>();
                    try {
                      int code = tt.getInt("code");
                      String msg = tt.getString("message");
                      DebugLog.log("behavior.reqId = ", tt.optString("req_id"));
                      if (code != 0) {
                        // This is the runAfterInit listener's onFail: it logs the reason, then
                        // calls callback.onFail() without it.
                        onFail(new PSSDK.ErrorInfo(code, msg));
                        EventTracker.reportError(response, code, msg);
                        return false;
                      }
                      JSONArray data = tt.optJSONArray("data");
                      if (data != null) {
                        for (int i = 0; i < data.length(); i++) {
                          JSONObject dramaInfo = data.getJSONObject(i);
                          // Each drama entry must have "episodes", "vid" and "episode_id"; any
                          // missing one throws and fails the whole request, with no partial map
                          // delivered.
                          JSONArray episodes = dramaInfo.getJSONArray("episodes");
                          int totalCollectCount = 0;
                          boolean isCollect = false;
                          JSONObject total_collect_info =
                              dramaInfo.optJSONObject("total_collect_info");
                          if (total_collect_info != null) {
                            // optInt defaults to 0, so a missing count leaves the total at 0.
                            totalCollectCount = total_collect_info.optInt("count");
                          }
                          JSONObject user_collect_info =
                              dramaInfo.optJSONObject("user_collect_info");
                          if (user_collect_info != null) {
                            int count = user_collect_info.optInt("count");
                            // Collect state belongs to the drama and is copied into every
                            // episode's BehaviorInfo below.
                            isCollect = count == 1;
                          }
                          for (int j = 0; j < episodes.length(); j++) {
                            JSONObject epi = episodes.getJSONObject(j);
                            BehaviorInfo info =
                                new BehaviorInfo(epi.getString("vid"),
                                    epi.getString("episode_id"),
                                    totalCollectCount, isCollect);
                            // The key joins vid and episodeId with no separator, so vid "v1" and
                            // episode "9" give "v19". A later entry with the same key replaces the
                            // earlier one. The like fields are set after the put, but on the same
                            // object, so the map sees them.
                            result.put(info.vid + info.episodeId, info);
                            JSONObject total_like_info =
                                epi.optJSONObject("total_like_info");
                            if (total_like_info != null) {
                              // Like state is per episode; when the info objects are absent the
                              // count stays 0 and liked stays false.
                              info.likeCount = total_like_info.optInt("count");
                            }
                            JSONObject user_like_info =
                                epi.optJSONObject("user_like_info");
                            if (user_like_info != null) {
                              int count = user_like_info.optInt("count");
                              info.liked = count == 1;
                            }
                          }
                        }
                      }
                    } catch (Exception e) {
                      DebugLog.log("parse response exception", e);
                      onFail(new PSSDK.ErrorInfo(-1, e.getMessage()));
                      return false;
                    }
                    callback.onSuccess(result);
                    return true;
                  }

                  @Override
                  public void onFailure(IOException e) {
                    DebugLog.log("behavior req fail", e);
                    onFail(new PSSDK.ErrorInfo(-1, e.getMessage()));
                  }

                  @Override
                  public boolean onResponse(Response response, Object o) {
                    return onResponse(response, (JSONObject) o);
                  }
                }, null);
          }
        });
      }
    });
  }

  // Posts the JSON body to the given URL; the response is ignored.
  public static void postJson(JSONObject jsonBody, String url) {
    // Goes around HttpClient.post: it builds the OkHttp request directly against an absolute URL,
    // with HttpClient's JSON media type and shared okHttpClient. No commonParams are added and no
    // init check is made. enqueue returns at once and the call runs asynchronously.
    HttpClient httpClient = HttpClient.getInstance();
    String body = jsonBody.toString();
    HttpClient.RawCallback rawCallback = new HttpClient.RawCallback() {
      @Override
      public void onFailure(IOException e) {

      }

      @Override
      public boolean onResponse(Response response, Object tt) {
        // The no-op callback reports every response as not handled by returning false.
        return false;
      }
    };
    Request.Builder builder = new Request.Builder();
    builder.url(url);
    MediaType mediaType = HttpClient.JSON;
    builder.post(RequestBody.create(body, mediaType));
    Request request = builder.build();
    httpClient.okHttpClient.newCall(request).enqueue(new RawCallbackAdapter(httpClient, rawCallback));
  }


  /**
   * Returns the shared static comparator typed as raw Comparator, so callers can sort without
   * generic checks.
   */
  public static Comparator getEpisodeComparator() {
    return episodeComparator;
  }

  public static Comparator getEpisodeItemComparator() {
    return episodeItemComparator;
  }

  /**
   * Receives paged load results. onFail carries the server's non-zero code, or -1 for argument,
   * parse and network errors.
   */
  public interface FeedCallback<T> {

    void onSuccess(PSSDK.FeedListLoadResult<T> result);

    void onFail(PSSDK.ErrorInfo errorInfo);
  }

  /**
   * Receives behavior results; onFail carries no error reason.
   */
  public interface BehaviorCallback<T> {

    void onSuccess(T result);

    void onFail();

  }

  /**
   * Like and collect state for one episode of a video. collectCount and collected describe the
   * whole drama and are copied to each of its episodes, while likeCount and liked are per episode
   * and default to 0 and false.
   */
  public static final class BehaviorInfo {

    public String vid;
    public final String episodeId;
    public int likeCount;
    public boolean liked;
    public int collectCount;
    public boolean collected;

    public BehaviorInfo(String vid, String episodeId, int collectCount, boolean isCollect) {
      this.vid = vid;
      this.episodeId = episodeId;
      this.collectCount = collectCount;
      this.collected = isCollect;
    }
  }
}
