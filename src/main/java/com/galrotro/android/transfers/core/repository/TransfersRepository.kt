package com.galrotro.android.transfers.core.repository

/**
 * Marker type with no members; TransfersRepositoryImpl is bound to it in AppScope.
 */
interface TransfersRepository
