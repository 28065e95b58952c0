/*
 * Names where an ad plays relative to the content: before, during or after.
 */
package app.media.player

enum class AdPosition { Pre, Mid, Post }
