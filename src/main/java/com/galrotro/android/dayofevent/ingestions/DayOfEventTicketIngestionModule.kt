/*
 * Marks a Dagger module that as written contributes no bindings.
 */
package com.galrotro.android.dayofevent.ingestions

import dagger.Module

@Module
public class DayOfEventTicketIngestionModule
