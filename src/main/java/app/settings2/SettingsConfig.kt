/*
 * Subclass of BaseConfig that declares no members of its own.
 */
package app.settings2

import app.base.BaseConfig

class SettingsConfig : BaseConfig()
