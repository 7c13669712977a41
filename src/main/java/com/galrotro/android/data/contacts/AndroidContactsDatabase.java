/*
 * Looks up device contacts through the Android contacts content provider and turns cursor rows
 * into Contact objects delivered as RxJava observables. queryForMatching runs three lookups (email
 * address, normalized phone number, display name) and loads every email and phone for each name
 * hit. It then folds all partial Contacts sharing an id into one and returns them sorted.
 * queryByUri reads the first row of a single provider URI into a Contact. The projection arrays
 * fix the column order that each cursor-mapping lambda reads by position, and the URI helpers ask
 * the provider to drop duplicate data rows.
 */
package com.galrotro.android.data.contacts;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.galrotro.android.rx.RxUtils;
import com.galrotro.api.util.GalroTroApiUtils;

import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Android Contacts database access, backed by the device contacts provider.
 */
public final class AndroidContactsDatabase implements ContactsDatabase {
    /**
     * Used only to obtain the ContentResolver for each provider query.
     */
    final Context context;

    public AndroidContactsDatabase(Context context) {
        this.context = context;
    }

    /**
     * Finds contacts whose email address, phone number or display name matches {@code query}.
     * Results from all three lookups are merged by contact id and returned as a sorted list.
     */
    @Override
    public final Observable<List<Contact>> queryForMatching(String query) {
        if (TextUtils.isEmpty(query)) {
            // we need some kind of query, let's not do any work
            return Observable.just(Collections.<Contact>emptyList());
        }

        // Whitespace is stripped and a trailing wildcard added, so "jo hn@" becomes "john@%" and
        // matches addresses that start with that text.
        final String emailQuery = query.replaceAll("[\\s]", "") + "%";

        // Produces one partial Contact per matching email row, each carrying just that address;
        // the mapped lists are flattened into single items by flatMap(Observable::from), and only
        // the first row per address is kept.
        final Observable<Contact> matchedEmails =
                RxUtils.abstractCursorQuery(
                        () -> context.getContentResolver().query(getEmailContentUri(),
                                EMAIL_PROJECTION,
                                ContactsContract.CommonDataKinds.Email.ADDRESS + " LIKE ?",
                                new String[]{emailQuery},
                                ContactsContract.CommonDataKinds.Email.CONTACT_ID
                        ),
                        cursor -> {
                            // Positions 0 to 3 follow EMAIL_PROJECTION: contact id, display name,
                            // photo URI, address.
                            long id = cursor.getLong(0);
                            String name = cursor.getString(1);
                            String imageUri1 = cursor.getString(2);
                            // A photo string that GalroTroApiUtils.isEmpty reports as empty leaves
                            // imageUri null instead of being parsed.
                            Uri imageUri = GalroTroApiUtils.isEmpty(imageUri1) ? null : Uri.parse(imageUri1);
                            String emailAddress = cursor.getString(3);

                            Contact contact = new Contact();
                            contact.id = id;
                            contact.name = name;
                            contact.imageUri = imageUri;
                            contact.emails.add(emailAddress);

                            return contact;
                        })
                        .flatMap(Observable::from)
                        .distinct(contact -> contact.emails.get(0)); // there should only be one item in each list

        // Punctuation, plus signs and whitespace are removed and the result wrapped in wildcards,
        // so "+1 (555) 123-4567" becomes "%15551234567%" and matches those digits anywhere within
        // NORMALIZED_NUMBER.
        final String phoneQuery = "%" + query.replaceAll("[\\p{Punct}+\\s]", "") + "%";
        // Mirrors the email lookup: one partial Contact per matching phone row, keeping only the
        // first row seen for each number.
        final Observable<Contact> matchedPhones = RxUtils.abstractCursorQuery(
                () -> context.getContentResolver()
                        .query(getPhoneContentUri(),
                                PHONE_PROJECTION,
                                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER + " LIKE ?",
                                new String[]{phoneQuery},
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                        ),
                cursor -> {
                    // Positions follow PHONE_PROJECTION; the raw NUMBER column, not the normalized
                    // one used for matching, is what ends up in phones.
                    long id = cursor.getLong(0);
                    String name = cursor.getString(1);
                    String imageUri1 = cursor.getString(2);
                    Uri imageUri = GalroTroApiUtils.isEmpty(imageUri1) ? null : Uri.parse(imageUri1);
                    String phone = cursor.getString(3);

                    Contact contact = new Contact();
                    contact.id = id;
                    contact.name = name;
                    contact.imageUri = imageUri;
                    contact.phones.add(phone);

                    return contact;
                })
                .flatMap(Observable::from)
                .distinct(contact -> contact.phones.get(0)); // there should only be one item in each list


        // The name is used unchanged with a trailing wildcard, so "Ann" matches display names
        // beginning with "Ann".
        final String nameQuery = query + "%";
        // The three streams are merged without any ordering between them. The name branch also
        // fetches all emails and phones for each hit, so a contact found only by name still
        // arrives with its addresses and numbers.
        final Observable<Contact> matchedContacts = Observable.merge(
                matchedEmails,
                matchedPhones,
                RxUtils.abstractCursorQuery(
                        () -> context.getContentResolver()
                                .query(
                                        ContactsContract.Contacts.CONTENT_URI
                                                .buildUpon()
                                                .appendQueryParameter(ContactsContract.REMOVE_DUPLICATE_ENTRIES, Boolean.TRUE.toString())
                                                .build(),
                                        BASE_PROJECTION,
                                        ContactsContract.Contacts.DISPLAY_NAME + " LIKE ?",
                                        new String[]{nameQuery},
                                        ContactsContract.Contacts.DISPLAY_NAME
                                ),
                        cursor -> {
                            // Positions follow BASE_PROJECTION: contact id, display name, photo
                            // URI.
                            long id = cursor.getLong(0);
                            String displayName = cursor.getString(1);
                            String imageUri1 = cursor.getString(2);
                            Uri imageUri = GalroTroApiUtils.isEmpty(imageUri1) ? null : Uri.parse(imageUri1);

                            Contact contact = new Contact();
                            contact.id = id;
                            contact.name = displayName;
                            contact.imageUri = imageUri;

                            return contact;
                        })
                        .flatMap(Observable::from)
                        .flatMap(contact ->
                                RxUtils.abstractCursorQuery(
                                        () -> context.getContentResolver().query(
                                                getEmailContentUri(),
                                                new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS},
                                                ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=?",
                                                new String[]{String.valueOf(contact.id)},
                                                ContactsContract.CommonDataKinds.Email.CONTACT_ID
                                        ),
                                        cursor -> {
                                            // Each email row appends to the same contact object
                                            // and emits it again, so a contact with three
                                            // addresses is emitted three times; defaultIfEmpty
                                            // passes it through once when it has none.
                                            String emailAddress = cursor.getString(0);
                                            contact.emails.add(emailAddress);
                                            return contact;
                                        }
                                )
                                        .flatMap(Observable::from)
                                        .defaultIfEmpty(contact)
                        )
                        .flatMap(contact ->
                                RxUtils.abstractCursorQuery(
                                        () -> context.getContentResolver().query(
                                                getPhoneContentUri(),
                                                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                                                new String[]{String.valueOf(contact.id)},
                                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                        ),
                                        cursor -> {
                                            // Because the email step can emit one contact several
                                            // times, this lookup can run repeatedly for it and
                                            // append the same numbers more than once; the contains
                                            // checks in the collector keep each number once.
                                            String phone = cursor.getString(0);
                                            contact.phones.add(phone);
                                            return contact;
                                        }
                                )
                                        .flatMap(Observable::from)
                                        .defaultIfEmpty(contact)
                        )
        );

