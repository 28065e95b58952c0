/*
 * Models the video, audio and text track lists of a player, each as a group of tracks plus one
 * selected id, for parceling and JSON output. A group parcels its tracks as a typed list and then
 * its selected id. The outer object parcels the three groups as video, audio, text, and its parcel
 * constructor reads them back in that order. toJson nests each group's selectedId and an available
 * array of id, name and language objects under the video, audio and text keys.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Tracks implements Parcelable {
    public static final Parcelable.Creator<Tracks> CREATOR = new TracksCreator();
    public TrackGroup audioGroup;
    public TrackGroup textGroup;
    public TrackGroup videoGroup;

    public static final class TrackGroup implements Parcelable {
        public static final Parcelable.Creator<TrackGroup> CREATOR = new TrackGroupCreator();
        public String selectedId;
        public ArrayList<Track2> tracks = new ArrayList<>();

        public TrackGroup() {
        }

        /**
         * Sets selectedId from object[key].selectedId when both exist and otherwise leaves it
         * unchanged. For key "audio" and {"audio":{"selectedId":"a2"}} it sets "a2"; a non-object
         * under key throws JSONException.
         */
        public final void parseSelection(String key, JSONObject object) throws JSONException {
            if (object.has(key)) {
                JSONObject groupJson = object.getJSONObject(key);
                if (groupJson.has("selectedId")) {
                    this.selectedId = groupJson.getString("selectedId");
                }
            }
        }

        /**
         * A null selectedId, name or language is left out, since JSONObject.put with null removes
         * the key. An empty track list gives an empty available array.
         */
        public final JSONObject toJson() throws JSONException {
            JSONObject object = new JSONObject();
            object.put("selectedId", this.selectedId);
            JSONArray available = new JSONArray();
            for (Track2 track : this.tracks) {
                // Throws NullPointerException on a null list entry before any JSON is built for
                // it.
                track.getClass();
                JSONObject trackJson = new JSONObject();
                trackJson.put("id", track.id);
                trackJson.put("name", track.name);
                trackJson.put("language", track.language);
                available.put(trackJson);
            }
            object.put("available", available);
            return object;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // Tracks first, then selectedId; the parcel constructor reads them in this order.
            dest.writeTypedList(this.tracks);
            dest.writeString(this.selectedId);
        }

        public TrackGroup(Parcel parcel) {
            // Replaces the initial empty list, rebuilding each entry through Track2.CREATOR.
            this.tracks = parcel.createTypedArrayList(Track2.CREATOR);
            this.selectedId = parcel.readString();
        }
    }

    public static final class Track2 implements Parcelable {
        public static final Parcelable.Creator<Track2> CREATOR = new TrackCreator();
        public String id;
        public String language;
        public String name;

        public Track2() {
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // Order id, name, language must match the Track2 parcel constructor.
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.language);
        }

        public Track2(Parcel parcel) {
            this.id = parcel.readString();
            this.name = parcel.readString();
            this.language = parcel.readString();
        }
    }

    public Tracks() {
        this.videoGroup = new TrackGroup();
        this.audioGroup = new TrackGroup();
        this.textGroup = new TrackGroup();
    }

    /**
     * The groups read from the parcel replace the freshly created ones, in video, audio, text
     * order.
     */
    public Tracks(Parcel parcel) {
        this.videoGroup = new TrackGroup();
        this.audioGroup = new TrackGroup();
        this.textGroup = new TrackGroup();
        this.videoGroup = (TrackGroup) parcel.readParcelable(TrackGroup.class.getClassLoader());
        this.audioGroup = (TrackGroup) parcel.readParcelable(TrackGroup.class.getClassLoader());
        this.textGroup = (TrackGroup) parcel.readParcelable(TrackGroup.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.videoGroup, flags);
        parcel.writeParcelable(this.audioGroup, flags);
        parcel.writeParcelable(this.textGroup, flags);
    }

    /**
     * Requires all three groups to be non-null, which the default constructor ensures.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("video", this.videoGroup.toJson());
        object.put("audio", this.audioGroup.toJson());
        object.put("text", this.textGroup.toJson());
        return object;
    }
}
