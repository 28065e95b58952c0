/*
 * Single-method contract letting callers ask an object to refresh.
 */
package app.ui

interface Refreshable {
	fun refresh()
}
