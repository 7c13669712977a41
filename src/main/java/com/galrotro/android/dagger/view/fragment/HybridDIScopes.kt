package com.galrotro.android.dagger.view.fragment

/**
 * A property read from the legacy (Dagger) dependencies: the one of the host's [HybridDI.legacyScopedDependencies]
 * whose type is the property's. Resolved on first read, after the host has been injected.
 */
public inline fun <reified T : Any> HybridDI<*, *>.legacyScope(): Lazy<T> =
    lazy { dependencyOfType(legacyScopedDependencies, T::class.java) }

/** A property taken from the legacy dependencies by [select], on first read. */
public fun <Legacy : Any, T> HybridDI<*, Legacy>.legacyScope(select: Legacy.() -> T): Lazy<T> =
    lazy {
        @Suppress("UNCHECKED_CAST")
        (legacyScopedDependencies as Legacy).select()
    }

/** A property read from the Arch2 (feature graph) dependencies, matched by type, on first read. */
public inline fun <reified T : Any> HybridDI<*, *>.arch2Scope(): Lazy<T> =
    lazy { dependencyOfType(arch2ScopedDependencies, T::class.java) }

/** A property taken from the Arch2 dependencies by [select], on first read. */
public fun <Arch2 : Any, T> HybridDI<Arch2, *>.arch2Scope(select: Arch2.() -> T): Lazy<T> =
    lazy {
        @Suppress("UNCHECKED_CAST")
        (arch2ScopedDependencies as Arch2).select()
    }

/** The value of the first field of [dependencies] whose declared type is [type] or a subtype of it. */
@PublishedApi
internal fun <T : Any> dependencyOfType(dependencies: Any, type: Class<T>): T {
    val field = dependencies.javaClass.declaredFields.firstOrNull { type.isAssignableFrom(it.type) }
        ?: error("${dependencies.javaClass.name} holds no ${type.name}")
    field.isAccessible = true
    return type.cast(field.get(dependencies))!!
}
