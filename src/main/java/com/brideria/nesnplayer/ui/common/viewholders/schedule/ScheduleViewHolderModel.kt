/*
 * Holds one schedule entry for ScheduleViewHolder. Data keeps its fields, all of them nullable
 * text. The outer model stores a Data and reports the schedule view type.
 */
package com.brideria.nesnplayer.ui.common.viewholders.schedule

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel

class ScheduleViewHolderModel (data: Data?): BaseViewHolderModel<ScheduleViewHolderModel.Data?>() {

    /**
     * Every field starts null and has a private setter. Outside code changes fields only through
     * the set methods, and each returns this so the calls can be chained.
     */
    class Data {
        var scheduleTitle: CharSequence? = null
            private set
        var id: CharSequence? = null
            private set
        var url: CharSequence? = null
            private set
        var time: CharSequence? = null
            private set
        var scheduleDesc: CharSequence? = null
            private set
        var date: CharSequence? = null
            private set
        var length: CharSequence? = null
            private set

        /**
         * Only setId and setScheduleTitle reject null arguments.
         */
        fun setId(id: CharSequence): Data {
            this.id = id
            return this
        }

        fun setScheduleTitle(storyTitle: CharSequence): Data {
            scheduleTitle = storyTitle
            return this
        }

        /**
         * Takes a String but stores it as CharSequence. ScheduleViewHolder trims the value and
         * calls toString on it before loading.
         */
        fun setScheduleMediaUrl(url: String?): Data {

            this.url = url
            return this
        }

        fun setScheduleTime(time: String?): Data {
            this.time = time
            return this
        }

        fun setScheduleDesc(scheduleDesc: CharSequence?): Data {
            this.scheduleDesc = scheduleDesc
            return this
        }

        fun setScheduleDate(date: CharSequence?): Data {
            this.date = date
            return this
        }

        /**
         * ScheduleViewHolder passes this value, as a string, to getDateFromLength to find the end
         * time.
         */
        fun setScheduleLength(length: CharSequence?): Data {
            this.length = length
            return this
        }
    }

    override val viewType: Int get() {
        return R.id.adapter_view_schedule
    }

    init {
        // Stores the constructor argument, even null, in the inherited data.
        this.data = data
    }
}
