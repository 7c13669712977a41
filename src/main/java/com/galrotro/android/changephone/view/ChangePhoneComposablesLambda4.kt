/*
 * Re-invokes ChangePhoneComposables.Screen with the captured callback when its scope restarts.
 * Both classId branches make the same call and pass updateChangedFlags(49), ignoring the flags
 * argument and the unused ignored constructor value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.changephone.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda for [ChangePhoneComposables.Screen]; both variants re-invoke the screen.
 */
class ScreenRestartLambda(
    val composables: ChangePhoneComposables,
    val callback: Function0<Unit>,
    ignored: Int,
    val classId: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        when (classId) {
            0 -> composables.Screen(callback, composer, updateChangedFlags(49))
            else -> composables.Screen(callback, composer, updateChangedFlags(49))
        }
    }
}
