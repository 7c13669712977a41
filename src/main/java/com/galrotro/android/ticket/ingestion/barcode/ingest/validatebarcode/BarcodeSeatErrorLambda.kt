/*
 * Marks one row of a barcode-seat list as missing a required value, giving that row the fragment's
 * required-error message in either the seat slot or the barcode slot.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode

import com.galrotro.android.ticket.ingestion.barcode.ingest.BarcodeSeat

internal class BarcodeSeatErrorLambda(
    private val field: Field,
    private val index: Int,
    private val fragment: BarcodeIngestionValidateBarcodesFragment,
) : (Int, BarcodeSeat) -> Pair<String?, String?> {

    enum class Field { SEAT, BARCODE }

    /**
     * Returns (seat error, barcode error). With index 2 and BARCODE, row 2 gets (null,
     * requiredError) and every other row gets (null, null); the barcodeSeat argument is ignored.
     */
    override fun invoke(i: Int, barcodeSeat: BarcodeSeat): Pair<String?, String?> {
        return when {
            i != index -> Pair(null, null)
            field == Field.SEAT -> Pair(fragment.requiredError, null)
            else -> Pair(null, fragment.requiredError)
        }
    }
}
