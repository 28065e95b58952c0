/*
 * Holds player and view settings parsed from a JSON object and passes them between Android
 * components as a parcel. parse fills a fresh instance whose two sections start empty. For each
 * section present, it copies the URL string and hands the params to parseParams. Each section
 * parcels its URL followed by its map. The outer object writes the player section before the view
 * section, the order its parcel constructor reads back.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerConfig2 implements Parcelable {
    public static final Parcelable.Creator<PlayerConfig2> CREATOR = new PlayerConfigCreator();
    public final PlayerSection player;
    public final ViewSection view;

    /**
     * Player part: video URL plus extra parameters. params starts empty so that both readMap and
     * parseParams can add to it in place.
     */
    public static final class PlayerSection implements Parcelable {
        public static final Parcelable.Creator<PlayerSection> CREATOR = new PlayerSectionCreator();
        public HashMap<String, Object> params = new HashMap<>();
        public String videoUrl;

        public PlayerSection() {
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.videoUrl);
            dest.writeMap(this.params);
        }

        public PlayerSection(Parcel parcel) {
            this.videoUrl = parcel.readString();
            // readMap adds into the already created map and must follow readString to match the
            // order writeToParcel uses.
            parcel.readMap(this.params, Object.class.getClassLoader());
        }
    }

    /**
     * Same layout and parcel order as PlayerSection, with the web page URL in place of the video
     * URL.
     */
    public static final class ViewSection implements Parcelable {
        public static final Parcelable.Creator<ViewSection> CREATOR = new ViewSectionCreator();
        public HashMap<String, Object> params = new HashMap<>();
        public String webUrl;

        public ViewSection() {
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.webUrl);
            dest.writeMap(this.params);
        }

        public ViewSection(Parcel parcel) {
            this.webUrl = parcel.readString();
            parcel.readMap(this.params, Object.class.getClassLoader());
        }
    }

    /**
     * Both sections exist from the start, so parse can set their fields without null checks.
     */
    public PlayerConfig2() {
        this.player = new PlayerSection();
        this.view = new ViewSection();
    }

    /**
     * Reads the two sections in the order writeToParcel writes them, each through its own class's
     * CREATOR.
     */
    public PlayerConfig2(Parcel parcel) {
        this.player = (PlayerSection) parcel.readParcelable(PlayerSection.class.getClassLoader());
        this.view = (ViewSection) parcel.readParcelable(ViewSection.class.getClassLoader());
    }

    /**
     * A missing player or view key leaves that section empty. A present key whose value is not an
     * object makes getJSONObject throw JSONException. Example:
     * {"player":{"videoUrl":"v","params":{"a":1,"b":{"c":2}}}} gives videoUrl "v", params a=1 and
     * b="{"c":2}", and an empty view section.
     */
    public static PlayerConfig2 parse(JSONObject object) throws JSONException {
        PlayerConfig2 playerConfig2 = new PlayerConfig2();
        if (object.has("player")) {
            JSONObject playerJson = object.getJSONObject("player");
            if (playerJson.has("videoUrl")) {
                playerConfig2.player.videoUrl = playerJson.getString("videoUrl");
            }
            // Runs even without videoUrl, so params are read whenever the section exists.
            parseParams(playerJson, playerConfig2.player.params);
        }
        if (object.has("view")) {
            JSONObject viewJson = object.getJSONObject("view");
            if (viewJson.has("webUrl")) {
                playerConfig2.view.webUrl = viewJson.getString("webUrl");
            }
            parseParams(viewJson, playerConfig2.view.params);
        }
        return playerConfig2;
    }

    /**
     * Copies every non-null entry of "params" into the map, keeping existing keys unless they are
     * overwritten; JSON nulls are skipped. Nested objects and arrays are stored as their JSON text.
     */
    public static void parseParams(JSONObject object, HashMap<String, Object> map) throws JSONException {
        if (object.has("params")) {
            JSONObject paramsJson = object.getJSONObject("params");
            Iterator<String> keys = paramsJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!paramsJson.isNull(key)) {
                    Object value = paramsJson.get(key);
                    // Turning nested values into strings keeps the map to types that
                    // Parcel.writeMap can write; a JSONObject or JSONArray is not parcelable.
                    if (value instanceof JSONObject || value instanceof JSONArray) {
                        value = value.toString();
                    }
                    map.put(key, value);
                }
            }
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // player goes first; the parcel constructor relies on this order.
        parcel.writeParcelable(this.player, flags);
        parcel.writeParcelable(this.view, flags);
    }
}
