package com.galrotro.android.rx.modular.base

/**
 * A predicate that answers true for every Throwable passed to it.
 */
internal object BuilderConsumeAllErrorsPredicate: (Throwable) -> Boolean {
    override fun invoke(p1: Throwable): Boolean {
        return true
    }

}
