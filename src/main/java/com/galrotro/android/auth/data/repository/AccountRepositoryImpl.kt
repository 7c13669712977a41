/*
 * Performs account edits (email, name, password, phone, username, profile image) through two
 * remote APIs, each on the injected IO dispatcher, and returns the outcome as an Either. Each
 * method wraps its API call in try/catch and turns any thrown Throwable into a Left built from the
 * mapper's result, so request failures come back as values rather than exceptions. The username,
 * profile-image and phone-verification paths also push the user returned by the server into the
 * auth controller after the call succeeds. The other updates hand the result back to the caller
 * without storing it here.
 */
package com.galrotro.android.auth.data.repository

import android.webkit.MimeTypeMap
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.auth.core.entity.UpdateNameData
import com.galrotro.android.auth.core.repository.AccountRepository
import com.galrotro.android.auth.data.api.UserApi
import com.galrotro.android.auth.data.api.UserProfileApi
import com.galrotro.android.contract.AuthController
import com.galrotro.api.model.response.UserAuthResponse
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.user.AuthUser
import dev.zacsweers.metro.Inject
import java.io.File
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Holds no state of its own beyond the injected collaborators; authController is downcast to
 * AuthControllerImpl wherever the stored user or the user ID is needed.
 */
@Inject
public class AccountRepositoryImpl(
  private val userApi: UserApi,
  private val userProfileApi: UserProfileApi,
  private val authController: AuthController,
  private val errorMapper: GalroTroRestrictedApiFailureMapper,
  private val ioDispatcher: IoDispatcher,
) : AccountRepository {

  override suspend fun updateEmailAddress(
    emailAddress: String,
    verificationCode: ProtectedString,
  ): Either<GalroTroRestrictedApiFailureDomain.Impl, AuthUser> {
    return withContext(ioDispatcher) {
      try {
        val user = userApi.updateEmailAddress(
          emailAddress = emailAddress,
          verificationCode = verificationCode,
        )
        user.right()
      } catch (throwable: Throwable) {
        // The mapper picks the failure from the thrown error, and the same wrapping into
        // GalroTroRestrictedApiFailureDomain.Impl is repeated in every method below.
        GalroTroRestrictedApiFailureDomain.Impl(errorMapper.mapFromThrowable(throwable))
          .left()
      }
    }
  }

  override suspend fun updateName(
    updateNameData: UpdateNameData,
    verificationCode: ProtectedString,
  ): Either<GalroTroRestrictedApiFailureDomain.Impl, AuthUser> {
    return withContext(ioDispatcher) {
      try {
        // UpdateNameData selects one of three endpoints: FirstNameOnly sends only the first name,
        // LastNameOnly only the last, and FullName sends both, all with the same verification
        // code; because the when is used as a value with no else branch, a new subtype must be
        // handled here.
        val user = when (updateNameData) {
          is UpdateNameData.FirstNameOnly -> {
            userApi.updateFirstName(
              firstName = updateNameData.firstName,
              verificationCode = verificationCode,
            )
          }
          is UpdateNameData.LastNameOnly -> {
            userApi.updateLastName(
              lastName = updateNameData.lastName,
              verificationCode = verificationCode,
            )
          }

          is UpdateNameData.FullName -> {
            userApi.updateName(
              firstName = updateNameData.firstName,
              lastName = updateNameData.lastName,
              verificationCode = verificationCode,
            )
          }
        }
        user.right()
      } catch (throwable: Throwable) {
        GalroTroRestrictedApiFailureDomain.Impl(errorMapper.mapFromThrowable(throwable))
          .left()
      }
    }
  }

  override suspend fun resendVerifyEmail(
    email: String,
  ): Either<GalroTroRestrictedApiFailureDomain.Impl, Unit> {
    return withContext(ioDispatcher) {
      try {
        userApi.resendVerifyEmail(email)
        // The API's return value is not used; success means only that the call did not throw.
        Unit.right()
      } catch (throwable: Throwable) {
        GalroTroRestrictedApiFailureDomain.Impl(errorMapper.mapFromThrowable(throwable))
          .left()
      }
    }
  }

  override suspend fun updatePassword(
    oldPassword: ProtectedString,
    newPassword: ProtectedString,
    verificationCode: ProtectedString,
    email: String
  ): Either<GalroTroRestrictedApiFailureDomain.Impl, UserAuthResponse> {
    return withContext(ioDispatcher) {
      try {
        // The scope string is sent unchanged with the password change, and the raw
        // UserAuthResponse is returned without this method storing it anywhere.
        userApi.changePassword(
          password = oldPassword,
          newPassword = newPassword,
          verificationCode = verificationCode,
          email = email,
          scope = "offline_access,email,readwrite"
        ).right()
      } catch (throwable: Throwable) {
        GalroTroRestrictedApiFailureDomain.Impl(errorMapper.mapFromThrowable(throwable))
          .left()
      }
    }
  }

  override suspend fun updatePhoneNumber(
    phoneNumber: String,
    verificationCode: ProtectedString,
  ): Either<GalroTroRestrictedApiFailureDomain.Impl, AuthUser> {
    return withContext(ioDispatcher) {
      try {
        userApi.updatePhoneNumber(
          phoneNumber = phoneNumber,
          verificationCode = verificationCode,
        ).right()
      } catch (throwable: Throwable) {
        GalroTroRestrictedApiFailureDomain.Impl(errorMapper.mapFromThrowable(throwable))
          .left()
      }
    }
  }

  override suspend fun updateUsername(username: String): Either<GalroTroRestrictedApiFailureDomain.Impl, Unit> {
    return withContext(ioDispatcher) {
      try {
        // The controller is updated only after the server accepts the new username; if the cast or
        // setUpdatedUser throws, that is mapped to a Left just like an API error.
        val response = userProfileApi.updateUsername(username)
        (authController as AuthControllerImpl).setUpdatedUser(response)
        Unit.right()
      } catch (throwable: Throwable) {
        GalroTroRestrictedApiFailureDomain.Impl(errorMapper.mapFromThrowable(throwable))
          .left()
      }
    }
  }

  override suspend fun uploadProfileImage(
    imageFile: File
  ): Either<GalroTroRestrictedApiFailureDomain.Impl, Unit> {
    return withContext(ioDispatcher) {
      try {
        // The user ID is read from the controller's Rx source and awaited; an empty value throws
        // here, inside the try, so the method returns a Left and no upload is attempted.
        val sgUserId = (authController as AuthControllerImpl).sgUserId().await().orNull()
          ?: throw IllegalStateException("No user ID available")
        // The media type is built from the path's extension, so /cache/avatar.png gives png and
        // the type image/png, while the multipart filename below stays profile-image.jpg whatever
        // the file type.
        val extension = MimeTypeMap.getFileExtensionFromUrl(imageFile.absolutePath)
        val requestFile = imageFile.asRequestBody("image/$extension".toMediaTypeOrNull())
        val response = userProfileApi.uploadProfileImage(
          userId = sgUserId,
          profileImage = MultipartBody.Part.createFormData(
            "profile_image",
            "profile-image.jpg",
            requestFile
          )
        )
        (authController as AuthControllerImpl).setUpdatedUser(response)
        Unit.right()
      } catch (throwable: Throwable) {
        GalroTroRestrictedApiFailureDomain.Impl(errorMapper.mapFromThrowable(throwable))
          .left()
      }
    }
  }

  override suspend fun resendVerifyPhone(
    phoneNumber: String,
  ): Either<GalroTroRestrictedApiFailureDomain.Impl, Unit> {
    return withContext(ioDispatcher) {
      try {
        userApi.resendVerifyPhone(phoneNumber)
        // As with the email resend, success means only that the request did not throw.
        Unit.right()
      } catch (throwable: Throwable) {
        GalroTroRestrictedApiFailureDomain.Impl(errorMapper.mapFromThrowable(throwable))
          .left()
      }
    }
  }

  override suspend fun verifyPhone(
    phoneNumber: String,
    verificationCode: ProtectedString,
  ): Either<GalroTroRestrictedApiFailureDomain.Impl, AuthUser> {
    return withContext(ioDispatcher) {
      // The try is used as an expression: on failure it returns the Left from withContext early,
      // so setUpdatedUser is skipped entirely.
      val updatedUser = try {
        userApi.verifyPhone(phoneNumber, verificationCode)
      } catch (throwable: Throwable) {
        return@withContext GalroTroRestrictedApiFailureDomain.Impl(errorMapper.mapFromThrowable(throwable))
          .left()
      }
      // Only the API call is guarded; updating the stored user happens after success
      (authController as AuthControllerImpl).setUpdatedUser(updatedUser)
      // Returns the same user object that was just passed to the controller.
      updatedUser.right()
    }
  }
}
