/*
 * Home screen adapter that inherits all of its behaviour from BaseAdapter.
 */
package com.brideria.nesnplayer.ui.main.home.adapters

import com.brideria.nesnplayer.ui.common.adapter.BaseAdapter

class HomeAdapter: BaseAdapter()
