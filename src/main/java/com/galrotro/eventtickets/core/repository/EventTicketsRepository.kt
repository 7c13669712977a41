package com.galrotro.eventtickets.core.repository

/**
 * Declares no members. The logic classes cast it to EventTicketsRepositoryImpl.
 */
interface EventTicketsRepository
