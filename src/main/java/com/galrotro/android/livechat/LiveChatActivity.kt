/*
 * Extends the Zopim chat screen with app dependencies, analytics, restyled pre-chat fields and an
 * end-chat flow. When a pre-chat fragment's view is created, each form field's EditText is
 * restyled and bound again to its TextInputLayout by reflection. When a chat log fragment appears,
 * isPastPreChatForm is set, and finish later reads it. onChatLoaded sets isNewChat, which each
 * onStart then reports. Ending a chat goes through a confirm dialog and then a transcript dialog,
 * and both of that dialog's buttons finish in endChat.
 */
package com.galrotro.android.livechat

import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.design.typography.Typestyles.applyTypestyle
import com.galrotro.android.rx.util.filterSome
import com.galrotro.android.support.chat.ChatUser
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder.OnDialogButtonClickListener
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.utilities.getMainComponent
import com.galrotro.java.tracker.TsmChatEnd
import com.galrotro.java.tracker.TsmChatLeave
import com.galrotro.java.tracker.TsmChatShow
import com.zopim.android.sdk.R
import com.zopim.android.sdk.api.Chat
import com.zopim.android.sdk.api.ChatApi
import com.zopim.android.sdk.api.ZopimChatApi
import com.zopim.android.sdk.chatlog.ZopimChatLogFragment
import com.zopim.android.sdk.prechat.ZopimChatActivity
import com.zopim.android.sdk.prechat.ZopimPreChatFragment
import arrow.core.toOption
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import rx.subscriptions.CompositeSubscription

@StabilityInferred(parameters = 0)
internal class LiveChatActivity : ZopimChatActivity() {

  /**
   * Filled by inject in onCreate; every later callback reads crashReporter, analytics,
   * liveChatController and the other dependencies from it.
   */
  private val injectionTarget = LiveChatActivityInjectionTarget()
  private val subscription = CompositeSubscription()
  /**
   * Set only in onChatLoaded and never reset, so every later onStart reports the chat as new.
   */
  private var isNewChat = false
  /**
   * Turns true once a chat log fragment view exists and stays true; finish uses it to decide
   * whether to hide the chat bar.
   */
  private var isPastPreChatForm = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    getMainComponent().inject(injectionTarget)

    ZopimChatApi.setServiceNotificationContentIntent(intent)

    // The !! throws if the layout has no chat cards view; the 4dp elevation is converted to pixels
    // for this screen's density.
    ViewCompat.setElevation(findViewById<View>(R.id.zopim_chat_cards)!!, ViewUtils.dpToPx(4f, this))

