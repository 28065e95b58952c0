package app.config

import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI
import cp.r_2
import rv.f_2
import rv.k_2

interface ConfigApi {
    /**
     * Each config file is fetched with max-age=0 so a cached copy is revalidated rather than
     * reused.
     */
    @f_2("Ensemble_Android_Config.json")
    @k_2("Cache-Control: max-age=0")
    fun fetchEnsembleConfig(): r_2<RemoteAPI>

    @f_2("QA_Android_Config_v2.json")
    @k_2("Cache-Control: max-age=0")
    fun fetchQaConfig(): r_2<RemoteAPI>

    @f_2("Android_Config_v4.json")
    @k_2("Cache-Control: max-age=0")
    fun fetchAndroidConfig(): r_2<RemoteAPI>
}
