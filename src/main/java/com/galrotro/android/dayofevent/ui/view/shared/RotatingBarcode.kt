package com.galrotro.android.dayofevent.ui.view.shared

import android.view.View
import android.widget.ImageView
import com.galrotro.android.R
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.barcode.generateBarcodeUri
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.msv2.MultiStateViewV2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Listener for the rotating barcode layout: while the layout is shown, the barcode is drawn again
 * on every refresh interval of the ticket's barcode, so its one-time password stays current.
 */
class RotatingBarcode(
    private val barcodeRequestHandler: BarcodeImageLoader,
    private val updateLongClick: ((EventTicket) -> Unit) -> Unit,
) : MultiStateViewV2.ViewListener<View>() {

    private var view: View? = null
    private var rotation: Disposable? = null

    var rotatingBarcodeData: RotatingBarcodeData? = null
        set(value) {
            field = value
            view?.let { render(it) }
        }

    override fun onBeforeShown(view: View) {
        this.view = view
        // A long click on the ticket toggles the expanded state of the barcode being shown.
        updateLongClick { ticket ->
            rotatingBarcodeData = rotatingBarcodeData
                ?.let { if (it.ticket.id == ticket.id) it.copy(expanded = !it.expanded) else it }
        }
        render(view)
        rotation?.dispose()
        val refreshInterval = rotatingBarcodeData?.ticket?.barcode?.refreshInterval?.toLong() ?: 30L
        rotation = Observable.interval(refreshInterval, refreshInterval, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe { this.view?.let { render(it) } }
    }

    override fun onAfterHidden(view: View) {
        rotation?.dispose()
        rotation = null
        this.view = null
    }

    private fun render(view: View) {
        val imageView = view.findViewById<ImageView>(R.id.barcode) ?: return
        val data = rotatingBarcodeData ?: return
        try {
            val uri = generateBarcodeUri(data.ticket, true, data.buildVersion, data.clientId, data.userId)
            imageView.setImageBitmap(uri?.let { barcodeRequestHandler.load(it) })
        } catch (e: IOException) {
            // The previous image is kept when the barcode cannot be drawn.
        }
    }
}
