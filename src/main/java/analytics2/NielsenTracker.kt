/*
 * Drives one c_2 built from the remote-config appid and sfcode, passing itself as the e_2 whose a
 * logs each message at error level. end, play, stop and setPlayheadPosition skip all sdk calls
 * when sdk is null; otherwise each calls into its i field, reports any exception through c with
 * 'E', and reports SUCCESS or FAILED through c with 'I' in a finally block. A successful stop
 * flagged as killed clears i, after which end and setPlayheadPosition take their
 * failed-initialization branch.
 */
package analytics2

import android.app.Application
import android.util.Log
import com.nielsen.app.sdk.c_2
import com.nielsen.app.sdk.e_2
import com.nielsen.app.sdk.r2_2
import java.time.format.DateTimeFormatter
import org.json.JSONException
import org.json.JSONObject
import config.RemoteConfigHolder

class NielsenTracker(context: Application): e_2 {

    /**
     * Builds a single character class with a backslash before every listed character, so [, ], ^
     * and the backslash stay literal; it matches any one of them.
     */
    val charEscaper = Regex(buildString {
        val docsCharList = listOf(
            ' ', '\\' , '/' , '#' , '$' , '%', '@' ,
            '`' , ':' , ';' , '<' , '=' , '>' , '?' ,
            '^' , '{' , '|' , '}' , '~' , '"' , '\u201C',
            '\u201D', '\u2018', '\u2019','\'', '+', ',',
            '[', ']')
        append("[")
        for (i in 0 until docsCharList.size) {
            val ch = docsCharList[i]
            append('\\')
            append(ch)
        }
        append("]")
    })

    val timeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
    /**
     * A JSONException while building the JSON leaves sdk null, and every method below then skips
     * its sdk calls.
     */
    val sdk = try {
        //initiate new instance
        c_2(context,
            JSONObject()
                    //nielsen assigned appId
                .put("appid", RemoteConfigHolder.remoteApi?.nielsen?.appId ?: "")

                //nielsen assigned sfcode
                .put("sfcode", RemoteConfigHolder.remoteApi?.nielsen?.sfcode ?: "")

                , this)
    } catch (e: JSONException) {
        e.printStackTrace()
        null
    }

    override fun a(message: String?) {
        Log.e("NielsenProvider Event", message.toString())
    }

    fun end() {
        val appSdk = sdk
        if (appSdk != null) {
            var outcome = "FAILED"
            // outcome changes from FAILED only when f() returns true, so a null i or an exception
            // is reported as FAILED.
            try {
                val instance = appSdk.i
                val ended: Boolean
                if (instance == null) {
                    ended = false
                    r2_2.J('E', "end API - Failed initialization")
                } else {
                    instance.m?.a("end", "")
                    ended = appSdk.i.f()
                }
                if (ended) {
                    outcome = "SUCCESS"
                }
            } catch (e: Exception) {
                appSdk.c('E', "end API - EXCEPTION : %s ", e.message)
            } finally {
                appSdk.c('I', "end API. %s", outcome)
            }
        }
    }

    fun play(channelName: String?) {

        val assetMeta = JSONObject()
        try {
            assetMeta.put("channelName", channelName)
            assetMeta.put("mediaURL", "" )
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val appSdk = sdk
        if (appSdk != null) {
            var outcome = "FAILED"
            try {
                val playData = if (assetMeta.length() > 0) assetMeta.toString() else null
                // If i is null, the dereference throws inside the try, so it is reported through
                // the 'E' branch and ends FAILED.
                appSdk.i.m?.a("play", playData)
                if (appSdk.i.u(playData)) {
                    outcome = "SUCCESS"
                }
            } catch (ex: Exception) {
                appSdk.c('E', "Nielsen AppSDK: play API - EXCEPTION : %s ", ex.message)
            } finally {
                appSdk.c('I', "Nielsen AppSDK: play API - %s ", outcome)
            }
        }
    }

    fun stop() {

        // Resetting to -1 lets the next setPlayheadPosition call forward any position of 0 or
        // more, even one below the last.
        playheadPosition = -1

        val appSdk = sdk
        if (appSdk != null) {
            var killed = false

            // These two calls run outside the try, so an exception from them propagates out of
            // stop.
            if (appSdk.i != null) {
                appSdk.i.h('I', "stop")
                appSdk.i.m?.a("stop", "")
            }

            var stopped = false
            try {
                val instance = appSdk.i
                if (instance == null) {
                    r2_2.J('E', "stop API - Failed initialization")
                } else {
                    // The first element of g()'s result decides success and the second whether i
                    // is dropped; killed is recorded even when success is false, so the log can
                    // read FAILED - KILLED.
                    val stopResult = instance.g()
                    if (stopResult != null) {
                        val success = stopResult.first as Boolean
                        killed = stopResult.second as Boolean
                        if (success) {
                            // a killed instance is dropped
                            if (killed) {
                                appSdk.i = null
                            }
                            stopped = true
                        }
                    }
                }
            } catch (e: Exception) {
                appSdk.c('E', "stop API - EXCEPTION : %s ", e.message)
            } finally {
                appSdk.c('I', "stop API. %s", (if (stopped) "SUCCESS" else "FAILED") + (if (killed) " - KILLED" else ""))
            }
        }
    }

    private var playheadPosition = -1L

    fun setPlayheadPosition(currentPosition: Long) {

        // Forwards only strictly increasing positions: 10, 10, 9, 11 forwards 10, skips 10 and 9,
        // then forwards 11 because 9 was stored.
        if (playheadPosition < currentPosition) {
            val appSdk = sdk
            if (appSdk != null) {
                var outcome: String = "FAILED"
                try {
                    val instance = appSdk.i
                    if (instance == null) {
                        r2_2.J('E', "setPlayheadPosition API - Failed initialization")
                    } else {
                        instance.m?.a("setPlayheadPosition", currentPosition.toString())
                        if (appSdk.i.t(currentPosition)) {
                            outcome = "SUCCESS"
                        }
                    }
                } catch (e: java.lang.Exception) {
                    appSdk.c('E', "setPlayheadPosition API - EXCEPTION : %s ", e.message)
                } finally {
                    appSdk.c('I', "setPlayheadPosition API. %s", outcome)
                }
            }
        }

        // Stored even when skipped or when sdk is null, so a backward seek resets the baseline.
        playheadPosition = currentPosition
    }
}
