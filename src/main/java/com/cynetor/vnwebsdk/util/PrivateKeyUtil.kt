package com.cynetor.vnwebsdk.util

import android.content.Context
import android.util.Base64
import android.util.Log
import com.cynetor.vnwebsdk.TAG
import com.cynetor.vnwebsdk.CyneTorWeb
import io.jsonwebtoken.JwtBuilder
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.lang.Classes
import java.io.FileNotFoundException
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.spec.PKCS8EncodedKeySpec
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Utility class that signs a JWT Token
 *
 */
object PrivateKeyUtil {
    /**
     * Returns a signed JWT Token given a private pem file in the assets folder and context
     *
     * @param fileName Name of file in the assets folder (Do NOT include entire path)
     * @param context Context of calling activity
     * @return Return the signed JWT Token
     */
    fun getSignedJWTFromAssets(fileName: String, context: Context) : String? {
        val privKeyPEM: String
        try {
            // loadPEM already strips the BEGIN/END marker lines, so only the base64 body reaches
            // the decoder.
            privKeyPEM = Utils.loadPEM(fileName, context)
        } catch(e: FileNotFoundException) {
            Log.e(TAG, "Cannot find Private Key file in assets. Please visit https://sdk-docs.example/android-2/quick-start-guide/ for more information.")
            // A missing asset yields null instead of an exception; other I/O or key-parsing
            // failures still propagate to the caller.
            return null;
        }

        // The body must be base64 of PKCS#8 DER bytes; otherwise generatePrivate throws
        // InvalidKeySpecException.
        val pkcs8EncodedKeySpec = PKCS8EncodedKeySpec(Base64.decode(privKeyPEM, Base64.NO_WRAP))
        // Only an elliptic-curve key is accepted, matching the ES256 header.
        val keyFactory: KeyFactory = KeyFactory.getInstance("EC")
        val key: PrivateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec)

        //Creating The Header, Payload And Signature
        val jsonString = Json.encodeToString(CyneTorWeb.currentUser)
        val UTF_8 = Charset.forName("UTF-8")
        val headerString = "{\"alg\":\"ES256\",\"typ\":\"JWT\"}"

        val base64Header = Base64.encodeToString(headerString.toByteArray(UTF_8), Base64.URL_SAFE + Base64.NO_PADDING + Base64.NO_WRAP)
        val base64JSONString = Base64.encodeToString(jsonString.toByteArray(UTF_8), Base64.URL_SAFE + Base64.NO_PADDING + Base64.NO_WRAP)

        // The builder is created by reflection on the jjwt impl class, so that class must be on
        // the runtime classpath. The payload is the current user serialized to JSON as is.
        val jwt : JwtBuilder = (Classes.newInstance(Classes.forName("io.jsonwebtoken.impl.DefaultJwtBuilder")) as JwtBuilder)
            .setPayload(jsonString)

        // ES256, the algorithm the header names; the key must be a P-256 EC key.
        jwt.signWith(SignatureAlgorithm.ES256, key)

        // compact() joins header, payload and signature with dots.
        return jwt.compact()
    }

    /**
     * Returns a signed JWT Token given the private key as a PEM string
     *
     * @param keyString Private key, with or without the PEM markers
     * @param context Context of calling activity
     * @return Return the signed JWT Token
     */
    fun getSignedJWTFromString(keyString: String, context: Context) : String? {
        // The markers are optional: with no BEGIN/END lines, extractPEM returns the string
        // unchanged.
        val privKeyPEM = Utils.extractPEM(keyString, context);

        val pkcs8EncodedKeySpec = PKCS8EncodedKeySpec(Base64.decode(privKeyPEM, Base64.NO_WRAP))
        val keyFactory: KeyFactory = KeyFactory.getInstance("EC")
        val key: PrivateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec)

        //Creating The Header, Payload And Signature
        val jsonString = Json.encodeToString(CyneTorWeb.currentUser)
        val UTF_8 = Charset.forName("UTF-8")
        val headerString = "{\"alg\":\"ES256\",\"typ\":\"JWT\"}"

        val base64Header = Base64.encodeToString(headerString.toByteArray(UTF_8), Base64.URL_SAFE + Base64.NO_PADDING + Base64.NO_WRAP)
        val base64JSONString = Base64.encodeToString(jsonString.toByteArray(UTF_8), Base64.URL_SAFE + Base64.NO_PADDING + Base64.NO_WRAP)

        val jwt : JwtBuilder = (Classes.newInstance(Classes.forName("io.jsonwebtoken.impl.DefaultJwtBuilder")) as JwtBuilder)
            .setPayload(jsonString)

        jwt.signWith(SignatureAlgorithm.ES256, key)

        return jwt.compact()
    }
}
