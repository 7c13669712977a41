package com.galrotro.android.transfers

/**
 * Declares no members; TransferDeclineWorker casts it to TransfersControllerImpl to call decline.
 */
public interface TransfersController
