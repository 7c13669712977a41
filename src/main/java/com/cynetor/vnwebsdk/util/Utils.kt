package com.cynetor.vnwebsdk.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.regex.Pattern
import kotlin.io.copyTo
import kotlin.text.Charsets

/**
 * Object with some utility methods
 */
internal object Utils {

    // Encode evalParam for JS eval as base64 without wrapping or padding
    fun encodeForJSEval(params: String) : String {
        // No padding drops trailing '=', so "ab" encodes as "YWI" rather than "YWI=". Bytes use
        // the platform default charset.
        return Base64.encodeToString(params.toByteArray(), Base64.NO_WRAP or Base64.NO_PADDING)
    }

    // Strip away the PEM markers, in case we have a PEM style file with - BEGIN PRIVATE KEY -
    fun extractPEM(keyString: String, context: Context) : String {
        // Keeps only the text between the BEGIN and END marker lines, dropping anything after END;
        // with no match the input comes back unchanged.
        return Pattern.compile("(?m)(?s)^---*BEGIN.*---*\$(.*)^---*END.*---*\$.*")
                .matcher(keyString).replaceFirst("$1");
    }

    // Read in the key from assets into a String and strip the PEM markers
    @Throws(FileNotFoundException::class, IOException::class)
    fun loadPEM(resource: String, context: Context) : String {
        val inputStream = context.assets.open(resource) ?: throw FileNotFoundException()
        // The buffer starts at the larger of DEFAULT_BUFFER_SIZE and the available byte count.
        val byteArrayOutputStream = inputStream.use { input ->
            ByteArrayOutputStream(Math.max(DEFAULT_BUFFER_SIZE, input.available())).also { output ->
                input.copyTo(output, DEFAULT_BUFFER_SIZE)
            }
        }
        // ISO-8859-1 maps each byte to one char, so decoding never fails.
        val html = byteArrayOutputStream.toByteArray().toString(Charsets.ISO_8859_1)
        return Pattern.compile("(?m)(?s)^---*BEGIN.*---*\$(.*)^---*END.*---*\$.*").matcher(html).replaceFirst("$1")
    }

    // Runs a runnable on the main (UI) thread, through the Activity when one is available.
    // isUiThread tells whether the current thread is the UI thread.
    object Thread {
        fun runOnUiThread(runnable: Runnable?) {
            if (runnable != null) {
                // Always posts, even on the main thread, so the runnable runs later, never inline.
                // A null runnable is ignored.
                Handler(Looper.getMainLooper()).post(runnable)
            }
        }

        fun runOnUiThread(view: View?, runnable: Runnable?) {
          // A null view gives a null context, which falls back to the main-looper post.
          runOnUiThread(view?.context, runnable)
        }

        fun runOnUiThread(context: Context?, runnable: Runnable?) {
            val activity = try {
                context as? Activity
            } catch (e: Exception) {
                null
            }

            if (activity != null) {
                // The smart cast to Activity selects the Activity overload, not this one again.
                runOnUiThread(activity, runnable)
            } else {
                runOnUiThread(runnable)
            }
        }

        fun runOnUiThread(activity: Activity?, runnable: Runnable?) {
            if (activity != null && runnable != null) {
                // Runs immediately when already on the UI thread, unlike the Handler post.
                activity.runOnUiThread(runnable)
            }
        }

        fun isUiThread(): Boolean = Looper.getMainLooper().thread == java.lang.Thread.currentThread()
    }
}
