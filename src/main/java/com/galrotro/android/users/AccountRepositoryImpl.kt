/*
 * Implements AccountRepository on top of CoreGalroTroApi. Each call except verifyEmail wraps the
 * API Single in a RequestImpl built with the factory's api and main schedulers. updateAccount,
 * uploadProfileImage and verifyPhone first fetch the user id or call the API, then pass the
 * returned user to authController.setUpdatedUser on success; updatePhone reuses updateAccount, so
 * it does the same.
 */
package com.galrotro.android.users

import android.webkit.MimeTypeMap
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.data.account.UpdateAccountParams
import com.galrotro.android.rx.RequestImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.constraint.ProtectedString
import io.reactivex.Single
import java.io.File

class AccountRepositoryImpl(
    val api: CoreGalroTroApi,
    val authController: AuthController,
    val rxSchedulerFactory2: RxSchedulerFactory2,
) : AccountRepository {

    override fun changePassword(
        currentPassword: ProtectedString?,
        password: ProtectedString?,
        passwordConfirmation: String?
    ): RequestImpl<*> {
        return RequestImpl(
            api.changePassword(
                currentPassword,
                password,
                passwordConfirmation
            ),
            rxSchedulerFactory2.api(),
            rxSchedulerFactory2.main()
        )
    }

    override fun changePasswordReset(
        password: ProtectedString?,
        passwordConfirmation: ProtectedString?
    ): RequestImpl<*> {
        return RequestImpl(
            api.changePasswordReset(
                password,
                passwordConfirmation
            ),
            rxSchedulerFactory2.api(),
            rxSchedulerFactory2.main()
        )
    }

    override fun resendVerifyEmail(email: String?): RequestImpl<*> {
        return RequestImpl(api.resendVerifyEmail(email), rxSchedulerFactory2.api(), rxSchedulerFactory2.main())
    }

    override fun resendVerifyPhone(phoneNumber: String): RequestImpl<*> {
        return RequestImpl(api.resendVerifyPhone(phoneNumber), rxSchedulerFactory2.api(), rxSchedulerFactory2.main())
    }

    override fun updateAccount(updateAccountParams: UpdateAccountParams): RequestImpl<*> {
        // The flatMap lambda runs only when sgUserId emits, so the params map is copied then, not
        // at call time; a missing id becomes 0 here.
        val accountUpdate = authController.sgUserId()
            .flatMap { userId -> api.updateAccount(userId.orNull() ?: 0, HashMap(updateAccountParams.map)) }
            .doOnSuccess { user -> authController.setUpdatedUser(user) }
        return RequestImpl(accountUpdate, rxSchedulerFactory2.api(), rxSchedulerFactory2.main())
    }

    override fun updateEmail(password: ProtectedString?, email: String?): RequestImpl<*> {
        return RequestImpl(api.updateEmail(password, email), rxSchedulerFactory2.api(), rxSchedulerFactory2.main())
    }

    override fun updatePhone(phone: String?): RequestImpl<*> {
        val params = UpdateAccountParams()
        // Only the "mobile_phone" key is set; a null phone goes into the map as a null value.
        params.map["mobile_phone"] = phone
        return updateAccount(params)
    }

    override fun uploadProfileImage(file: File?): RequestImpl<*> {
        val uploadProfilePhoto = authController.sgUserId()
            .flatMap {
                api.uploadProfilePhoto(
                    it.orNull(),
                    file,
                    MimeTypeMap.getFileExtensionFromUrl(file?.absolutePath)
                )
            }
            .doOnSuccess { user -> authController.setUpdatedUser(user) }
        return RequestImpl(uploadProfilePhoto, rxSchedulerFactory2.api(), rxSchedulerFactory2.main())
    }

    override fun verifyEmail(
        email: String,
        timestamp: String,
        signature: ProtectedString
    ): Single<*> {
        // Returned without RequestImpl or schedulers and without updating the auth controller's
        // user.
        return api.verifyEmail(email, timestamp, signature)
    }

    override fun verifyPhone(code: ProtectedString, phoneNumber: String): RequestImpl<*> {
        // The API takes the phone number first and the code second, the reverse of this method's
        // parameters.
        val verifyPhone = api.verifyPhone(phoneNumber, code)
            .doOnSuccess { user -> authController.setUpdatedUser(user) }
        return RequestImpl(verifyPhone, rxSchedulerFactory2.api(), rxSchedulerFactory2.main())
    }
}
