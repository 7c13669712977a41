package com.galrotro.android.sellactivitydetail.core.repository

/**
 * Declares no members, so fetch and delist are reachable only through the implementation.
 */
interface SellActivityDetailRepository
