/*
 * Single-method contract letting callers ask an object to reload.
 */
package app.ui

interface Reloadable {
	fun reload()
}
