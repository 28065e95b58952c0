/*
 * Declares a watch adapter that adds nothing to BaseAdapter.
 */
package com.brideria.nesnplayer.ui.main.watch.adapters

import com.brideria.nesnplayer.ui.common.adapter.BaseAdapter

class WatchAdapter : BaseAdapter()
