/*
 * Abstract Dagger Provider type with no members of its own.
 */
package com.galrotro.android.dayofevent.repository;

import dagger.internal.Provider;

public abstract class DayOfEventRepositoryModule_ProvideWriteSchedulerFactory implements Provider {

}
