/*
 * Keeps plugins keyed by their class, so a plugin is fetched or removed by naming that class.
 * DefaultExtensionPoint locks on its own map for every call, so calls from several threads work on
 * one consistent map.
 */
package com.bitmovin.player.base.internal.plugin

import kotlin.reflect.KClass

/**
 * Something that the library attaches to a player or a source, found again by its class.
 */
interface Plugin

/**
 * Holds at most one plugin of each class.
 */
interface ExtensionPoint {
    fun addPlugin(plugin: Plugin)

    fun <T : Plugin> getPlugin(type: KClass<T>): T?

    fun <T : Plugin> removePlugin(type: KClass<T>): T?
}

/**
 * An [ExtensionPoint] that keeps its plugins in a map by class; adding a plugin of a class that is
 * already there replaces it.
 */
class DefaultExtensionPoint : ExtensionPoint {
    private val plugins = mutableMapOf<KClass<out Plugin>, Plugin>()

    override fun addPlugin(plugin: Plugin) {
        // The key is the plugin's runtime class, so asking getPlugin for a supertype or an
        // interface of it returns null.
        synchronized(plugins) { plugins[plugin::class] = plugin }
    }

    /**
     * The unchecked cast holds because each plugin is stored under its own class, which is the
     * class asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Plugin> getPlugin(type: KClass<T>): T? = synchronized(plugins) { plugins[type] as T? }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Plugin> removePlugin(type: KClass<T>): T? = synchronized(plugins) { plugins.remove(type) as T? }
}
