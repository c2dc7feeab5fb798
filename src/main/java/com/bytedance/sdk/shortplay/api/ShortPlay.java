/*
 * Holds one series' metadata with its episode, category and tag lists, built from a JSON object by
 * createFromJSON and passed between Android components as a Parcelable. createFromJSON first reads
 * the required fields, throwing JSONException if any is missing or of the wrong type, and then
 * fills the mutable lists and counts from optional sections. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them. The nested ShortPlayCategory and Tag
 * classes keep the same pairing for their own fields.
 */
package com.bytedance.sdk.shortplay.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: ShortPlay
 * @Description: 短剧合集数据.
 *
 */
public class ShortPlay implements Parcelable {

    // 更新中
    public static final int PROGRESS_STATE_NOT_END = 2;

    // 已完结
    public static final int PROGRESS_STATE_END = 1;

    // 合集ID
    public final long id;

    // 标题
    public final String title;

    // 共多少集
    public final int total;

    // 完成状态 PROGRESS_STATE_END和PROGRESS_STATE_NOT_END
    public final int progressState;

    // 简介
    public final String desc;

    // 封面
    public final String coverImage;

    // 语言
    public final String language;

    // 分集列表对象
    public ArrayList<EpisodeData> episodes = new ArrayList<>();

    // 剧目的分类信息
    public ArrayList<ShortPlayCategory> categories = new ArrayList<>();

    // 剧目的标签信息
    public ArrayList<Tag> tags = new ArrayList<>();

    // 收藏数量
    public int totalCollectCount;

    // 用户是否收藏
    public boolean isCollected;

    // 封面类型（s_type）
    public int sType;

    // 构造函数，用于初始化基本字段
    public ShortPlay(long id, String title, int total, int progressState, String desc, String coverImage, String language) {
        this.id = id;
        this.title = title;
        this.total = total;
        this.progressState = progressState;
        this.desc = desc;
        this.coverImage = coverImage;
        this.language = language;
    }

    /**
     * Reads in the same order as writeToParcel; adding or reordering a field on one side only
     * shifts every later read. isCollected comes back as a byte, where any nonzero value means
     * true.
     */
    public ShortPlay(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.total = in.readInt();
        this.progressState = in.readInt();
        this.desc = in.readString();
        this.coverImage = in.readString();
        this.language = in.readString();
        this.episodes = in.createTypedArrayList(EpisodeData.CREATOR);
        this.categories = in.createTypedArrayList(ShortPlayCategory.CREATOR);
        this.tags = in.createTypedArrayList(Tag.CREATOR);
        this.totalCollectCount = in.readInt();
        this.isCollected = in.readByte() != 0;
        this.sType = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special contents such as file descriptors are flattened.
        return 0;
    }

    @NonNull
    public String toString() {
        // Returns Object's default class-and-hash text, not the field values.
        return super.toString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeInt(total);
        dest.writeInt(progressState);
        dest.writeString(desc);
        dest.writeString(coverImage);
        dest.writeString(language);
        dest.writeTypedList(episodes);
        dest.writeTypedList(categories);
        dest.writeTypedList(tags);
        dest.writeInt(totalCollectCount);
        // Stores the boolean as one byte, 1 or 0, which the Parcel constructor compares against 0.
        dest.writeByte((byte) (isCollected ? 1 : 0));
        dest.writeInt(sType);
    }

