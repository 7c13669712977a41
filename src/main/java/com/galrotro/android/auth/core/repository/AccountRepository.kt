package com.galrotro.android.auth.core.repository

/**
 * Declares no members; logic classes cast it to AccountRepositoryImpl to reach calls.
 */
public interface AccountRepository {}
