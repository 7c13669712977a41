/*
 * Wraps three network calls (fetching an attestation challenge, requesting an auth token and
 * posting an attestation), each run as a job built through FTRJobOptions. Every method gives its
 * builder a tag, a connectivity requirement of 5000L, a retry count of zero and a suspended
 * executable, sets the shared scope, then runs the job with asyncJob and returns the result
 * through getOrThrow. The challenge call queues a GET on networkHelper and bridges its listener
 * into a coroutine. The other two send JSON POSTs with site and SDK-version headers, and each raw
 * response is wrapped in a method-specific response type.
 */
package com.aldabex.mobile.auth

import android.net.Uri
import com.aldabex.mobile.common.FTRUtils
import com.aldabex.mobile.common.NetworkResumeListener
import com.aldabex.mobile.common.ftrjobmanager.FTRJobOptions
import com.aldabex.mobile.common.ftrjobmanager.asyncJob
import com.aldabex.mobile.common.ftrjobmanager.setRequireConnectivity
import com.aldabex.mobile.common.network.NetworkHelper
import com.aldabex.mobile.common.network.NetworkResult
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest
import com.aldabex.mobile.common.network.requests.GETSimpleRequest
import com.aldabex.mobile.common.suspendedNetworkPostRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject
import java.security.cert.X509Certificate

/**
 * Both constructor values are used by every job: networkHelper sends the requests, and scope is
 * assigned to each builder as its coroutineScope.
 */
internal class AuthRequestManager(val networkHelper: NetworkHelper, val scope : CoroutineScope) {

   suspend fun fetchAttestationChallenge(uid: String, serialNumber: String): AttestationChallengeResponse {

       val builder = FTRJobOptions.Builder<AttestationChallengeResponse>()
       builder.setTag("getAttestationChallenge")

       builder.setRequireConnectivity(5000L)

       builder.retryCount = 0

       builder.setSuspendedExecutable {
            // The coroutine stays suspended until the continuation handed to NetworkResumeListener
            // is resumed, since the request is only queued inside this block.
            val networkResponse = suspendCancellableCoroutine<NetworkResult> { continuation ->
                val queryParameters = mapOf(
                    "u" to uid,
                    "sn" to serialNumber
                )

                val headers = mapOf<String, String>()

                // This Uri builder shadows the job builder for the rest of the lambda. Parameters
                // are appended in map order, so uid "a" and serial "b" give ?u=a&sn=b.
                val builder = Uri.parse("https://cdn.vendor.example/attest").buildUpon()
                queryParameters.forEach { (key, value) ->
                    builder.appendQueryParameter(key, value)
                }
                val uri = builder.build().toString()

                val listener = NetworkResumeListener(continuation)
                val request: BaseNetworkRequest = GETSimpleRequest(uri, listener)
                // The header map is empty, so putAll adds nothing here.
                request.mHeaders.putAll(headers)
                networkHelper.queueRequest(request)
            }

            AttestationChallengeResponse(networkResponse)
       }
       builder.coroutineScope = scope
       val options = builder.build()
       return asyncJob(options).getOrThrow()
   }

    suspend fun fetchAuthToken(mobileUID: String, siteId : String, certificate: X509Certificate ): AuthTokenResponse {
        val builder = FTRJobOptions.Builder<AuthTokenResponse>()
        builder.setTag("getAuthToken")

        builder.setRequireConnectivity(5000L)

        builder.retryCount = 0

        builder.setSuspendedExecutable {
            val body = JSONObject()
            body.put("mobileUID", mobileUID)

            // The certificate goes into the body in whatever form CertificateHelper.encode
            // produces.
            val encodedCertificate = CertificateHelper.encode(certificate)
            body.put("cert", encodedCertificate)

            // siteId travels only as a header here, while dispatchAttestation also repeats it in
            // the body.
            val headers = mapOf<String, String>(
               "x-aldabex-siteid" to siteId,
               "x-aldabex-nativeapp" to FTRUtils.getSdkVersion()
            );

            val response = networkHelper.suspendedNetworkPostRequest("https://cdn.vendor.example/auth", body, headers = headers);

            AuthTokenResponse(response)
        }
        builder.coroutineScope = scope
        val options = builder.build()
        return asyncJob(options).getOrThrow()
    }

    suspend fun dispatchAttestation(mobileUID: String, siteId: String, certificateRequest: AttestationRequest, certificateChain: CertificateChain): AttestationDispatchResult {

        val builder = FTRJobOptions.Builder<AttestationDispatchResult>()
        builder.setTag("dispatchAttestation")
        builder.coroutineScope = scope
        builder.setRequireConnectivity(5000L)
        builder.retryCount = 0
        builder.setSuspendedExecutable {
            val body = JSONObject()

            // metadata
            body.put("mobileUID", mobileUID)
            body.put("siteId", siteId)


            // The certificate request and chain are nested under data, separate from the top-level
            // metadata fields.
            val data = JSONObject()
            data.put("certReq", certificateRequest.certReq)
            val encodedCertChain = JSONArray()
            // Null entries are dropped, so a chain of three with one null yields a two-element
            // JSON array.
            certificateChain.certificates.filterNotNull().forEach {
                encodedCertChain.put(it)
            }
            data.put("certificateChain", encodedCertChain)

            body.put("data", data)

            val headers = mapOf<String, String>(
                "x-aldabex-siteid" to siteId,
                "x-aldabex-nativeapp" to FTRUtils.getSdkVersion()
            );
            val response =
                networkHelper.suspendedNetworkPostRequest("https://cdn.vendor.example/attest/android", body, headers = headers)

            AttestationDispatchResult(response)
        }
        val options = builder.build()
        return asyncJob(options).getOrThrow()
    }


}
