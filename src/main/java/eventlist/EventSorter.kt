/*
 * Contract for turning a Schedule into an ordered event list, kept Parcelable.
 */
package eventlist

import android.os.Parcelable
import java.util.ArrayList
import model.Event
import model.Schedule

interface EventSorter : Parcelable {

    fun sortEvents(event: Schedule): ArrayList<Event>

}
