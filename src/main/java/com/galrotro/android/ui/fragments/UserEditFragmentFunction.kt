/*
 * Provides several Rx steps for UserEditFragment as one function object, chosen by classId. These
 * steps are reading the auth user and building Observables that work on a picked image File.
 * Branch 0 builds its flatMap from this same class with classId 3, which lands in the else branch.
 */
package com.galrotro.android.ui.fragments

import arrow.core.Option
import com.galrotro.android.rx.RequestHelper
import com.galrotro.android.rx.RequestImpl
import com.galrotro.android.rx.RxUtilsCallable
import com.galrotro.android.ui.views.SettingsCardViewConsumer
import com.galrotro.android.users.LegacyAccountRepositoryFunction
import com.galrotro.android.utilities.KotlinRxUtilsFunction
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.domain.common.preferences.MapPrefFunction
import io.reactivex.Observable
import java.io.File

class UserEditFragmentFunction(
    val fragment: UserEditFragment,
    val classId: Int
) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val file = p1 as File
                // When the stream terminates, by completion or by error, FragmentCompletionAction
                // classId 0 invokes the wrapped SearchFragmentFileAction built from this file.
                return Observable.just<File>(file).flatMap(UserEditFragmentFunction(fragment, 3).let { VenueFragmentFunctionAdapter(it, 11) }).doOnTerminate(
                    SearchFragmentFileAction(file, 2)
                        .let { FragmentCompletionAction(it, 0) }
                )
            }
            1 -> {
                // An empty Option sets fragment.user to null. Unit is returned only to satisfy the
                // Any? result type.
                p1 as Option<AuthUser>
                val user = p1.orNull()
                fragment.user = user
                return Unit
            }
            2 -> {
                val file = p1 as File
                return Observable.fromCallable(RxUtilsCallable(17, fragment, file))
            }
            else -> {
                val file = p1 as File

                val legacyAccountRepository = fragment.legacyAccountRepository

                // The sgUserId result is flatMapped together with the file. The request is wrapped
                // in RequestImpl with the factory's api and main schedulers, then turned into an
                // Observable for branch 0's flatMap.
                return legacyAccountRepository
                    .authController
                    .sgUserId()
                    .flatMap(
                        MapPrefFunction(9, legacyAccountRepository, file)
                            .let { KotlinRxUtilsFunction(it, 8) }
                    )
                    .doOnSuccess(
                        LegacyAccountRepositoryFunction(legacyAccountRepository, 1)
                            .let { SettingsCardViewConsumer(26, it) },
                    )
                    .let {
                        val rxSchedulerFactory2 = legacyAccountRepository.rxSchedulerFactory2
                        RequestImpl(it, rxSchedulerFactory2.api(), rxSchedulerFactory2.main())
                    }
                    .let(RequestHelper::toObservable)
            }
        }
    }
}
