/*
 * Backs `updates` with a `PublishRelay`, which the `automaticRefresh` extension casts to and
 * pushes into.
 */
package com.galrotro.android.dayofevent.repository

import com.jakewharton.rxrelay2.PublishRelay

class DayOfEventUpdateNotifierImpl : DayOfEventUpdateNotifier {
    override val updates: PublishRelay<DayOfEventUpdateType> = PublishRelay.create<DayOfEventUpdateType>()
}
