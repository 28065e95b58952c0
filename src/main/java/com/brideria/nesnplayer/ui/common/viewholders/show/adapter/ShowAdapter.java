/*
 * BaseAdapter subclass that adds nothing, so all its behaviour is inherited.
 */
package com.brideria.nesnplayer.ui.common.viewholders.show.adapter;

import com.brideria.nesnplayer.ui.common.adapter.BaseAdapter;

public class ShowAdapter extends BaseAdapter {

}
