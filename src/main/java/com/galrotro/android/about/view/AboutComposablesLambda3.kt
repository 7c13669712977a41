/*
 * Adapts AboutComposables.Screen to a (Composer, Int) lambda; every selector renders Screen with
 * the stored function and a fixed changed-flags value, ignoring the incoming changed argument.
 */
package com.galrotro.android.about.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class AboutComposablesLambda3(
    private val composables: AboutComposables,
    private val function: () -> Unit,
    flags: Int,
    private val classId: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (classId) {
            0.toByte() -> composables.Screen(function, composer, updateChangedFlags(49))
            else -> composables.Screen(function, composer, updateChangedFlags(49))
        }
    }
}
