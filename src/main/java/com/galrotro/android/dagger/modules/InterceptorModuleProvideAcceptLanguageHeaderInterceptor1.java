package com.galrotro.android.dagger.modules;

import com.galrotro.android.localization.ResolvedLocaleProvider;
import com.galrotro.android.localization.StringSourceLocaleProvider;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Function reference that builds a Locale from the resolved locale provider's string tag.
 */
final class InterceptorModuleProvideAcceptLanguageHeaderInterceptor1 implements Function0<Locale> {
    private final Object receiver;

    public InterceptorModuleProvideAcceptLanguageHeaderInterceptor1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
    }

    // Builds a Locale from a "language-country-variant" tag
    @Override
    public final Locale invoke() {
        // The receiver must be a StringSourceLocaleProvider, or the cast throws. Splits on every
        // '-' with no limit.
        CharSequence tag = (CharSequence) ((StringSourceLocaleProvider) ((ResolvedLocaleProvider) this.receiver)).getStringLocaleProvider().invoke();
        List<String> parts = StringsKt.split(tag, new char[]{'-'}, false, 0);
        // Split always returns at least one element, so index 0 cannot throw.
        String language = parts.get(0);
        String country = CollectionsKt.getOrNull(parts, 1);
        String variant = CollectionsKt.getOrNull(parts, 2);
        // "en-US" gives Locale("en", "US"). A tag with a script subtag such as "zh-Hant-TW", or
        // with more than three parts, is parsed as a full language tag.
        if (parts.size() > 3 || (country != null && country.length() == 4)) {
            return Locale.forLanguageTag(tag.toString());
        }
        if (variant != null) {
            return new Locale(language, country, variant);
        }
        if (country != null) {
            return new Locale(language, country);
        }
        return new Locale(language);
    }
}
