package com.galrotro.android.rx

@Deprecated(
    "Migrate to the `api-library` module or RxJava3. Do not add usages of this class.",
    ReplaceWith(
        expression = "https://wiki.example/pages/4682694723/API+Migration",
        imports = ["https://wiki.example/pages/4682694723/API+Migration"]
    )
)
/**
 * Marker interface with no members; RequestImpl implements it.
 */
interface Request<T>
