/*
 * Gives each Epoxy model the key used to skip already-shown items.
 */
package com.galrotro.android.ui.recyclerview

import com.airbnb.epoxy.EpoxyModel

/**
 * An id of 0L falls back to hashCode(); otherwise id() is the key.
 */
internal val EpoxyModel<*>.difId: Any get() = if (id() == 0L) hashCode() else id()
