/*
 * Answers whether a user is logged in by delegating synchronously to AuthRepository.isLoggedIn, so
 * each call reflects the repository's current state.
 */
package com.galrotro.android.auth.core.logic

import com.galrotro.android.auth.core.repository.AuthRepository
import dev.zacsweers.metro.Inject

public interface IsUserLoggedInLogic {
    public operator fun invoke(): Boolean

    @Inject
    public class Impl(
        val repository: AuthRepository,
    ) : IsUserLoggedInLogic {
        override operator fun invoke(): Boolean = repository.isLoggedIn()
    }
}
