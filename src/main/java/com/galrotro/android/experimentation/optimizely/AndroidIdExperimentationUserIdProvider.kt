package com.galrotro.android.experimentation.optimizely

import com.galrotro.android.androidid.AndroidIdController
import com.galrotro.android.experimentation.Flagging

/**
 * Uses the device's Android id as the experimentation user id.
 */
class AndroidIdExperimentationUserIdProvider(
    private val androidIdController: AndroidIdController,
) : Flagging.UserIdProvider {
    override fun provideUserId(): String = androidIdController.androidId().blockingGet()
}
