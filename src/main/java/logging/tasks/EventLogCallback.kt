/*
 * Serves three callback roles through one delegate whose expected type depends on the method
 * called, so a delegate of the wrong type throws ClassCastException. apply encodes a SessionEvent
 * with the session encoder, logs the text and returns its UTF-8 bytes; onResponse parses a JSON
 * object into WebappInfo for the delegate listener; then copies a task's outcome into the delegate
 * completion source.
 */
package logging.tasks

import android.util.Log
import network.Response
import org.json.JSONException
import org.json.JSONObject
import sessions.SessionEvent
import sessions.SessionEventLogger
import sessions.SessionEvents
import tasks.Continuation
import tasks.Task
import tasks.TaskCompletionSource
import transport.Transformer
import app.player.WebappInfo
import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.CancellationException

class EventLogCallback(val delegate: Any) :
    Continuation<Any?, Any?>, Transformer<Any?, Any?>, Response.ResponseListener<Any?> {

    override fun apply(value: Any?): Any? {
        // Only checks the delegate's type; the cast result is not used.
        delegate as SessionEventLogger
        val event = value as SessionEvent
        // Encode the event as text; a failed write leaves the text as far as it got.
        val writer = StringWriter()
        try {
            SessionEvents.SESSION_EVENT_ENCODER.encode(writer, event)
        } catch (e: IOException) {
        }
        val encoded = writer.toString()
        Log.d("EventGDTLogger", "Session Event: $encoded")
        return encoded.toByteArray(Charsets.UTF_8)
    }

    override fun onResponse(it: Any?) {
        @Suppress("UNCHECKED_CAST")
        val callback = delegate as Response.ResponseListener<Any?>
        try {
            // Only JSONException is caught and answered with null; a non-JSONObject input throws
            // ClassCastException to the caller.
            val parsed = WebappInfo.parse(it as JSONObject)
            callback.onResponse(parsed)
        } catch (e: JSONException) {
            e.printStackTrace()
            callback.onResponse(null)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = delegate as TaskCompletionSource<Any?>
        // A failed or cancelled task with no exception completes the source with a
        // CancellationException, so waiters on it always complete.
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else if (task.exception != null) {
            source.setException(task.exception)
        } else {
            source.setException(CancellationException("Task did not complete"))
        }
        // Always null; the outcome reaches waiters only through the source.
        return null
    }
}
