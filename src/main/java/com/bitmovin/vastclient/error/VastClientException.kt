/*
 * An internal unchecked VAST client exception with no message or cause.
 */
package com.bitmovin.vastclient.error

internal class VastClientException : RuntimeException()
