/*
 * Holds the fixed data behind the About screen's attribution list. Attributions.from reads list
 * and converts each AboutAttribution into an Attribution in the same order, so the rows on screen
 * follow this declaration order exactly. Nothing here is computed beyond building the list once,
 * so adding, removing or reordering a library is a plain data edit in this file.
 */
package com.galrotro.android.about.presentation

/**
 * The open-source libraries the app is built with, in the order the About screen lists them. Each
 * title is unique, since the screen keys its list rows by title.
 */
internal object SgLibrariesAttribution {

  /**
   * Shared license text for the nine entries under Apache 2.0. Glide carries its own combined
   * license string instead, so editing this constant changes every row except Glide's.
   */
  private const val APACHE_2 = "Apache License, Version 2.0"

  /**
   * Built once, on first access to the object. Attributions.from passes each url to Uri.parse,
   * which does not check it, so a mistyped link only shows up when the row is used. Every entry
   * sets drawableRes to null. A new library goes at the position where it should appear, with a
   * title no other entry uses.
   */
  val list: List<AboutAttribution> = listOf(
    AboutAttribution(
      title = "Android Jetpack",
      description = "AndroidX libraries: Compose, AppCompat, Fragment, Lifecycle and Room.",
      footer = "The Android Open Source Project",
      url = "https://developer.android.com/jetpack",
      license = APACHE_2,
      drawableRes = null,
    ),
    AboutAttribution(
      title = "Dagger",
      description = "A fast dependency injector for Java and Android.",
      footer = "Google",
      url = "https://dagger.dev",
      license = APACHE_2,
      drawableRes = null,
    ),
    AboutAttribution(
      title = "Epoxy",
      description = "Builds complex screens in a RecyclerView.",
      footer = "Airbnb",
      url = "https://github.com/airbnb/epoxy",
      license = APACHE_2,
      drawableRes = null,
    ),
    AboutAttribution(
      title = "Glide",
      description = "An image loading and caching library for Android.",
      footer = "Bump Technologies",
      url = "https://github.com/bumptech/glide",
      license = "BSD, part MIT and Apache 2.0",
      drawableRes = null,
    ),
    AboutAttribution(
      title = "Coil",
      description = "Image loading for Android backed by Kotlin Coroutines.",
      footer = "Coil Contributors",
      url = "https://coil-kt.github.io/coil/",
      license = APACHE_2,
      drawableRes = null,
    ),
    AboutAttribution(
      title = "OkHttp",
      description = "An HTTP client for Android and Java.",
      footer = "Square",
      url = "https://square.github.io/okhttp/",
      license = APACHE_2,
      drawableRes = null,
    ),
    AboutAttribution(
      title = "Retrofit",
      description = "A type-safe HTTP client for Android and Java.",
      footer = "Square",
      url = "https://square.github.io/retrofit/",
      license = APACHE_2,
      drawableRes = null,
    ),
    AboutAttribution(
      title = "RxJava",
      description = "Reactive Extensions for the JVM.",
      footer = "ReactiveX",
      url = "https://github.com/ReactiveX/RxJava",
      license = APACHE_2,
      drawableRes = null,
    ),
    AboutAttribution(
      title = "Kotlin Coroutines",
      description = "Library support for Kotlin coroutines.",
      footer = "JetBrains",
      url = "https://github.com/Kotlin/kotlinx.coroutines",
      license = APACHE_2,
      drawableRes = null,
    ),
    AboutAttribution(
      title = "Arrow",
      description = "Functional companion to Kotlin's standard library.",
      footer = "The Arrow Authors",
      url = "https://arrow-kt.io",
      license = APACHE_2,
      drawableRes = null,
    ),
  )
}
