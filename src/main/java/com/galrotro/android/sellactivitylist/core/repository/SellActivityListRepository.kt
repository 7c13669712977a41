package com.galrotro.android.sellactivitylist.core.repository

/**
 * Repository interface for Sell Activity List operations.
 */
interface SellActivityListRepository
