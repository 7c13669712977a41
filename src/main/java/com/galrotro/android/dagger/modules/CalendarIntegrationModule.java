/*
 * Declares no fields or methods; its instances are handed to the calendar-integration factory's
 * create method.
 */
package com.galrotro.android.dagger.modules;

public final class CalendarIntegrationModule {
}
