/*
 * Builds the ticket feature's objects from shared app services. One TicketDatabase feeds the three
 * DAO providers, and those DAOs feed the ticket store and the PDF store. The two download managers
 * wrap the system DownloadManager, and the barcode store gets a square size and an OkHttp client
 * that adds the access token. These stores, the notifier and other services go into
 * TicketsControllerImpl, and the last two providers hand out that same controller under its
 * app-start and purchase-tracking interfaces.
 */
package com.galrotro.android.ticket

import android.app.Application
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.graphics.Rect
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.analytics.attribution.PurchaseTracker
import com.galrotro.android.analytics.crashing.CrashReporter
import com.galrotro.android.app.AppInitializable
import com.galrotro.android.auth.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.date.DateFactory
import com.galrotro.android.messaging.MessagingRouter
import com.galrotro.android.network.NetworkStatusService
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sgjob.SgJobRegistrar
import com.galrotro.android.ticket.barcode.BarcodeStore
import com.galrotro.android.ticket.barcode.DefaultBarcodeStore
import com.galrotro.android.ticket.db.TicketDatabase
import com.galrotro.android.ticket.db.TicketDatabaseImpl
import com.galrotro.android.ticket.db.dao.PdfDownloadDao
import com.galrotro.android.ticket.db.dao.TicketGroupDao
import com.galrotro.android.ticket.db.dao.TicketIdDao
import com.galrotro.android.ticket.pdf.DefaultPdfStore
import com.galrotro.android.ticket.pdf.PdfDownloadManager
import com.galrotro.android.ticket.pdf.PdfStore
import com.galrotro.android.ticket.pdf.RxDownloadManager
import com.galrotro.android.utilities.IdProvider
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.Headers
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.Module
import okhttp3.OkHttpClient
import java.io.File

/**
 * Abstract Dagger module; its companion holds the ticket providers the module's factories call.
 */
@Module
abstract class TicketsModule {
    companion object {
        @JvmStatic
        fun provideTicketDatabase(application: Application, logger: Logger, crashReporter: CrashReporter): TicketDatabase =
            TicketDatabaseImpl(application, logger, crashReporter)

        /**
         * The three DAO providers read properties of the same database object, so one
         * TicketDatabase backs both the ticket store and the PDF store.
         */
        @JvmStatic
        fun provideTicketGroupDao(db: TicketDatabase): TicketGroupDao = db.ticketGroupDao

        @JvmStatic
        fun provideTicketIdDao(db: TicketDatabase): TicketIdDao = db.ticketIdDao

        @JvmStatic
        fun providePdfDownloadDao(db: TicketDatabase): PdfDownloadDao = db.pdfDownloadDao

        /**
         * The ticket store combines the group DAO and the id DAO.
         */
        @JvmStatic
        fun provideTicketStore(ticketGroupDao: TicketGroupDao, ticketIdDao: TicketIdDao, logger: Logger): TicketStore =
            DatabaseTicketStore(ticketGroupDao, ticketIdDao, logger)

        /**
         * Both download providers look up DOWNLOAD_SERVICE and cast it to the non-null
         * DownloadManager type, so a null from the system throws here rather than being passed on.
         */
        @JvmStatic
        fun provideDownloadStatusManager(application: Application, logger: Logger): RxDownloadManager =
            RxDownloadManager(application, application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager, logger)

        @JvmStatic
        fun providePdfDownloadManager(application: Application, logger: Logger): PdfDownloadManager =
            PdfDownloadManager(application, application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager, logger)

        /**
         * DefaultPdfStore takes its arguments in a different order from this parameter list, with
         * the two download managers before authController. A new argument has to follow the
         * constructor's order, not this list.
         */
        @JvmStatic
        fun providePdfStore(
            application: Application,
            authController: AuthController,
            rxDownloadManager: RxDownloadManager,
            pdfDownloadManager: PdfDownloadManager,
            pdfDownloadDao: PdfDownloadDao,
            logger: Logger,
        ): PdfStore = DefaultPdfStore(application, rxDownloadManager, pdfDownloadManager, authController, pdfDownloadDao, logger)

        /** Barcodes are requested as a square as wide as the narrower side of the screen. */
        @JvmStatic
        fun provideBarcodeSizes(application: Application): Rect {
            val metrics = application.resources.displayMetrics
            // Taking the minimum gives the same square in either orientation. For example, a
            // 1080×2340 display gives side 1080 and Rect(0, 0, 1080, 1080) in portrait and in
            // landscape.
            val side = minOf(metrics.widthPixels, metrics.heightPixels)
            return Rect(0, 0, side, side)
        }

        /** Barcode images are loaded through the app's client, with the user's token when logged in. */
        @JvmStatic
        fun provideBarcodeStore(
            context: Application,
            client: OkHttpClient,
            authController: AuthController,
            cacheDir: File,
            barcodeSize: Rect,
            rxSched: RxSchedulerFactory,
            logger: Logger,
        ): BarcodeStore {
            // newBuilder keeps the passed client's settings and adds one interceptor; the passed
            // client itself does not get that interceptor.
            val authorizedClient = client.newBuilder()
                .addInterceptor { chain ->
                    val token = authController.peekAccessToken()
                    // The token is read each time a request runs, so a login or logout after this
                    // store is built applies to later barcode loads. With no token, the request
                    // goes out unchanged.
                    val request = if (token == null) {
                        chain.request()
                    } else {
                        // header() replaces any Authorization value already on the request, and
                        // the token's toString() is the value sent.
                        chain.request().newBuilder()
                            .header(Headers.AUTHORIZATION, token.toString())
                            .build()
                    }
                    chain.proceed(request)
                }
                .build()
            // Picasso downloads through the authorized client, so each barcode image request
            // passes the interceptor above.
            val picasso = Picasso.Builder(context).downloader(OkHttp3Downloader(authorizedClient)).build()
            return DefaultBarcodeStore(picasso, cacheDir, barcodeSize, rxSched, logger)
        }

        /**
         * The notifier gets the notification manager and an IdProvider.
         */
        @JvmStatic
        fun provideTicketsNotifier(application: Application, manager: NotificationManager, idProvider: IdProvider): TicketNotifier =
            TicketNotifierImpl(application, manager, idProvider)

        /** The legacy controller of the user's ticket groups, over the ticket, barcode and PDF stores. */
        @JvmStatic
        fun provideMyTickets(
            ticketStore: TicketStore,
            barcodeStore: BarcodeStore,
            pdfStore: PdfStore,
            apiV2: GalroTroApiV2,
            authController: AuthController,
            logger: Logger,
            rxSched: RxSchedulerFactory,
            analytics: Analytics,
            status: NetworkStatusService,
            registrar: SgJobRegistrar,
            router: MessagingRouter,
            ticketNotifier: TicketNotifier,
            crashReporter: CrashReporter,
            dateFactory: DateFactory,
        ): TicketsController = TicketsControllerImpl(
            ticketStore,
            barcodeStore,
            pdfStore,
            apiV2,
            authController,
            logger,
            rxSched,
            analytics,
            status,
            registrar,
            router,
            ticketNotifier,
            crashReporter,
            dateFactory,
        )

        /** The controller starts itself at app start. */
        @JvmStatic
        fun provideTicketsControllerAppInitializable(ticketsController: TicketsController): AppInitializable = ticketsController

        /** The controller is told of purchases, so it refetches tickets after checkout. */
        @JvmStatic
        fun provideTicketsPurchaseTracker(ticketsController: TicketsController): PurchaseTracker = ticketsController
    }
}
