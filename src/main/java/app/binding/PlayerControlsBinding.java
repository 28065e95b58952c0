/*
 * Binds the media player's control overlay to fields. These cover the seek and cast controls,
 * close and caption buttons, live indicators, mute, picture-in-picture, play/pause, position
 * texts, restart, a time bar, a badge and a title. The static bind runs twenty-one lookups, each
 * nested inside the success of the one before and each preceded by setting id. A failure drops to
 * one throw naming the first missing view. The constructor is called only after every lookup
 * passes, so a binding returned by bind has each field set to a view that was found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.brideria.nesnplayer.R;
import com.brideria.nesnplayer.ui.main.media.DefaultTimeBar;

public final class PlayerControlsBinding implements ViewBinding {
    /**
     * When built by bind, this is the same object as controlsRoot, since both come from the cast
     * rootView.
     */
    public final ConstraintLayout root;
    /**
     * Bound to R.id.button_10_sec_forward.
     */
    public final AppCompatImageView forwardButton;
    /**
     * Bound to R.id.button_10_sec_rewind.
     */
    public final AppCompatImageView rewindButton;
    public final MediaRouteButton castButton;
    public final TextView castingToText;
    public final AppCompatImageView closeButton;
    /**
     * Bound to R.id.close_caption_button.
     */
    public final AppCompatImageView captionButton;
    public final AppCompatImageView liveIndicator;
    /**
     * Typed as an image view, not a text view; bound to R.id.live_indicator_text.
     */
    public final AppCompatImageView liveIndicatorText;
    public final AppCompatImageView muteButton;
    public final AppCompatImageView pictureInPictureButton;
    /**
     * Bound to R.id.playback_pause_or_start_btn, which bind looks up right after the
     * play_pause_component layout that must also exist.
     */
    public final AppCompatImageView playPauseButton;
    /**
     * bind fills this with rootView itself, not with the R.id.player_controls child it looks up.
     */
    public final ConstraintLayout controlsRoot;
    public final TextView positionEndText;
    public final TextView positionStartText;
    public final AppCompatImageView restartButton;
    /**
     * Typed as the DefaultTimeBar from the ui.main.media package; bound to R.id.seekbar inside the
     * seek_bar_component layout.
     */
    public final DefaultTimeBar seekBar;
    /**
     * Bound to R.id.stream4kbadge.
     */
    public final AppCompatImageView qualityBadge;
    /**
     * Bound to R.id.title.
     */
    public final AppCompatTextView titleText;

    /**
     * Takes nineteen views in field order and stores them without checks; only bind guarantees
     * they were all found.
     */
    public PlayerControlsBinding(
            ConstraintLayout root,
            AppCompatImageView forwardButton,
            AppCompatImageView rewindButton,
            MediaRouteButton castButton,
            TextView castingToText,
            AppCompatImageView closeButton,
            AppCompatImageView captionButton,
            AppCompatImageView liveIndicator,
            AppCompatImageView liveIndicatorText,
            AppCompatImageView muteButton,
            AppCompatImageView pictureInPictureButton,
            AppCompatImageView playPauseButton,
            ConstraintLayout controlsRoot,
            TextView positionEndText,
            TextView positionStartText,
            AppCompatImageView restartButton,
            DefaultTimeBar seekBar,
            AppCompatImageView qualityBadge,
            AppCompatTextView titleText) {
        this.root = root;
        this.forwardButton = forwardButton;
        this.rewindButton = rewindButton;
        this.castButton = castButton;
        this.castingToText = castingToText;
        this.closeButton = closeButton;
        this.captionButton = captionButton;
        this.liveIndicator = liveIndicator;
        this.liveIndicatorText = liveIndicatorText;
        this.muteButton = muteButton;
        this.pictureInPictureButton = pictureInPictureButton;
        this.playPauseButton = playPauseButton;
        this.controlsRoot = controlsRoot;
        this.positionEndText = positionEndText;
        this.positionStartText = positionStartText;
        this.restartButton = restartButton;
        this.seekBar = seekBar;
        this.qualityBadge = qualityBadge;
        this.titleText = titleText;
    }

    // Looks up every required child view; the last ID tried names the missing one.
    public static PlayerControlsBinding bind(View rootView) {
        // id is reassigned before every lookup so the throw at the end can name the view that
        // failed; each findChildViewById call repeats the same constant directly.
        int id = R.id.button_10_sec_forward;
        // Each cast is explicit, so a view of another class under this id throws
        // ClassCastException immediately. That exception is not turned into the missing-view
        // message.
        AppCompatImageView forwardButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.button_10_sec_forward);
        if (forwardButton != null) {
            id = R.id.button_10_sec_rewind;
            AppCompatImageView rewindButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.button_10_sec_rewind);
            if (rewindButton != null) {
                id = R.id.cast_button;
                // MediaRouteButton comes from the androidx mediarouter library, and the layout
                // must contain one under R.id.cast_button for bind to succeed.
                MediaRouteButton castButton = (MediaRouteButton) ViewBindings.findChildViewById(rootView, R.id.cast_button);
                if (castButton != null) {
                    id = R.id.castingToText;
                    TextView castingToText = (TextView) ViewBindings.findChildViewById(rootView, R.id.castingToText);
                    if (castingToText != null) {
                        id = R.id.close_button;
                        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.close_button);
                        if (closeButton != null) {
                            id = R.id.close_caption_button;
                            AppCompatImageView captionButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.close_caption_button);
                            if (captionButton != null) {
                                id = R.id.live_indicator;
                                AppCompatImageView liveIndicator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.live_indicator);
                                if (liveIndicator != null) {
                                    id = R.id.live_indicator_text;
                                    AppCompatImageView liveIndicatorText = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.live_indicator_text);
                                    if (liveIndicatorText != null) {
                                        id = R.id.mute_button;
                                        AppCompatImageView muteButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.mute_button);
                                        if (muteButton != null) {
                                            id = R.id.picture_in_picture_button;
                                            AppCompatImageView pictureInPictureButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.picture_in_picture_button);
                                            if (pictureInPictureButton != null) {
                                                id = R.id.play_pause_component;
                                                // The play/pause container must be present, but only
                                                // the button found inside it becomes a field.
                                                ConstraintLayout playPauseComponent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.play_pause_component);
                                                if (playPauseComponent != null) {
                                                    id = R.id.playback_pause_or_start_btn;
                                                    AppCompatImageView playPauseButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.playback_pause_or_start_btn);
                                                    if (playPauseButton != null) {
                                                        id = R.id.player_controls;
                                                        // player_controls must exist for bind to continue,
                                                        // yet the line after it uses the root view itself as
                                                        // controlsRoot.
                                                        ConstraintLayout playerControls = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.player_controls);
                                                        if (playerControls != null) {
                                                            // The cast is made only after thirteen lookups have
                                                            // succeeded; a root of another type fails here with
                                                            // ClassCastException.
                                                            ConstraintLayout controlsRoot = (ConstraintLayout) rootView;
                                                            id = R.id.positionEndView;
                                                            TextView positionEndText = (TextView) ViewBindings.findChildViewById(rootView, R.id.positionEndView);
                                                            if (positionEndText != null) {
                                                                id = R.id.positionStartView;
                                                                TextView positionStartText = (TextView) ViewBindings.findChildViewById(rootView, R.id.positionStartView);
                                                                if (positionStartText != null) {
                                                                    id = R.id.restart_game_button;
                                                                    AppCompatImageView restartButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.restart_game_button);
                                                                    if (restartButton != null) {
                                                                        id = R.id.seek_bar_component;
                                                                        // The seek bar container is likewise required, while
                                                                        // only the DefaultTimeBar looked up next is kept.
                                                                        ConstraintLayout seekBarComponent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.seek_bar_component);
                                                                        if (seekBarComponent != null) {
                                                                            id = R.id.seekbar;
                                                                            DefaultTimeBar seekBar = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, R.id.seekbar);
                                                                            if (seekBar != null) {
                                                                                id = R.id.stream4kbadge;
                                                                                AppCompatImageView qualityBadge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.stream4kbadge);
                                                                                if (qualityBadge != null) {
                                                                                    id = R.id.title;
                                                                                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                                                    if (titleText != null) {
                                                                                        id = R.id.title_bar;
                                                                                        // title_bar is the last requirement. Reaching the
                                                                                        // constructor means all twenty-one lookups returned
                                                                                        // views.
                                                                                        ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.title_bar);
                                                                                        if (titleBar != null) {
                                                                                            // controlsRoot is passed in both the root and the
                                                                                            // controlsRoot positions, so getRoot and the
                                                                                            // controlsRoot field return the same layout.
                                                                                            return new PlayerControlsBinding(
                                                                                                    controlsRoot,
                                                                                                    forwardButton,
                                                                                                    rewindButton,
                                                                                                    castButton,
                                                                                                    castingToText,
                                                                                                    closeButton,
                                                                                                    captionButton,
                                                                                                    liveIndicator,
                                                                                                    liveIndicatorText,
                                                                                                    muteButton,
                                                                                                    pictureInPictureButton,
                                                                                                    playPauseButton,
                                                                                                    controlsRoot,
                                                                                                    positionEndText,
                                                                                                    positionStartText,
                                                                                                    restartButton,
                                                                                                    seekBar,
                                                                                                    qualityBadge,
                                                                                                    titleText);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every view present except R.id.seekbar, the first seventeen lookups pass
        // and id is R.id.seekbar. The badge, title and title bar lookups are skipped, and the
        // message is the fixed prefix followed by that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null makes a layout that lacks a view fail at bind time,
        // rather than later through a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root given to the constructor; after bind, that is rootView itself.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
