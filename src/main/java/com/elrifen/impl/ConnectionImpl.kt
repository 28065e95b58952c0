package com.elrifen.impl

import client.ConnectionApi

/**
 * A class representing a specific Connection
 */
data class ConnectionImpl(override val id: String, override val parameters: Map<String, List<String>>) :
    ConnectionApi.Connection
