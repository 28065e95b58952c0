/*
 * Declares a favorites adapter that adds nothing to BaseAdapter.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite.adapters

import com.brideria.nesnplayer.ui.common.adapter.BaseAdapter

class FavoritesAdapter : BaseAdapter()
