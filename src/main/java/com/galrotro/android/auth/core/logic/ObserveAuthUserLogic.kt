/*
 * Provides a stream of the current auth user, null when there is none, by asking the concrete
 * repository to observe it. MetroFactory builds the Impl from a repository provider.
 */
package com.galrotro.android.auth.core.logic

import com.galrotro.android.auth.core.repository.AuthRepository
import com.galrotro.android.auth.data.repository.AuthRepositoryImpl
import com.galrotro.domain.common.model.user.AuthUser
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.flow.Flow

public interface ObserveAuthUserLogic {
    public suspend operator fun invoke(): Flow<AuthUser?>

    @Inject
    public class Impl(
        private val repository: AuthRepository,
    ) : ObserveAuthUserLogic {
        override suspend operator fun invoke(): Flow<AuthUser?> {
            return (repository as AuthRepositoryImpl).observeAuthUser()
        }

        // Each invoke resolves the provider again and returns a new Impl rather than a shared one.
        public class MetroFactory(
            @JvmField public val repository: Provider<AuthRepository>,
        ) : Provider<Impl> {
            override fun invoke(): Impl = Impl(repository())
        }
    }
}
