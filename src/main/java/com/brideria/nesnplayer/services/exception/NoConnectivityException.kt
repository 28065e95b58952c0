package com.brideria.nesnplayer.services.exception

import java.io.IOException

/**
 * A call that was not sent because the device has no network connection.
 */
class NoConnectivityException : IOException("No network connection")
