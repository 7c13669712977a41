/*
 * Turns a ticket barcode's value into a black-and-white bitmap with ZXing and shows it in this
 * image view. update picks the format and its hints from the barcode type, sizes the output in
 * pixels from the display mode and screen density, then copies the encoded bit matrix into a
 * bitmap. An empty value or a failed encode clears the image.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import com.galrotro.barcode.BarcodeRenderer
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * Draws a membership card barcode: PDF417 barcodes as PDF417, every other type as a QR code. The
 * rectangle display mode gets a 240x72dp area and the square modes 140x140dp, as in the preview
 * placeholder.
 */
class BarcodeView(context: Context) : AppCompatImageView(context) {

    fun update(barcode: EventTicket.Barcode, mode: EventTicketGroup.DisplayMode) {
        val value = barcode.value
        // Null and empty values both clear any earlier bitmap instead of being encoded.
        if (value.isNullOrEmpty()) {
            setImageBitmap(null)
            return
        }

        val format = if (barcode.type == BarcodeType.PDF417) BarcodeFormat.PDF_417 else BarcodeFormat.QR_CODE
        val hints = if (format == BarcodeFormat.PDF_417) {
            BarcodeRenderer.pdf417EncodingHints
        } else {
            BarcodeRenderer.qrEncodingHints
        }.toMap()

        val density = resources.displayMetrics.density
        // Rectangle mode at density 1.5 gives 360x108 px. A square mode at density 2.625 gives
        // 367.5, which toInt truncates to 367x367.
        val (widthDp, heightDp) = if (mode == EventTicketGroup.DisplayMode.BARCODE_RECTANGLE) 240 to 72 else 140 to 140
        val width = (widthDp * density).toInt()
        val height = (heightDp * density).toInt()

        val bitmap = try {
            val matrix = MultiFormatWriter().encode(value, format, width, height, hints)
            // The pixels take the matrix's own width and height and are laid out row by row, so
            // index y * width + x holds cell (x, y). At width 360, cell (5, 2) is index 725.
            val pixels = IntArray(matrix.width * matrix.height)
            for (y in 0 until matrix.height) {
                val offset = y * matrix.width
                for (x in 0 until matrix.width) {
                    pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
            }
        } catch (e: WriterException) {
            // A value the format cannot encode leaves the view empty.
            null
        }
        setImageBitmap(bitmap)
    }

    companion object {
        fun newInstance(context: Context): BarcodeView = BarcodeView(context)
    }
}
