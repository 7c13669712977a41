/*
 * Exposes the single-use token repository as a public property; the interface itself declares no
 * operations.
 */
package com.galrotro.android.auth.core.logic

import com.galrotro.android.auth.core.repository.SingleUseTokenRepository
import dev.zacsweers.metro.Inject

public interface FetchSingleUseTokenLogic {
    @Inject
    public class Impl(
        public val repository: SingleUseTokenRepository,
    ) : FetchSingleUseTokenLogic
}
