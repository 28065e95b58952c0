/*
 * Orders a schedule's events with EventComparator into a new list. Because the class keeps no
 * state, writeToParcel writes nothing and the creator just returns a fresh instance, which behaves
 * the same.
 */
package eventlist

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Collections
import model.Event
import model.Schedule
import sorting.EventComparator

class SortableEvents : EventSorter {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    override fun sortEvents(event: Schedule): ArrayList<Event> {
        // A copy is sorted, so the schedule's own list keeps its order.
        val events: ArrayList<Event> = ArrayList(event.events)
        // Collections.sort is stable, so events that compare equal keep their order from the
        // schedule.
        Collections.sort(events, EventComparator())
        return events
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortableEvents> = EventsCreator()
    }

    class EventsCreator : Parcelable.Creator<SortableEvents> {
        override fun createFromParcel(source: Parcel): SortableEvents {
            return SortableEvents()
        }

        override fun newArray(size: Int): Array<SortableEvents?> {
            return arrayOfNulls(size)
        }
    }
}
