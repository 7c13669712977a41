/*
 * Handles a file shared into the app by asking the user, through a Compose alert dialog, whether
 * to upload it as a ticket. setContentView reads the login state once and shows either the upload
 * dialog or a dialog with a single OK button. Confirming the upload takes a URI and filename from
 * the intent, converts the file to a JPEG byte array on the io scheduler through PdfUtils, and
 * starts the upload ticket screen with the result. Every button and every dismissal finishes the
 * activity.
 */
package com.galrotro.android.ticket.ingestion

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.galrotro.android.compose.view.core.SgComposeEntrypoint
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialog
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialogButtonConfig
import com.galrotro.android.ui.activities.BaseFragmentActivity

import io.reactivex.Single

import javax.inject.Inject

/**
 * An Activity that is expected to only intercept PDF-sharing with the app and react to it
 */
class PdfShareReceiverActivity : BaseFragmentActivity<Parcelable?, PdfShareReceiverActivityComponent>() {

  /**
   * Receives errors thrown while reading or converting the shared file.
   */
  @Inject
  lateinit var crashReporter: CrashReporter

  @Inject
  lateinit var logger: Logger

  /**
   * No initial state is kept; the activity works only from the intent that started it.
   */
  override fun createInitialState(): Parcelable? {
    return null
  }

  override fun generateComponent(activityComponent: ActivityComponent): PdfShareReceiverActivityComponent {
    return activityComponent.newPdfShareReceiverActivityComponent()
  }

  override fun injectSelf(pdfShareReceiverActivityComponent: PdfShareReceiverActivityComponent) {
    pdfShareReceiverActivityComponent.inject(this)
  }

  override fun setContentView() {
    setContent {
      // The login state is read once, on the first composition; remember keeps that value across
      // recompositions, so a login change while the dialog is open does not switch dialogs.
      val isLoggedIn = remember { mutableStateOf(authController.isLoggedIn) }

      SgComposeEntrypoint(theme = null, initImageLoader = null) {
        if (isLoggedIn.value) {
          UploadAlertDialog()
        } else {
          NotLoggedInAlertDialog()
        }
      }
    }
  }

  @Composable
  fun UploadAlertDialog() {
    // Confirming takes the URI from EXTRA_STREAM, falling back to the intent's data URI. The
    // filename comes from EXTRA_TITLE, then EXTRA_SUBJECT, then a fixed default. If there is no
    // URI, only a toast is shown before the activity finishes. finish() is called right after
    // subscribing, without waiting for the conversion.
    DesignSystemAlertDialog(
      onDismissRequest = ::finish,
      title = stringResource(R.string.add_ticket_upload_pdf_dialog_title),
      message = stringResource(R.string.add_ticket_upload_pdf_dialog_message),
      visible = DesignSystemAlertDialogButtonConfig.Visible(
        text = stringResource(R.string.add_ticket_upload_pdf_dialog_confirm),
        onClick = {
          val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) ?: intent.data
          val filename = intent.getStringExtra(Intent.EXTRA_TITLE) ?: intent.getStringExtra(Intent.EXTRA_SUBJECT) ?: "galrotro-android-upload.pdf"

          if (uri == null) {
            // The intent didn't include a URI, so there's nothing else we can do
            Toast.makeText(this, R.string.old_class_the_uri_was_null, Toast.LENGTH_LONG).show()
          } else {
            // Read the shared file off the main thread and hand the result to the upload screen.
            Single.fromCallable {
              // This runs on the io scheduler. Failures here go to crashReporter as non-fatal and
              // the user is shown a message.
              val mimeType = contentResolver.getType(uri)
              // use closes the input stream once conversion returns or throws.
              contentResolver.openInputStream(uri)?.use { inputStream ->
                PdfUtils.toScaledPdfJpegByteArray(inputStream, mimeType = mimeType)
              }
            }.subscribeOn(rxSchedulerFactory2.io())
              .subscribe(
                { jpegByteArray ->
                  if (jpegByteArray == null) {
                    // If the byte array returned is null, something went wrong
                    Toast.makeText(this, R.string.old_class_jpegbytearray_was_null, Toast.LENGTH_LONG).show()
                  } else {
                    // Passes the converted JPEG bytes and the chosen filename to the upload
                    // screen, with isForAddTicket false.
                    appNavigator.startUploadTicketActivity(
                      context = this,
                      jpegByteArray = jpegByteArray,
                      filename = filename,
                      isForAddTicket = false,
                    )
                  }
                },
                { error ->
                  crashReporter.logException(error)
                  // No observeOn is set, so this callback can run on the io thread; the toast is
                  // posted to the UI thread.
                  runOnUiThread {
                    Toast.makeText(this, R.string.old_class_jpegbytearray_was_null, Toast.LENGTH_LONG).show()
                  }
                },
              )
          }
          finish()
        },
      ),
      config = DesignSystemAlertDialogButtonConfig.Visible(
        text = stringResource(R.string.add_ticket_upload_pdf_dialog_cancel),
        onClick = ::finish,
      ),
    )
  }

  @Composable
  fun NotLoggedInAlertDialog() {
    // With the second button hidden, OK is the only action; both OK and dismissal finish the
    // activity.
    DesignSystemAlertDialog(
      onDismissRequest = ::finish,
      title = stringResource(R.string.add_ticket_upload_pdf_dialog_not_logged_in_title),
      message = stringResource(R.string.add_ticket_upload_pdf_dialog_not_logged_in_message),
      visible = DesignSystemAlertDialogButtonConfig.Visible(
        text = stringResource(R.string.gen_ok),
        onClick = ::finish,
      ),
      config = DesignSystemAlertDialogButtonConfig.Hidden,
    )
  }

  companion object
}
