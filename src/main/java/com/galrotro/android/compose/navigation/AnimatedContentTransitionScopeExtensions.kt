/*
 * Checks whether a navigation transition is heading to or coming from a route that starts with a
 * class's qualified name. Both checks return false when the route is null or reading it throws.
 */
package com.galrotro.android.compose.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KClass

/**
 * Is this transition heading to a specific destination?
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.isDestinationRoute(kClass: KClass<*>): Boolean {
    val className = kClass.qualifiedName
    return runCatching {
        // A null qualifiedName (a local or anonymous class) becomes an empty prefix, which matches
        // every non-null route.
        targetState.destination.route?.startsWith(className.orEmpty()) ?: false
    }.getOrDefault(defaultValue = false)
}

/**
 * Are we transitioning from a specific destination?
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.isSourceRoute(kClass: KClass<*>): Boolean {
    val className = kClass.qualifiedName
    return runCatching {
        initialState.destination.route?.startsWith(className.orEmpty()) ?: false
    }.getOrDefault(defaultValue = false)
}
