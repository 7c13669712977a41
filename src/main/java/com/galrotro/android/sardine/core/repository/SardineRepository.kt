package com.galrotro.android.sardine.core.repository

/**
 * Declares only the session key; callers of trackFlowStart need SardineRepositoryImpl.
 */
public interface SardineRepository {
    public val sessionKey: String
}
