/*
 * Common parcelable contract for live and VOD play queues.
 */
package app.media.program

import android.os.Parcelable

interface ProgramQueue : Parcelable {

    val position: Long

    val type: ProgramType?

    val mvpdName: String

    var playbackToken: String

}
