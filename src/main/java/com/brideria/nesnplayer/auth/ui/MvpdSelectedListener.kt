/*
 * Callback through which grid items report the chosen Mvpd, possibly null.
 */
package com.brideria.nesnplayer.auth.ui

import com.adobe.adobepass.accessenabler.models.Mvpd

interface MvpdSelectedListener {
    fun onMvpdSelected(mvpd: Mvpd?)
}
