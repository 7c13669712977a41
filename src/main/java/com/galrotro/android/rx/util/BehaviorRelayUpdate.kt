package com.galrotro.android.rx.util

import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * Replaces the relay's current value with [transform] applied to it; a relay that holds no value
 * yet is left alone.
 */
fun <T : Any> BehaviorRelay<T>.update(transform: T.() -> T) {
    value?.let { accept(it.transform()) }
}
