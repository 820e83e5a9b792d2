/*
 * Defines the injection contract: modules register factories into a scope keyed by the full
 * generic java.lang.reflect.Type. The reified helpers build that Type through an anonymous
 * FullTypeReference subclass, so List<String> and List<Int> get different keys. The same key is
 * used to add and to get.
 */
package com.tortaza.inject.api

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A group of injectables, registered into a scope when the module is installed.
 */
interface InjectModule {
    fun InjectScope.registerInjectables()
}

/**
 * Keeps the full generic type of T: subclass it anonymously and read type.
 */
abstract class FullTypeReference<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}

interface InjectScope {
    /** The factory runs once, on the first get of its type. */
    fun addFactory(type: Type, factory: () -> Any?)

    fun <T> getInstance(type: Type): T
}

inline fun <reified T> InjectScope.addSingleton(instance: T) =
    addFactory(object : FullTypeReference<T>() {}.type) { instance }

inline fun <reified T> InjectScope.addSingletonFactory(noinline factory: () -> T) =
    addFactory(object : FullTypeReference<T>() {}.type, factory)

inline fun <reified T> InjectScope.get(): T =
    getInstance(object : FullTypeReference<T>() {}.type)
