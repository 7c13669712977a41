/*
 * Single-argument callback for DiscoveryFragment whose behaviour depends on `$classId`; each
 * branch casts the untyped input to the type it needs. Branch 0 applies new filters, 1 and 2
 * record an HTTP failure, 3 logs a loading error, 4 stores a new view model, and the default sets
 * the location from a pair. Branches 1 to 4 end with syncData, so the fragment redraws from the
 * updated errors or view model.
 */
package com.galrotro.android.ui.fragments

import arrow.core.toOption
import com.galrotro.android.discovery.DiscoveryViewModel
import com.galrotro.android.location.controller.LocationResponse
import com.galrotro.android.location.controller.LocationSource
import com.galrotro.android.ui.fragments.DiscoveryFragment.State
import com.galrotro.domain.common.model.error.ApiError
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import retrofit2.HttpException

class DiscoveryFragmentLambda9(private val fragment: DiscoveryFragment, private val `$classId`: Int) : Function1<Any?, Any?> {
  override fun invoke(input: Any?): Any? {
    when (`$classId`) {
      0 -> {
        @Suppress("UNCHECKED_CAST") val filters: Map<String, Any> = input as Map<String, Any>
        // Different filters mark the content as not loaded. Equal filters leave that flag alone,
        // but the map is still replaced with a mutable copy and updateContent still runs.
        if ((fragment.fragmentState as State).filters != filters) {
                (fragment.fragmentState as State).hasLoadedContent = false
              }
              (fragment.fragmentState as State).filters = filters.toMutableMap()
              fragment.updateContent()
      }
      1 -> {
        val error: HttpException = input as HttpException
        fragment.errors.add(ApiError(error.code(), error.message()))
              fragment.syncData()
              // Only the two HTTP branches return true; every other branch falls through to return
              // Unit.
              return true
      }
      2 -> {
        val error: HttpException = input as HttpException
        fragment.errors.add(ApiError(error.code(), error.message()))
              fragment.syncData()
              return true
      }
      3 -> {
        val error: Throwable = input as Throwable
        fragment.logger.e(DiscoveryFragment.TAG, "Error thrown loading list", error)

              // Unknown host, timeout, connect, socket and SSL failures are only logged; any other
              // throwable is also passed to crashReporter.failsafe.
              when (error) {
                      is UnknownHostException, is SocketTimeoutException, is ConnectException, is SocketException, is SSLException -> Unit // ignore
                      else -> fragment.crashReporter.failsafe(error)
              }
              fragment.syncData()
      }
      4 -> {
        fragment.discoveryViewModel = input as DiscoveryViewModel
        // A new view model clears the errors from earlier loads before syncing.
        fragment.errors.clear()
              fragment.syncData()
      }
      else -> {
        @Suppress("UNCHECKED_CAST") val (locationResponse, locationSource) = input as Pair<LocationResponse, LocationSource>
        // toOption turns a null cityLocation into an empty Option instead of failing.
        fragment.locationController.setLocation(locationResponse.cityLocation.toOption(), locationSource)
      }
    }
    return Unit
  }
}
