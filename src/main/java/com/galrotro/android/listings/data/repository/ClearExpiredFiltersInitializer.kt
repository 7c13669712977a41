/*
 * On app start, if the BACK_TO_YOUR_FILTERS development flag is on, removes expired saved filters
 * from the store on an IO-scheduler thread.
 */
package com.galrotro.android.listings.data.repository

import android.app.Application

import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.db.history.filters.SavedFiltersDtoStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.experimentation.core.model.DevelopmentFlag

import io.reactivex.Completable

class ClearExpiredFiltersInitializer(
    val savedFiltersDTOStore: SavedFiltersDtoStore,
    val rxSchedulerFactory: RxSchedulerFactory2,
    val isDevelopmentFlagEnabled: IsDevelopmentFlagEnabledLogic,
) : AppInitializable {
    override fun invoke(application: Application) {
        if (isDevelopmentFlagEnabled(DevelopmentFlag.BACK_TO_YOUR_FILTERS)) {
            // fromAction defers the delete until subscription, and subscribing with no callbacks
            // lets invoke return before the delete has run.
            Completable.fromAction(savedFiltersDTOStore::deleteExpiredFilters)
                .subscribeOn(rxSchedulerFactory.io())
                .subscribe()
        }
    }
}
