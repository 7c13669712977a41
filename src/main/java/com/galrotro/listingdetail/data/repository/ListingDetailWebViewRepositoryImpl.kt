/*
 * Injectable webview repository that only holds the API environment and crash reporter as public
 * properties and declares no behaviour of its own.
 */
package com.galrotro.listingdetail.data.repository

import com.galrotro.android.contract.CrashReporter
import com.galrotro.listingdetail.core.repository.ListingDetailWebviewRepository
import com.galrotro.networking.di.environment.ApiEnvironment

import dev.zacsweers.metro.Inject

@Inject
class ListingDetailWebViewRepositoryImpl(
    val apiEnvironment: ApiEnvironment,
    val crashReporter: CrashReporter,
) : ListingDetailWebviewRepository
