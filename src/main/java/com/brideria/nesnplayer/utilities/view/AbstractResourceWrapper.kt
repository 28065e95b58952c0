/*
 * Makes every string, plural and text lookup of Resources abstract, so a subclass must supply them
 * all, while other resource lookups keep the base behaviour.
 */
package com.brideria.nesnplayer.utilities.view

import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * Arguments go straight to Resources, which backs every lookup not redeclared below.
 */
abstract class AbstractResourceWrapper(
	assets: AssetManager,
	metrics: DisplayMetrics,
	config: Configuration
) : Resources(assets, metrics, config) {
	@Throws(NotFoundException::class)
	abstract override fun getQuantityString(id: Int, quantity: Int): String


	/**
	 * Overloads are separate abstract members; implementing one does not cover the other.
	 */
	@Throws(NotFoundException::class)
	abstract override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String


	@Throws(NotFoundException::class)
	abstract override fun getQuantityText(id: Int, quantity: Int): CharSequence


	@Throws(
		NotFoundException::class
	)
	abstract override fun getString(id: Int): String


	@Throws(
		NotFoundException::class
	)
	abstract override fun getString(id: Int, vararg formatArgs: Any?): String


	@Throws(
		NotFoundException::class
	)
	abstract override fun getStringArray(id: Int): Array<String>


	@Throws(NotFoundException::class)
	abstract override fun getText(id: Int): CharSequence


	/**
	 * Declares no NotFoundException and may return null, like the base version that falls back to
	 * def.
	 */
	abstract override fun getText(id: Int, def: CharSequence?): CharSequence?


	@Throws(NotFoundException::class)
	abstract override fun getTextArray(id: Int): Array<CharSequence>
}
