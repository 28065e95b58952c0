/*
 * Row holder that loads a provider logo into an image button and hands the bound Mvpd to the
 * listener when that button is tapped.
 */
package com.brideria.nesnplayer.auth.ui

import android.view.View
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.auth.api.TvProvider
import com.squareup.picasso.Picasso

class MvpdViewHolder(view: View, listener: MvpdSelectedListener) : RecyclerView.ViewHolder(view) {

    private val logo: ImageButton = view.findViewById(R.id.mvpd_logo)
    private var mvpd: Mvpd? = null

    init {
        // Reads mvpd at tap time, so a tap before bind passes null.
        logo.setOnClickListener { listener.onMvpdSelected(mvpd) }
    }

    fun bind(newMvpd: Mvpd, tvProvider: TvProvider) {
        mvpd = newMvpd
        Picasso.get().load(tvProvider.logoURL).into(logo)
    }
}
