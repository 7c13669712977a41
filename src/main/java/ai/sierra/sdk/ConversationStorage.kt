package ai.sierra.sdk

import android.content.Context

/**
 * Keeps the saved state of one agent's conversation so a new chat view can resume it. NONE keeps
 * nothing, MEMORY keeps it for this object's lifetime and DISK in shared preferences under
 * [prefKey], which needs a [context].
 */
class ConversationStorage(
    val mode: PersistenceMode,
    val prefKey: String,
    context: Context?,
) {
    private val prefs = context?.getSharedPreferences("sierra_chat", Context.MODE_PRIVATE)
    private var memoryState: String? = null

    init {
        require(mode != PersistenceMode.DISK || prefs != null) {
            "Context is required for PersistenceMode.DISK."
        }
    }

    var state: String?
        get() = when (mode) {
            PersistenceMode.NONE -> null
            PersistenceMode.MEMORY -> memoryState
            PersistenceMode.DISK -> prefs!!.getString(prefKey, null)
        }
        set(value) {
            when (mode) {
                PersistenceMode.NONE -> {}
                PersistenceMode.MEMORY -> memoryState = value
                PersistenceMode.DISK -> prefs!!.edit().putString(prefKey, value).apply()
            }
        }

    /** Forgets the saved conversation, so the next view starts a new one. */
    fun clear() {
        state = null
    }
}
