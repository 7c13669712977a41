/*
 * Registers and unregisters autofill callbacks with the system AutofillManager on API 26 and
 * above, and does nothing on older versions. getInstance picks the implementation once from the
 * SDK level: a forwarding wrapper around the system service, or a stub with empty methods. Callers
 * subclass AutofillCallback, whose callbackObj is built at construction, and then pass that
 * subclass to register and unregister. On API 26 and above, callbackObj is a platform callback
 * that sends both onAutofillEvent overloads back to the subclass; on older versions it is one
 * shared no-op object.
 */
package com.galrotro.android.view.autofill

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager

public abstract class AutofillManagerCompat {

  public companion object {
    public fun getInstance(context: Context): AutofillManagerCompat {
      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val autofillManager = context.getSystemService(AutofillManager::class.java)
        // If the system returns no autofill service on API 26 or above, checkNotNull throws
        // instead of building a wrapper.
        AutofillManagerCompatApi26(checkNotNull(autofillManager))
      } else {
        AutofillManagerCompatStub()
      }
    }
  }

  public interface AutofillCallbackApi {
    public fun onAutofillEvent(view: View, event: Int)

    public fun onAutofillEvent(view: View, virtualId: Int, event: Int)
  }

  public abstract fun registerCallback(callback: AutofillCallback?)

  public abstract fun unregisterCallback(callback: AutofillCallback?)

  public abstract class AutofillCallback : AutofillCallbackApi {

    // Chosen once per instance from the same SDK check as getInstance, so the register calls get
    // an object of the type they cast to.
    public val callbackObj: Any = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      AutofillManagerCompatApi26.AutofillCallback(this)
    } else {
      AutofillManagerCompatStub.AutofillCallback
    }

    override fun onAutofillEvent(view: View, event: Int) {
    }

    override fun onAutofillEvent(view: View, virtualId: Int, event: Int) {
    }

    public companion object
  }

  public class AutofillManagerCompatStub : AutofillManagerCompat() {
    override fun registerCallback(callback: AutofillManagerCompat.AutofillCallback?) {
    }

    override fun unregisterCallback(callback: AutofillManagerCompat.AutofillCallback?) {
    }

    public object AutofillCallback : AutofillCallbackApi {
      override fun onAutofillEvent(view: View, event: Int) {
      }

      override fun onAutofillEvent(view: View, virtualId: Int, event: Int) {
      }
    }
  }

  @TargetApi(Build.VERSION_CODES.O)
  public class AutofillManagerCompatApi26(
    private val autofillManager: AutofillManager
  ) : AutofillManagerCompat() {

    override fun registerCallback(callback: AutofillManagerCompat.AutofillCallback?) {
      // A null callback makes this cast to a non-null type throw before anything reaches the
      // system manager.
      val c = callback?.callbackObj as AutofillManager.AutofillCallback
      autofillManager.registerCallback(c)
    }

    override fun unregisterCallback(callback: AutofillManagerCompat.AutofillCallback?) {
      val c = callback?.callbackObj as AutofillManager.AutofillCallback
      autofillManager.unregisterCallback(c)
    }

    /**
     * Subclasses the platform callback and gets both onAutofillEvent overloads by delegation to
     * the wrapped compat callback.
     */
    public class AutofillCallback(private val callback: AutofillCallbackApi) :
      AutofillManager.AutofillCallback(),
      AutofillCallbackApi by callback
  }
}
