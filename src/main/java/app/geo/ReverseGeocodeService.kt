package app.geo

import com.brideria.nesnplayer.services.api.iplookup.PositionStackResponses
import cp.r_2
import rv.f_2
import rv.t_2

/**
 * Both arguments after the key are sent as query parameters; limit caps the number of results
 * requested.
 */
interface ReverseGeocodeService {

    @f_2("reverse")
    fun reverseGeocode(@t_2("access_key") accessKey: String,
                       @t_2("query") query: String,
                       @t_2("limit") limit: Int): r_2<PositionStackResponses>
}