    // The final false argument means only fragments added directly to supportFragmentManager are
    // observed, not nested child fragments.
    supportFragmentManager.registerFragmentLifecycleCallbacks(
      object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(
          fm: FragmentManager,
          f: Fragment,
          v: View,
          savedInstanceState: Bundle?
        ) {
          try {
            if (f is ZopimPreChatFragment) {
              // Private members of TextInputLayout are looked up by name; if either is missing,
              // the lookup throws and the catch below receives it.
              val mEditTextFld = TextInputLayout::class.java.getDeclaredField("editText")
              mEditTextFld.isAccessible = true

              val setEditText =
                TextInputLayout::class.java.getDeclaredMethod("setEditText", EditText::class.java)
              setEditText.isAccessible = true

              // Each pair holds a field's layout and its EditText; toViewPair throws if either id
              // is missing, which stops the loop and leaves the remaining fields unstyled.
              for ((textInputLayout, editText) in sequenceOf(
                v.toViewPair(R.id.name, R.id.nameText),
                v.toViewPair(R.id.email, R.id.emailText),
                v.toViewPair(R.id.phone, R.id.phoneText),
                v.toViewPair(R.id.message, R.id.messageText)
              )) {
                editText.applyTypestyle(R.attr.typestyle_caption_regular, null)

                editText.setHintTextColor(
                  getThemeColorCompat(
                    R.attr.secondaryColorV3,
                    editText
                  )
                )

                // Only the bottom padding changes, to 15dp in pixels; the other three sides keep
                // their current values.
                val padding = 15.dpToPx(this@LiveChatActivity)

                editText.setPadding(
                  editText.paddingLeft,
                  editText.paddingTop,
                  editText.paddingRight,
                  padding
                )

                // The hint style is resolved from the layout's own theme, so it follows whatever
                // theme wraps the form.
                textInputLayout.setHintTextAppearance(
                  TypedValue().apply {
                    textInputLayout.context.theme.resolveAttribute(
                      R.attr.typestyle_title_secondary_regular,
                      this,
                      true
                    )
                  }.resourceId
                )

                // Unbind the layout's EditText and bind it again so the restyled field is picked up
                mEditTextFld.set(textInputLayout, null)
                setEditText.invoke(textInputLayout, editText)
              }
            } else if (f is ZopimChatLogFragment) {
              this@LiveChatActivity.isPastPreChatForm = true
            }
          } catch (e: Exception) {
            // Any exception from reflection or view lookup is caught here and passed to failsafe,
            // so it does not leave this callback.
            injectionTarget.crashReporter.failsafe(e)
          }
        }
      },
      false
    )
  }

  /**
   * The loaded chat is handed to the controller before the user can see it.
   */
  override fun onChatLoaded(chat: Chat) {
    super.onChatLoaded(chat)
    isNewChat = true
    injectionTarget.liveChatController.setActiveChat(chat)
  }

  override fun onStart() {
    super.onStart()

    injectionTarget.liveChatController.clearPushNotifications()
    // This runs on every start, not only the first, each time reporting the current isNewChat.
    injectionTarget.analytics.track(TsmChatShow(isNewChat))
  }

  override fun onStop() {
    // If resume returns null, the comparison with false fails, so a leave event is tracked only
    // for a chat that exists and has not ended.
    val api: ChatApi? = ZopimChatApi.resume(this)
    if (api?.hasEnded() == false) injectionTarget.analytics.track(TsmChatLeave())

    subscription.clear()

    super.onStop()
  }

  /**
   * Looks both ids up under this view and throws if either view is missing.
   */
  private fun View.toViewPair(
    @IdRes textInputLayoutId: Int,
    @IdRes editTextId: Int
  ): ViewPair {
    return ViewPair(
      findViewById<TextInputLayout>(textInputLayoutId)!!,
      findViewById<EditText>(editTextId)!!
    )
  }

  override fun finish() {
    // Leaving before the chat log appeared hides the chat bar; leaving afterwards keeps it.
    if (!isPastPreChatForm) {
      injectionTarget.liveChatController.hideChatBar()
    }
    super.finish()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The end-chat item is always consumed here; any other item goes to the superclass.
    return if (R.id.end_chat == item.itemId) {
      GalroTroAlertDialogBuilder(this).apply {
        setTitle(R.string.EndChat_Title)
        setContentText(R.string.EndChat_Body)
        negativeText = getString(R.string.EndChat_Cancel)
        negativeClickListener = OnDialogButtonClickListener { dialog, _ ->
          dialog.dismiss()
        }
        setPositiveButton(R.string.EndChat_Confirm)
        // Confirming opens a second dialog that cannot be cancelled, then dismisses this first
        // one.
        positiveClickListener = OnDialogButtonClickListener { dialog1, _ ->

          GalroTroAlertDialogBuilder(this@LiveChatActivity).apply {
            cancelable = false
            setTitle(R.string.endChat_sendTranscriptToEmailTitle)
            setContentText(R.string.endChat_sendTranscriptToEmailBody)
            negativeText = getString(R.string.EndChat_NoEmail)
            negativeClickListener = OnDialogButtonClickListener { dialog, _ ->
              dialog.dismiss()
              endChat()
            }
            setPositiveButton(R.string.endChat_sendTranscriptToEmailConfirm)
            // Uses only the first user update, and only an identified user with a non-null email;
            // otherwise nothing is emitted, the dialog stays open and the chat is not ended. The
            // subscription is disposed according to the activity lifecycle.
            positiveClickListener = OnDialogButtonClickListener { dialog, _ ->
              injectionTarget.chatUserInfoDelegate
                .chatUserUpdates()
                .take(1)
                .ofType(ChatUser.IdentifiedChatUser::class.java)
                .map { it.email.toOption() }
                .filterSome()
                .observeOn(injectionTarget.rxSchedulerFactory2.main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@LiveChatActivity.lifecycle)))
                .subscribe { email ->
                  injectionTarget.liveChatController.sendEmailTranscript(email)
                  dialog.dismiss()
                  endChat()
                }
            }
          }.build()?.show()

          dialog1.dismiss()
        }
      }.build()?.show()
      true
    } else super.onOptionsItemSelected(item)
  }

  /**
   * Tracks the end, ends the chat in the controller, clears the fragment back stack and then calls
   * the superclass onChatEnded, in that order.
   */
  private fun endChat() {
    injectionTarget.analytics.track(TsmChatEnd())
    injectionTarget.liveChatController.endActiveChat()
    // A null name with the inclusive flag pops every back stack entry.
    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    onChatEnded()
  }
}
