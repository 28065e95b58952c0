/*
 * Draws and handles a horizontal seek bar. The setters for duration, position, buffered position
 * and markers store the value and call update, which invalidates the seek area so that onDraw
 * repaints from the stored fields. onLayout computes seekBounds and the thinner progressBar
 * centred inside it, and xFor and positionFor convert between time and x within progressBar.
 * Touches start, move and stop a scrub held in scrubPosition, notifying every OnScrubListener at
 * each step. setEnabled animates scrubberScale through an animator listener.
 */
package com.brideria.nesnplayer.ui.main.media;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import app.media.player.TimeBarAnimatorListener;
import timebar.ScrubBar;

/**
 * The player's seek bar: the played, buffered and remaining parts of the timeline, a marker at
 * each break point (program start or ad break) and a scrubber that the user drags. Times are in
 * milliseconds. The scrubber grows in while the bar is enabled and shrinks away while it is not.
 */
public class DefaultTimeBar extends View implements ScrubBar {

    /** The area that takes touches and holds the scrubber. */
    public final Rect seekBounds = new Rect();

    /** The scrubber's size, from 0 (hidden) to 1. */
    public float scrubberScale = 1f;

    /**
     * Pixels per dp, read once. The sizes below are dp values multiplied by it, truncated to whole
     * pixels where they are ints.
     */
    private final float density;
    private final int barHeight;
    /**
     * Height of the touch area and the preferred view height; the bar is centred within it.
     */
    private final int touchTargetHeight;
    private final float scrubberRadius;
    private final int markerWidth;
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bufferedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unplayedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scrubberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Copy-on-write, so a listener may add or remove listeners while being notified without
     * disturbing the loop in progress.
     */
    private final CopyOnWriteArraySet<OnScrubListener> listeners = new CopyOnWriteArraySet<>();
    private final Rect progressBar = new Rect();
    private final Rect scratch = new Rect();

    /**
     * Kept sorted by setBreakPointMarkers; it starts as an immutable empty list.
     */
    private List<Long> markers = Collections.emptyList();
    private long duration;
    private long position;
    private long bufferedPosition;
    /**
     * While this is true, onDraw shows scrubPosition instead of position, so player updates
     * through setPosition do not move the scrubber away from the finger.
     */
    private boolean scrubbing;
    private long scrubPosition;
    private ValueAnimator scrubberAnimator;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        barHeight = (int) (4 * density);
        touchTargetHeight = (int) (26 * density);
        scrubberRadius = 6 * density;
        markerWidth = (int) (4 * density);
        playedPaint.setColor(Color.WHITE);
        bufferedPaint.setColor(0xCCFFFFFF);
        unplayedPaint.setColor(0x33FFFFFF);
        markerPaint.setColor(0xB2FFFF00);
        scrubberPaint.setColor(Color.WHITE);
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        // Without a positive duration a scrub cannot map x to a time. An active scrub is therefore
        // cancelled, and listeners get the current position.
        if (scrubbing && duration <= 0) {
            stopScrubbing(true);
        }
        update();
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public void setPosition(long position) {
        this.position = position;
        update();
    }

