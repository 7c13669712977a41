/*
 * Dagger module holding a runtime-retained qualifier for telling presenter view-model bindings
 * apart.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import dagger.Module
import javax.inject.Qualifier

@Module
internal class EventTicketsMvpModule {
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PresenterViewModel
}
