/*
 * Holds the app-wide registry of factories and cached instances, both keyed by Type. Registering a
 * factory drops any cached instance of that type. getInstance runs the factory outside the lock,
 * so two first calls racing each other can both build, but getOrPut keeps the first stored
 * instance and both callers get it. containsKey lets a null result be cached too. An unknown type
 * fails with an error.
 */
package com.tortaza.inject.core

import com.tortaza.inject.api.InjectModule
import com.tortaza.inject.api.InjectScope
import java.lang.reflect.Type

/**
 * The app-wide scope: every installed module registers here.
 */
object Inject : InjectScope {
    private val factories = HashMap<Type, () -> Any?>()
    private val instances = HashMap<Type, Any?>()

    val modules = mutableListOf<InjectModule>()

    fun installModule(module: InjectModule) {
        modules.add(module)
        with(module) { registerInjectables() }
    }

    @Synchronized
    override fun addFactory(type: Type, factory: () -> Any?) {
        factories[type] = factory
        instances.remove(type)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getInstance(type: Type): T {
        synchronized(this) { if (instances.containsKey(type)) return instances[type] as T }
        val factory = synchronized(this) { factories[type] } ?: error("No injectable for $type")
        val created = factory()
        return synchronized(this) { instances.getOrPut(type) { created } as T }
    }
}
