/*
 * Turns each Saveable from the upstream flow into an Either holding either a restricted-API
 * failure or the updated AuthUser, emitted one for one in upstream order. A username change goes
 * through the legacy account repository, and its errors become Left values. A name change needs a
 * current verification code and is handed to the fragment's updateName.
 */
package com.galrotro.android.ui.fragments

import arrow.core.Either
import com.galrotro.android.rx.RequestHelper
import com.galrotro.android.ui.fragments.UserEditFragment.Saveable
import com.galrotro.android.users.UpdateAccountParams
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.user.AuthUser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow

internal class UserEditFragmentCreateSaveFlowMap1(
  private val upstream: Flow<Saveable>,
  private val fragment: UserEditFragment,
) : Flow<Either<GalroTroRestrictedApiFailureDomain, AuthUser>> {
  public override suspend fun collect(collector: FlowCollector<Either<GalroTroRestrictedApiFailureDomain, AuthUser>>): Unit {
    upstream.collect(object : FlowCollector<Saveable> {
    public override suspend fun emit(`value`: Saveable) {
      collector.emit(value = value.transform())
    }
  })
  }

  private suspend fun Saveable.transform(): Either<GalroTroRestrictedApiFailureDomain, AuthUser> {
    when (this) {
      is Saveable.Username -> {
        try {
          val params = UpdateAccountParams()
          // Only the "username" key is set, so this request updates just that field.
          params.map.put("username", this.username)
          // first() suspends until the converted observable emits; if it completes without
          // emitting, the NoSuchElementException lands in the catch below and becomes a Left.
          return Either.Right(RequestHelper.toObservable(
              fragment.legacyAccountRepository.updateAccount(params)).asFlow().first())
        } catch (throwable: Throwable) {
          // Cancellation is rethrown so the coroutine still stops, instead of cancellation being
          // reported as an API failure.
          if (throwable is CancellationException) throw throwable
          return Either.Left(GalroTroRestrictedApiFailureDomain.Impl(
              fragment.restrictedApiFailureMapper.mapFromThrowable(throwable)))
        }

      }
      is Saveable.Name -> {
        // Without a usable code the exception escapes collect and ends the flow, unlike username
        // errors, which become values.
        val code: ProtectedString = fragment.verificationRepository.currentUsableVerificationCode() ?: throw
            UserEditFragment.VerificationCodeNotAvailableException
        return fragment.updateName(this.updateNameData, code)
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
