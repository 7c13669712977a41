/*
 * Runs one of several unrelated background tasks behind a single Callable. The constructor stores
 * an integer selector and two untyped values, and call() casts those values to the types the
 * selected branch expects before running it. The branches cover scoped thread renaming, config
 * persistence, copying Uri content into a temporary PDF, paging state, atomic PNG writes, a
 * tracking-database insert, discovery feed merging, decline-URL lookup and payment-method
 * acceptance.
 */
package com.google.common.util.concurrent

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.util.AtomicFile
import com.google.common.base.Supplier
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.BuzzfeedInternalControllerImpl
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.ResponseHolder
import com.galrotro.android.dayofevent.repository.image.AbstractDayOfEventImageStore
import com.galrotro.android.dayofevent.repository.image.FileImageTargetRx2
import com.galrotro.android.db.tracking.TrackingDatabaseSqldelightImpl
import com.galrotro.android.discovery.DiscoveryControllerImpl
import com.galrotro.android.discovery.DiscoveryViewModel
import com.galrotro.android.sdk.ticket.util.FileUtil
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.response.DefaultPaginatedGalroTroResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse
import com.galrotro.venue.commerce.domain.behavior.AcceptPartnerPaymentMethodWorkflow
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Callable

/** Runs one of several lambda bodies, chosen by [classId], on the two captured values. */
class CallablesLambda(
  val classId: Int,
  val first: Any?,
  val second: Any?,
) : Callable<Any?> {

  /**
   * Selectors 0 through 9 each have their own branch, and any other value falls through to the
   * payment-method branch. Pairing a selector with values of the wrong types throws
   * ClassCastException at the first cast.
   */
  override fun call(): Any? {
    when (classId) {
      0 -> {
        val supplier = first as Supplier<*>
        val callable = second as Callable<*>
        val currentThread = Thread.currentThread()
        val name = currentThread.name
        // The thread carries the supplier's name only while the wrapped callable runs; if the
        // rename is refused, trySetName returns false and the original name is left untouched
        // afterwards.
        val trySetName = Callables.trySetName(supplier.get() as String, currentThread)
        try {
          return callable.call()
        } finally {
          // Restoring the name inside finally brings the original name back even when the callable
          // throws.
          if (trySetName) {
            Callables.trySetName(name, currentThread)
          }
        }
      }
      1 -> return UserMetadata.`$r8$lambda$lb9_C0hgyz9d32WfLFK1ddm0Drs`(first as UserMetadata, second as List<*>)
      2 -> {
        val configCacheClient = first as ConfigCacheClient
        val configContainer = second as ConfigContainer
        val storageClient = configCacheClient.storageClient
        // Locking on the shared storage client keeps two writes to the same file from
        // interleaving.
        synchronized(storageClient) {
          // Mode 0 is Context.MODE_PRIVATE, which replaces any existing content instead of
          // appending, so the file holds only the latest container text.
          val openFileOutput = storageClient.context.openFileOutput(storageClient.fileName, 0)
          try {
            openFileOutput.write(configContainer.toString().toByteArray(Charsets.UTF_8))
          } finally {
            openFileOutput.close()
          }
        }
        return null
      }
      3 -> {
        val context = first as Context
        val remoteFile = second as Uri
        val uploadDir = File(context.cacheDir, "upload")
        if (!uploadDir.exists()) {
          uploadDir.mkdirs()
        }
        // createTempFile makes a uniquely named empty file, and the block below removes it again,
        // leaving only the reserved name for writeExternalFileToLocal.
        val tempFile = File.createTempFile("ticket-ingestion-upload", ".pdf", uploadDir)
        if (tempFile.exists()) {
          if (tempFile.isDirectory) {
            FileUtil.deleteDir(tempFile)
          } else {
            tempFile.delete()
          }
        }
        FileUtil.writeExternalFileToLocal(context, remoteFile, tempFile)
        return Uri.fromFile(tempFile)
      }
      4 -> {
        val myTicketsBuzzfeedResponse = first as MyTicketsBuzzfeedResponse?
        val buzzfeedInternalControllerImpl = second as BuzzfeedInternalControllerImpl
        val initialInput = buzzfeedInternalControllerImpl.initialInput
        // A null response yields the none state, with the controllers reset to the emptied initial
        // input.
        if (myTicketsBuzzfeedResponse == null) {
          return ResponseHolder(
            initialInput,
            buzzfeedInternalControllerImpl.stateDelegate.none,
            buzzfeedInternalControllerImpl.withControllers(buzzfeedInternalControllerImpl.emptiedInitial()),
          )
        }
        val responses = listOf(myTicketsBuzzfeedResponse)
        val nextUrl = buzzfeedInternalControllerImpl.urlDelegate.getNextUrl(responses, initialInput)
        val stateDelegate = buzzfeedInternalControllerImpl.stateDelegate
        // For example, a response with no next URL gives noMoreNext, while any next URL gives
        // complete.
        val state = if (nextUrl == null) stateDelegate.noMoreNext else stateDelegate.complete
        return ResponseHolder(initialInput, state, buzzfeedInternalControllerImpl.withControllers(myTicketsBuzzfeedResponse))
      }
      5 -> return AbstractDayOfEventImageStore.processImageSet(first as AbstractDayOfEventImageStore, second as Set<*>)
      6 -> {
        val fileImageTargetRx2 = first as FileImageTargetRx2
        val bitmap = second as Bitmap
        val atomicFile = fileImageTargetRx2.imageFile
        var stream: FileOutputStream? = null
        var compressed = false
        try {
          val newName = atomicFile.mNewName
          val legacyBackupName = atomicFile.mLegacyBackupName
          // A leftover legacy backup is moved back over the base file before the new write starts.
          if (legacyBackupName.exists()) {
            AtomicFile.rename(legacyBackupName, atomicFile.mBaseName)
          }
          stream = try {
            FileOutputStream(newName)
          } catch (e: FileNotFoundException) {
            // Opening the stream can fail because the parent directory is missing, so the
            // directories are created and the open is tried exactly once more.
            if (!newName.parentFile.mkdirs()) {
              throw IOException("Failed to create directory for $newName")
            }
            try {
              FileOutputStream(newName)
            } catch (e1: FileNotFoundException) {
              throw IOException("Failed to create new file $newName", e1)
            }
          }
          // PNG is lossless, so the quality value of 100 does not change the output.
          compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
          return compressed
        } finally {
          // The new file is committed only when compression succeeded; a false result or a thrown
          // exception discards it through failWrite.
          if (compressed) {
            atomicFile.finishWrite(stream)
          } else {
            atomicFile.failWrite(stream)
          }
        }
      }
      7 -> {
        val trackingDatabase = first as TrackingDatabaseSqldelightImpl
        val trackedEvent = second as TrackedEvent
        val trackingDatabaseQueries = trackingDatabase.database.tracking_databaseQueries
        val event = trackedEvent.event
        trackingDatabaseQueries.addTrackedEvent(event.id, event.title, event.dateTimeLocal, trackedEvent)
        // The new row id is read back through rowId() on the same queries object immediately after
        // the insert.
        return trackingDatabase.database.tracking_databaseQueries.rowId().executeAsOne() as Long
      }
      8 -> {
        val responses = first as List<*>
        val discoveryControllerImpl = second as DiscoveryControllerImpl
        // An empty list gives a default view model without reading any controller state.
        if (responses.isEmpty()) {
          return DiscoveryViewModel()
        }
        // The copied list of the first response serves as the accumulator. With three responses,
        // the second and third are added to it in order, followed by every stored horizontal
        // response.
        val contentList = ((responses[0] as DefaultPaginatedGalroTroResponse<*>).data as DiscoveryContentList).makeCopy()
        for (response in responses.drop(1)) {
          DiscoveryControllerImpl.addResponse(contentList, ((response as DefaultPaginatedGalroTroResponse<*>).data as DiscoveryContentList).makeCopy())
        }
        // The merge of horizontalResponses runs while holding that collection's monitor.
        synchronized(discoveryControllerImpl.horizontalResponses) {
          for (response in discoveryControllerImpl.horizontalResponses) {
            DiscoveryControllerImpl.addResponse(contentList, ((response as DefaultPaginatedGalroTroResponse<*>).data as DiscoveryContentList).makeCopy())
          }
        }
        responses.size
        val stateMap = discoveryControllerImpl.stateMap
        return discoveryControllerImpl.discoveryFeatureModifier.convertToViewModel(contentList, stateMap)
      }
      9 -> {
        val data = second as MyTicketsBuzzfeedContentTransferIncoming.Data
        val type = MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.DECLINE
        // Only the first DECLINE action counts; a null action list, a missing DECLINE action or a
        // missing meta URL all end in the exception below.
        val action = data.actions?.firstOrNull { it.type == type }
        val url = action?.meta?.url
        if (url != null) {
          return url
        }
        throw IllegalStateException("No " + type.name + " action")
      }
      else -> return AcceptPartnerPaymentMethodWorkflow.Composite.acceptPaymentMethod(
        first as AcceptPartnerPaymentMethodWorkflow.Composite,
        second as PaymentMethod,
      )
    }
  }
}
