/*
 * Declares a Dagger module with no bindings or members as written.
 */
package com.galrotro.android.dayofevent.eventtickets

import dagger.Module

@Module
class EventTicketsFragmentModule
