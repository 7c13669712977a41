/*
 * Dagger module with no provider methods, so it adds no bindings.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import dagger.Module

@Module
class TicketsCarouselMvpModule()
