/*
 * Binds TakeObjectAdapterFactory to TeamGameResponse so that team screens can name it in
 * @JsonAdapter.
 */
package com.brideria.nesnplayer.services.api.landing.response

import com.brideria.nesnplayer.services.api.gson.TakeObjectAdapterFactory

class GameAdapterFactory : TakeObjectAdapterFactory<TeamGameResponse>(TeamGameResponse::class)
