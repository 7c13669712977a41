/*
 * Describes navigation to a performer screen through one of three Parcelable argument forms: a
 * numeric id, a full Performer object, or a slug. Each form takes an optional ChangingImageSize
 * and passes it up to the sealed base, and callers can match exhaustively on the variant.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.pass.Pass
import com.galrotro.domain.common.model.performer.ChangingImageSize
import com.galrotro.domain.common.model.performer.Performer
import kotlinx.parcelize.Parcelize

/**
 * Wraps exactly one PerformerArgs variant, and data class equality compares that variant.
 */
public data class PerformerNavDestination(
    val args: PerformerArgs,
) : AppDestination {

    public sealed class PerformerArgs(
        changingImageSize: ChangingImageSize?,
    ) : Parcelable {

        /**
         * Lookup by numeric id, where passType is an optional plain string rather than a Pass.
         */
        @Parcelize
        public data class ById(
            public val id: Long,
            public val passType: String?,
            public val changingImageSize: ChangingImageSize?,
        ) : PerformerArgs(changingImageSize)

        /**
         * Carries an already built Performer with an optional Pass and an optional Image override.
         */
        @Parcelize
        public data class ByPerformerObject(
            public val performer: Performer,
            public val pass: Pass?,
            public val imageOverride: Image?,
            public val changingImageSize: ChangingImageSize?,
        ) : PerformerArgs(changingImageSize)

        /**
         * Lookup by slug string, with the same optional passType as ById.
         */
        @Parcelize
        public data class BySlug(
            public val slug: String,
            public val passType: String?,
            public val changingImageSize: ChangingImageSize?,
        ) : PerformerArgs(changingImageSize)
    }
}
