/*
 * Copies a TransfersRepository, a ContactsDatabase and an ActionTracker from Dagger providers into
 * the matching fields of a TransferRecipientFragment. The providers are held from construction,
 * and each injectMembers call asks all three again, in a fixed order, before writing the fields.
 * The static setters can also be called on their own to set a single field.
 */
package com.galrotro.android.transfers.recipient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import com.galrotro.java.tracker.ActionTracker;
import com.galrotro.android.transfers.core.repository.TransfersRepository;
import com.galrotro.android.social.contacts.ContactsDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TransferRecipientFragment_MembersInjector implements MembersInjector<TransferRecipientFragment> {
  private final Provider<TransfersRepository> transfersRepositoryProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  /**
   * Feeds the field named analytics, although the type it supplies is ActionTracker.
   */
  private final Provider<ActionTracker> analyticsProvider;

  /**
   * Stores the providers without calling them or checking for null, so no dependency is built
   * until injectMembers runs, and a null provider only fails there.
   */
  public TransferRecipientFragment_MembersInjector(Provider<TransfersRepository> transfersRepositoryProvider, Provider<ContactsDatabase> contactsDatabaseProvider, Provider<ActionTracker> analyticsProvider) {
    this.transfersRepositoryProvider = transfersRepositoryProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TransferRecipientFragment> create(Provider<TransfersRepository> transfersRepositoryProvider, Provider<ContactsDatabase> contactsDatabaseProvider, Provider<ActionTracker> analyticsProvider) {
    return new TransferRecipientFragment_MembersInjector(transfersRepositoryProvider, contactsDatabaseProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TransferRecipientFragment instance) {
    // If a provider's get() throws, the fields after it keep their previous values, so this order
    // decides which fields are set when one fails.
    injectTransfersRepository(instance, transfersRepositoryProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation records the fragment field this setter writes; the direct assignment needs that
   * field to be reachable from this package.
   */
  @InjectedFieldSignature("com.galrotro.android.transfers.recipient.TransferRecipientFragment.transfersRepository")
  public static void injectTransfersRepository(TransferRecipientFragment instance, TransfersRepository transfersRepository) {
    instance.transfersRepository = transfersRepository;
  }

  @InjectedFieldSignature("com.galrotro.android.transfers.recipient.TransferRecipientFragment.contactsDatabase")
  public static void injectContactsDatabase(TransferRecipientFragment instance, ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }

  @InjectedFieldSignature("com.galrotro.android.transfers.recipient.TransferRecipientFragment.analytics")
  public static void injectAnalytics(TransferRecipientFragment instance, ActionTracker analytics) {
    instance.analytics = analytics;
  }
}
