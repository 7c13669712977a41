package com.galrotro.android.auth.core.logic

import com.galrotro.android.auth.core.repository.AccountRepository
import dev.zacsweers.metro.Inject

public interface ResendVerifyPhoneLogic {
    @Inject
    public class Impl(
        val accountRepository: AccountRepository,
    ) : ResendVerifyPhoneLogic
}
