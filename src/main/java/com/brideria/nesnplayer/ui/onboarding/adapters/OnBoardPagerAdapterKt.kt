/*
 * Lets Java code call OnBoardPagerAdapterKt.getCurrentFragment(adapter) to read the primary page.
 */
@file:JvmName("OnBoardPagerAdapterKt")

package com.brideria.nesnplayer.ui.onboarding.adapters

import androidx.fragment.app.Fragment

fun OnBoardPagerAdapter.getCurrentFragment(): Fragment? {
    return this.currentFragment
}
