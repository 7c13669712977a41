/*
 * Dagger Factory typed to yield the Oolong runtime helper for bulk event selection, parameterized
 * by its message, model and props types with Parcelable as the fourth type argument; the factory
 * takes no constructor arguments and its companion object declares no members.
 */
package com.galrotro.android.bulkeventselection.di

import android.os.Parcelable
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionMessage
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionModel
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

@Suppress(
    "ktlint:standard:no-blank-line-in-list",
    "ktlint:standard:no-consecutive-blank-lines",
)
internal class BulkEventSelectionOolongRuntimeHelper_Module_ProvideBulkEventSelectionOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<BulkEventSelectionMessage, BulkEventSelectionModel, BulkEventSelectionProps, Parcelable>> {
    override fun get(): OolongRuntimeHelper<BulkEventSelectionMessage, BulkEventSelectionModel, BulkEventSelectionProps, Parcelable> =
        throw NullPointerException()

    public companion object
}
