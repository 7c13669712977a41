package com.galrotro.android.dagger.modules

import android.content.Intent

import dagger.Module

/**
 * Holds the Intent given at construction; VenueActivityComponent's builder takes an instance.
 */
@Module
class VenueActivityExtraHandlerModule(val intent: Intent)
