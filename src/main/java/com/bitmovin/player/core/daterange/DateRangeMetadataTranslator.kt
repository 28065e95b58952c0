/*
 * A date range translator whose lifetime ends with a dispose call.
 */
package com.bitmovin.player.core.daterange

import com.bitmovin.player.base.internal.Disposable

internal interface DateRangeMetadataTranslator : Disposable
