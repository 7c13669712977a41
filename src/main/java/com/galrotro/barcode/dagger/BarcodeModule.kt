package com.galrotro.barcode.dagger

import android.app.Application
import com.galrotro.android.contract.CrashReporter
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.barcode.BarcodeRenderer
import com.galrotro.barcode.ZXingEncoder
import com.google.zxing.MultiFormatWriter
import dagger.Module
import dagger.Provides

/**
 * Binds the barcode renderer and the loader that draws barcode URIs with it.
 */
@Module
class BarcodeModule {
    companion object {
        /**
         * The render area is a square as wide as the screen in pixels, so a QR code fills the
         * screen width; other formats keep the size the encoder gives them.
         */
        @Provides
        fun provideBarcodeRenderer(application: Application, crashReporter: CrashReporter): BarcodeRenderer {
            val side = application.resources.displayMetrics.widthPixels
            return BarcodeRenderer(side, side, MultiFormatWriter(), ZXingEncoder(), crashReporter)
        }

        @Provides
        fun provideBarcodeRequestHandler(barcodeRenderer: BarcodeRenderer): BarcodeImageLoader =
            BarcodeImageLoader(barcodeRenderer)
    }
}
