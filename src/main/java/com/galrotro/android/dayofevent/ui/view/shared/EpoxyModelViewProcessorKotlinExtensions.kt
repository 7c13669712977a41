/*
 * Adds a reified helper that converts only values whose runtime type is T.
 */
package com.galrotro.android.dayofevent.ui.view.shared

@JvmSynthetic
inline fun <reified T> EpoxyModelViewProcessor<T>.convertIfType() = this.convertIfType {
    // A null value casts to null, which isInstance rejects.
    T::class.isInstance(it as? Any)
}
