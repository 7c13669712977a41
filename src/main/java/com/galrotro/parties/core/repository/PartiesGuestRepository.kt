/*
 * Declares a repository interface with no members, which other code can implement or inject.
 */
package com.galrotro.parties.core.repository

public interface PartiesGuestRepository
