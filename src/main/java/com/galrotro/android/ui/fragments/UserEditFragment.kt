/*
 * Lets the signed-in user edit their first name, last name, username and profile photo. onResume
 * subscribes to auth-user updates, and setUser caches the latest user in the parcelable fragment
 * state. Saving compares the trimmed fields with that cached user, queues one Saveable per changed
 * kind and runs them on the io scheduler; SaveProfileObserver then either leaves the screen or
 * hands the error to handleFailure. The photo path goes from a popup menu to the camera (after a
 * permission check) or the gallery, then to crop, then uploadFile. The two callback-id holders in
 * the state let pending crop and upload streams be reattached in onAfterCreateView when the view
 * is recreated.
 */
package com.galrotro.android.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.FileProvider
import com.galrotro.android.R
import com.galrotro.android.auth.core.entity.UpdateNameData
import com.galrotro.android.auth.core.logic.UpdateNameLogic
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.dagger.injectors.UserEditFragmentInjector
import com.galrotro.android.databinding.FragmentUserEditBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.Rx2LoggerTransformer
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.RxBinders
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.users.LegacyAccountRepositoryImpl
import com.galrotro.android.utilities.setUpScreenViewTracker
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumUserIdInfoDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditUiOrigin
import com.galrotro.java.tracker.TsmUserIdInfoEditError
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.galrotro.twofactor.core.repository.TwoFactorVerificationRepository
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
class UserEditFragment : TopFragment<UserEditFragment.UserEditFragmentState, UserEditFragmentInjector>() {

  @Inject
  lateinit var authController: AuthController

  @Inject
  lateinit var authLogoutController: AuthLogoutController

  @Inject
  lateinit var imageLoader: SgImageLoader

  /**
   * Used for three things: the username update, its confirmation headers, and uploading the
   * profile image.
   */
  @Inject
  lateinit var legacyAccountRepository: LegacyAccountRepositoryImpl

  @Inject
  lateinit var mainDispatcher: MainDispatcher

  @Inject
  lateinit var navigator: ActivitySafeNavigator

  @Inject
  lateinit var noParallelismComputationDispatcher: NoParallelismComputationDispatcher

  @Inject
  lateinit var permissionChecker: PermissionChecker

  @Inject
  lateinit var restrictedApiFailureMapper: GalroTroRestrictedApiFailureMapper

  @Inject
  lateinit var rxBinder: RxBinder2

  @Inject
  lateinit var rxSched: RxSchedulerFactory2

  @Inject
  lateinit var updateName: UpdateNameLogic

  @Inject
  lateinit var verificationRepository: TwoFactorVerificationRepository

  /**
   * Assigned in onCreateCustomView; setUser, the save-button helpers and every observer write to
   * it, so they must run only after the view has been created.
   */
  lateinit var binding: FragmentUserEditBinding

  /**
   * Kept as a field so that, after the camera permission is granted, onRequestPermissionsResult
   * can relaunch the same intent with its EXTRA_OUTPUT.
   */
  var takePictureIntent: Intent? = null
  /**
   * The camera writes the full-size photo to this file through a FileProvider uri; a successful
   * capture then sends this file to crop.
   */
  lateinit var fileTakeImage: File
  /**
   * After a successful crop this file is uploaded, and after a successful upload it is decoded for
   * display.
   */
  lateinit var fileProfileImage: File

  override fun injectSelf(userEditFragmentInjector: UserEditFragmentInjector) {
    userEditFragmentInjector.inject(this)
  }

  /**
   * The first holder tracks the stream that prepares an image for crop, and the second tracks the
   * upload. A null lastAuthUser means no user has been received yet, and both field lists start
   * empty.
   */
  override fun createInitialState(): UserEditFragmentState {
    return UserEditFragmentState(
      RxBinder2.StateCallbackIdHolder(),
      RxBinder2.StateCallbackIdHolder(),
      null,
      arrayListOf(),
      arrayListOf(),
    )
  }

  override fun onCreate() {
    setUpScreenViewTracker {
      ScreenTracker().apply {
        screenName = "profile_edit"
        screenType = "user"
      }
    }
  }

