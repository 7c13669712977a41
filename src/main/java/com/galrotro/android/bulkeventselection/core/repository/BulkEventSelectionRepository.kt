package com.galrotro.android.bulkeventselection.core.repository

/**
 * Declares no members, so the grouping calls are only reachable through
 * BulkEventSelectionRepositoryImpl.
 */
interface BulkEventSelectionRepository
