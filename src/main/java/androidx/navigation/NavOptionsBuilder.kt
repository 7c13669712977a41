/*
 * Turns a configuration lambda into an immutable NavOptions. A fresh NavOptionsBuilder runs the
 * caller's block, and its single-top, restore-state and pop-up settings are then copied onto the
 * builder it wraps, whose build() gives the result. Only one pop-up target is carried over, and
 * the inclusive and saveState flags travel with whichever target is chosen.
 */
package androidx.navigation

import androidx.navigation.serialization.generateHashCode
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import kotlinx.serialization.serializer

/**
 * Each call starts from a new builder, so no settings carry over from one navOptions call to the
 * next.
 */
fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
    val navOptionsBuilder = NavOptionsBuilder()
    navOptionsBuilder.optionsBuilder()
    val builder = navOptionsBuilder.builder
    builder.singleTop = navOptionsBuilder.launchSingleTop
    builder.restoreState = navOptionsBuilder.restoreState
    // popUpTo target: string route, then route class, then route object, else destination id
    val popUpToRoute = navOptionsBuilder.popUpToRoute
    if (popUpToRoute != null) {
        val inclusive = navOptionsBuilder.inclusive
        val saveState = navOptionsBuilder.saveState
        builder.popUpToRoute = popUpToRoute
        builder.popUpToId = -1
        builder.popUpToInclusive = inclusive
        builder.popUpToSaveState = saveState
    } else {
        val popUpToRouteClass = navOptionsBuilder.popUpToRouteClass
        if (popUpToRouteClass != null) {
            val inclusive = navOptionsBuilder.inclusive
            val saveState = navOptionsBuilder.saveState
            builder.popUpToRouteClass = popUpToRouteClass
            builder.popUpToId = -1
            builder.popUpToInclusive = inclusive
            builder.popUpToSaveState = saveState
        } else {
            val popUpToRouteObject = navOptionsBuilder.popUpToRouteObject
            if (popUpToRouteObject != null) {
                val inclusive = navOptionsBuilder.inclusive
                val saveState = navOptionsBuilder.saveState
                builder.popUpToRouteObject = popUpToRouteObject
                // The id comes from a hash generated by the serializer of the object's class, so
                // two objects of the same class yield the same id.
                builder.popUpToId = popUpToRouteObject::class.serializer().generateHashCode()
                builder.popUpToRoute = null
                builder.popUpToInclusive = inclusive
                builder.popUpToSaveState = saveState
            } else {
                // This branch is reached only when none of the three route forms was set, and it
                // takes the id exactly as the builder holds it.
                val popUpToId = navOptionsBuilder.popUpToId
                val inclusive = navOptionsBuilder.inclusive
                val saveState = navOptionsBuilder.saveState
                builder.popUpToId = popUpToId
                builder.popUpToRoute = null
                builder.popUpToInclusive = inclusive
                builder.popUpToSaveState = saveState
            }
        }
    }
    return builder.build()
}
