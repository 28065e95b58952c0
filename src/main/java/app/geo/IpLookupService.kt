package app.geo

import com.brideria.nesnplayer.services.api.iplookup.IpLookupResponse
import cp.l_2
import rv.f_2
import rv.t_2

/**
 * Retrofit-style service; the annotations mark the relative path and query parameters of each
 * call.
 */
interface IpLookupService {

    @f_2("check")
    fun checkIpAddress(@t_2("access_key") accessKey: String, @t_2("security") security: Int): l_2<IpLookupResponse>
}
