/*
 * Filters pause states: index 0 passes only RESUMED, any other index only PAUSED; non-PauseState
 * input throws ClassCastException.
 */
package com.galrotro.android.rx.binder

class PauseStateMatcher(private val index: Int) : io.reactivex.functions.Predicate<Any> {
  override fun test(o: Any): Boolean {
    when (this.index) {
      0 -> {
        val state = o as PauseState
        return state === PauseState.RESUMED
      }
    }
    val state = o as PauseState
    return state === PauseState.PAUSED
  }
}
