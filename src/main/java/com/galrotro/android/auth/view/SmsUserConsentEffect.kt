/*
 * Listens for a one-time code through the SMS User Consent flow and reports it to the caller.
 * While the composable is in composition, a broadcast receiver is registered for the retrieved-SMS
 * action. When that receiver passes on a consent intent, the activity-result launcher shows the
 * consent prompt. If the user accepts, the message is searched for a six-digit code, which goes to
 * onResult. A timeout reports null instead.
 */
package com.galrotro.android.auth.view

import android.app.Activity
import android.content.IntentFilter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning

// Matches a standalone six-digit one-time code.
val smsOtpCodeRegex = Regex("\\b\\d{6}\\b")

@Composable
fun SmsUserConsentEffect(
    key: Any?,
    onResult: (String?) -> Unit,
) {
  // Previews and inspection stop here, so no receiver is registered and Play Services is never
  // called.
  val isInspectionMode = LocalInspectionMode.current||LocalFeatureScopeProvisioning.current.isPreview
  if (isInspectionMode) return

  val context = LocalContext.current
  // Held as state so the remembered callbacks below always call the latest onResult without being
  // recreated.
  val onResultUpdated = rememberUpdatedState(onResult)
  val startActivityForResultLauncher = rememberLauncherForActivityResult(
      contract = ActivityResultContracts.StartActivityForResult(),
      onResult = remember(context, onResultUpdated) {
        handleResult@{ result: ActivityResult ->
          val isSuccess = result.resultCode == Activity.RESULT_OK
          // A declined or cancelled prompt returns without calling onResult at all.
          if (!isSuccess) return@handleResult
          val message: String? = result.data?.extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
          // Takes the first match only: for "Code 123456, valid 10 min" this yields "123456", and
          // a message with no six-digit run gives null.
          val codeMatch = message?.let(smsOtpCodeRegex::find)?.groupValues?.get(0)
          onResultUpdated.value(codeMatch)
        }
      },
  )

  val applicationContext = context.applicationContext

  val lifecycleOwner = LocalLifecycleOwner.current
  val disposable = remember(
      lifecycleOwner,
      startActivityForResultLauncher,
      applicationContext,
  ) {
    { disposableEffectScope: DisposableEffectScope ->
      val receiver = SmsConsentBroadcastReceiver(
          lifecycleOwner = lifecycleOwner,
          onConsentIntent = { consentIntent -> startActivityForResultLauncher.launch(consentIntent) },
          // No code arrived in time
          onTimeout = { onResultUpdated.value(null) },
      )

      // Requiring SEND_PERMISSION limits which senders can deliver the broadcast; it is exported
      // because Play Services sends it, not this app.
      ContextCompat.registerReceiver(
          applicationContext,
          receiver,
          IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
          SmsRetriever.SEND_PERMISSION,
          null,
          ContextCompat.RECEIVER_EXPORTED,
      )

      with(receiver) {
        disposableEffectScope.onDispose {
          applicationContext.unregisterReceiver(receiver)
        }
      }
    }
  }

  DisposableEffect(
      applicationContext,
      effect = disposable,
  )

  // Starts a new consent request each time key changes; the null sender argument matches messages
  // from any number.
  LaunchedEffect(key) {
    SmsRetriever.getClient(applicationContext).startSmsUserConsent(null)
  }
}
