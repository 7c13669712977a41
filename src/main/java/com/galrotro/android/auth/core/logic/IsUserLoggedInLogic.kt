package com.galrotro.android.auth.core.logic

import com.galrotro.android.auth.core.repository.AuthRepository
import dev.zacsweers.metro.Inject

public interface IsUserLoggedInLogic {
    @Inject
    public class Impl(
        val repository: AuthRepository,
    ) : IsUserLoggedInLogic
}
