/*
 * Shows a vertical stats table. onCreateView inflates fragment_team_stats, then onViewCreated
 * gives the stat_table RecyclerView a linear layout manager and a TeamStatsAdapter over rows from
 * createFakeStats. Those rows are generated randomly on every call, so values change each time the
 * view is recreated. The first row is a header whose column labels travel in the same StatModel
 * fields as the data, so the holder draws it like any other row.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R

class TeamStatsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_team_stats, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView succeeds here because onViewCreated runs only after onCreateView has
        // returned the inflated view; both lookups find the same stat_table list.
        requireView().findViewById<RecyclerView>(R.id.stat_table).layoutManager =
            LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )

        requireView().findViewById<RecyclerView>(R.id.stat_table).adapter =
            TeamStatsAdapter(createFakeStats())
    }

    /**
     * Pool of display names for generated rows; picks are random with replacement, so names can
     * repeat across rows.
     */
    val fakeNames = listOf(
        "Mario Speedwagon",
        "Petey Cruiser",
        "Anna Sthesia",
        "Paul Molive",
        "Anna Mull",
        "Gail Forcewind",
        "Paige Turner",
        "Bob Frapples",
        "Walter Melon",
        "Nick R. Bocker",
        "Barb Ackue",
        "Buck Kinnear",
        "Greta Life",
        "Ira Membrit",
        "Shonda Leer",
        "Brock Lee",
        "Maya Didas",
        "Rick O'Shea",
        "Pete Sariya",
        "Monty Carlo",
        "Sal Monella",
        "Sue Vaneer",
        "Cliff Hanger",
        "Barb Dwyer",
        "Terry Aki",
        "Cory Ander",
        "Robin Banks",
        "Jimmy Changa"
    )

    // Header row followed by 40 rows of random placeholder stats.
    fun createFakeStats(): List<StatModel> {
        // The header is added first so it sits at position 0 and is striped as an even row.
        val stats = mutableListOf<StatModel>()
        stats.add(
            StatModel(
        "Name",
        "GP",
        "GS",
        "PER",
        "USG%",
        "MPG",
        "PPG",
        "APG",
        "REB",
        "FG%",
        "3PT%",
        "FT%",
        "TS%",
        "STL",
        "BLK",
        "PF",
        "TOV",
        "DBL",
        "TRPL",)
        )
        // The range 1..40 is inclusive, giving 40 data rows and 41 items in total.
        for (i in 1..40) {
            val name = fakeNames.random()
            val gp = (1..99).random().toString()
            val gs = (1..99).random().toString()
            // The value is written as a dot before an unpadded integer, so a roll of 57 gives
            // ".57" and a roll of 5 gives ".5".
            val per = String.format(".%s", (1..999).random())
            val usg = (1..99).random().toString()
            val mpg = (1..99).random().toString()
            val ppg = (1..99).random().toString()
            val apg = (1..99).random().toString()
            val reb = (1..99).random().toString()
            val fg = String.format(".%s", (1..999).random())
            val pt = String.format(".%s", (1..999).random())
            val ft = String.format(".%s", (1..999).random())
            val ts = (1..99).random().toString()
            val stl = (1..99).random().toString()
            val blk = (1..99).random().toString()
            val pf = (1..99).random().toString()
            val tov = (1..99).random().toString()
            val dbl = (1..99).random().toString()
            val trpl = (1..99).random().toString()

            // Arguments are positional and must follow the header order; pt fills the eleventh
            // slot, under the 3PT% label.
            stats.add(
                StatModel(
                    name,
                    gp,
                    gs,
                    per,
                    usg,
                    mpg,
                    ppg,
                    apg,
                    reb,
                    fg,
                    pt,
                    ft,
                    ts,
                    stl,
                    blk,
                    pf,
                    tov,
                    dbl,
                    trpl,
                )
            )
        }

        return stats
    }
}
