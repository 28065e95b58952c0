/*
 * Returns a new ViewFactory on each call, with no shared instance.
 */
package com.bitmovin.player.ui.web.factory

internal fun createViewFactory(): ViewFactory = ViewFactory()
