package com.galrotro.android.transactions.core.repository

/**
 * Declares no members. Fetching is defined only on TransactionsRepositoryImpl.
 */
interface TransactionsRepository
