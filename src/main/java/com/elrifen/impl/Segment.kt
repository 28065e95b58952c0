package com.elrifen.impl

import client.ConnectionApi

/**
 * A segment that a profile belongs to.
 */
data class Segment(override val id: String, override val name: String) : ConnectionApi.Segment
