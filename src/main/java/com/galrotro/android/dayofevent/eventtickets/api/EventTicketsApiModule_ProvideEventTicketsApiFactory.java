/*
 * Abstract Dagger Provider type with no members of its own.
 */
package com.galrotro.android.dayofevent.eventtickets.api;

import dagger.internal.Provider;

public abstract class EventTicketsApiModule_ProvideEventTicketsApiFactory implements Provider {

}
