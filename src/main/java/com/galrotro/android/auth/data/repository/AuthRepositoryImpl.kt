/*
 * Adapts the injected auth controller for the repository. Login state is read directly from it.
 * The controller's Rx user updates are turned into Flows of the user and of session presence. A
 * refresh fetches the user from the API and stores it back into the controller.
 */
package com.galrotro.android.auth.data.repository

import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.auth.core.repository.AuthRepository
import com.galrotro.android.auth.data.api.AuthApi
import com.galrotro.android.contract.AuthController
import com.galrotro.domain.common.model.user.AuthUser
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

@Inject
public class AuthRepositoryImpl(
    val authController: AuthController,
    private val authApi: AuthApi,
) : AuthRepository {

    override fun isLoggedIn(): Boolean = authController.isLoggedIn

    override fun observeAuthUser(): Flow<AuthUser?> {
        // Requires the controller to be AuthControllerImpl at runtime; any other implementation
        // makes this cast throw ClassCastException.
        return (authController as AuthControllerImpl).authUserUpdates()
            .asFlow()
            .map { it.orNull() }
    }

    override fun observeSession(): Flow<Boolean> {
        return (authController as AuthControllerImpl).authUserUpdates()
            .asFlow()
            .map { it.orNull() != null }
    }

    // Failures are swallowed; the stored user is only replaced on success.
    override suspend fun refreshAuthUser() {
        runCatching {
            authApi.meExtended(null)
        }.onSuccess {
            (authController as AuthControllerImpl).setUpdatedUser(it)
        }
    }

    public class MetroFactory(
        @JvmField public val authController: Provider<AuthController>,
        @JvmField public val authApi: Provider<AuthApi>,
    ) : Provider<AuthRepositoryImpl> {
        /**
         * Both providers are resolved on every invoke call, so each call builds a new repository.
         */
        override fun invoke(): AuthRepositoryImpl = AuthRepositoryImpl(authController(), authApi())
    }
}
