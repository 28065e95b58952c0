/*
 * Models standings data that Gson fills from JSON and that Android can pass between components as
 * a Parcelable. TeamStandings holds tabs, a tab holds sections, a section holds subsections, and a
 * subsection holds StandingTeam rows. Serialization is written by hand at each level: a parent
 * writes a child count and then each child's writeToParcel output, and the matching Creator reads
 * the count and calls the child's CREATOR that many times. Parcel data carries no field names, so
 * each writeToParcel and its createFromParcel must handle the same values in the same order.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models

import android.os.Parcel
import android.os.Parcelable
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team
import com.google.gson.annotations.SerializedName

data class TeamStandings(
        @SerializedName("tabs") var tabs: MutableList<Tab>
) : Parcelable {
    /**
     * The tab count goes first so TeamStandingsCreator knows how many Tab records to read back;
     * the tabs then follow back to back with no separator.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(tabs.size)
        for (tab in tabs) {
            tab.writeToParcel(out, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * columns is nullable but needs no presence flag, because writeStringList(null) writes a
     * marker that createStringArrayList turns back into null.
     */
    data class Tab(
            @SerializedName("columns") var columns: List<String>?,
            @SerializedName("sections") var sections: List<Section>
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(columns)
            out.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(out, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Tab> = TabCreator()
        }

        class TabCreator : Parcelable.Creator<Tab> {
            override fun createFromParcel(parcel: Parcel): Tab {
                // Reads follow writeToParcel exactly: columns, then the section count, then each
                // Section. Reordering either side misaligns every later value.
                val columns: ArrayList<String>? = parcel.createStringArrayList()
                val sectionSize = parcel.readInt()
                // The count sizes the list up front; a negative count, as from a misaligned
                // parcel, makes the ArrayList constructor throw IllegalArgumentException.
                val sections = ArrayList<Section>(sectionSize)
                for (i in 0 until sectionSize) {
                    sections.add(Section.CREATOR.createFromParcel(parcel))
                }

                return Tab(
                        columns,
                        sections
                )
            }

            override fun newArray(size: Int): Array<Tab?> {
                return arrayOfNulls(size)

            }
        }
    }


    data class Section(
            @SerializedName("name") var name: String,
            @SerializedName("subSections") var subSections: List<SubSection>
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeInt(subSections.size)
            for (subSection in subSections) {
                subSection.writeToParcel(out, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Section> = SectionCreator()
        }

        class SectionCreator : Parcelable.Creator<Section> {
            override fun createFromParcel(parcel: Parcel): Section {
                val name = parcel.readString()
                val subSectionSize = parcel.readInt()
                val subSections = ArrayList<SubSection>(subSectionSize)
                for (i in 0 until subSectionSize) {
                    subSections.add(SubSection.CREATOR.createFromParcel(parcel))
                }

                return Section(
                        name,
                        subSections
                )
            }

            override fun newArray(size: Int): Array<Section?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SubSection(
            @SerializedName("name") var name: String?,
            @SerializedName("teams") var teams: List<StandingTeam>
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Unlike the nullable fields of StandingTeam, name needs no 0/1 flag because
            // writeString and readString already carry null.
            out.writeString(name)
            out.writeInt(teams.size)
            for (team in teams) {
                team.writeToParcel(out, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubSection> = SubSectionCreator()
        }


        class SubSectionCreator : Parcelable.Creator<SubSection> {
            override fun createFromParcel(parcel: Parcel): SubSection {
                val name = parcel.readString()
                val teamSize = parcel.readInt()
                val teams = ArrayList<StandingTeam>(teamSize)
                for (i in 0 until teamSize) {
                    teams.add(StandingTeam.CREATOR.createFromParcel(parcel))
                }
                return SubSection(
                        name,
                        teams
                )
            }

            override fun newArray(size: Int): Array<SubSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The JSON key stat fills stats. Only team and leagueRank are nullable, so only those two get
     * the presence flags written below.
     */
    data class StandingTeam(
            @SerializedName("team") var team: Team?,
            @SerializedName("stat") var stats: Map<String, String>,
            @SerializedName("leagueRank") var leagueRank: Int?,
            @SerializedName("conferenceRank") var conferenceRank: Int,
            @SerializedName("divisionRank") var divisionRank: Int
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Nullable values are preceded by a 0/1 presence flag
            val team = this.team
            if (team == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                team.writeToParcel(out, flags)
            }

            // stats is written as its size followed by key, value pairs in iteration order; for
            // example {W=10, L=5} becomes 2, W, 10, L, 5.
            out.writeInt(stats.size)
            for (statEntry in stats) {
                out.writeString(statEntry.key)
                out.writeString(statEntry.value)
            }

            // Copying the var property into a local lets Kotlin smart-cast it to Int in the else
            // branch, the same as with team above.
            val leagueRank = this.leagueRank
            if (leagueRank == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(leagueRank)
            }
            // These two ranks are non-null, so they are written without a flag and must stay the
            // final two ints the creator reads.
            out.writeInt(conferenceRank)
            out.writeInt(divisionRank)
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StandingTeam> = StandingTeamCreator()
        }

        class StandingTeamCreator : Parcelable.Creator<StandingTeam> {
            override fun createFromParcel(parcel: Parcel): StandingTeam {
                // A nonzero flag means a Team record follows, and Team.CREATOR consumes it; a zero
                // flag leaves team null and reads nothing more for it.
                val isTeam = parcel.readInt()
                var team: Team? = null
                if (isTeam != 0) {
                    team = Team.CREATOR.createFromParcel(parcel)
                }

                val statSize = parcel.readInt()
                val statMap = LinkedHashMap<String, String>(statSize)
                for (i in 0 until statSize) {
                    // Kotlin evaluates the index before the assigned value, so the first
                    // readString is the key and the second is the value, matching writeToParcel.
                    // LinkedHashMap then keeps the pairs in the order they were written.
                    statMap[parcel.readString()] = parcel.readString()
                }

                var leagueRank: Int? = null
                // leagueRank uses the same flag scheme: 3 is written as 1, 3 and null as a single
                // 0, so the second readInt runs only when the flag is set.
                if (parcel.readInt() != 0) {
                    leagueRank = parcel.readInt()
                }

                val conferenceRank = parcel.readInt()
                val divisionRank = parcel.readInt()

                return StandingTeam(
                        team,
                        statMap,
                        leagueRank,
                        conferenceRank,
                        divisionRank
                )
            }

            override fun newArray(size: Int): Array<StandingTeam?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamStandings> = TeamStandingsCreator()
    }

    class TeamStandingsCreator : Parcelable.Creator<TeamStandings> {

        /**
         * Entry point for unparceling the whole tree: each Tab.CREATOR call reads its sections,
         * which read their subsections and teams, leaving the parcel positioned after the last
         * team.
         */
        override fun createFromParcel(parcel: Parcel): TeamStandings {
            val tabsSize = parcel.readInt()
            val tabs = ArrayList<Tab>(tabsSize)
            for (i in 0 until tabsSize) {
                tabs.add(Tab.CREATOR.createFromParcel(parcel))
            }

            return TeamStandings(
                    tabs
            )
        }

        override fun newArray(size: Int): Array<TeamStandings?> {
            return arrayOfNulls(size)
        }
    }
}
