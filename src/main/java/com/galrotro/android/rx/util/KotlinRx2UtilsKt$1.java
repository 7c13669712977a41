/*
 * Rx mapping function that hands each value to the shared TabbedVenuesFragment combineLatest
 * INSTANCE and returns whatever its invoke returns, with no checks of its own.
 */
package com.galrotro.android.rx.util;

import com.galrotro.android.ui.fragments.TabbedVenuesFragment$load10UpcomingEventsForVenue$$inlined$combineLatest$1;

import io.reactivex.functions.Function;

public final class KotlinRx2UtilsKt$1 implements Function {
    @Override
    public final Object apply(Object value) {
        return TabbedVenuesFragment$load10UpcomingEventsForVenue$$inlined$combineLatest$1.INSTANCE.invoke(value);
    }
}
