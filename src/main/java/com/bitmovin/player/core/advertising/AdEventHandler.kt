/*
 * Declares a type that is an AdPlayerListener and adds no members of its own.
 */
package com.bitmovin.player.core.advertising

internal interface AdEventHandler : AdPlayerListener
