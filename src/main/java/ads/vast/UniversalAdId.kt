/*
 * Pairs an ID registry with its ID value; equality compares both.
 */
package ads.vast

data class UniversalAdId(val idRegistry: String, val idValue: String)
