package com.galrotro.android.rx.util

import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * Replaces the relay's current value with [transform] applied to it; a relay that holds no value
 * yet is left alone.
 */
fun <T : Any> BehaviorRelay<T>.update(transform: T.() -> T) {
    value?.let { accept(it.transform()) }
}

/**
 * Accepts [update] applied to the relay's current value, or [default] when it holds none yet.
 */
fun <T : Any> BehaviorRelay<T>.setOrUpdateValue(default: T, update: T.() -> T) {
    accept(value?.update() ?: default)
}
