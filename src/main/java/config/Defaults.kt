package config

/**
 * The Application's default-settings flags; 0 means that none is set.
 */
class Defaults(val flags: Int)