  /**
   * FIRST and RECREATION both resubscribe fresh observers to any work tracked under the two
   * holders, so a result produced while the previous view existed reaches the current one.
   */
  override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState) {
    when (fragmentCreationState) {
      BaseGalroTroFragment.FragmentCreationState.INITIAL -> {
        // no op
      }
      BaseGalroTroFragment.FragmentCreationState.FIRST -> {
        rebind(rxBinder, this, fragmentState.stateSaveImage)
          .subscribe(CreateLaunchCropObserver())

        rebind(rxBinder, this, fragmentState.uploadImage)
          .subscribe(UploadImageObserver())
      }
      BaseGalroTroFragment.FragmentCreationState.RECREATION -> {
        rebind(rxBinder, this, fragmentState.stateSaveImage)
          .subscribe(CreateLaunchCropObserver())

        rebind(rxBinder, this, fragmentState.uploadImage)
          .subscribe(UploadImageObserver())
      }
    }
  }

  override fun onCreateCustomView(
    inflater: LayoutInflater,
    viewContainer: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // attachToParent is false because the fragment machinery adds the returned root itself.
    binding = FragmentUserEditBinding.inflate(inflater, viewContainer, false)

    binding.viewPhotoClickArea.setOnClickListener { presentPhotoMenu() }
    binding.save.setOnClickListener {
      disableSaveButton()
      saveUserSettings()
    }

    setUpNavigationToolbar(binding.layoutAppBar.toolbar, getString(R.string.edit_profile_title_text), null, null, null)

    // Both image files live in filesDir/profile; mkdirs creates that folder so the camera and
    // image code have somewhere to write.
    fileTakeImage = File(
      requireContext().filesDir,
      "profile${File.separator}take_image.jpg",
    )
      .apply {
        parentFile?.mkdirs()
      }

    fileProfileImage = File(
      requireContext().filesDir,
      "profile${File.separator}profile_image.jpg",
    )
      .apply {
        parentFile?.mkdirs()
      }

    return binding.root
  }

  /**
   * AndroidLifecycleScopeProvider disposes a subscription made in onResume at the matching
   * onPause, so each resume starts exactly one fresh subscription.
   */
  override fun onResume() {
    super.onResume()

    authController.authUserUpdates()
      .observeOn(rxSched.main())
      .autoDispose(AndroidLifecycleScopeProvider.from(this))
      .subscribe {
        setUser(it)
      }
  }

  override fun onPause() {
    super.onPause()
    // The focused view is looked up only while the fragment still has a view, and it may be null.
    KeyboardUtils.hideKeyboard(view?.let { requireActivity().window.currentFocus }, true)
  }

  /**
   * firstUser is read before the cache is overwritten, so the text fields are filled only when no
   * user was cached, and later updates do not erase what the user typed. A null update clears the
   * cache, so the next non-null user fills the fields again.
   */
  fun setUser(authUser: AuthUser?) {
    val firstUser = fragmentState.lastAuthUser == null

    fragmentState.lastAuthUser = authUser

    authUser ?: return

    // No photo: clear the image, show the add-photo icon and hide the progress indicator.
    if (authUser.defaultPhoto == null) {
      binding.userPhoto.setImageDrawable(null)
      binding.imageAddPhoto.visibility = View.VISIBLE
      binding.progressImage.visibility = View.INVISIBLE
    } else {
      binding.imageAddPhoto.visibility = View.INVISIBLE
      // The photo is loaded as a circle; the SetPhotoFromUser listener hides the progress
      // indicator once loading starts.
      imageLoader.load(authUser.defaultPhoto)
        .transformation(SgImageLoader.RequestLoader.Transformation.Circle)
        .listener(SetPhotoFromUser())
        .into(binding.userPhoto)
    }

    if (firstUser) {
      binding.userFirstName.setText(authUser.firstName)
      binding.userLastName.setText(authUser.lastName)
      binding.userUsername.setText(authUser.username)
    }
  }

  internal inner class SetPhotoFromUser : BaseRequestListener() {
    override fun onLoadStarted(placeHolder: Drawable?) {
      super.onLoadStarted(placeHolder)

      binding.progressImage.visibility = View.INVISIBLE
    }
  }

  /**
   * Called before saveUserSettings so repeated taps cannot start a second save; every early return
   * in saveUserSettings, and handleFailure, turns the button back on.
   */
  fun disableSaveButton() {
    binding.save.setText(R.string.save_changes_progress_text)
    binding.save.isEnabled = false
  }

  fun enableSaveButton() {
    binding.save.setText(R.string.save_changes_text)
    binding.save.isEnabled = true
  }

  /**
   * Records one analytics error event for one edited field, tagged with the settings origin.
   */
  fun trackChangeError(data_field: TsmEnumUserIdInfoEditDataField, message: String, code: Int?) {
    analytics.track(
      TsmUserIdInfoEditError(message)
        .withErrorCode(code!!.toLong())
        .withDataField(data_field)
        .withUiOrigin(TsmEnumUserIdInfoEditUiOrigin.SETTINGS),
    )
  }

  /**
   * Values are trimmed before comparing. For example, with a cached "Ana"/"Ruiz"/"ana1" and typed
   * " Ana "/"Ruiz"/"ana2", the names match after trimming, so only a Username save is queued and
   * editingFields becomes [USERNAME]. A change to either name queues one Name save that carries
   * both names.
   */
  private fun saveUserSettings() {
    val firstName = binding.userFirstName.text.trim().toString()
    val lastName = binding.userLastName.text.trim().toString()
    val username = binding.userUsername.text.trim().toString()

    // No request is made until a user has been cached to compare against.
    if (fragmentState.lastAuthUser == null) {
      enableSaveButton()
      return
    }

    val toSave = mutableListOf<Saveable>()
    // Refilled before SaveProfileObserver is constructed, because that observer's init reads this
    // list.
    fragmentState.editingFields.clear()

    if (firstName != fragmentState.lastAuthUser!!.firstName || lastName != fragmentState.lastAuthUser!!.lastName) {
      toSave += Saveable.Name(
        UpdateNameData(
          firstName = firstName,
          lastName = lastName,
        ),
      )
      fragmentState.editingFields += TsmEnumUserIdInfoEditDataField.NAME
    }

    if (username != fragmentState.lastAuthUser!!.username) {
      toSave += Saveable.Username(username = username)
      fragmentState.editingFields += TsmEnumUserIdInfoEditDataField.USERNAME
    }

    // Nothing differs from the cached user: show a warning and re-enable the button without making
    // a request.
    if (toSave.isEmpty()) {
      ToastMaker.showToast(
        requireContext(),
        getString(R.string.message_nothing_to_save),
        ToastType.WARNING,
      )
      enableSaveButton()
      return
    }

    // A new SaveProfileImpl is made for each save attempt.
    val saveProfileImpl = SaveProfileImpl(verificationRepository)
    Single.fromCallable {
      // Saves run one after another; the first failure stops the rest
      val result = toSave.fold(initial = Result.success(Unit)) { result, saveable ->
        when (saveable) {
          is Saveable.Name -> {
            result.flatMap {
              noParallelismComputationDispatcher.async {
                saveProfileImpl.save(saveable)
              }
            }
          }

          is Saveable.Username -> {
            result.flatMap {
              noParallelismComputationDispatcher.async {
                saveProfileImpl.save(saveable)
              }
            }
          }
        }
      }

      // Any failure is rethrown and fails the Single; the observer treats a NoMessageException
      // on its own.
      result.onFailure { throwable ->
        throw throwable
      }
    }
      .subscribeOn(rxSched.io())
      .observeOn(rxSched.main())
      .compose(bind(rxBinder))
      .subscribe(SaveProfileObserver())
  }

  /// START INNER CLASSES

  private inner class SaveProfileImpl(
    private val verificationRepository: TwoFactorVerificationRepository,
  ) {
    /**
     * The when over the sealed Saveable covers both subtypes, so adding a new subtype forces a new
     * branch here.
     */
    suspend fun save(toSave: Saveable) {
      when (toSave) {
        is Saveable.Name -> saveName(toSave)
        is Saveable.Username -> saveUsername(toSave)
      }
    }

    /**
     * The lambda that fetches the name-confirmation headers runs on the main dispatcher inside
     * this scope; getVerificationCodeHeaders returns the headers, which are then passed to
     * updateName along with both names.
     */
    private suspend fun saveName(toSave: Saveable.Name): Unit = coroutineScope {
      val confirmationHeaders = getVerificationCodeHeaders(TsmEnumUserIdInfoEditDataField.NAME) {
        async(mainDispatcher) { updateName.getConfirmationHeadersForFirstAndLastName() }
      }

      updateName.invoke(
        firstName = toSave.updateNameData.firstName,
        lastName = toSave.updateNameData.lastName,
        confirmationHeaders = confirmationHeaders,
      )
    }

    /**
     * Follows the same pattern as saveName, but fetches the headers and sends the update through
     * legacyAccountRepository with the USERNAME field.
     */
    private suspend fun saveUsername(toSave: Saveable.Username): Unit = coroutineScope {
      val confirmationHeaders = getVerificationCodeHeaders(TsmEnumUserIdInfoEditDataField.USERNAME) {
        async(mainDispatcher) { legacyAccountRepository.getConfirmationHeadersForUsername() }
      }

      legacyAccountRepository.updateUsername(
        newUsername = toSave.username,
        confirmationHeaders = confirmationHeaders,
      )
    }
  }

  /**
   * The editing fields are tracked when the observer is made and kept for failure handling. Each
   * save refills the list with the fields it changes.
   */
  private inner class SaveProfileObserver : GalroTroObserver<Unit>() {
    /**
     * Runs when saveUserSettings constructs the observer, which happens after editingFields has
     * been refilled, so the start event lists exactly the fields being saved.
     */
    init {
      trackIdInfoEditInit(
        origin = TsmEnumUserIdInfoEditOrigin.SETTINGS,
        dataFields = fragmentState.editingFields,
      )
    }

    /**
     * On success the fragment records the update, refreshes the profile through a ProfileUserView
     * built on the host activity, pops itself off the back stack and shows a success toast.
     */
    override fun onSuccess(value: Unit) {
      trackUserUpdate(
        entry = TsmScreenViewEntry.USER_PROFILE,
        updatedInfoType = fragmentState.infoFields,
      )

      activity?.let {
        val profileView = ProfileUserView(it)
        profileView.initializeFromAuthUser()
        profileView.fetchUser()
      }

      activity?.supportFragmentManager?.popBackStack()

      ToastMaker.showToast(
        requireContext(),
        getString(R.string.user_edit_saved_changes_text),
        ToastType.SUCCESS,
      )
    }

    /**
     * A NoMessageException skips handleFailure, so no error message or tracking event appears for
     * it.
     */
    override fun onFailure(e: Throwable) {
      if (e !is NoMessageException) {
        handleFailure(
          e = e,
          fields = fragmentState.editingFields,
        )
      }
    }
  }

  /**
   * Each subtype stands for one kind of change; Name keeps the first and last name together
   * because they are sent in a single update.
   */
  internal sealed class Saveable {
    data class Name(
      val updateNameData: UpdateNameData,
    ) : Saveable()

    data class Username(
      val username: String,
    ) : Saveable()
  }

  private fun presentPhotoMenu() {
    // The placeholder is detected by comparing drawable constant states; the menu is anchored to
    // the photo when the placeholder is showing, and to the add-photo icon otherwise.
    val anchor = if (requireActivity().getDrawable(R.drawable.ic_user_edit_photo_placeholder)
        ?.constantState ==
      binding.userPhoto.drawable?.constantState
    ) {
      binding.userPhoto
    } else {
      binding.imageAddPhoto
    }

    val popupMenu = PopupMenu(requireContext(), anchor).apply {
      menuInflater.inflate(R.menu.menu_profile_edit_image, menu)
    }

    popupMenu.setOnMenuItemClickListener { item ->
      when (item.itemId) {
        R.id.menu_item_profile_edit_image_take_picture -> {
          // EXTRA_OUTPUT points the camera at fileTakeImage through a FileProvider uri. The
          // authority is the package name plus ".fileprovider", and it has to match a provider
          // declared for the app.
          takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            val fileUri = FileProvider.getUriForFile(
              requireContext(),
              "${requireActivity().packageName}.fileprovider",
              fileTakeImage,
            )

            putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
          }

          // resolveActivity returns null when no app can handle the capture intent; that case is
          // logged and nothing is launched.
          if (takePictureIntent!!.resolveActivity(requireActivity().packageManager) != null) {
            launchCameraIntent(takePictureIntent!!)
          } else {
            crashlogger.log(IllegalStateException("Profile edit: could not resolve image capture activity"))
          }

          // Returning true marks the menu item as handled; unknown items return false.
          true
        }

        R.id.menu_item_profile_edit_image_choose_from_gallery -> {
          launchGalleryIntent()

          true
        }

        else -> false
      }
    }

    popupMenu.show()
  }

  /**
   * Without the camera permission this requests it instead of launching; the outcome comes back in
   * onRequestPermissionsResult under CAMERA_PERMISSION_REQUEST.
   */
  fun launchCameraIntent(takePictureIntent: Intent) {
    if (permissionChecker.hasCameraPermission()) {
      startActivityForResult(takePictureIntent, ACTIVITY_LAUNCH_CAMERA)
    } else {
      requestPermissions(
        arrayOf(Manifest.permission.CAMERA),
        CAMERA_PERMISSION_REQUEST,
      )
    }
  }

  private fun launchGalleryIntent() {
    launchIntent(Intent.ACTION_PICK, null, ACTIVITY_LAUNCH_IMAGE)
  }

  /**
   * Only the camera request is handled; when the permission is granted, the stored intent is
   * relaunched, and when it is denied, nothing happens.
   */
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
  ) {
    when (requestCode) {
      CAMERA_PERMISSION_REQUEST -> {
        // An interrupted request delivers no results
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          takePictureIntent?.let {
            launchCameraIntent(it)
          }
        }
      }
    }
  }

  /**
   * Camera OK sends the captured file to crop, crop OK uploads the profile file, and gallery OK
   * prepares the picked image before cropping. Any other request code goes to super.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      ACTIVITY_LAUNCH_CAMERA -> {
        if (resultCode == Activity.RESULT_OK) {
          launchCropIntent(fileTakeImage, ACTIVITY_LAUNCH_CROP)
        }
      }
      ACTIVITY_LAUNCH_CROP -> {
        // Without a crop result nothing is uploaded
        when (resultCode) {
          Activity.RESULT_OK -> uploadFile(Observable.just(fileProfileImage))
          else -> Unit
        }
      }
      ACTIVITY_LAUNCH_IMAGE -> {
        if (resultCode == Activity.RESULT_OK) {
          // The stream copies the picked uri to a temp file, rotates it when a rotation is known,
          // squares it with 200 and hands it to crop. It is bound under stateSaveImage, the same
          // holder that onAfterCreateView reattaches to CreateLaunchCropObserver.
          RxBinders.getObservableOnFirstResume2(
            this,
            Observable.fromCallable { requireContext().contentResolver.copyDataToTempFile(requireContext(), data?.data) }
              .map { tempFile ->
                activity?.contentResolver?.getImageDegreeRotation(activity, data?.data)?.let { degrees ->
                  ImageUtilsBase.rotateImage(tempFile, degrees)
                }
                // The same temp file is passed on whether or not a rotation was found.
                tempFile
              }
              .map { tempFile -> ImageUtilsBase.createSquare(tempFile, 200) }
              .subscribeOn(rxSched.io())
              .observeOn(rxSched.main())
              .compose(bind(rxBinder, this, fragmentState.stateSaveImage)),
          )
            .subscribe(CreateLaunchCropObserver())
        }
      }
      else -> super.onActivityResult(requestCode, resultCode, data)
    }
  }

  /**
   * The same observer class serves both fresh and reattached preparation streams, so either one
   * ends in a crop launch.
   */
  private inner class CreateLaunchCropObserver : Rx2Observer<File, File>() {
    override fun onSuccess(value: File) {
      launchCropIntent(value, ACTIVITY_LAUNCH_CROP)
    }
  }

  /**
   * The uploaded file's returned id is then set as the auth user's photo; the chain is logged
   * under this class name and bound under the uploadImage holder so it can be reattached after
   * recreation.
   */
  fun uploadFile(single: Observable<File>) {
    single
      .flatMap { file -> legacyAccountRepository.uploadImage(file).toObservable() }
      .flatMap { id -> authController.updateAuthUserPhoto(id).toObservable() }
      .compose(rxBinder.rx3toRx2Transformer())
      .compose(Rx2LoggerTransformer(UserEditFragment::class.java.simpleName, logger))
      .compose(bind(rxBinder, this, fragmentState.uploadImage))
      .subscribe(UploadImageObserver())
  }

  private inner class UploadImageObserver : Rx2Observer<AuthUser, AuthUser>() {
    override fun onSuccess(value: AuthUser) {
      // The photo shown comes from the local profile file rather than from the returned user.
      val bitmap = BitmapFactory.decodeFile(fileProfileImage.absolutePath)

      binding.userPhoto.setImageBitmap(bitmap)
      binding.userPhoto.visibility = View.VISIBLE
      binding.imageAddPhoto.visibility = View.INVISIBLE

      if (binding.progressImage.visibility == View.VISIBLE) {
        binding.progressImage.visibility = View.INVISIBLE
      }

      ToastMaker.showToast(
        requireContext(),
        getString(R.string.user_edit_saved_image_text),
        ToastType.SUCCESS,
      )
    }

    override fun onFailure(e: Throwable) {
      // Any upload failure shows the same image connection error.
      FragmentUtils.showError(this@UserEditFragment, getString(R.string.profile_edit_image_connection_error))
    }
  }

  /// END INNER CLASSES

  internal fun handleFailure(
    e: Throwable,
    fields: List<TsmEnumUserIdInfoEditDataField>,
  ) {
    // Errors that are not a restricted-API failure turn into null through the safe cast, so they
    // get the generic connection error. Every branch falls through to enableSaveButton.
    when (val f = e as? GalroTroRestrictedApiFailureDomain.Failure) {
      is GalroTroRestrictedApiFailureDomain.Failure.General -> {
        when (val failure = f.failure) {
          is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
            if (failure.errors.isNotEmpty()) {
              // The first API-provided error message is shown to the user and recorded once for
              // each edited field.
              failure.errors.firstOrNull()
                ?.let { error ->
                  FragmentUtils.showError(this@UserEditFragment, error.message)

                  // One event is recorded for each edited field, so [NAME, USERNAME] produces two
                  // events with the same message and code.
                  fields.forEach {
                    trackChangeError(
                      data_field = it,
                      message = error.message!!,
                      code = error.code,
                    )
                  }
                }
                ?: FragmentUtils.showError(this@UserEditFragment, getString(2131952152))
            } else {
              FragmentUtils.showError(this@UserEditFragment, getString(R.string.profile_edit_connection_error))
            }
          }

          is GalroTroApiFailureDomain.Failure.HttpErrorCode -> {
            // The HTTP failure is recorded for each edited field before the generic connection
            // error is shown.
            fields.forEach {
              trackChangeError(
                data_field = it,
                message = failure.message!!,
                code = failure.code,
              )
            }

            FragmentUtils.showError(this@UserEditFragment, getString(R.string.profile_edit_connection_error))
          }

          GalroTroApiFailureDomain.Failure.NetworkTimeout -> {
            FragmentUtils.showError(this@UserEditFragment, getString(R.string.profile_edit_connection_error))
          }

          is GalroTroApiFailureDomain.Failure.Unknown -> {
            FragmentUtils.showError(this@UserEditFragment, getString(R.string.profile_edit_connection_error))
          }
        }
      }

      GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> {
        // An unauthorized failure logs the user out without showing a message.
        authLogoutController.logOut(showMessage = false)
      }

      null -> {
        FragmentUtils.showError(this@UserEditFragment, getString(R.string.profile_edit_connection_error))
      }
    }

    enableSaveButton()
  }

  object VerificationCodeNotAvailableException : Exception("Verification code is required")

  /**
   * The state is Parcelable so that it survives fragment recreation. lastAuthUser is a var because
   * setUser replaces it, while the lists are final and changed in place.
   */
  @StabilityInferred(parameters = 0)
  @Parcelize
  data class UserEditFragmentState(
    val stateSaveImage: RxBinder2.StateCallbackIdHolder,
    val uploadImage: RxBinder2.StateCallbackIdHolder,
    var lastAuthUser: AuthUser?,
    val editingFields: ArrayList<TsmEnumUserIdInfoEditDataField>,
    val infoFields: ArrayList<TsmEnumUserIdInfoDataField>,
  ) : Parcelable

  companion object {
    /**
     * The three activity request codes are distinct so onActivityResult can tell them apart; the
     * permission code is matched separately in onRequestPermissionsResult.
     */
    private const val ACTIVITY_LAUNCH_CAMERA = 2
    private const val ACTIVITY_LAUNCH_CROP = 3
    private const val ACTIVITY_LAUNCH_IMAGE = 4

    private const val CAMERA_PERMISSION_REQUEST = 1
  }
}
