/*
 * Shows a horizontally scrollable table of made-up player statistics. onCreateView inflates the
 * layout, checks that the required views exist and keeps them in a ScrollListBinding.
 * onViewCreated then fills the RecyclerView through StatsAdapter with a header row and 40 random
 * rows. The binding exists only between onCreateView and onDestroyView, so it must be used within
 * that span.
 */
package app.teamstats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScrollListBinding
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.stats.StatModel
import kotlin.random.Random

class TeamStatsFragment : Fragment() {

    var binding: ScrollListBinding? = null
    val playerNames = listOf<String>("Mario Speedwagon", "Petey Cruiser", "Anna Sthesia",
        "Paul Molive", "Anna Mull", "Gail Forcewind", "Paige Turner", "Bob Frapples", "Walter Melon",
    "Nick R. Bocker", "Barb Ackue", "Buck Kinnear", "Greta Life", "Ira Membrit", "Shonda Leer",
        "Brock Lee", "Maya Didas", "Rick O'Shea", "Pete Sariya", "Monty Carlo", "Sal Monella",
        "Sue Vaneer", "Cliff Hanger", "Barb Dwyer", "Terry Aki", "Cory Ander", "Robin Banks",
        "Jimmy Changa")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required view is looked up in turn, and id holds the last one tried, so the
        // exception names whichever view was missing; the title view is only checked, not kept.
        val view = inflater.inflate(R.layout.fragment_team_stats, container, false)
        var id = R.id.stat_table
        val statTable = view.findViewById<RecyclerView>(id)
        if (statTable != null) {
            id = R.id.title
            val title = view.findViewById<TextView>(id)
            if (title != null) {
                // The layout's root must be a HorizontalScrollView, or this cast throws
                // ClassCastException.
                val view = view as HorizontalScrollView
                binding = ScrollListBinding(view, statTable)
                return view
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree, which the fragment itself may outlive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = this.context
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            val r = Random
            // Header row followed by 40 rows of randomly generated sample stats
            val players = ArrayList<StatModel>()
            // The header is stored as an ordinary StatModel, so the list holds 41 entries with the
            // labels at position 0.
            players += StatModel("Name", "GP", "GS", "PER", "USG%", "MPG",
            "PPG", "APG", "REB", "FG%", "3PT%", "FT%","TS%", "STL", "BLK", "PF",
            "TOV", "DBL", "TRPL")
            for (i in 1..40) {
                val n = playerNames.random(r)
                // nextInt(1..99) includes both ends; the percentage-like columns are a dot plus
                // 1..999, so 57 gives ".57".
                players += StatModel(n, "${r.nextInt(1..99)}", "${r.nextInt(1..99)}",
                    ".${r.nextInt(1..999)}", "${r.nextInt(1..99)}", "${r.nextInt(1..99)}",
                    "${r.nextInt(1..99)}", "${r.nextInt(1..99)}", "${r.nextInt(1..99)}",
                    ".${r.nextInt(1..999)}", ".${r.nextInt(1..999)}", ".${r.nextInt(1..999)}",
                    "${r.nextInt(1..99)}", "${r.nextInt(1..99)}", "${r.nextInt(1..99)}",
                    "${r.nextInt(1..99)}", "${r.nextInt(1..99)}", "${r.nextInt(1..99)}",
                    "${r.nextInt(1..99)}")
            }
            adapter = StatsAdapter(players)

        }
    }

}
