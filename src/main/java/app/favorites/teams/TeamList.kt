package app.favorites.teams

import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team
import types.TypeCapture

/**
 * Fixes the TypeCapture type argument to List<Team> under a named class.
 */
class TeamList : TypeCapture<List<Team>>()
