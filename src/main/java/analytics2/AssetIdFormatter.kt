/*
 * Builds the asset ID sent for a program, stamping live programs with their broadcast start time
 * in New York local time.
 */
package analytics2

import app.media.program.ProgramType
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object AssetIdFormatter {

    private val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy-HH:mm:ss")
    val zone = ZoneId.of("America/New_York")
    /**
     * Appends the broadcast start time to the assetId for live programs
     */
    fun formatAssetId(programType: ProgramType?, assetId: String, programBroadcastStartTime: Long): String {
        val assetIdUpdated = if (programType == ProgramType.LIVE) {
            // Example: "abc" with start 0 ms becomes "abc-12/31/1969-19:00:00", since epoch zero
            // is 19:00 the previous day in New York.
            val date = Instant.ofEpochMilli(programBroadcastStartTime).atZone(zone)
            assetId + "-" + formatter.format(date)
        } else {
            assetId
        }

        return assetIdUpdated
    }
}
