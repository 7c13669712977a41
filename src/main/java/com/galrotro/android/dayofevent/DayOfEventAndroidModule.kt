/*
 * Dagger module that supplies the weather attribution, ticket notification support and calendar
 * router as empty objects with no overrides. It also supplies a feature switch whose ticket stack
 * flag comes from an experiment assignment.
 */
package com.galrotro.android.dayofevent

import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.dayofevent.eventtickets.EventTicketsSupportsNotifications
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.experimentation.core.model.Experiment
import io.reactivex.Single
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.rally.view.legacy.widgets.weather.WeatherAttribution
import dagger.Module
import dagger.Provides

@Module
class DayOfEventAndroidModule {
    @Provides
    fun provideWeatherAttribution(): WeatherAttribution {
        return object : WeatherAttribution {}
    }

    @Provides
    fun provideEventTicketsSupportsNotifications(): EventTicketsSupportsNotifications {
        return object : EventTicketsSupportsNotifications {}
    }

    @Provides
    fun provideCalendarRouter(): CalendarRouter {
        return object : CalendarRouter {}
    }

    @Provides
    fun provideDayOfEventFeatureSwitch(getExperimentAssignment: GetExperimentAssignmentLogic): DayOfEventFeatureSwitch {
        return object : DayOfEventFeatureSwitch {
            /**
             * fromCallable defers the experiment lookup until subscription and repeats it on every
             * subscribe, so each subscriber sees the assignment as it is at that moment.
             */
            override val isTicketStackEnabled: Single<Boolean> =
                Single.fromCallable { getExperimentAssignment(Experiment.ShowTicketStack) }
        }
    }
}
