/*
 * A shared base that gives every error and warning code an integer value, split into error kinds
 * and warning kinds.
 */
package com.bitmovin.player.api.deficiency

/**
 * A code that describes an error or a warning of the player, a source or the offline module.
 */
interface DeficiencyCode {
    val value: Int
}

/**
 * A code that describes an error.
 */
interface ErrorCode : DeficiencyCode

/**
 * A code that describes a warning.
 */
interface WarningCode : DeficiencyCode