        // Partial Contacts from all branches are grouped by contact id and each group is folded
        // into a fresh Contact. For example, id 7 found by email with ["a@x"] and by name with
        // ["a@x", "b@x"] ends with emails ["a@x", "b@x"], plus the name and photo of whichever
        // part first had them. toSortedList relies on Contact's natural ordering.
        return matchedContacts
                .groupBy(contact -> contact.id)
                .flatMap(group -> {
                    return group.collect(
                            Contact::new,
                            (contact, added) -> {
                                // Every item in a group shares the same id, so setting it on each
                                // step keeps the group's id.
                                contact.id = added.id;

                                // some users have duplicates we need to filter out
                                for (String email : added.emails) {
                                    if (!contact.emails.contains(email)) {
                                        contact.emails.add(email);
                                    }
                                }

                                // some users have duplicates we need to filter out
                                for (String phone : added.phones) {
                                    if (!contact.phones.contains(phone)) {
                                        contact.phones.add(phone);
                                    }
                                }

                                // The first non-null photo wins; later parts never replace it.
                                if (contact.imageUri == null) {
                                    contact.imageUri = added.imageUri;
                                }

                                // The first non-empty name wins, so a name missing from one
                                // partial Contact is taken from another.
                                if (GalroTroApiUtils.isEmpty(contact.name)) {
                                    contact.name = added.name;
                                }
                            });
                })
                .toSortedList();
    }

    /**
     * Reads a single Contact from the first row at uri; the query runs inside fromCallable, so it
     * happens on subscription and again for each new subscriber.
     */
    @Override
    public final Observable<Contact> queryByUri(Uri uri) {
        return Observable.fromCallable(() -> {
            Contact contact = null;
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                // A null cursor or one with no rows surfaces as an IllegalArgumentException
                // through onError rather than an empty result.
                if (cursor == null || !cursor.moveToFirst()) {
                    throw new IllegalArgumentException("Data could not be parsed");
                }

                // Columns are looked up by name because the query passes a null projection and the
                // available columns depend on the URI; only the photo column is treated as
                // optional.
                int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                int emailIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS);
                int photoIndex = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI);

                String name = cursor.getString(nameIndex);
                String email = cursor.getString(emailIndex);
                String imageUriString = photoIndex >= 0 ? cursor.getString(photoIndex) : null;
                Uri imageUri = GalroTroApiUtils.isEmpty(imageUriString) ? null : Uri.parse(imageUriString);

                // The contact's id is not set here, unlike the Contacts built by queryForMatching.
                contact = new Contact();
                contact.name = name;
                contact.emails.add(email);
                contact.imageUri = imageUri;
            } finally {
                // The cursor is closed whether the row was read or the exception was thrown.
                if (cursor != null) {
                    cursor.close();
                }
            }
            return contact;
        });
    }

    /**
     * Android can return duplicate ContactsContract.CommonDataKinds rows for a single user.
     * The remove_duplicate_entries query parameter asks the provider to only return unique rows.
     */
    static Uri getEmailContentUri() {
        return ContactsContract.CommonDataKinds.Email.CONTENT_URI
                .buildUpon()
                .appendQueryParameter(ContactsContract.REMOVE_DUPLICATE_ENTRIES, Boolean.TRUE.toString())
                .build();
    }

    /**
     * Phone counterpart of getEmailContentUri, adding the same duplicate-removal parameter.
     */
    static Uri getPhoneContentUri() {
        return ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                .buildUpon()
                .appendQueryParameter(ContactsContract.REMOVE_DUPLICATE_ENTRIES, Boolean.TRUE.toString())
                .build();
    }

    /**
     * The mapping lambdas read by index (id 0, name 1, photo 2, number 3), so reordering these
     * columns would mismatch the values they read.
     */
    static final String[] PHONE_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.PHOTO_URI,
            ContactsContract.CommonDataKinds.Phone.NUMBER
    };
    /**
     * Email counterpart of PHONE_PROJECTION; index 3 is the address.
     */
    static final String[] EMAIL_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Email.CONTACT_ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.PHOTO_URI,
            ContactsContract.CommonDataKinds.Email.ADDRESS
    };
    /**
     * Used by the display-name lookup, which reads exactly these three indexes.
     */
    static final String[] BASE_PROJECTION = new String[]{
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.PHOTO_URI
    };
}
