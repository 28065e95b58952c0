/*
 * Carries one error report across Android parcels and renders it as a JSON-shaped string. It holds
 * a level, a component and a phase code, a description, and optional code and extra fields. The
 * public constructor range-checks the three codes. The parcel constructor reads every field back
 * without checks, in the exact order writeToParcel writes them. CREATOR hands that constructor to
 * Android through ErrorReportCreator.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;


public final class ErrorReport implements Parcelable {
    public static final Parcelable.Creator<ErrorReport> CREATOR = new ErrorReportCreator();
    /**
     * code and extra are not set by the public constructor, so they stay 0 and null unless
     * assigned directly or read from a parcel.
     */
    public int code;
    public int component;
    public String description;
    public String extra;
    public int level;
    public int when;

    /**
     * Checks level (100 or 101), then component (200 through 206), then when (300 or 301). The
     * first bad value throws IllegalArgumentException naming it, so level 100 with component 207
     * fails on component before when is looked at.
     */
    public ErrorReport(String description, int level, int component, int when) {
        if (level == 100 || level == 101) {
            this.level = level;
            if (component == 200 || component == 201 || component == 202 || component == 203 || component == 204 || component == 205 || component == 206) {
                this.component = component;
                if (when == 300 || when == 301) {
                    this.when = when;
                    this.description = description;
                    return;
                }
                throw new IllegalArgumentException("Invalid when number: " + when);
            }
            throw new IllegalArgumentException("Invalid component number: " + component);
        }
        throw new IllegalArgumentException("Invalid level number: " + level);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Order is level, component, when, description, code, extra; the parcel constructor must
        // read the same order, or every later value shifts.
        parcel.writeInt(this.level);
        parcel.writeInt(this.component);
        parcel.writeInt(this.when);
        parcel.writeString(this.description);
        parcel.writeInt(this.code);
        parcel.writeString(this.extra);
    }

    /**
     * No range checks here, so whatever ints were written come back unchanged.
     */
    public ErrorReport(Parcel parcel) {
        this.level = parcel.readInt();
        this.component = parcel.readInt();
        this.when = parcel.readInt();
        this.description = parcel.readString();
        this.code = parcel.readInt();
        this.extra = parcel.readString();
    }

    @Override
    public final String toString() {
        String levelName;
        // Example: level 101, component 202, when 300, description "x" give
        // {"level":"warning","component":"Player","when":"onCreate","description":"x"}.
        StringBuilder sb = new StringBuilder("{\"level\":\"");
        int levelValue = this.level;
        String whenName = null;
        // 100 maps to fatal and 101 to warning. Any other level leaves null, which StringBuilder
        // appends as the text null.
        if (levelValue != 100) {
            levelName = levelValue != 101 ? null : "warning";
        } else {
            levelName = "fatal";
        }
        sb.append(levelName);
        StringBuilder componentPart = new StringBuilder("\",\"component\":\"");
        int componentValue = this.component;
        // Starts as Bridge so that case 200 can simply break; the default case resets it to null.
        String componentName = "Bridge";
        switch (componentValue) {
            case 200:
                break;
            case 201:
                componentName = "EaseLive";
                break;
            case 202:
                componentName = "Player";
                break;
            case 203:
                componentName = "BridgePlugin";
                break;
            case 204:
                componentName = "PlayerPlugin";
                break;
            case 205:
                componentName = "ViewPlugin";
                break;
            case 206:
                componentName = "View";
                break;
            default:
                componentName = null;
                break;
        }
        componentPart.append(componentName);
        componentPart.append("\",\"when\":\"");
        sb.append(componentPart.toString());
        int whenValue = this.when;
        // 300 is onCreate and 301 is runtime; other values leave whenName null, which prints as
        // null.
        if (whenValue == 300) {
            whenName = "onCreate";
        } else if (whenValue == 301) {
            whenName = "runtime";
        }
        sb.append(whenName);
        sb.append("\",\"description\":\"");
        sb.append(this.description);
        sb.append("\"}");
        return sb.toString();
    }
}
