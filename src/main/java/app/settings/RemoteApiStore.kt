/*
 * Specializes BaseStore to RemoteAPI values and adds no members of its own.
 */
package app.settings

import com.brideria.nesnplayer.app.common.BaseStore
import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI

class RemoteApiStore : BaseStore<RemoteAPI>()
