package com.galrotro.android.incentiveprogram.data.store

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramKey
import dev.zacsweers.metro.Provider

/**
 * Keeps, per user and program, the status the user dismissed and the completion that was recorded,
 * each as the state plus confirmed and pending counts.
 */
interface IncentiveProgramStatusSnapshotStore {

    enum class State {
        EligibleNotEnrolled,
        EnrolledInProgress,
        EnrolledPendingDone,
        EnrolledCompleted,
    }

    /** Each kind is kept apart, so writing one never replaces the other. */
    enum class Kind {
        Dismissal,
        Completion,
    }

    data class Entry(
        val userId: String,
        val programKey: IncentiveProgramKey,
        val state: State,
        val confirmed: Int,
        val pending: Int,
    )

    fun saveDismissal(entry: Entry)

    fun saveCompletion(entry: Entry)

    fun loadDismissalOrNull(): Entry?

    fun loadCompletionOrNull(): Entry?

    fun deleteAll()

    class SharedPreferencesImpl(
        private val context: Context,
    ) : IncentiveProgramStatusSnapshotStore {

        /** One preferences file per kind, each opened on first use. */
        val sharedPreferences: Map<Kind, Lazy<SharedPreferences>> = Kind.entries.associateWith { kind ->
            lazy { context.getSharedPreferences("IncentiveProgramStatusSnapshot${kind.name}", Context.MODE_PRIVATE) }
        }

        /** Overwrites the one entry kept for [kind]; all keys are applied together. */
        fun write(kind: Kind, entry: Entry) {
            sharedPreferences.getValue(kind).value.edit {
                putString("user_id", entry.userId)
                putString("program_key", entry.programKey.value)
                putString("state", entry.state.name)
                putInt("confirmed", entry.confirmed)
                putInt("pending", entry.pending)
            }
        }

        /** The entry kept for [kind], or null when a key is missing or the state is not known. */
        fun read(kind: Kind): Entry? {
            val preferences = sharedPreferences.getValue(kind).value
            val userId = preferences.getString("user_id", null) ?: return null
            val programKey = preferences.getString("program_key", null) ?: return null
            val state = preferences.getString("state", null)
                ?.let { name -> State.entries.firstOrNull { it.name == name } } ?: return null
            if (!preferences.contains("confirmed") || !preferences.contains("pending")) return null
            return Entry(
                userId = userId,
                programKey = IncentiveProgramKey(programKey),
                state = state,
                confirmed = preferences.getInt("confirmed", 0),
                pending = preferences.getInt("pending", 0),
            )
        }

        override fun saveDismissal(entry: Entry) = write(Kind.Dismissal, entry)

        override fun saveCompletion(entry: Entry) = write(Kind.Completion, entry)

        override fun loadDismissalOrNull(): Entry? = read(Kind.Dismissal)

        override fun loadCompletionOrNull(): Entry? = read(Kind.Completion)

        override fun deleteAll() {
            Kind.entries.forEach { kind -> sharedPreferences.getValue(kind).value.edit { clear() } }
        }

        @Deprecated("")
        class MetroFactory(
            private val context: Provider<Context>,
        ) : Provider<SharedPreferencesImpl> {
            /** Builds a new store on each call, over the same preferences files. */
            override fun invoke(): SharedPreferencesImpl = SharedPreferencesImpl(context())
        }
    }
}
