/*
 * Packs several unrelated Rx operations into one RxJava 1 Func1 and picks one by the classId fixed
 * at construction: twelve numbered branches plus a fallback for every other id. captured0 and
 * captured1 hold the values a branch needs besides the emitted argument. Most branches turn the
 * argument and captured objects into an API request returned as an Rx stream; branches 0 and 1
 * build a Triple for later steps instead. Each branch casts its inputs to fixed types, so a
 * classId paired with the wrong captures fails with a cast exception only when call runs.
 */
package com.galrotro.maps.mapbox

import android.graphics.PointF
import android.graphics.RectF
import android.webkit.MimeTypeMap

import arrow.core.Tuple5

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.android.discovery.DiscoveryControllerImpl
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.CallMapper
import com.galrotro.android.rx.RequestHelper
import com.galrotro.android.rx.util.KotlinRxUtilsLambda1
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.sdk.payout.RxPayoutMethodStoreImpl
import com.galrotro.android.sdk.sale.MarketplaceControllerImpl
import com.galrotro.android.transfers.TransfersControllerImpl
import com.galrotro.android.ui.presenter.changepassword.ChangePasswordPresenterImpl
import com.galrotro.android.users.AccountRepositoryImpl
import com.galrotro.android.users.UpdateAccountParams
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.request.DiscoveryListRequest
import com.galrotro.api.model.response.UserAuthResponse
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.maps.util.LegacyMapViewUtils
import com.galrotro.msv2.MultiStateViewV2Lambda0

import java.io.File
import java.math.BigDecimal

import rx.Observable
import rx.functions.Func1
import rx.internal.util.ScalarSynchronousSingle

/**
 * The meaning of captured0 and captured1 depends entirely on classId; a branch that casts without
 * a nullable type fails on null.
 */
