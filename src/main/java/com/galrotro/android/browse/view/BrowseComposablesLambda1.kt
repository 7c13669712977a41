/*
 * Bundles several no-argument callbacks in one class: the byte classId picks the action and
 * captured holds the one object it works on, cast to the type that case expects.
 */
package com.galrotro.android.browse.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.galrotro.android.browse.presentation.BrowseLocationPermissionPromptProps
import com.galrotro.android.browse.presentation.Props
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState

/**
 * A classId whose case expects a different type than captured makes invoke throw
 * ClassCastException; every id above 4 treats captured as a list of indices.
 */
class BrowseComposablesLambda1(
    val classId: Byte,
    val captured: Any,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (classId) {
            0.toByte() -> {
                (captured as Props).onScreenResumed.invoke()
            }
            1.toByte() -> {
                (captured as NavHostController).navigateUp()
                // Returning Unit hides the Boolean that navigateUp reports.
                Unit
            }
            2.toByte() -> {
                (captured as BrowseLocationPermissionPromptProps).onCheckEligibility.invoke()
            }
            3.toByte() -> {
                (captured as State<DesignSystemToastState>).value.isVisible
            }
            4.toByte() -> {
                (captured as MutableState<Boolean>).value = false
                // An assignment is not an expression in Kotlin, so this branch needs an explicit
                // Unit result.
                Unit
            }
            else -> {
                val thumbIndices = captured as ArrayList<Int>
                // Yields the list's size, e.g. 3 for three indices, or 0 for an empty list.
                thumbIndices.size
            }
        }
}
