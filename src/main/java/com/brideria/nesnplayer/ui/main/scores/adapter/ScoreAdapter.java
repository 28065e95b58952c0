/*
 * Subclasses BaseAdapter without adding any members, so it behaves exactly like BaseAdapter.
 */
package com.brideria.nesnplayer.ui.main.scores.adapter;

import com.brideria.nesnplayer.ui.common.adapter.BaseAdapter;

public class ScoreAdapter extends BaseAdapter {
}
