package com.galrotro.android.auth.core.repository

/**
 * Declares no members; callers cast to AuthRepositoryImpl to reach its authController.
 */
public interface AuthRepository {}
