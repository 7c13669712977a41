package com.galrotro.android.db

import android.app.Application
import com.galrotro.android.analytics.crashing.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.history.LocalHistoryDatabase
import com.galrotro.android.history.LocalHistoryDatabaseImpl
import dagger.Module

/**
 * Dagger module for the local history database; the companion object declares nothing.
 */
@Module
abstract class DatabaseModule {

    /**
     * The ORMLite database holding recent locations and recent searches.
     */
    fun provideLocalHistoryDatabse(application: Application, logger: Logger, crashReporter: CrashReporter): LocalHistoryDatabase =
        LocalHistoryDatabaseImpl(application, logger, crashReporter)

    companion object
}
