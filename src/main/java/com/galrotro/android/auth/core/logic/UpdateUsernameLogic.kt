package com.galrotro.android.auth.core.logic

import com.galrotro.android.auth.core.repository.AccountRepository
import dev.zacsweers.metro.Inject

/**
 * Metro builds Impl from the injected account repository; it declares no operations.
 */
interface UpdateUsernameLogic {
    @Inject
    public class Impl(
        val accountRepository: AccountRepository,
    ): UpdateUsernameLogic {
    }
}
