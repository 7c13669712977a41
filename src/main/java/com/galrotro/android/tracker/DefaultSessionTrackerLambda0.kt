/*
 * Maps one input to a result, with classId choosing the case, so that a single class can act as
 * many small mapping functions. Most cases cast the input to the type they expect, so an input of
 * the wrong type throws ClassCastException. Some cases only check the type and return Unit or
 * false. Others pull out a field such as an id, key or transfer, or wrap a list in an Observable.
 */
package com.galrotro.android.tracker

import android.content.res.Resources
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.android.shortcuts.AppShortcutsControllerImplLambda8
import com.galrotro.android.social.contacts.Contact
import com.galrotro.android.support.AppSupportInfoApiLambda1
import com.galrotro.android.ticket.ingestion.barcode.ingest.Game
import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.BarcodeIngestionSelectGamesFragment
import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.compose.SelectGamesItemSpec
import com.galrotro.android.ticket.ingestion.barcode.performersearch.props.NflTeamsListItemSpec
import com.galrotro.android.transactions.di.TransactionsDagger_TransactionsScreen_FeatureComponent
import com.galrotro.android.transactions.presentation.TransactionsMessage
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeSectionsResponse
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeValidateResponse
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.user.AuthUser
import io.reactivex.Observable
import io.reactivex.observables.GroupedObservable

// Shared function object; [classId] selects which mapping is applied to the input.
public class DefaultSessionTrackerLambda0(private val classId: Byte) : (Any?) -> Any? {
  public override fun invoke(input: Any?): Any? = when (classId.toInt()) {
    0 -> {
      input as Long
      Unit
    }
    1 -> (input as Contact).id
    2 -> {
      val observable = input as GroupedObservable<*, *>
      // Collects the group's items into a new Contact with the given collector, which yields a
      // Single rather than a plain value.
      observable.collectInto(Contact(), AppSupportInfoApiLambda1(20, AppShortcutsControllerImplLambda8(10)))
    }
    3 -> Observable.fromIterable(input as List<*>)
    4 -> Observable.fromIterable(input as List<*>)
    5 -> Observable.fromIterable(input as List<*>)
    6 -> Observable.fromIterable(input as List<*>)
    // Takes the first phone entry, so an empty phones list throws, and so does a non-String
    // element.
    7 -> (input as Contact).phones[0] as String
    8 -> {
      input as Resources
      false
    }
    9 -> (input as BarcodeSectionsResponse).sections
    10 -> Unit
    11 -> (input as BarcodeIngestionSelectGamesFragment.Companion.EventViewModel).isSelected
    12 -> (input as BarcodeIngestionSelectGamesFragment.Companion.EventViewModel).isSelected
    13 -> Game((input as BarcodeIngestionSelectGamesFragment.Companion.EventViewModel).event, ArrayList())
    // The header maps to the fixed key "header" and each game to its id, which gives every list
    // item a stable key.
    14 -> when (val spec = input as SelectGamesItemSpec) {
      SelectGamesItemSpec.Header -> "header"
      is SelectGamesItemSpec.Game -> spec.id
      else -> throw NoWhenBranchMatchedException()
    }
    15 -> {
      input as BarcodeValidateResponse
      Unit
    }
    // The result is negated, so it is true when the barcode is not valid.
    16 -> !(input as BarcodeValidateResponse.BarcodeValid).isValid
    17 -> (input as BarcodeValidateResponse.BarcodeValid).value
    18 -> {
      input as TextFieldValue
      Unit
    }
    19 -> {
      input as Long
      Unit
    }
    20 -> {
      input as Long
      Unit
    }
    21 -> {
      input as Long
      Unit
    }
    22 -> {
      input as Long
      Unit
    }
    23 -> {
      input as Resources
      false
    }
    24 -> (input as NflTeamsListItemSpec).key
    25 -> (input as TransactionsDagger_TransactionsScreen_FeatureComponent.Factory)
      .provideTransactionsDagger_TransactionsScreen_FeatureComponent()
    26 -> TransactionsMessage.OnAuthUserUpdated(input as AuthUser?)
    // Cases 27 and 28 throw NullPointerException when the transfer is null, while any classId
    // without its own case returns the transfer even if it is null.
    27 -> (input as TransferResponse).transfer!!
    28 -> (input as TransferResponse).transfer!!
    else -> (input as TransferResponse).transfer
  }
}
