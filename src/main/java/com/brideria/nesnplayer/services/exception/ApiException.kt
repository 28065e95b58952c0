package com.brideria.nesnplayer.services.exception

import com.brideria.nesnplayer.services.api.error.Error
import java.io.IOException

/**
 * A call that the server answered with an error; [error] holds what it said, or the reason that
 * the client gave it.
 */
class ApiException(val error: Error?) : IOException(error?.message)
