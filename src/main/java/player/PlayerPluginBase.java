/*
 * Connects a concrete player to a broadcast channel. create() registers a receiver that turns
 * incoming bridge actions into calls on the abstract seek, speed, controls, state and volume
 * methods. Subclasses report back through sendTime, sendState and sendStage. updateTime works out
 * the timecode window that sendTime attaches to each time broadcast. destroy unregisters the
 * receiver that create set up, and load acts only while created is set. An exception while
 * handling an intent is sent out as an error broadcast rather than thrown from the receiver.
 */
package player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import tv.easelive.easelivesdk.util.Logger;

import app.player.ErrorReport;
import app.player.PlaybackState;
import app.player.PlayerHost;
import app.player.Tracks;

import tv.easelive.easelivesdk.util.BroadcastHelper;

/**
 * Subclasses supply the playback actions; this base owns the receiver, the created flag and the
 * timecode window shared by updateTime and sendTime.
 */
public abstract class PlayerPluginBase implements PlayerHost {
    public final String tag = Logger.tag("PlayerPluginBase");
    public final Context context;
    /**
     * Set by create and cleared by destroy; load checks it before doing anything.
     */
    public boolean created;
    /**
     * A new receiver is built on every create; destroy unregisters whichever one is stored here.
     */
    public BroadcastReceiver receiver;
    public long timecode;
    /**
     * Together with maxTimecode this bounds the playable window; when both are zero the window is
     * unknown and sendTime substitutes the current timecode.
     */
    public long initialTimecode;
    public long maxTimecode;

    public PlayerPluginBase(Context context) {
        this.context = context;
    }

