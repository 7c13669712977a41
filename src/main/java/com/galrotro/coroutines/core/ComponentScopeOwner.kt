package com.galrotro.coroutines.core

/**
 * Implemented by objects that provide a [ComponentScope].
 */
fun interface ComponentScopeOwner {
    /**
     * A fun interface, so a lambda returning a scope can implement it.
     */
    fun componentScope(): ComponentScope
}
