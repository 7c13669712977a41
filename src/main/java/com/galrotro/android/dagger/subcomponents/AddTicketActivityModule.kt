/*
 * Marks AddTicketActivityModule as a Dagger module whose body declares no bindings.
 */
package com.galrotro.android.dagger.subcomponents

import dagger.Module

@Module
class AddTicketActivityModule