    /**
     * The Parcel framework looks up this static field to rebuild instances; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<ShortPlay> CREATOR = new Creator<ShortPlay>() {
        @Override
        public ShortPlay createFromParcel(Parcel in) {
            return new ShortPlay(in);
        }

        @Override
        public ShortPlay[] newArray(int size) {
            return new ShortPlay[size];
        }
    };

    /**
     * 从指定JSONObject创建短剧合集信息
     *
     * @param pid    传给分集数据的 ID
     * @param jsonObject JSONObject数据
     * @return 短剧合集信息
     * @throws JSONException JSON 异常
     */
    public static ShortPlay createFromJSON(String pid , JSONObject jsonObject) throws JSONException {
        // getString, getLong and getInt throw when a key is absent or cannot be converted, so
        // these six fields are required; language uses optString and falls back to a default
        // instead of failing the parse.
        String title = jsonObject.getString("title");
        String desc = jsonObject.getString("desc");
        String coverImage = jsonObject.getString("cover_image");
        long id = jsonObject.getLong("shortplay_id");
        int total = jsonObject.getInt("total");
        int progressState = jsonObject.getInt("progress_state");
        String language = jsonObject.optString("language");
        // The object is created before the optional sections are parsed so that later steps can
        // add to its lists.
        ShortPlay shortPlay = new ShortPlay(id, title, total, progressState, desc, coverImage, language);

        // 解析category分类
        JSONObject categoryJson = jsonObject.getJSONObject("category");
        // "category" itself is required, since getJSONObject throws if it is missing. Each key is
        // a numeric ID and each value a name: {"12":"Drama"} adds a category with id 12, name
        // "Drama" and count 0. A key that Long.parseLong rejects is skipped without failing the
        // whole parse.
        Iterator<String> keys = categoryJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                shortPlay.categories.add(new ShortPlayCategory(Long.parseLong(key), categoryJson.getString(key)));
            } catch (Exception ignored) {
                // 忽略解析错误
            }
        }
        // 解析收藏数量total_collect_info
        JSONObject totalCollectInfo = jsonObject.optJSONObject("total_collect_info");
        if (totalCollectInfo != null) {
            // If "count" is missing, optInt gives 0.
            shortPlay.totalCollectCount = totalCollectInfo.optInt("count");
        }

        // 解析用户收藏user_collect_info
        JSONObject userCollectInfo = jsonObject.optJSONObject("user_collect_info");
        if (userCollectInfo != null) {
            // isCollected becomes true only when count is exactly 1; any other value, such as 2,
            // leaves it false. A missing object keeps the default false.
            shortPlay.isCollected = userCollectInfo.optInt("count") == 1;
        }

        // 分集列表
        JSONArray episodes = jsonObject.optJSONArray("episodes");
        if (episodes != null) {
            // Each episode gets the pid argument, not the series id. An element that is not an
            // object throws JSONException out of createFromJSON, unlike bad categories and tags.
            for (int i = 0; i < episodes.length(); i++) {
                JSONObject json = episodes.getJSONObject(i);
                EpisodeData episodeData = new EpisodeData(json, pid);
                shortPlay.episodes.add(episodeData);
            }
        }

        // Stays 0 when "s_type" is absent.
        shortPlay.sType = jsonObject.optInt("s_type");

        // 标签列表
        JSONArray tagList = jsonObject.optJSONArray("tag_list");
        if (tagList != null) {
            // The try block wraps the whole loop, so the first bad tag ends tag parsing: earlier
            // tags are kept and later ones are dropped. With three tags where the second lacks
            // tag_name, only one tag is added.
            try {
                for (int i = 0; i < tagList.length(); i++) {
                    shortPlay.tags.add(new Tag(tagList.getJSONObject(i)));
                }
            } catch (JSONException ignored) {
                // 忽略解析错误
            }
        }

        return shortPlay;
    }

    /**
     * Category entry; createFromJSON uses the (id, name) constructor, which fixes count at 0.
     */
    public static class ShortPlayCategory implements Parcelable {
        // 分类ID
        public final long id;

        // 分类名称
        public final String name;

        // 数量
        public final int count;

        public ShortPlayCategory(long id, String name) {
            this.id = id;
            this.name = name;
            count = 0;
        }

        public ShortPlayCategory(Parcel in) {
            this.id = in.readLong();
            this.name = in.readString();
            this.count = in.readInt();
        }

        /**
         * id is read with optInt, so values are limited to the int range before being widened to
         * long; missing keys give defaults instead of throwing.
         */
        public ShortPlayCategory(JSONObject json) {
            this.id = json.optInt("id");
            this.name = json.optString("name");
            this.count = json.optInt("count");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @NonNull
        public String toString() {
            return super.toString();
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // Write order must match the Parcel constructor above.
            dest.writeLong(id);
            dest.writeString(name);
            dest.writeInt(count);
        }

        public static final Creator<ShortPlayCategory> CREATOR = new Creator<ShortPlayCategory>() {
            @Override
            public ShortPlayCategory createFromParcel(Parcel in) {
                return new ShortPlayCategory(in);
            }

            @Override
            public ShortPlayCategory[] newArray(int size) {
                return new ShortPlayCategory[size];
            }
        };
    }

    /**
     * Unlike the category class, its fields are mutable.
     */
    public static class Tag implements Parcelable {
        // 标签ID
        public long id;

        // 标签名称
        public String name;

        public Tag(Parcel in) {
            this.id = in.readLong();
            this.name = in.readString();
        }

        /**
         * Both keys are required; the JSONException thrown here is what stops tag parsing in
         * createFromJSON.
         */
        public Tag(JSONObject json) throws JSONException {
            this.id = json.getLong("tag_id");
            this.name = json.getString("tag_name");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @NonNull
        public String toString() {
            return super.toString();
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // Write order must match Tag's Parcel constructor.
            dest.writeLong(id);
            dest.writeString(name);
        }

        public static final Creator<ShortPlay.Tag> CREATOR = new Creator<ShortPlay.Tag>() {
            @Override
            public ShortPlay.Tag createFromParcel(Parcel in) {
                return new ShortPlay.Tag(in);
            }

            @Override
            public ShortPlay.Tag[] newArray(int size) {
                return new ShortPlay.Tag[size];
            }
        };
    }
}
