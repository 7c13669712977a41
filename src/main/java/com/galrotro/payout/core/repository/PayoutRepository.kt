package com.galrotro.payout.core.repository

/**
 * Declares no members; the add and edit calls exist only on PayoutRepositoryImpl.
 */
interface PayoutRepository