    public long getBufferedPosition() {
        return bufferedPosition;
    }

    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        update();
    }

    @Override
    public long getBufferPosition() {
        return bufferedPosition;
    }

    @Override
    public void addListener(OnScrubListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(OnScrubListener listener) {
        listeners.remove(listener);
    }

    /** Timeline positions at which a marker is drawn; the order does not matter. */
    public void setBreakPointMarkers(List<Long> markers) {
        // The list is copied before sorting, so the caller's list is not modified and later
        // changes to it do not reach the bar.
        List<Long> sorted = new ArrayList<>(markers);
        Collections.sort(sorted);
        this.markers = sorted;
        update();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (scrubbing && !enabled) {
            stopScrubbing(true);
        }
        // Runs on every call, even when enabled is unchanged. animateScrubber cancels any running
        // animation and returns early when the scale already equals the target.
        animateScrubber(enabled ? 1f : 0f);
    }

    private void animateScrubber(float target) {
        // Cancelling first stops two animators from writing scrubberScale at once. The new
        // animator starts from wherever the cancelled one stopped.
        if (scrubberAnimator != null) {
            scrubberAnimator.cancel();
        }
        if (scrubberScale == target) {
            return;
        }
        scrubberAnimator = ValueAnimator.ofFloat(scrubberScale, target);
        scrubberAnimator.setDuration(250L);
        scrubberAnimator.addUpdateListener(new TimeBarAnimatorListener(this));
        scrubberAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An exact height is used as given. Under AT_MOST the height is the smaller of the limit
        // and touchTargetHeight, and with no constraint it is touchTargetHeight. For example,
        // AT_MOST 100 px with a 78 px target gives 78.
        int height = heightMode == MeasureSpec.EXACTLY || (heightMode == MeasureSpec.AT_MOST && heightSize < touchTargetHeight)
                ? heightSize : touchTargetHeight;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        // Centres the touch area vertically; if the view is shorter than touchTargetHeight, barY
        // is negative and the area spills above the top. The horizontal padding of scrubberRadius
        // keeps the scrubber circle inside the view at both ends.
        int barY = (height - touchTargetHeight) / 2;
        int padding = (int) scrubberRadius;
        seekBounds.set(padding, barY, width - padding, barY + touchTargetHeight);
        int progressY = barY + (touchTargetHeight - barHeight) / 2;
        progressBar.set(seekBounds.left, progressY, seekBounds.right, progressY + barHeight);
        update();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long shown = scrubbing ? scrubPosition : position;
        canvas.drawRect(progressBar, unplayedPaint);
        // With no duration only the background track is drawn, because every time would map to the
        // left edge.
        if (duration <= 0) {
            return;
        }
        // Layers are drawn back to front: buffered, then played, then markers, then scrubber. Each
        // one overdraws the one before it.
        scratch.set(progressBar.left, progressBar.top, xFor(bufferedPosition), progressBar.bottom);
        canvas.drawRect(scratch, bufferedPaint);
        int playedEnd = xFor(shown);
        scratch.set(progressBar.left, progressBar.top, playedEnd, progressBar.bottom);
        canvas.drawRect(scratch, playedPaint);
        for (long marker : markers) {
            // Markers outside 0..duration are skipped rather than clamped to an end.
            if (marker < 0 || marker > duration) {
                continue;
            }
            int x = xFor(marker);
            // The marker is centred on x. Integer halving drops a pixel when markerWidth is odd.
            scratch.set(x - markerWidth / 2, progressBar.top, x + markerWidth / 2, progressBar.bottom);
            canvas.drawRect(scratch, markerPaint);
        }
        if (scrubberScale > 0f) {
            // The circle sits at the end of the played part and scales with scrubberScale, so at
            // 0.5 its radius is half of scrubberRadius.
            canvas.drawCircle(playedEnd, progressBar.exactCenterY(), scrubberRadius * scrubberScale, scrubberPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false refuses the whole gesture, so a disabled bar, or one without a duration,
        // lets touches pass to the views behind it.
        if (!isEnabled() || duration <= 0) {
            return false;
        }
        int x = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down outside seekBounds is declined, so the later events of that gesture are
                // not delivered to this view.
                if (!seekBounds.contains(x, (int) event.getY())) {
                    return false;
                }
                scrubbing = true;
                // Stops parents such as scrolling containers from taking over the gesture
                // mid-drag. stopScrubbing releases this again.
                setParentIntercept(true);
                scrubPosition = positionFor(x);
                for (OnScrubListener listener : listeners) {
                    listener.onScrubStart(this);
                }
                update();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrubbing) {
                    scrubPosition = positionFor(x);
                    for (OnScrubListener listener : listeners) {
                        listener.onScrubMove(this);
                    }
                    update();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (scrubbing) {
                    // The lift point becomes the final scrub position, and stopScrubbing then
                    // commits it to position and reports it.
                    scrubPosition = positionFor(x);
                    stopScrubbing(false);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (scrubbing) {
                    // A cancelled gesture reverts: listeners get the current position, and
                    // scrubPosition is discarded.
                    stopScrubbing(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void stopScrubbing(boolean canceled) {
        scrubbing = false;
        setParentIntercept(false);
        // For example, dragging from 10000 ms to 30000 ms and lifting reports 30000 and sets
        // position to it. Cancelling instead reports the unchanged position, still 10000.
        long progress = canceled ? position : scrubPosition;
        if (!canceled) {
            position = scrubPosition;
        }
        for (OnScrubListener listener : listeners) {
            listener.onScrubStop(this, progress);
        }
        update();
    }

    private void setParentIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /**
     * Maps a time to an x inside progressBar, clamping the time to 0..duration first. For example,
     * 15000 ms of 60000 on a 400 px bar that starts at 20 gives 20 + 100 = 120.
     */
    private int xFor(long timeMs) {
        if (duration <= 0) {
            return progressBar.left;
        }
        double fraction = (double) Math.max(0, Math.min(timeMs, duration)) / duration;
        return progressBar.left + (int) (progressBar.width() * fraction);
    }

    /**
     * The inverse of xFor: the fraction is clamped to 0..1, so touches past either end give 0 or
     * duration, and a zero-width bar before layout gives 0. For example, x 220 on that same bar
     * gives 200/400 of 60000, which is 30000.
     */
    private long positionFor(int x) {
        if (progressBar.width() <= 0) {
            return 0;
        }
        double fraction = (double) (x - progressBar.left) / progressBar.width();
        return (long) (duration * Math.max(0.0, Math.min(1.0, fraction)));
    }

    private void update() {
        // Every setter and every touch step ends here, and only seekBounds is repainted.
        invalidate(seekBounds);
    }
}
