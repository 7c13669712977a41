// Stand-in for Android Data Binding (android.databinding / androidx.databinding), which no registry here serves: only what the app calls.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/** The mapper of the base adapters module, which has no layouts of its own. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
