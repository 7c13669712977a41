package com.galrotro.android.ticket

import dagger.Module

/**
 * Abstract Dagger module; neither it nor its companion declares any bindings.
 */
@Module
abstract class TicketsModule {
    companion object
}
