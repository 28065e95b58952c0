/*
 * Gson type token that captures the generic List<Team> type for deserializing team lists.
 */
package app.favorites.teams

import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team
import com.google.gson.reflect.TypeToken

class TeamList : TypeToken<List<Team>>()
