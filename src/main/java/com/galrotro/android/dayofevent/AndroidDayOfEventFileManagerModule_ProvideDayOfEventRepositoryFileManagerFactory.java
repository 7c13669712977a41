/*
 * Abstract Dagger Provider type with no members of its own.
 */
package com.galrotro.android.dayofevent;

import dagger.internal.Provider;

public abstract class AndroidDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory implements Provider {

}
