/*
 * Empty abstract Dagger module, so including it adds no bindings.
 */
package com.galrotro.android.dayofevent.eventtickets

import dagger.Module

@Module
abstract class EventTicketsLegacyBindingModule
