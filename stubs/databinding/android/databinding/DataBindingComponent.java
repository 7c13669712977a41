// Stand-in for Android Data Binding (android.databinding / androidx.databinding), which no registry here serves: only what the app calls.
package android.databinding;

/** Supplies binding adapters that need an instance; the app declares none, so this is empty. */
public interface DataBindingComponent {
}
