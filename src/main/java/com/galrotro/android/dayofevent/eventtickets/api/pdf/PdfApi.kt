package com.galrotro.android.dayofevent.eventtickets.api.pdf

import com.galrotro.android.dayofevent.repository.pdf.PdfRequestData
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Fetches a ticket group's PDF; PdfApiImpl implements it.
 */
interface PdfApi {
    fun downloadPdf(requestData: PdfRequestData): Single<Response<ResponseBody>>
}
