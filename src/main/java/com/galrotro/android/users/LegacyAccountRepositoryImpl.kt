/*
 * Exposes the core API's email verification as an Rx Single that yields the authenticated user.
 * Email, timestamp and protected signature are passed through unchanged, and any error arrives
 * through the Single.
 */
package com.galrotro.android.users

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.user.AuthUser
import io.reactivex.Single

public class LegacyAccountRepositoryImpl(
  internal val api: CoreGalroTroApi,
  authController: AuthController,
  rxSchedulerFactory: RxSchedulerFactory2,
) {
  internal val rxSchedulerFactory2: RxSchedulerFactory2 = rxSchedulerFactory

  /**
   * Confirms the email address from a verification link; the caller picks the schedulers.
   */
  public fun verifyEmail(email: String, timestamp: String, signature: ProtectedString): Single<AuthUser> =
    api.verifyEmail(email, timestamp, signature)
}
