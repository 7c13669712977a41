/*
 * Builds the Oolong runtime helper for the venue-area legend screen from its presentation and
 * three coroutine dispatchers, so the screen's runtime can run work on main, IO and a
 * no-parallelism computation dispatcher.
 */
package com.galrotro.event.di

import android.os.Parcelable

import com.galrotro.android.venueareas.presentation.legend.Message
import com.galrotro.android.venueareas.presentation.legend.Model
import com.galrotro.android.venueareas.presentation.legend.Props
import com.galrotro.android.venueareas.presentation.legend.VenueAreaLegendPresentation
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.oolong.android.OolongRuntimeHelper

import dev.zacsweers.metro.Provides

public interface EventDagger_VenueAreaLegendScreen_RuntimeHelperModule {

    public companion object {
        /**
         * Arguments go to the constructor in the order presentation, no-parallelism computation
         * dispatcher, main, then IO, which differs from this method's parameter order.
         */
        @Provides
        internal fun provideOolongRuntimeHelper(
            presentation: VenueAreaLegendPresentation,
            ioDispatcher: IoDispatcher,
            mainDispatcher: MainDispatcher,
            noParallelismComputationDispatcher: NoParallelismComputationDispatcher,
        ): OolongRuntimeHelper<Message, Model, Props, Parcelable> =
            OolongRuntimeHelper(presentation, noParallelismComputationDispatcher, mainDispatcher, ioDispatcher)
    }
}
