package com.galrotro.android.utilities.voicesearch

import android.app.PendingIntent
import android.app.SearchManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import com.galrotro.android.GalroTroApplication
import com.galrotro.java.tracker.TsmEnumSearchVoiceUiOrigin

/**
 * The main entry point for voice searching available search engines.
 */
class VoiceSearchControllerImpl(
  val context: GalroTroApplication,
  clazz: Class<*>,
) : VoiceSearchController {

  /**
   * Boolean indicating if a search query was made after a voice search.
   */
  private var searchQueryMade: Boolean = false

  /**
   * Recognizer intent built for the searchable activity, or null if voice search is unavailable.
   */
  private var voiceSearchIntent: Intent? = null

  init {
    // Voice search is offered only when clazz has searchable info with voiceSearchLaunchRecognizer
    // set. Otherwise voiceSearchIntent stays null, and both checks report that voice search is
    // unavailable.
    val searchManager = context.getSystemService(Context.SEARCH_SERVICE) as SearchManager

    val packageName = context.packageName
    // canonicalName is null for anonymous and local classes, so the assertion throws for them.
    val searchActivityName = clazz.canonicalName!!

    // first, search for the searchable in the default activity
    val info = searchManager.getSearchableInfo(ComponentName(packageName, searchActivityName))

    // check that we got something
    if (info != null &&
      // check that we can target an activity in this package
      info.voiceSearchLaunchRecognizer
    ) {

      val searchActivity = ComponentName(packageName, searchActivityName)

      // The recognizer fires this ACTION_SEARCH intent at the searchable activity, through the
      // pending intent, to deliver its results.
      val searchIntent = Intent(Intent.ACTION_SEARCH)
      searchIntent.component = searchActivity

      // Build the results pending intent
      val resultsPendingIntent =
        PendingIntent.getActivity(
          context, 0, searchIntent,
          PendingIntent.FLAG_MUTABLE,
        )

      // This bundle later receives the UI origin in getVoiceSearchIntentWithUiOrigin.
      val appData = Bundle()

      // Build the recognizer intent
      val webSearchIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

      val res = context.resources
      // A resource ID of zero means the searchable config left the attribute unset. The defaults
      // are a free-form model, no prompt, no language and one result.
      val languageModel =
        if (info.voiceLanguageModeId != 0) res.getString(info.voiceLanguageModeId) else RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
      val prompt =
        if (info.voicePromptTextId != 0) res.getString(info.voicePromptTextId) else null
      val language =
        if (info.voiceLanguageId != 0) res.getString(info.voiceLanguageId) else null
      val maxResults = if (info.voiceMaxResults != 0) info.voiceMaxResults else 1

      webSearchIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, languageModel)
      webSearchIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt)
      webSearchIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
      webSearchIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, maxResults)
      webSearchIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, searchActivity.flattenToShortString())
      webSearchIntent.putExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT, resultsPendingIntent)
      webSearchIntent.putExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT_BUNDLE, appData)

      voiceSearchIntent = webSearchIntent
    }
  }

  /**
   * Attempts to verify that the Voice search intent can be handled by the default voice search Activity.
   *
   * @return true if the default voice search Activity can handle the voice search intent, false otherwise.
   */
  override fun canVoiceSearchBeHandled(): Boolean {
    voiceSearchIntent?.let { intent ->
      val pm = context.packageManager
      // An empty list means no installed activity resolves the recognizer intent.
      val activities = pm.queryIntentActivities(intent, 0)
      return activities.isNotEmpty()
    }

    return false
  }

  /**
   * Returns the voice search intent with attached analytic tracking data.  This will also reset the current
   * searchQueryMade status to false to allow determination of a new voice search.
   *
   * @return an Intent for the voice search
   */
  override fun getVoiceSearchIntentWithUiOrigin(
    tsmEnumSearchVoiceUiOrigin: TsmEnumSearchVoiceUiOrigin
  ): Intent? {
    // The same intent and bundle are reused on every call. Each call resets searchQueryMade and
    // overwrites the previous UI origin.
    voiceSearchIntent?.let { intent ->
      searchQueryMade = false

      val bundleExtra = intent.getBundleExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT_BUNDLE)
      bundleExtra?.putString("com.galrotro.android.extraKeys.AUTOCOMPLETE_VOICE_SEARCH_UI_ORIGIN", tsmEnumSearchVoiceUiOrigin.serializedName)

      return intent
    }

    return null
  }

  /**
   * Indicator that a search query has been made since a voice search has been performed.
   *
   * @return true if a search query was made since a voice search was launched, false otherwise
   */
  override fun isSearchQueryMade(): Boolean {
    return searchQueryMade
  }

  /**
   * Sets that a search query has been made since a voice search was launched.
   */
  override fun setSearchQueryMade() {
    // The flag stays true until the next getVoiceSearchIntentWithUiOrigin call clears it.
    searchQueryMade = true
  }
}