class GalroTroMapViewLambda5(
    val classId: Int,
    val captured0: Any?,
    val captured1: Any?,
) : Func1<Any?, Any?> {
    /**
     * The argument is used as the emitted value in branches 0–4 and 8–11, while branches 5, 6, 7
     * and the fallback ignore it.
     */
    override fun call(obj0: Any?): Any? {
        val p0 = obj0

        return when (classId) {
            0 -> {
                val galroTroMapView = captured0 as GalroTroMapView
                val latLng = captured1 as LatLng
                // Only element a (a nullable Map) and element b (a Pair whose first is the
                // MapboxMap) are read; the other three tuple elements are unused here.
                val tuple = p0 as Tuple5<*, *, *, *, *>
                val map = (tuple.b as Pair<*, *>).first as MapboxMap
                // Hit-tests the tapped coordinate on the layers that LegacyMapViewUtils picks for
                // the current seating chart type.
                var features = map.queryRenderedFeatures(
                    map.projection.toScreenLocation(latLng),
                    *LegacyMapViewUtils.getActiveMarkerLayersClick(map, galroTroMapView.seatingChartType.value)
                )
                // The wider query runs only when the exact-point query returned nothing, so an
                // exact hit is never replaced by a box result.
                if (features.size == 0) {
                    // Nothing at the exact point: retry within a small box around it
                    val southWest: PointF = map.projection.toScreenLocation(
                        LatLng(latLng.latitude - 0.5, latLng.longitude - 0.5)
                    )
                    // The offsets are in degrees, so for a tap at latitude 10.0 and longitude 20.0
                    // the corners are projected from (9.5, 19.5) and (10.5, 20.5).
                    val northEast: PointF = map.projection.toScreenLocation(
                        LatLng(latLng.latitude + 0.5, latLng.longitude + 0.5)
                    )
                    // The rectangle is filled field by field from the two projected screen points,
                    // with the south-west point supplying top and left.
                    val bounds = RectF()
                    bounds.top = southWest.y
                    bounds.left = southWest.x
                    bounds.bottom = northEast.y
                    bounds.right = northEast.x
                    features = map.queryRenderedFeatures(
                        bounds,
                        *LegacyMapViewUtils.getActiveMarkerLayersClick(map, galroTroMapView.seatingChartType.value)
                    )
                }
                // The map, the chosen feature list (possibly still empty) and the tuple's optional
                // map are passed on together.
                Triple(map, features, tuple.a as Map<*, *>?)
            }

            1 -> {
                // Branch 1 only regroups the nullable emitted value and the two nullable captures
                // into a Triple; no casts here fail on null.
                val barcodeDetail = p0 as PrelistInfo?
                val first = captured0 as Int?
                val second = captured1 as BigDecimal?
                Triple(barcodeDetail, first, second)
            }

            2 -> {
                val it = p0 as Pair<*, *>
                val discoveryControllerImpl = captured0 as DiscoveryControllerImpl
                val discoveryContentList = captured1 as DiscoveryContentList
                // The next page request reuses the current list's URL and page size.
                val meta = discoveryContentList.meta

                val build =
                    DiscoveryListRequest.Builder()
                        .setAdvertisingId(it.first as String?)
                        .setAndroidId(it.second as String?)
                        .setFilterParameters(discoveryControllerImpl.filterParameters)
                        .setPath(discoveryContentList.data.url)
                        .setPage(meta.page + 1L)
                        .setVerticalPerPage(meta.perPage)
                        .build()

                // Returns the controller's API call for that page directly, without further
                // mapping here.
                discoveryControllerImpl.api.discoveryList(build)
            }

            3 -> {
                val phoneVerificationFragment = captured0 as PhoneVerificationFragment
                val protectedString = captured1 as ProtectedString
                val p02 = p0 as String
                val accountRepository = phoneVerificationFragment.accountRepository
                // The emitted String is passed as the first argument and the captured
                // ProtectedString as the second, then the call is turned into an Observable.
                val call = accountRepository.verifyPhone(p02, protectedString)
                RequestHelper.toObservable(call)
            }

            4 -> {
                val impl = captured0 as RxPayoutMethodStoreImpl
                val payoutMethod = captured1 as PayoutMethod
                val payoutMethodRequest = p0 as PayoutMethodRequest
                // The edited method's id comes from the captured PayoutMethod, while the new
                // contents come from the emitted request.
                impl.api.editPayoutMethod(
                    payoutMethod.id,
                    payoutMethodRequest
                ).toObservable()
            }

            5 -> {
                val marketplaceControllerImpl = captured0 as MarketplaceControllerImpl
                val marketplaceListingRequest = captured1 as MarketplaceListingRequest
                // Branches 5 and 6 ignore the emitted value and only start their listing call with
                // the captured data.
                marketplaceControllerImpl.coreGalroTroApi.createMarketplaceListing(
                    marketplaceListingRequest
                ).toObservable()
            }

            6 -> {
                val marketplaceControllerImpl = captured0 as MarketplaceControllerImpl
                val str = captured1 as String?
                marketplaceControllerImpl.coreGalroTroApi.closeMarketplaceListing(str)
                    .toObservable()
            }

            7 -> {
                val transfersControllerImpl = captured0 as TransfersControllerImpl
                val transfer = captured1 as Transfer
                // The transfer id is sent as a string together with its signature and an empty
                // placeholder object as the body.
                CallMapper.fromCallCompat(
                    transfersControllerImpl.api.apiService.declineTransfer(
                        transfer.id.toString(),
                        transfer.signature, Any()
                    )
                )
                    .toObservable()
            }

            8 -> {
                val impl = captured0 as ChangePasswordPresenterImpl
                val userAuthResponse = captured1 as UserAuthResponse
                val user = p0 as AuthUser?
                val accessToken = userAuthResponse.accessToken
                // A missing user is fetched with the token and mapped by KotlinRxUtilsLambda1; a
                // present user is paired with the token at once, so no request is made.
                if (user == null) {
                    impl.authLoginController.getUser(accessToken).toV1()
                        .map(KotlinRxUtilsLambda1(accessToken, 11))
                } else {
                    ScalarSynchronousSingle.create(Pair(accessToken, user))
                }
            }

            9 -> {
                val changePasswordPresenterImpl = captured0 as ChangePasswordPresenterImpl
                val protectedString = captured1 as ProtectedString
                // The emitted value is the new password and the captured ProtectedString is passed
                // as the second argument.
                val password = p0 as ProtectedString
                changePasswordPresenterImpl.accountRepository.changePasswordReset(
                    password, protectedString
                )
            }

            10 -> {
                val accountRepositoryImpl = captured0 as AccountRepositoryImpl
                val updateAccountParams = captured1 as UpdateAccountParams
                // A null id is sent as 0, and the params map is copied into a new HashMap, so the
                // request never holds the caller's map.
                val num = p0 as Int?
                accountRepositoryImpl.api.updateAccount(
                    num ?: 0,
                    HashMap(updateAccountParams.map)
                )
            }

            11 -> {
                val p02 = p0 as Int?
                val accountRepositoryImpl = captured0 as AccountRepositoryImpl
                // The MIME helper is given the file's absolute path; a null file passes a null
                // path.
                val file = captured1 as File?
                accountRepositoryImpl.api.uploadProfilePhoto(
                    p02,
                    file,
                    MimeTypeMap.getFileExtensionFromUrl(file?.absolutePath)
                )
            }

            else -> {
                // Reached for any classId outside 0–11. fromCallable defers the work until
                // subscription, and onErrorReturn turns an error into a value from
                // GalroTroMapViewLambda21(7) instead of ending the stream with an error.
                val galroTroMapView = captured0 as GalroTroMapView
                val obj = captured1 as Pair<*, *>

                Observable
                    .fromCallable(MultiStateViewV2Lambda0(19, galroTroMapView, obj))
                    .onErrorReturn(GalroTroMapViewLambda21(7))
            }
        }
    }
}
