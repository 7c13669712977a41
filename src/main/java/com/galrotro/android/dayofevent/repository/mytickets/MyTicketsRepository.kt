/*
 * Declares a my-tickets repository interface that has no members of its own.
 */
package com.galrotro.android.dayofevent.repository.mytickets

interface MyTicketsRepository
