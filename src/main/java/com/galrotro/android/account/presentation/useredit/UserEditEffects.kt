/*
 * Side effects for the user-edit screen. Each effect returns a suspend lambda that receives a send
 * callback and reports its outcome as a Message. Saving updates the name before the username, and
 * the name update needs a current verification code. Photo upload copies the picked URI into a
 * cache file, uploads it, then deletes the file. Navigation runs on the main dispatcher, and the
 * remaining UserEditProvidedEffects members are delegated to the helper's proxy.
 */
package com.galrotro.android.account.presentation.useredit

import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import arrow.core.Either
import com.galrotro.android.auth.core.entity.UpdateNameData
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.auth.core.logic.UpdateNameLogic
import com.galrotro.android.auth.core.logic.UpdateUsernameLogic
import com.galrotro.android.auth.core.logic.UploadProfileImageLogic
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.contract.navigation.destination.SettingsNavDestination
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditDataField
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.twofactor.core.repository.TwoFactorVerificationRepository
import dev.zacsweers.metro.Inject
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull

@Inject
public class UserEditEffects(
      providedEffectsHelper: ProvidedEffectsHelper<UserEditProvidedEffects>,
      private val application: Application,
      private val observeAuthUserLogic: ObserveAuthUserLogic,
      private val updateNameLogic: UpdateNameLogic,
      private val updateUsernameLogic: UpdateUsernameLogic,
      private val uploadProfileImageLogic: UploadProfileImageLogic,
      private val verificationRepository: TwoFactorVerificationRepository,
      private val authLogoutController: AuthLogoutController,
      private val navigator: Navigator,
      private val mainDispatcher: MainDispatcher,
      private val cameraImageUriCreator: CameraImageUriCreator,
    ) : UserEditProvidedEffects by providedEffectsHelper.proxied() {

  /**
   * Always targets the same file, filesDir/profile/take_image.jpg, so each capture overwrites the
   * last. mkdirs creates the profile folder the first time.
   */
  fun createCameraImageUri(): suspend CoroutineScope.((Message) -> Unit) -> Unit = { send ->
      val context = application

      val file = File(context.filesDir, "profile${File.separator}take_image.jpg")
      file.parentFile?.mkdirs()

      val uri = runCatching {
          // The authority passed is the package name, so it must match a FileProvider declared
          // with that authority whose paths cover this folder. Otherwise getUriForFile throws and
          // the catch below runs.
          FileProvider.getUriForFile(context, context.packageName, file)
      }.getOrElse {
          // Fall back to a plain file URI when FileProvider cannot provide one
          Uri.fromFile(file)
      }
      send(Message.OnCameraImageUriCreated(uri))
  }


  /**
   * Navigates to the settings destination on the main dispatcher and sends no message.
   */
  fun navigateBack(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
      withContext(mainDispatcher) {
          navigator.navigate(SettingsNavDestination.Default)
      }
  }


  /**
   * Runs blocking I/O on the caller's thread. It reuses one fixed cache file name, so a later call
   * overwrites an earlier copy. Failures to open or copy are thrown to the caller rather than
   * returned.
   */
  fun copyUriToTempFile(uri: Uri): File {
      val filesDir = File(application.cacheDir, "profile-upload")
      filesDir.mkdirs()

      val file = File(filesDir, "profile_image.jpg")

      // The resolver may return null, for example when the provider crashed. That case becomes the
      // IOException below.
      val inputStream = application.contentResolver.openInputStream(uri)
      if (inputStream != null) {
          inputStream.use { input ->
              file.outputStream().use { output ->
                  input.copyTo(output)
              }
          }
      } else {
          throw IOException("Unable to open input stream for URI: $uri")
      }

      return file
  }

  /**
   * Wraps executeSave so that any thrown exception also ends as a SaveResult.Failure. The screen
   * therefore always gets exactly one of the four messages.
   */
  fun submitSave(
      nameData: UpdateNameData?,
      username: String?,
      editingFields: List<TsmEnumUserIdInfoEditDataField>,
  ): suspend CoroutineScope.((Message) -> Unit) -> Unit = { send ->
      val result = try {
          executeSave(nameData, username, editingFields)
      } catch (@Suppress("TooGenericExceptionCaught") exception: Exception) {
          // The exception is nested as General, then Unknown, so it has the same shape as an API
          // failure returned by the save logic.
          SaveResult.Failure(
              domain = GalroTroRestrictedApiFailureDomain.Impl(
                  failure = GalroTroRestrictedApiFailureDomain.Failure.General(
                      failure = GalroTroApiFailureDomain.Failure.Unknown(
                          failure = UnknownDomain.Failure(exception)
                      )
                  )
              ),
              editingFields = editingFields,
          )
      }

      when (result) {
          is SaveResult.Success -> {
              send(Message.OnSaveSuccess(result.editingFields))
          }
          is SaveResult.Failure -> send(Message.OnSaveFailure(result.domain, result.editingFields))
          is SaveResult.TwoFactorRequired -> send(Message.OnTwoFactorRequired)
          is SaveResult.Unauthorized -> send(Message.OnUnauthorized)
      }
  }

  /**
   * Saves in a fixed order: name first, then username, and it stops at the first failure. If the
   * name saves but the username fails, the result is Failure even though the name change already
   * went through. With both arguments null, it returns Success at once without any call.
   */
  suspend fun executeSave(
      nameData: UpdateNameData?,
      username: String?,
      editingFields: List<TsmEnumUserIdInfoEditDataField>,
  ): SaveResult {
      if (nameData != null) {
          // When no usable verification code is held, it returns TwoFactorRequired before calling
          // anything. The code is passed to the name update as its password argument.
          val token = verificationRepository.currentUsableVerificationCode.value
              ?: return SaveResult.TwoFactorRequired

          when (val nameResult = updateNameLogic(data = nameData, password = token)) {
              is Either.Left -> {
                  // Unauthorized maps to SaveResult.Unauthorized. Every General failure keeps the
                  // whole domain so the screen can show it.
                  return when (val failure = nameResult.a.failure) {
                      is GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> {
                          SaveResult.Unauthorized
                      }
                      is GalroTroRestrictedApiFailureDomain.Failure.General -> {
                          SaveResult.Failure(
                              domain = nameResult.a,
                              editingFields = editingFields,
                          )
                      }
                  }
              }
              is Either.Right -> Unit
          }
      }

      // This step is reached only when the name was absent or saved without error.
      if (username != null) {
          when (val usernameResult = updateUsernameLogic(newUsername = username)) {
              is Either.Left -> {
                  return when (val failure = usernameResult.a.failure) {
                      is GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> {
                          SaveResult.Unauthorized
                      }
                      is GalroTroRestrictedApiFailureDomain.Failure.General -> {
                          SaveResult.Failure(
                              domain = usernameResult.a,
                              editingFields = editingFields,
                          )
                      }
                  }
              }
              is Either.Right -> Unit
          }
      }

      // Success carries editingFields back so the screen knows which fields were saved.
      return SaveResult.Success(editingFields)
  }

  /**
   * Navigates to settings first and then logs out, both on the main dispatcher.
   * isStillAuthenticated is false, which tells the logout controller the session is no longer
   * valid.
   */
  fun navigateToAuth(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
      withContext(mainDispatcher) {
          navigator.navigate(SettingsNavDestination.Default)
          authLogoutController.logOut(isStillAuthenticated = false)
      }
  }

  /**
   * Pops the current screen, then pushes two-factor verification with ChangeName as the target
   * destination.
   */
  fun presentTwoFactorVerification(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
      withContext(mainDispatcher) {
          navigator.navigate(GoBackNavDestination)
          navigator.navigate(
              TwoFactorVerificationNavDestination(
                  args = TwoFactorVerificationNavDestination.Args(
                      targetDestination = TwoFactorVerificationNavDestination.TargetDestination.ChangeName,
                  )
              )
          )
      }
  }

  fun uploadPhoto(photoUri: Uri): suspend CoroutineScope.((Message) -> Unit) -> Unit = { send ->
      try {
          // If the copy throws, no temp file reference exists. The outer catch turns that error
          // into an upload failure.
          val tempFile = copyUriToTempFile(photoUri)

          // The finally block deletes the temp file whether the upload returns or throws. A thrown
          // upload error still reaches the outer catch.
          try {
              when (val result = uploadProfileImageLogic(tempFile)) {
                  is Either.Right -> {
                      send(Message.OnPhotoUploadSuccess)
                  }
                  is Either.Left -> {
                      send(Message.OnPhotoUploadFailure(result.a))
                  }
              }
          } finally {
              if (tempFile.exists()) {
                  tempFile.delete()
              }
          }
      } catch (@Suppress("TooGenericExceptionCaught") exception: Exception) {
          // Wraps the exception the same way submitSave does, so the screen handles every upload
          // failure through OnPhotoUploadFailure.
          val domain = GalroTroRestrictedApiFailureDomain.Impl(
              failure = GalroTroRestrictedApiFailureDomain.Failure.General(
                  failure = GalroTroApiFailureDomain.Failure.Unknown(
                      failure = UnknownDomain.Failure(exception)
                  )
              )
          )
          send(Message.OnPhotoUploadFailure(domain))
      }
  }

  /**
   * Sends only the first non-null user and then finishes, so it does not keep watching. If the
   * flow completes without a non-null user, it sends null.
   */
  fun observeAuthUser(): suspend CoroutineScope.((Message) -> Unit) -> Unit = { send ->
      val authUser = observeAuthUserLogic().filterNotNull().firstOrNull()
      send(Message.OnAuthUserUpdated(authUser))
  }
}
