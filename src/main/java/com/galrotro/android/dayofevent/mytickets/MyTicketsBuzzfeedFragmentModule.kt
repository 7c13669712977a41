/*
 * Empty Dagger module; it provides no bindings of its own.
 */
package com.galrotro.android.dayofevent.mytickets

import dagger.Module

@Module
class MyTicketsBuzzfeedFragmentModule
