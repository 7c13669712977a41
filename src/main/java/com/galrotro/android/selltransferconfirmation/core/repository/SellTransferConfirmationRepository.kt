package com.galrotro.android.selltransferconfirmation.core.repository

/**
 * Declares no members, so callers can depend only on the type.
 */
interface SellTransferConfirmationRepository
