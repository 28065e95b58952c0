/*
 * The common shape of error and warning events, each typed by its own code interface; only errors
 * carry extra data.
 */
package com.bitmovin.player.api.deficiency

/**
 * An event that tells of an error: its [code], a readable [message] and optional [data].
 */
interface ErrorEvent {
    val code: ErrorCode
    val message: String
    val data: Any?
}

/**
 * An event that tells of a warning.
 */
interface WarningEvent {
    val code: WarningCode
    val message: String
}
