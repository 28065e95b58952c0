/*
 * An IllegalStateException with a fixed message about the missing license key.
 */
package com.bitmovin.player.api.deficiency.exception

class LicenseKeyMissingException : IllegalStateException("No license key was found in the player configuration or the application manifest.")
