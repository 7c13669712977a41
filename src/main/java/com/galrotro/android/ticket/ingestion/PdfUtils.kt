/*
 * Produces JPEG bytes for a shared ticket. An image/ MIME type is decoded as a bitmap, while any
 * other type, null included, is read as a PDF and its first page is drawn on white. Either bitmap
 * goes through scaled and is then compressed at quality 90. The result is null when image decoding
 * fails or the PDF has no pages.
 */
package com.galrotro.android.ticket.ingestion

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream

/**
 * Turns a shared ticket (a PDF, or an image) into one JPEG of its first page, scaled so that its
 * longer side is at most [MAX_SIDE] pixels.
 */
object PdfUtils {
    private const val MAX_SIDE = 2048

    fun toScaledPdfJpegByteArray(inputStream: InputStream, mimeType: String?): ByteArray? {
        val bitmap = if (mimeType != null && mimeType.startsWith("image/")) {
            BitmapFactory.decodeStream(inputStream)?.let { scaled(it) }
        } else {
            // PdfRenderer reads a seekable file, so the stream is copied to a temporary file first.
            val file = File.createTempFile("shared-ticket", ".pdf")
            try {
                file.outputStream().use { inputStream.copyTo(it) }
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                    PdfRenderer(descriptor).use { renderer ->
                        if (renderer.pageCount == 0) return null
                        renderer.openPage(0).use { page ->
                            val scale = minOf(1f, MAX_SIDE.toFloat() / maxOf(page.width, page.height)) * 2f
                            val target = Bitmap.createBitmap((page.width * scale).toInt().coerceAtLeast(1), (page.height * scale).toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                            // JPEG has no alpha channel, so the bitmap is filled with white first
                            // and any area the page leaves transparent comes out white.
                            target.eraseColor(Color.WHITE)
                            page.render(target, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            scaled(target)
                        }
                    }
                }
            } finally {
                // Runs on every exit, including the early return for a PDF with no pages and any
                // exception.
                file.delete()
            }
        } ?: return null
        // A null bitmap has already returned null above, so bitmap is non-null here.
        return ByteArrayOutputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.toByteArray()
        }
    }

    private fun scaled(bitmap: Bitmap): Bitmap {
        val longer = maxOf(bitmap.width, bitmap.height)
        // A bitmap within the limit is returned as it is, without a copy.
        if (longer <= MAX_SIDE) return bitmap
        val factor = MAX_SIDE.toFloat() / longer
        // Both sides use the same factor, which keeps the aspect ratio. coerceAtLeast(1) stops a
        // very thin bitmap from getting a zero width or height.
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * factor).toInt().coerceAtLeast(1), (bitmap.height * factor).toInt().coerceAtLeast(1), true)
    }
}
