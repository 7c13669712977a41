/*
 * Saves the my-tickets buzzfeed output as JSON in a file supplied by the file manager, and reads
 * it back. FileImpl reads the whole input stream as UTF-8 text, decodes it with the BuzzfeedOutput
 * serializer built from the input and state serializers, and then calls assignRankWithinParent on
 * the result. Writing encodes the value directly onto the output stream. A failed decode is
 * rethrown as a read exception that carries the text's length and its first and last 16
 * characters.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.assignRankWithinParent
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.repository.MyTicketsRepositoryFileManager
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedInput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToStream
import okio.buffer
import okio.source
import java.io.IOException

/**
 * A file-backed cache of the user's buzzfeed output.
 */
interface MyTicketsCache {

  /**
   * A parse failure is thrown, wrapped, rather than returned as an empty or null value.
   */
  @Throws(IOException::class)
  fun getMyTickets(): BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>

  fun putMyTickets(toCache: BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>)

  class FileImpl(
    val fileManager: MyTicketsRepositoryFileManager,
    val json: Json
  ) : MyTicketsCache {

    override fun getMyTickets(): BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
      // use closes the input stream whether decoding succeeds or throws.
      fileManager.openMyTicketsInput().use { stream ->
        val raw = stream.source().buffer().readUtf8()
        // runCatching covers both decoding and the rank assignment, so an exception from either
        // one is wrapped below.
        val didDecodeResult =
          runCatching<BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> {
            json.decodeFromString(
              deserializer =
                BuzzfeedOutput.serializer(
                  MyTicketsBuzzfeedInput.serializer(),
                  MyTicketsBuzzfeedState.serializer()
                ),
              string = raw
            )
              .also { it.assignRankWithinParent() }
          }

        val error = didDecodeResult.exceptionOrNull()
        if (error != null) {
          // Only the length and the edge characters of the raw text go into the message. For
          // example, a 5-character file gives the whole text in both snippets.
          val exception =
            MyTicketsRepositoryDatabaseReadException(
              message =
                "Failure to parse from disk value; " +
                  "len = ${raw.length}; " +
                  "first 16: `${raw.take(16)}`; " +
                  "last 16: `${raw.takeLast(16)}`",
              cause = error
            )
          throw exception
        }

        // This is reached only on success, so getOrThrow returns the decoded value here.
        return didDecodeResult.getOrThrow()
      }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun putMyTickets(toCache: BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>) {
      // use closes the output stream even when encoding throws.
      fileManager.openMyTicketsOutput().use { stream ->
        json.encodeToStream(
          serializer =
            BuzzfeedOutput.serializer(
              MyTicketsBuzzfeedInput.serializer(),
              MyTicketsBuzzfeedState.serializer()
            ),
          value = toCache,
          stream = stream
        )
      }
    }

    // The lock lives in the companion object, so every FileImpl instance shares the same lock
    // object.
    companion object {
      /**
       * Guards raw reads of the offline file.
       */
      val fileLock = Any()
    }
  }
}
