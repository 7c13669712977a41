/*
 * Clears the web access-token cookie whenever the auth controller reports a user change, so web
 * views stop sending the earlier session's token. Each emission switches to the main dispatcher,
 * blanks the cookie on the production base URL and the web authority, and flushes. The flow runs
 * in a new scope on the parallel computation dispatcher, started when the app runs this
 * initializer.
 */
package com.galrotro.listingdetail.view

import android.app.Application
import android.webkit.CookieManager
import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.constants.Constants
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.ParallelComputationDispatcher
import com.galrotro.networking.di.environment.ApiEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

class WebViewSignOutAppInitializable(
  private val authController: AuthController,
  private val apiEnvironment: ApiEnvironment.Prod,
  private val mainDispatcher: MainDispatcher,
  private val parallelComputationDispatcher: ParallelComputationDispatcher,
  private val logger: Logger,
) : AppInitializable {

  /**
   * Any AuthController that is not an AuthControllerImpl makes this cast throw.
   */
  override fun invoke(application: Application) {
    (authController as AuthControllerImpl).authUserUpdates()
      .asFlow()
      .onEach {
        withContext(mainDispatcher) {
          try {
            // Blank out the access token cookie on every known web origin
            val cookieManager = CookieManager.getInstance()
            // Being a set, a base URL equal to the web authority URL is cleared only once.
            setOf(
              apiEnvironment.galroTroBaseUrl.toString(),
              "https://${Constants.UriComponents.AUTHORITIES_WEB}",
            ).forEach { url ->
              cookieManager.setCookie(url, "GalroTroAccessToken=")
            }
            // Flushing writes the blanked cookies to persistent storage.
            cookieManager.flush()
          } catch (throwable: Throwable) {
            // The exception is logged instead of rethrown, so one failure does not stop the
            // collection.
            logger.e(TAG, "Unable to clear webview cookies on auth change", throwable)
          }
        }
      }
      .launchIn(CoroutineScope(parallelComputationDispatcher))
  }

  companion object {
    private const val TAG = "WebViewSignOutAppInitializable"
  }
}