    @Override // app.player.PlayerHost
    public void create() {
        Logger.d(tag, "create");
        created = true;
        receiver = new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public final void onReceive(Context context, Intent intent) {
                try {
                    // A null action becomes the empty string, because a switch on a null String
                    // throws NullPointerException.
                    String action = intent.getAction() != null ? intent.getAction() : "";
                    // The sentinel matches no branch below, so an unrecognised action does
                    // nothing; it must differ from 0, which would trigger onBridgeReady.
                    char actionIndex = 65535;
                    switch (action) {
                        case "easelive.bridge.ready":
                            actionIndex = 0;
                            break;
                        case "easelive.bridge.speed":
                            actionIndex = 3;
                            break;
                        case "easelive.bridge.stage":
                            actionIndex = 4;
                            break;
                        case "easelive.bridge.state":
                            actionIndex = 5;
                            break;
                        case "easelive.bridge.time":
                            actionIndex = 2;
                            break;
                        case "easelive.bridge.tracks":
                            actionIndex = 6;
                            break;
                        case "easelive.bridge.volume":
                            actionIndex = 7;
                            break;
                        case "easelive.view.ready":
                            actionIndex = 1;
                            break;
                    }
                    // Only index 0, the bridge-ready action, reaches the else branch and
                    // onBridgeReady.
                    if (actionIndex != 0) {
                        if (actionIndex == 2) {
                            // A missing extra yields -1, and the check below skips seekTo, so
                            // seekTo only ever gets non-negative values.
                            long seekTimecode = intent.getLongExtra("timecode", -1L);
                            StringBuilder message = new StringBuilder();
                            message.append("onReceive ");
                            message.append(action);
                            message.append(" Timecode: ");
                            message.append(seekTimecode);
                            Logger.d(tag, message.toString());
                            if (seekTimecode >= 0) {
                                seekTo(seekTimecode);
                            }
                        } else if (actionIndex == 3) {
                            // A missing speed extra defaults to normal speed, 1.0.
                            float speed = intent.getFloatExtra("speed", 1.0f);
                            StringBuilder message = new StringBuilder();
                            message.append("onReceive ");
                            message.append(action);
                            message.append(" Speed: ");
                            message.append(speed);
                            Logger.d(tag, message.toString());
                            setSpeed(speed);
                        } else if (actionIndex == 4) {
                            String controls = intent.getStringExtra("controls");
                            StringBuilder message = new StringBuilder();
                            message.append("onReceive ");
                            message.append(action);
                            message.append(" Controls: ");
                            message.append(controls);
                            Logger.d(tag, message.toString());
                            // Only the exact string "visible" shows the controls; any other value,
                            // including a missing extra, hides them.
                            setControlsVisible("visible".equals(controls));
                        } else if (actionIndex == 5) {
                            String stateName = intent.getStringExtra("state");
                            StringBuilder message = new StringBuilder();
                            message.append("onReceive ");
                            message.append(action);
                            message.append(" State: ");
                            message.append(stateName);
                            Logger.d(tag, message.toString());
                            // Either a null result or an IllegalArgumentException from
                            // forStateName leaves the playback state unchanged.
                            try {
                                PlaybackState state = PlaybackState.forStateName(stateName);
                                if (state != null) {
                                    setState(state);
                                }
                            } catch (IllegalArgumentException ignored) {
                            }
                        } else if (actionIndex == 6) {
                            // If the extra holds some other Parcelable, the cast fails and the
                            // outer handler turns it into an error broadcast.
                            Tracks tracks = (Tracks) intent.getParcelableExtra("tracks");
                            StringBuilder message = new StringBuilder();
                            message.append("onReceive ");
                            message.append(action);
                            message.append(" Tracks: ");
                            message.append(tracks);
                            Logger.d(tag, message.toString());
                            if (tracks != null) {
                                // Tracks are only logged; no track selection is applied.
                                Logger.w(tag, "setSelectedTracks is not implemented");
                            }
                        } else if (actionIndex == 7) {
                            // A missing volume extra defaults to 100.
                            int volume = intent.getIntExtra("volume", 100);
                            StringBuilder message = new StringBuilder();
                            message.append("onReceive ");
                            message.append(action);
                            message.append(" Volume: ");
                            message.append(volume);
                            Logger.d(tag, message.toString());
                            setVolume(volume);
                        }
                    } else {
                        onBridgeReady();
                    }
                } catch (Exception e) {
                    // The exception message is wrapped in an ErrorReport with fixed codes and
                    // broadcast as a player error through the same context.
                    e.printStackTrace();
                    ErrorReport errorReport = new ErrorReport(e.getMessage(), 101, 204, 301);
                    StringBuilder message = new StringBuilder();
                    message.append("onError: ");
                    message.append(errorReport.toString());
                    Logger.d(tag, message.toString());
                    Intent errorIntent = new Intent("easelive.player.error");
                    errorIntent.putExtra("error", errorReport);
                    BroadcastHelper.send(PlayerPluginBase.this.context, errorIntent);
                }
            }
        };
        // The filter covers all eight actions named in the switch above.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("easelive.bridge.ready");
        intentFilter.addAction("easelive.view.ready");
        intentFilter.addAction("easelive.bridge.time");
        intentFilter.addAction("easelive.bridge.speed");
        intentFilter.addAction("easelive.bridge.stage");
        intentFilter.addAction("easelive.bridge.state");
        intentFilter.addAction("easelive.bridge.tracks");
        intentFilter.addAction("easelive.bridge.volume");
        // destroy must later pass this same receiver to unregister.
        BroadcastHelper.register(this.context, this.receiver, intentFilter);
    }

    /**
     * Called from the receiver with the bridge's timecode; subclasses perform the actual seek.
     */
    public abstract void seekTo(long timecode);

    public abstract void setControlsVisible(boolean visible);

    public abstract void setSpeed(float speed);

    public abstract void setState(PlaybackState state);

    public abstract void setVolume(int volume);

    /**
     * Does nothing by default; override it to react when the bridge-ready action arrives.
     */
    public void onBridgeReady() {
    }

    /**
     * Records the timecode, then broadcasts it together with the current window bounds.
     */
    public final void sendTime(long timecode) {
        this.timecode = timecode;
        Intent intent = new Intent("easelive.player.time");
        intent.putExtra("timecode", timecode);
        long initial = this.initialTimecode;
        // A window that is still unknown is reported as collapsed onto the current point: with
        // timecode 500 and both bounds zero, initial and max are both sent as 500.
        if (initial == 0 && this.maxTimecode == 0) {
            intent.putExtra("initialTimecode", timecode);
            intent.putExtra("maxTimecode", timecode);
        } else {
            intent.putExtra("initialTimecode", initial);
            intent.putExtra("maxTimecode", this.maxTimecode);
        }
        BroadcastHelper.send(this.context, intent);
    }

    public final void sendState(PlaybackState playbackState) {
        StringBuilder message = new StringBuilder();
        message.append("onState state: ");
        message.append(playbackState);
        Logger.d(tag, message.toString());
        Intent intent = new Intent("easelive.player.state");
        // The state goes out as its toString form.
        intent.putExtra("state", playbackState.toString());
        BroadcastHelper.send(this.context, intent);
    }

    public void sendStage(boolean visible) {
        StringBuilder message = new StringBuilder();
        message.append("onStage controls: ");
        // These are the same two strings the receiver's stage branch reads, so a sent stage can be
        // received and understood in the same format.
        String controls = visible ? "visible" : "hidden";
        message.append(controls);
        Logger.d(tag, message.toString());
        Intent intent = new Intent("easelive.player.stage");
        intent.putExtra("controls", controls);
        BroadcastHelper.send(this.context, intent);
    }

    /**
     * Derives the window from the playhead position within a stream of the given duration, then
     * broadcasts the time.
     */
    public final void updateTime(long timecode, long position, long duration) {
        this.timecode = timecode;
        // With a positive duration the max and initial timecodes are derived from it; otherwise they are cleared
        if (duration > 0) {
            // For example, timecode 1000, position 30 and duration 100 give max 1070 and initial
            // 970.
            this.maxTimecode = (duration - position) + timecode;
            // If position exceeds duration, say 120, max would be 980; it is raised to 1000 so the
            // window never ends before the current timecode, and initial then becomes 900.
            if (this.maxTimecode < timecode) {
                this.maxTimecode = timecode;
            }
            this.initialTimecode = this.maxTimecode - duration;
        } else {
            this.maxTimecode = 0;
            this.initialTimecode = 0;
        }
        // Runs after the fields are updated so the broadcast carries the new bounds; after the
        // else branch both are zero and sendTime falls back to the timecode.
        sendTime(timecode);
    }

    @Override // app.player.PlayerHost
    public void destroy() {
        Logger.d(this.tag, "destroy");
        BroadcastHelper.unregister(this.context, this.receiver);
        this.created = false;
    }

    @Override // app.player.PlayerHost
    public void load() {
        // Before create, or after destroy, load does nothing.
        if (this.created) {
            Logger.d(this.tag, "load");
            if (!TextUtils.isEmpty(null)) {
                Logger.w(this.tag, "playVideoUrl is not implemented");
            }
        }
    }

    @Override // app.player.PlayerHost
    public void pause() {
        // Pausing only logs here; subclasses override it to pause playback.
        Logger.d(this.tag, "pause");
    }
}
