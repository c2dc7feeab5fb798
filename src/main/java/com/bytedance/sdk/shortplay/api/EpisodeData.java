/*
 * Holds one episode's identifiers, like counts, play-URL expiry and raw play-info text. It is
 * filled either from a server JSON object or from a Parcel, and it writes itself back to a Parcel
 * so it can pass between Android components. The parcel read order and write order mirror each
 * other.
 */
package com.bytedance.sdk.shortplay.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class EpisodeData implements Parcelable {
    public static final Creator<EpisodeData> CREATOR = new Creator<EpisodeData>() {
        @Override
        public final EpisodeData createFromParcel(final Parcel parcel) {
            return new EpisodeData(parcel);
        }

        @Override
        public final EpisodeData[] newArray(final int size) {
            return new EpisodeData[size];
        }
    };
    public final int index;
    public int id;
    public int totalLikeCount;
    public boolean isLiked;
    public long expireTime;
    @Nullable
    public String vid;
    @Nullable
    public String country;
    public String playInfoListData;


    /**
     * Sets only the index; every other field keeps its Java default of 0, false or null until
     * something assigns it.
     */
    public EpisodeData(final int index) {
        this.index = index;
    }

    /**
     * episode_index, vid and episode_id are required and throw JSONException when absent. The
     * other keys are optional, so a missing play_info_list becomes an empty string and missing
     * like or expiry data leaves 0 or false.
     */
    public EpisodeData(final JSONObject data, final String country) throws JSONException {
        this.index = data.getInt("episode_index");
        this.vid = data.getString("vid");
        this.id = data.getInt("episode_id");
        this.playInfoListData = data.optString("play_info_list");
        this.country = country;
        JSONObject likeInfo = data.optJSONObject("total_like_info");
        if (likeInfo != null) {
            this.totalLikeCount = likeInfo.optInt("count");
        }

        likeInfo = data.optJSONObject("user_like_info");
        if (likeInfo != null) {
            // Liked only when the user's count is exactly 1; a count of 0 or any other value reads
            // as not liked.
            this.isLiked = likeInfo.optInt("count") == 1;
        }

        this.expireTime = data.optLong("play_url_expire_absolute_time");
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or reordering a field
     * in one without the other shifts and corrupts every field after it.
     */
    public EpisodeData(Parcel in) {
        index = in.readInt();
        vid = in.readString();
        country = in.readString();
        expireTime = in.readLong();
        id = in.readInt();
        totalLikeCount = in.readInt();
        isLiked = in.readByte() != 0;
        playInfoListData = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeInt(index);
        parcel.writeString(vid);
        parcel.writeString(country);
        parcel.writeLong(expireTime);
        parcel.writeInt(id);
        parcel.writeInt(totalLikeCount);
        parcel.writeByte((byte) (isLiked ? 1 : 0));
        parcel.writeString(playInfoListData);
    }
}
