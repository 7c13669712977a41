/*
 * Declares the member-less parties repository type that the party logic classes receive by
 * injection.
 */
package com.galrotro.parties.core.repository

public interface PartiesRepository
