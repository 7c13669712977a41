package com.galrotro.android.dayofevent.eventtickets.api.pdf

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.repository.pdf.PdfRequestData
import com.galrotro.api.contract.GalroTroApiV2
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import javax.inject.Inject

/**
 * Holds the injected CoreGalroTroApi and downloads PDFs through its Retrofit service.
 */
internal class PdfApiImpl @Inject constructor(

    val coreGalroTroApi: CoreGalroTroApi,

    ) : PdfApi {

    /**
     * Requires a GalroTroApiV2 core api; a request without a url fails.
     */
    override fun downloadPdf(requestData: PdfRequestData): Single<Response<ResponseBody>> =
        Single.fromCallable {
            val url = requireNotNull(requestData.url) { "No PDF url for ${requestData.id}" }
            (coreGalroTroApi as GalroTroApiV2).apiService.downloadPdf(url).execute()
        }
}
