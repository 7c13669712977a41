package com.galrotro.android.googleplaces.core.repository

/**
 * Declares no members; lookups live on GooglePlacesRepositoryImpl.
 */
public interface GooglePlacesRepository {

}
