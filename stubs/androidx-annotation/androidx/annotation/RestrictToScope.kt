// Stands in for androidx.annotation.RestrictTo.Scope as MvRx 1.5.1's class files name it: they refer to
// `androidx/annotation/RestrictTo$Scope` without an InnerClasses entry, so Kotlin 2.2.20 looks for a top-level
// class of that name and its backend crashes ("Strange deserialized enum value") on the members Kotlin classes
// inherit from BaseMvRxViewModel. Same constants as the real nested enum; RestrictTo has CLASS retention, so
// nothing loads this at run time.
package androidx.annotation

enum class `RestrictTo$Scope` {
    LIBRARY,
    LIBRARY_GROUP,
    LIBRARY_GROUP_PREFIX,
    GROUP_ID,
    TESTS,
    SUBCLASSES,
}
