/*
 * Empty Dagger module with no provider methods, so it adds no bindings.
 */
package com.galrotro.android.dayofevent.eventtickets

import dagger.Module

@Module
class EventTicketsLegacyModule
