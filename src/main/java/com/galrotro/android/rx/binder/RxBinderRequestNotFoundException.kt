package com.galrotro.android.rx.binder

/**
 * Error emitted when no bound request was found for a certain id
 */
class RxBinderRequestNotFoundException(val id: Int) : Exception() {
    /**
     * The exception carries no message, so the id is reported only through toString.
     */
    override fun toString(): String = "RxBinderRequestNotFoundException(id: $id)"
}
