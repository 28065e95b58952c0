package com.bitmovin.player.ui.web.bridge

import android.view.View

/**
 * Sets the view to invisible. The space is still reserved as with VISIBLE.
 * Does nothing if the view is already INVISIBLE. Posts to the view's message queue.
 */
internal fun View.setInvisible() {
    // Do nothing if we're invisible
    if (this.visibility == View.INVISIBLE) return
    // The check above sees only the visibility already applied. Two calls made before the posted
    // change runs will both post.
    this.post {
        this.visibility = View.INVISIBLE
    }
}

/**
 * Sets the view to visible.
 * Does nothing if the view is already VISIBLE. Posts to the view's message queue.
 */
internal fun View.setVisible() {
    // Do nothing if we're already visible
    if (this.visibility == View.VISIBLE) return
    // Because the change is posted to the view's queue, this can be called from a non-UI thread,
    // but it takes effect later.
    this.post {
        this.visibility = View.VISIBLE
    }
}
