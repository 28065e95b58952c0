/*
 * Declares an empty class with no fields, constructor arguments or behavior.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite.models

class WatchPurgeModel
