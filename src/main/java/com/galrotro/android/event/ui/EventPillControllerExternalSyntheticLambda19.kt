package com.galrotro.android.event.ui

import io.reactivex.functions.BiFunction

import kotlin.Pair

// Pairs the latest values of two combined streams using the pairing function picked by classId.
public class EventPillControllerExternalSyntheticLambda19(
    private val classId: Byte,
) : BiFunction<Any, Any, Any> {
    /**
     * Unchecked: an argument of the wrong type throws ClassCastException inside apply, not at
     * construction.
     */
    @Suppress("UNCHECKED_CAST")
    private val function: Function2<Any, Any, Any> = when (classId) {
        // Any classId other than 1 or 2 falls back to Subscribe61.
        1.toByte() -> EventPillControllerSubscribe42
        2.toByte() -> EventPillControllerSubscribe32
        else -> EventPillControllerSubscribe61
    } as Function2<Any, Any, Any>

    override fun apply(p0: Any, p1: Any): Any {
        return function(p0, p1) as Pair<*, *>
    }
}
