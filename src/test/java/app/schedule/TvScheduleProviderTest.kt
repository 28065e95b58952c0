/*
 * Checks TvScheduleProvider against an API object that logs every request and returns three
 * programs built around the current time for "one.json", and nothing for any other file. The
 * remote config holder is set before each test to name the "tv" path and two schedule files, and
 * cleared after. The provider's channel lookup therefore depends on that shared static. Results
 * are judged by program names and by the list of requests made.
 */
package app.schedule

import android.app.Application
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi
import com.brideria.nesnplayer.services.api.nesn.model.TeamInfo
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI
import com.brideria.nesnplayer.services.api.remote.model.TvScheduleConfig
import config.RemoteConfigHolder
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** The TV schedule service the graph gives the player and the live queues: which program a channel shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvScheduleProviderTest {

    private val asked = mutableListOf<String>()
    /**
     * One hour in milliseconds. now is taken once per test instance, so all three programs are
     * placed relative to the same moment.
     */
    private val hour = 3_600_000L
    private val now = System.currentTimeMillis()

    /**
     * Formats the start in UTC as month/day/year and hour:minutes:seconds, with the length as
     * whole hours. So program("Now", now - 30 min, 2) runs from half an hour ago to 90 minutes
     * ahead, and only it is on air.
     */
    private fun program(name: String, start: Long, hours: Int): TvSchedule {
        val at = Instant.ofEpochMilli(start).atZone(ZoneOffset.UTC)
        return TvSchedule(
            startDate = at.format(DateTimeFormatter.ofPattern("M/d/yyyy")),
            startTime = at.format(DateTimeFormatter.ofPattern("H:mm:ss")),
            length = "$hours:00:00", programName = name
        )
    }

    private val api = object : TvScheduleApi {
        override fun getSchedule(tv: String, scheduleFile: String): Single<List<TvSchedule>> {
            asked += "$tv/$scheduleFile"
            return Single.just(when (scheduleFile) {
                "one.json" -> listOf(program("Next", now + hour, 1), program("Earlier", now - 3 * hour, 1), program("Now", now - hour / 2, 2))
                else -> emptyList()
            })
        }
        override fun getTeams(teams: String): Single<Map<String, Map<String, TeamInfo>>> = Single.just(emptyMap())
    }

    @Before
    fun setUp() {
        RemoteConfigHolder.remoteApi = RemoteAPI(tvSchedule = TvScheduleConfig(null, "tv", "one.json", "two.json", null, null, null, null, null))
    }

    @After
    fun tearDown() {
        RemoteConfigHolder.remoteApi = null
    }

    @Test
    fun aChannelIsAskedForOnceByItsConfiguredFileAndAnsweredWithWhatIsOnAir() {
        val provider = TvScheduleProvider(api)
        assertEquals("Now", provider.getByName("NESN")?.programName)
        assertEquals("Now", provider.getTitle("NESN"))
        // The restart page: the program on air first, then the ones before it.
        assertEquals(listOf("Now", "Earlier"), provider.getByPage(2, "NESN").map { (it as TvSchedule).programName })
        // Three lookups made only one request, so the provider keeps the schedule it fetched for
        // the channel.
        assertEquals(listOf("tv/one.json"), asked)
    }

    @Test
    fun anUnconfiguredChannelOrAnEmptyScheduleHasNothingOnAir() {
        val provider = TvScheduleProvider(api)
        assertNull(provider.getByName("fifth"))
        // The second channel name gets an empty title rather than null. getCurrent still lists
        // only the one program on air.
        assertEquals("", provider.getTitle("NESN+"))
        assertEquals(listOf("Now"), provider.getCurrent().map { it.programName })
    }
}
