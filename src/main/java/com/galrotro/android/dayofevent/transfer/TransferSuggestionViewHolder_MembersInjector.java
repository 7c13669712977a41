/*
 * Dagger members injector for TransferSuggestionViewHolder; injectMembers sets nothing on the
 * instance it is given and returns immediately.
 */
package com.galrotro.android.dayofevent.transfer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TransferSuggestionViewHolder_MembersInjector implements MembersInjector<TransferSuggestionViewHolder> {
  @Override
  public void injectMembers(TransferSuggestionViewHolder instance) {
  }
}
