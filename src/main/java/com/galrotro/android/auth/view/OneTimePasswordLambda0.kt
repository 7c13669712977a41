/*
 * Rebuilds one of two composable calls from arguments captured at construction, so it can be
 * handed to Compose as a recompose callback that takes a composer and an int. On each invoke it
 * casts the untyped captured fields to the types the chosen target expects and forwards the three
 * booleans unchanged, in the same order.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.android.auth.presentation.OtpChannel
import com.galrotro.android.venueareas.view.legend.VenueAreaLegendComposables

/**
 * Recompose lambda shared by the OTP bottom actions and the venue area legend pill;
 * [classId] selects which composable is re-invoked.
 */
class OneTimePasswordLambda0(
    private val receiver: Any?,
    private val subject: Any?,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val thirdFlag: Boolean,
    private val content: Function<*>,
    private val trailing: Any?,
    private val changedFlags: Int,
    private val classId: Byte
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 0 selects OtpBottomActions; every other classId value selects Pill, so the captured
        // fields must have been built for that branch or the casts below throw ClassCastException.
        return when (classId.toInt()) {
            0 -> {
                val composables = receiver as OneTimePasswordComposables
                val channel = subject as OtpChannel
                @Suppress("UNCHECKED_CAST")
                val onPrimaryAction = content as Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val onSecondaryAction = trailing as Function0<Unit>
                val composer = p1 as Composer
                // The incoming int is only type-checked; the flags passed on come from the
                // captured changedFlags instead.
                p2 as Int
                // ORing in 1 sets the lowest bit before updateChangedFlags converts the captured
                // flags for the re-invocation.
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                composables.OtpBottomActions(channel, firstFlag, secondFlag, thirdFlag, onPrimaryAction,
                        onSecondaryAction, composer, updatedFlags)
                Unit
            }
            else -> {
                val composables = receiver as VenueAreaLegendComposables
                val label = subject as String
                val pillContent = content as ComposableLambdaImpl
                val modifier = trailing as Modifier
                val composer = p1 as Composer
                p2 as Int
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                composables.Pill(label, firstFlag, secondFlag, thirdFlag, pillContent, modifier, composer, updatedFlags)
                Unit
            }
        }
    }
}
