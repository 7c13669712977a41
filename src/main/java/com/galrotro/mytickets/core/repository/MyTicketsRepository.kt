package com.galrotro.mytickets.core.repository

/**
 * Declares no members; observeMyTickets lives on the implementing class, so callers need that type
 * to reach it.
 */
public interface MyTicketsRepository
