/*
 * Implements a single Function0 whose body is picked by a byte id passed to the constructor.
 * invoke switches on that id and returns one of these: Unit, a singleton, a kotlinx.serialization
 * serializer for listing-detail types, a fresh LazyListState or a fresh mutable Boolean state. The
 * id field is final, so one instance takes the same branch on every call. Several ids give
 * identical results, id 27 always throws, and any id outside 0 to 28 falls through to the default
 * branch.
 */
package com.galrotro.kotlin;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.SnapshotStateKt;

import com.galrotro.experimentation.view.SgExperimentation;
import com.galrotro.listingdetail.presentation.AssetGalleryScrollDestination;
import com.galrotro.listingdetail.presentation.ListingDetailDestination;
import com.galrotro.listingdetail.presentation.YourSeatImageType;
import com.galrotro.listingdetail.presentation.props.AssetGalleryItems;
import com.galrotro.listingdetail.presentation.props.AssetGalleryRow;
import com.galrotro.listingdetail.presentation.props.AssetGalleryRowType;
import com.galrotro.listingdetail.presentation.props.SpotlightAsset;
import com.galrotro.listingdetail.presentation.props.UgcAssetGalleryItem;
import com.galrotro.listingdetail.presentation.props.UgcAssetGalleryRow;
import com.galrotro.listingdetail.view.ListingDetailFragment;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableMap;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

/* Shared lambda bodies, selected by class id. */
public final class LambdasKt$$ExternalSyntheticLambda0 implements Function0 {
    /**
     * Set once in the constructor and never changed, so it fixes which branch invoke runs for this
     * instance.
     */
    public final byte $r8$classId;

    /**
     * A byte holds -128 to 127, so negative ids and ids 29 to 127 all reach the default branch.
     */
    public LambdasKt$$ExternalSyntheticLambda0(byte classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke() {
        // Branches that use new build a fresh object each time, so two calls on one instance
        // return distinct serializers or states.
        switch (this.$r8$classId) {
            case 0:
                // Id 0 serves as an empty action and returns only Unit.
                return Unit.INSTANCE;
            case 1:
                return SgExperimentation.INSTANCE;
            case 2:
                // Builds the sealed AssetGalleryScrollDestination serializer. The KClass array and
                // the KSerializer array are matched by index, so both must list None,
                // PerkSectionAsset, PerkSectionHeader and YourSeatImage in the same order. None is
                // an object, so its entry is an ObjectSerializer.
                return new SealedClassSerializer<>("com.galrotro.listingdetail.presentation.AssetGalleryScrollDestination", Reflection.getOrCreateKotlinClass(AssetGalleryScrollDestination.class), new KClass[]{Reflection.getOrCreateKotlinClass(AssetGalleryScrollDestination.None.class), Reflection.getOrCreateKotlinClass(AssetGalleryScrollDestination.PerkSectionAsset.class), Reflection.getOrCreateKotlinClass(AssetGalleryScrollDestination.PerkSectionHeader.class), Reflection.getOrCreateKotlinClass(AssetGalleryScrollDestination.YourSeatImage.class)}, new KSerializer[]{new ObjectSerializer<>("com.galrotro.listingdetail.presentation.AssetGalleryScrollDestination.None", AssetGalleryScrollDestination.None.INSTANCE, new Annotation[0]), AssetGalleryScrollDestination.PerkSectionAsset.Companion.serializer(), AssetGalleryScrollDestination.PerkSectionHeader.Companion.serializer(), AssetGalleryScrollDestination.YourSeatImage.Companion.serializer()}, new Annotation[0]);
            case 3:
                // Decoding through ObjectSerializer yields the same None.INSTANCE, so the
                // singleton's identity survives a round trip.
                return new ObjectSerializer<>("com.galrotro.listingdetail.presentation.AssetGalleryScrollDestination.None", AssetGalleryScrollDestination.None.INSTANCE, new Annotation[0]);
            case 4:
                // The getClass result is discarded, and the value returned is YourSeatImageType's
                // serializer rather than one for YourSeatImage itself.
                AssetGalleryScrollDestination.YourSeatImage.Companion.getClass();
                return YourSeatImageType.Companion.serializer();
            case 5:
                ListingDetailDestination.AssetGallery.Companion.getClass();
                // Here the sealed destination serializer is reached through its companion instead
                // of being built inline as in id 2.
                return AssetGalleryScrollDestination.Companion.serializer();
            case 6:
                // Handled like id 3, but for the Detail object.
                return new ObjectSerializer<>("com.galrotro.listingdetail.presentation.ListingDetailDestination.Detail", ListingDetailDestination.Detail.INSTANCE, new Annotation[0]);
            case 7:
                // Builds the enum serializer from values(), which returns a new array of the
                // constants on each call.
                return new EnumSerializer<>("com.galrotro.listingdetail.presentation.YourSeatImageType", YourSeatImageType.values());
            case 8:
                AssetGalleryItems.Companion.getClass();
                // Ids 8, 9 and 11 give the same result, a polymorphic serializer over
                // ImmutableList, because that interface has no fixed concrete class to encode. Id
                // 10 does the same for ImmutableMap.
                return new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(ImmutableList.class), new Annotation[0]);
            case 9:
                AssetGalleryItems.Companion.getClass();
                return new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(ImmutableList.class), new Annotation[0]);
            case 10:
                AssetGalleryItems.Companion.getClass();
                return new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(ImmutableMap.class), new Annotation[0]);
            case 11:
                AssetGalleryItems.Companion.getClass();
                return new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(ImmutableList.class), new Annotation[0]);
            case 12:
                AssetGalleryRow.Companion.getClass();
                // Ids 12, 23 and 24 all return AssetGalleryRowType's serializer and differ only in
                // which companion they touch first.
                return AssetGalleryRowType.Companion.serializer();
            case 13:
                AssetGalleryRow.Companion.getClass();
                return new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(ImmutableList.class), new Annotation[0]);
            case 14:
                // Handled like id 7, but for AssetGalleryRowType.
                return new EnumSerializer<>("com.galrotro.listingdetail.presentation.props.AssetGalleryRowType", AssetGalleryRowType.values());
            case 15:
                // Ids 15 through 21 behave exactly like id 0 and return Unit with no other effect.
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                SpotlightAsset.YourSeat.Companion.getClass();
                // Gives the same result as id 4 and touches a different companion first.
                return YourSeatImageType.Companion.serializer();
            case 23:
                UgcAssetGalleryItem.Companion.getClass();
                return AssetGalleryRowType.Companion.serializer();
            case 24:
                UgcAssetGalleryRow.Companion.getClass();
                return AssetGalleryRowType.Companion.serializer();
            case 25:
                UgcAssetGalleryRow.Companion.getClass();
                // Gives the same result as id 13.
                return new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(ImmutableList.class), new Annotation[0]);
            case 26:
                ListingDetailFragment.SavedState.Companion.getClass();
                // Returns an ArrayList serializer whose elements each go through
                // StringSerializer.INSTANCE.
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            case 27:
                // Id 27 never returns a value, and every call throws this exception.
                throw new IllegalStateException("CompositionLocal LocalAldabexWebViewHelper is not present.");
            case 28:
                // Starts the list's scroll state at first item index 0 with a scroll offset of 0.
                return new LazyListState(0, 0);
            default:
                // Every unmatched id returns a new observable Boolean state holding false. Under
                // structural equality, writing false again does not count as a change.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
