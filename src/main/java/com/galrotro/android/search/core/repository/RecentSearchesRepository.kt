/*
 * Declares a public interface with no members, implemented by RecentSearchesRepositoryImpl.
 */
package com.galrotro.android.search.core.repository

public interface RecentSearchesRepository
