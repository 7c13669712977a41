package com.galrotro.android.dagger.view.fragment

import kotlin.properties.PropertyDelegateProvider

/**
 * A property read from the legacy (Dagger) dependencies: the one of the host's [HybridDI.legacyScopedDependencies]
 * named as the property, else the first whose type is the property's. Resolved on first read, after the host has
 * been injected.
 */
public inline fun <reified T : Any> HybridDI<*, *>.legacyScope(): PropertyDelegateProvider<Any?, Lazy<T>> =
    PropertyDelegateProvider { _, property -> lazy { dependencyOfType(legacyScopedDependencies, property.name, T::class.java) } }

/** A property taken from the legacy dependencies by [select], on first read. */
public fun <Legacy : Any, T> HybridDI<*, Legacy>.legacyScope(select: Legacy.() -> T): Lazy<T> =
    lazy {
        @Suppress("UNCHECKED_CAST")
        (legacyScopedDependencies as Legacy).select()
    }

/** A property read from the Arch2 (feature graph) dependencies, matched by name, else by type, on first read. */
public inline fun <reified T : Any> HybridDI<*, *>.arch2Scope(): PropertyDelegateProvider<Any?, Lazy<T>> =
    PropertyDelegateProvider { _, property -> lazy { dependencyOfType(arch2ScopedDependencies, property.name, T::class.java) } }

/** A property taken from the Arch2 dependencies by [select], on first read. */
public fun <Arch2 : Any, T> HybridDI<Arch2, *>.arch2Scope(select: Arch2.() -> T): Lazy<T> =
    lazy {
        @Suppress("UNCHECKED_CAST")
        (arch2ScopedDependencies as Arch2).select()
    }

/**
 * The value of the field of [dependencies] named [name] whose declared type is [type] or a subtype of it; else of the
 * first field of that type (a host holds several dependencies of one type under different names).
 */
@PublishedApi
internal fun <T : Any> dependencyOfType(dependencies: Any, name: String, type: Class<T>): T {
    val fields = dependencies.javaClass.declaredFields.filter { type.isAssignableFrom(it.type) }
    val field = fields.firstOrNull { it.name == name } ?: fields.firstOrNull()
        ?: error("${dependencies.javaClass.name} holds no ${type.name}")
    field.isAccessible = true
    return type.cast(field.get(dependencies))!!
}
