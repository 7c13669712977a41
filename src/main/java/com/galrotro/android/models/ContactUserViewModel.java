/*
 * Adapts a contact's display name, email and phone lists and photo URI to the UserViewModel
 * interface, deriving first and last names by splitting the display name on whitespace. Equality,
 * hashing and parceling all cover the same three fields, and the field order written by
 * writeToParcel must match the order read by the Parcel constructor.
 */
package com.galrotro.android.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galrotro.android.social.contacts.Contact;
import com.galrotro.android.social.PotentialTransferTarget;
import com.galrotro.android.social.UserViewModel;

public final class ContactUserViewModel implements UserViewModel {

  private final String name;
  private final Contact contact;
  private final Uri imageUri;

  public ContactUserViewModel(String name, Contact contact, Uri imageUri) {
    this.name = name;
    this.contact = contact;
    this.imageUri = imageUri;
  }

  @Override
  public String getDisplayName() {
    return name;
  }

  @Nullable
  @Override
  public PotentialTransferTarget getTransferTargets() {
    // Dereferences contact, so this requires a non-null contact; only emails and phones become
    // targets, and the third argument is always null.
    return new PotentialTransferTarget(
      contact.emails,
      contact.phones,
      null
    );
  }

  @Override
  public String getFirstName() {
    String firstName = null;
    if (!TextUtils.isEmpty(name)) {
      // Splits on each single whitespace character, so "Ada King" gives ["Ada", "King"] and a
      // first name of "Ada"; a one-word name such as "Cher" has length 1 and is returned whole.
      String[] split = name.split("\\s");
      firstName = split.length > 1 ? split[0] : name;
    }

    return firstName;
  }

  @Override
  public String getLastName() {
    String lastName = null;
    if (!TextUtils.isEmpty(name)) {
      String[] split = name.split("\\s");
      // Takes the final token, so "Mary Ann Smith" gives "Smith" and middle names are dropped; a
      // one-word name has no last name and yields null.
      lastName = split.length > 1 ? split[split.length - 1] : null;
    }

    return lastName;
  }

  @Override
  public Uri getDefaultPhotoUri() {
    return imageUri;
  }

  @Override
  public int compareTo(UserViewModel userViewModel) {
    // Orders by case-sensitive natural String order of the display names; a null name here would
    // throw.
    return name.compareTo(userViewModel.getDisplayName());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ContactUserViewModel)) return false;

    ContactUserViewModel that = (ContactUserViewModel) o;

    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (contact != null ? !contact.equals(that.contact) : that.contact != null)
      return false;
    return imageUri != null ? imageUri.equals(that.imageUri) : that.imageUri == null;

  }

  @Override
  public int hashCode() {
    int result = name != null ? name.hashCode() : 0;
    result = 31 * result + (contact != null ? contact.hashCode() : 0);
    result = 31 * result + (imageUri != null ? imageUri.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ContactUserViewModel{" +
      "name='" + name + '\'' +
      ", contact=" + contact +
      ", imageUri=" + imageUri +
      '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Written order is name, contact, image URI; the Parcel constructor reads them back in exactly
    // this order, so any reordering must be made on both sides.
    dest.writeString(this.name);
    dest.writeParcelable(this.contact, flags);
    // The image URI is written with flags 0, while the contact receives the caller's flags.
    dest.writeParcelable(this.imageUri, 0);
  }

  protected ContactUserViewModel(Parcel in) {
    this.name = in.readString();
    // Each parcelable is read with its own class loader so the nested Contact and Uri can be
    // recreated.
    this.contact = in.readParcelable(Contact.class.getClassLoader());
    this.imageUri = in.readParcelable(Uri.class.getClassLoader());
  }

  public static final Parcelable.Creator<ContactUserViewModel> CREATOR = new Parcelable.Creator<ContactUserViewModel>() {
    @Override
    public ContactUserViewModel createFromParcel(Parcel source) {
      return new ContactUserViewModel(source);
    }

    @Override
    public ContactUserViewModel[] newArray(int size) {
      return new ContactUserViewModel[size];
    }
  };
}
