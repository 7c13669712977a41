package com.galrotro.android.auth.core.repository

/**
 * Declares no members, so an implementation needs nothing beyond the type.
 */
public interface AuthLoginRepository {

}
