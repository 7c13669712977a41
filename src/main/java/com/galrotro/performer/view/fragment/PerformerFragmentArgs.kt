/*
 * Reads the performer screen's navigation arguments from a Bundle into one data class. Every key
 * is optional. A missing key leaves its field at a fallback: -1 for the id and null for everything
 * else. Strings and the id are read with typed getters. Object values are cast only after checking
 * that their class is Parcelable or Serializable, and any other class throws
 * UnsupportedOperationException.
 */
package com.galrotro.performer.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrotro.contract.navigation.destination.PerformerNavDestination.PerformerArgs
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.pass.Pass
import com.galrotro.domain.common.model.performer.ChangingImageSize
import com.galrotro.domain.common.model.performer.Performer
import java.io.Serializable

public data class PerformerFragmentArgs(
    public val id: Long,
    public val slug: String?,
    public val imageOverride: Image?,
    public val changingImageSize: ChangingImageSize?,
    public val withPerformer: Performer?,
    public val withPass: Pass?,
    public val passType: String?,
    public val destinationArgs: PerformerArgs?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PerformerFragmentArgs? {
      // The bundle needs this module's class loader so it can unparcel the custom types read
      // below, such as Image, Performer and Pass.
      bundle.setClassLoader(PerformerFragmentArgs::class.java.classLoader)
      val __id : Long
      if (bundle.containsKey("id")) {
        // Because of the containsKey guard, a stored id of 0 is kept as 0 rather than being
        // treated as missing.
        __id = bundle.getLong("id")
      } else {
        // An absent id becomes -1. For example, a bundle holding only "slug" gives id -1 and slug
        // set.
        __id = -1L
      }
      val __slug : String?
      if (bundle.containsKey("slug")) {
        // If the key is present but holds a null string, the result is still null.
        __slug = bundle.getString("slug")
      } else {
        __slug = null
      }
      val __imageOverride : Image?
      if (bundle.containsKey("imageOverride")) {
        // This check depends only on the static class, so it gives the same result on every call
        // and throws before anything is read.
        if (Parcelable::class.java.isAssignableFrom(Image::class.java) ||
            Serializable::class.java.isAssignableFrom(Image::class.java)) {
          // A stored null casts to null, while a value of another type throws ClassCastException.
          __imageOverride = bundle.get("imageOverride") as Image?
        } else {
          throw UnsupportedOperationException(Image::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __imageOverride = null
      }
      val __changingImageSize : ChangingImageSize?
      if (bundle.containsKey("changingImageSize")) {
        if (Parcelable::class.java.isAssignableFrom(ChangingImageSize::class.java) ||
            Serializable::class.java.isAssignableFrom(ChangingImageSize::class.java)) {
          __changingImageSize = bundle.get("changingImageSize") as ChangingImageSize?
        } else {
          throw UnsupportedOperationException(ChangingImageSize::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __changingImageSize = null
      }
      val __withPerformer : Performer?
      if (bundle.containsKey("withPerformer")) {
        if (Parcelable::class.java.isAssignableFrom(Performer::class.java) ||
            Serializable::class.java.isAssignableFrom(Performer::class.java)) {
          __withPerformer = bundle.get("withPerformer") as Performer?
        } else {
          throw UnsupportedOperationException(Performer::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __withPerformer = null
      }
      val __withPass : Pass?
      if (bundle.containsKey("withPass")) {
        if (Parcelable::class.java.isAssignableFrom(Pass::class.java) ||
            Serializable::class.java.isAssignableFrom(Pass::class.java)) {
          __withPass = bundle.get("withPass") as Pass?
        } else {
          throw UnsupportedOperationException(Pass::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __withPass = null
      }
      val __passType : String?
      if (bundle.containsKey("pass_type")) {
        __passType = bundle.getString("pass_type")
      } else {
        __passType = null
      }
      val __destinationArgs : PerformerArgs?
      if (bundle.containsKey("destination_args")) {
        if (Parcelable::class.java.isAssignableFrom(PerformerArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(PerformerArgs::class.java)) {
          __destinationArgs = bundle.get("destination_args") as PerformerArgs?
        } else {
          throw UnsupportedOperationException(PerformerArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __destinationArgs = null
      }
      // The arguments are positional, so they must stay in the same order as the constructor
      // parameters.
      return PerformerFragmentArgs(__id, __slug, __imageOverride, __changingImageSize,
          __withPerformer, __withPass, __passType, __destinationArgs)
    }
  }
}
