/*
 * An empty Dagger module, with no bindings or provider methods.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import dagger.Module

@Module
class MyTicketsMvpModule
