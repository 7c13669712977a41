package com.galrotro.android.sardine.core.repository

/**
 * Declares no members; callers of trackFlowStart need SardineRepositoryImpl.
 */
public interface SardineRepository
