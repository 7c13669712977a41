package com.galrotro.api.contract

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.json.GalroTroJson
import com.galrotro.api.contract.service.GalroTroApiService

import io.reactivex.Completable

import okhttp3.HttpUrl

@Deprecated("")
open class GalroTroApiV2(
    url: HttpUrl,
    val apiService: GalroTroApiService,
    val apiServiceUpload: GalroTroApiServiceUpload?,
) : CoreGalroTroApi {

    fun postTrackedPerformerChanges(arguments: Array<TrackedPerformerArgument>): Completable {
        // Each argument is sent as its own JSON string
        val newArguments = arguments.map {
            // The same input order is kept, so result index i is the encoding of arguments[i].
            GalroTroJson.getSerializer().encodeToString(TrackedPerformerArgument.serializer(), it)
        }
        return apiService.postTrackedPerformerChanges(newArguments)
    }
}
