/*
 * A singleton object that declares no members.
 */
package com.brideria.nesnplayer.utilities.repository

object VODDataRepository {

}
