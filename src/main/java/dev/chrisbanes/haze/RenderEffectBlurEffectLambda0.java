/*
 * Implements one two-argument function whose body is picked by classId from many unrelated
 * callbacks. Case 0 applies the cached blur RenderEffect to a content layer and draws it for
 * RenderEffectBlurEffect. Most other cases are composable bodies that take a Composer and changed
 * flags, and the rest gate a text view callback, map location text, build list footer models, show
 * an error or check flow emission contexts. Each instance keeps only the captured target and
 * classId, and each call casts target and both arguments to what its case expects. Most composable
 * cases share one shape: a skip check, an optional trace section, balanced groups or nodes, then
 * the content.
 */
package dev.chrisbanes.haze;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RenderEffect;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.layer.GraphicsLayerKt;
import androidx.compose.ui.graphics.layer.GraphicsLayerV29;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.tracing.Trace;

import com.galrotro.android.compose.extensions.ModifiersKt;
import com.galrotro.android.compose.extensions.PlacementKt;
import com.galrotro.android.design.abi.theme.DesignSystemTheme;
import com.galrotro.android.design.abi.theme.DesignSystemTypography;
import com.galrotro.android.design.compose.component.text.DesignSystemTextKt;
import com.galrotro.android.ui.fragments.FragmentUtils;
import com.galrotro.android.ui.list.ListSectionFooterHelper;
import com.galrotro.android.ui.list.ListSectionFooterView;
import com.galrotro.android.ui.list.ListSectionFooterViewModel_;
import com.galrotro.android.ui.list.ListSectionState;
import com.galrotro.android.ui.list.ListSectionUtils;
import com.galrotro.android.ui.seatbar.SgSeatBar$$ExternalSyntheticLambda10;
import com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalEventFeaturedView;
import com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalItemFeaturedView;
import com.galrotro.android.ui.views.discovery.filter.DiscoveryFilterViewLocation;
import com.galrotro.domain.common.model.CityLocation;
import com.galrotro.domain.common.model.CityLocationKt;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.widgets.WidgetsResponse;
import com.galrotro.domain.view.extensions.CityLocationsKt;
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselTicketCardComposables;
import com.galrotro.listingdetail.presentation.props.ListingDetailFooterProps;
import com.galrotro.listingdetail.presentation.props.ListingDetailProps;
import com.galrotro.listingdetail.presentation.props.ListingDetailViewQualityBannerProps;
import com.galrotro.listingdetail.view.ListingDetailFragment;
import com.galrotro.listingdetail.view.ListingDetailFragment$$ExternalSyntheticLambda5;
import com.galrotro.listingdetail.view.ListingDetailFragmentKt;
import com.galrotro.listingdetail.view.compose.ListingDetailComposables$$ExternalSyntheticLambda15;
import com.galrotro.listingdetail.view.compose.ListingDetailVfsDisclaimerComposablesKt;
import com.galrotro.listingdetail.view.compose.ListingDetailViewQualityBannerComposables;
import com.galrotro.media.view.VideoPlayerCompositionLocalsKt;
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer;
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedAccountLinkView;
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedAccountLinkView$$ExternalSyntheticLambda1;
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedAccountLinkViewKt;
import com.galrotro.parties.presentation.PartiesCreationProps;
import com.galrotro.parties.presentation.PartiesShareErrorToastProps;
import com.galrotro.parties.view.PartiesCreationFragment;
import com.galrotro.parties.view.PartiesShareFragment;
import com.galrotro.parties.view.compose.PartiesCreationComposables;
import com.galrotro.parties.view.compose.PartiesShareComposables;
import com.galrotro.parties.view.compose.claim.PartiesGuestClaimComposables;
import com.galrotro.parties.view.compose.claim.PartiesGuestClaimFooterComposables;
import com.galrotro.paymentmethodsui.PaymentMethodsListFragment;
import com.galrotro.rally.view.legacy.widgets.directions.MapWidgetView;
import com.galrotro.rally.view.legacy.widgets.directions.MapWidgetViewProps;
import com.galrotro.rally.view.legacy.widgets.directions.compose.DirectionsWithLyftWidgetComposables;
import com.galrotro.rally.view.legacy.widgets.generic.compose.carousel.GenericContentCarouselComposablesKt;
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentCarouselView;
import com.galrotro.rally.view.legacy.widgets.genericlist.view.GenericListView;
import com.galrotro.rally.view.legacy.widgets.snapchat.SnapchatWidgetView;
import com.galrotro.rally.view.legacy.widgets.weather.WeatherAttributionView;
import com.galrotro.rally.view.legacy.widgets.weather.WeatherWidgetView;
import com.galrotro.rally.view.legacy.widgets.weather.compose.WeatherWidgetComposables;
import com.galrotro.retrofit.ApiEnumConverterFactory$$ExternalSyntheticLambda0;
import com.galrotro.twofactor.view.authentication.TwoFactorAuthenticationComposables;
import com.galrotro.twofactor.view.authentication.TwoFactorAuthenticationFragment;
import com.galrotro.twofactor.view.authentication.TwoFactorAuthenticationFragment$$ExternalSyntheticLambda1;
import com.galrotro.twofactor.view.authentication.TwoFactorAuthenticationFragment$$ExternalSyntheticLambda2;
import com.galrotro.twofactor.view.authentication.TwoFactorAuthenticationFragment$$ExternalSyntheticLambda3;
import com.galrotro.wallet.presentation.WalletManagerPresentation;
import com.galrotro.wallet.view.google.GoogleWalletCondensedButtonKt;
import com.galrotro.wallet.view.manager.WalletManagerBottomSheetFragment;
import com.galrotro.wallet.view.manager.WalletManagerBottomSheetFragmentKt;
import com.galrotro.wallet.view.manager.WalletManagerComposablesKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.AbstractMap$$ExternalSyntheticLambda0;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Two-argument lambda shared by several call sites; {@link #classId} selects which body runs
 * against {@link #target}.
 */
public final class RenderEffectBlurEffectLambda0 implements Function2<Object, Object, Object> {
    /**
     * Picks the branch in invoke: 0 through 27 each have their own case, and every other value,
     * negatives included, runs the default flow-context check.
     */
    public final int classId;
    /**
     * Captured object that each case casts to the type it needs; a target that does not match the
     * classId's expected type throws ClassCastException at that cast.
     */
    public final Object target;

    /**
     * Both constructors store only target and classId; nothing else is kept per instance.
     */
    public RenderEffectBlurEffectLambda0(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Gives the same instance as the two-argument form; the middle int is accepted but never
     * stored or read.
     */
    public RenderEffectBlurEffectLambda0(Object target, int unused, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Each case casts first and second to the types it expects; a wrong type throws
     * ClassCastException, and a null where an Integer or Boolean is unboxed throws
     * NullPointerException. Cases with nothing to return give Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // Sentinel that rememberedValue returns for a slot with no stored value yet; the remember
        // blocks below compare against it by identity.
        Object empty = Composer.Companion.Empty;
        // Shared by the row cases, which center their children vertically.
        BiasAlignment.Vertical centerVertically = Alignment.Companion.CenterVertically;
        // Base modifier for cases that start a modifier chain or pass no modifier at all.
        Modifier.Companion companion = Modifier.Companion.$$INSTANCE;
        Object target = this.target;
        // Every case ends in a return or a throw, so no case falls through into the next.
        switch (classId) {
            case 0: {
                // Receives the scaled draw scope and the content layer handed over from
                // RenderEffectBlurEffect.drawEffect through drawScaledContent.
                DrawScope scope = (DrawScope) first;
                GraphicsLayer layer = (GraphicsLayer) second;
                RenderEffectBlurEffect effect = (RenderEffectBlurEffect) target;
                RenderEffect cachedEffect = effect.renderEffect;
                HazeEffectNode node = effect.node;
                // Rebuild the effect when there is none yet or when any of its inputs are dirty.
                if (cachedEffect == null || (node.dirtyTracker & 0x5d6f3) != 0) {
                    // Inputs are read from the node only on a rebuild, so between rebuilds the
                    // cached effect keeps the values from its last build.
                    float inputScale = HazeEffectNodeKt.calculateInputScaleFactor_3ABfNKs$default(node);
                    float resolvedBlurRadius = HazeEffectNodeKt.resolveBlurRadius(node);
                    // NaN becomes 0, so the params never carry NaN; for example a NaN resolved
                    // radius yields 0, while 12.5 passes through as 12.5.
                    float blurRadius = Float.isNaN(resolvedBlurRadius) ? 0 : resolvedBlurRadius;
                    float noiseFactor = HazeEffectNodeKt.resolveNoiseFactor(node);
                    List tints = HazeEffectNodeKt.resolveTints(node);
                    // Size and offset are passed in the packed long form the node holds them in.
                    long size = node.size;
                    long layerOffset = node.layerOffset;
                    // TileMode.Decal without an edge treatment, TileMode.Clamp otherwise.
                    int edgeTreatment = node.blurredEdgeTreatment == null ? 3 : 0;
                    // Only the effect lookup is traced, and the finally block closes the section
                    // even when the lookup throws, keeping begin and end paired.
                    Trace.beginSection("HazeEffectNode-getOrCreateRenderEffect");
                    RenderEffect createdEffect;
                    try {
                        createdEffect = HazeEffectNodeKt.getOrCreateRenderEffect(node,
                                new RenderEffectParams(blurRadius, noiseFactor, inputScale, size, layerOffset, tints,
                                1.0F, null, null, edgeTreatment));
                    } finally {
                        android.os.Trace.endSection();
                    }
                    // Kept for later frames, which reuse it until the node sets one of the dirty
                    // bits checked above.
                    effect.renderEffect = createdEffect;
                }
                // Read back from the field because the branch above may have just replaced it.
                RenderEffect renderEffect = effect.renderEffect;
                GraphicsLayerV29 impl = layer.impl;
                // The layer is touched only when its effect differs, so a reused effect costs no
                // render-node call.
                if (!Intrinsics.areEqual(impl.renderEffect, renderEffect)) {
                    impl.renderEffect = renderEffect;
                    // RenderNode.setRenderEffect is available only from API 31; below that the
                    // effect is recorded on the layer object alone.
                    if (Build.VERSION.SDK_INT >= 31) {
                        // A null effect clears any effect already set on the render node.
                        android.graphics.RenderEffect androidEffect = renderEffect != null
                                ? renderEffect.asAndroidRenderEffect() : null;
                        impl.renderNode.setRenderEffect(androidEffect);
                    }
                }
                // Alpha is applied on every call, whether or not the effect was rebuilt.
                layer.setAlpha(node.alpha);
                // Draws the content layer, with its render effect, into the scaled scope.
                GraphicsLayerKt.drawLayer(scope, layer);
                return Unit.INSTANCE;
            }
            case 1: {
                TextView textView = (TextView) first;
                boolean enabled = (Boolean) second;
                // The captured callback gets the text view only when the flag is true; false does
                // nothing and still returns Unit.
                if (enabled) {
                    ((SgSeatBar$$ExternalSyntheticLambda10) target).invoke(textView);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Forwards the composer and flags, together with the featured event view, to a
                // static member of that view's class and returns its result as is.
                return DiscoveryListHorizontalEventFeaturedView.$r8$lambda$Jd0_92kK9FLhFZvo5ASQN_ZLJ0s(
                        (DiscoveryListHorizontalEventFeaturedView) target, composer, changed);
            }
            case 3: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Same forwarding as case 2, for the featured item view.
                return DiscoveryListHorizontalItemFeaturedView.$r8$lambda$Gfh6X6Z8Q3V_cwEGE_DyZeBRRF8(
                        (DiscoveryListHorizontalItemFeaturedView) target, composer, changed);
            }
            case 4: {
                CharSequence text = (CharSequence) first;
                CityLocation location = (CityLocation) second;
                // Keeps the incoming text unless the location has a display location; otherwise
                // returns the location's display string resolved with the filter view's context,
                // so a location without one leaves the text unchanged.
                if (CityLocationKt.hasDisplayLocation(location)) {
                    Context context = ((DiscoveryFilterViewLocation) target).getContext();
                    text = CityLocationsKt.getDisplayLocation(location, context);
                }
                return text;
            }
            case 5: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // The body runs unless the low two bits of changed equal 2, which marks the call
                // as skippable; e.g. changed 6 gives 6 & 3 = 2, so the composer may skip, while
                // changed 1 or 5 gives 1 and the body runs. The low bit alone goes in as the first
                // argument.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Trace events are emitted only while a composition trace is recording, and
                    // each start is matched by the end call after the content.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1015653941, changed, -1,
                                "com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselTicketCardComposables.BarcodeNumberAndSecureEntryToggle.<anonymous>.<anonymous>.<anonymous> (TicketsCarouselTicketCardComposables.kt:522)");
                    }
                    TicketsCarouselTicketCardComposables.SecureEntryProps props = (TicketsCarouselTicketCardComposables.SecureEntryProps) target;
                    // Both the icon and its content description come from resource ids on the
                    // secure-entry props, and the icon is tinted with the theme's tertiary icon
                    // color.
                    IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(props.toggleIconResId, 0,
                            composer),
                            StringResources_androidKt.stringResource(props.toggleContentDescResId, 0, composer),
                            null, DesignSystemTheme.Companion.getColors(composer).iconTertiary, composer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // On a skip, the composer keeps what this group emitted last time.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-249187392, changed, -1,
                                "com.galrotro.listingdetail.view.ListingDetailFragment.onCreateView.<anonymous> (ListingDetailFragment.kt:68)");
                    }
                    ListingDetailFragment fragment = (ListingDetailFragment) target;
                    // Reading the snapshot state during composition subscribes this scope, so a
                    // new props value recomposes it.
                    ListingDetailProps props = (ListingDetailProps) ((SnapshotMutableStateImpl) fragment.props$delegate)
                            .getValue();
                    // Only the Initialized state renders content; any other props value leaves an
                    // empty group.
                    if (props instanceof ListingDetailProps.Initialized) {
                        // Each branch opens a group with its own key, so switching branches
                        // replaces the old content instead of reusing it, and the one
                        // endReplaceGroup below closes whichever group was opened.
                        composer.startReplaceGroup(-1838013838);
                        // Both values come from the fragment's dependencies and are visible to
                        // everything composed inside the provider.
                        ProvidedValue[] values = {
                                ListingDetailFragmentKt.LocalAldabexWebViewHelper.defaultProvidedValue$runtime(fragment.getDependencies().aldabexWebViewHelper),
                                VideoPlayerCompositionLocalsKt.LocalVideoPlayerRepository.defaultProvidedValue$runtime(fragment.getDependencies().videoPlayerRepository)};
                        ListingDetailProps.Initialized initialized = (ListingDetailProps.Initialized) props;
                        // rememberComposableLambda keeps one lambda instance at this key across
                        // recompositions while taking the newly built block, which holds the
                        // current Initialized props and the fragment.
                        CompositionLocalKt.CompositionLocalProvider(values,
                                ComposableLambdaKt.rememberComposableLambda(-1729299685,
                                new ListingDetailFragment$$ExternalSyntheticLambda5(0, initialized, fragment),
                                composer), composer, 56);
                    } else {
                        composer.startReplaceGroup(-1841251230);
                    }
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped run leaves the previously provided content as it was.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(378147576, changed, -1,
                                "com.galrotro.listingdetail.view.compose.ListingDetailComposables.ScrollingContent.<anonymous>.<anonymous>.<anonymous> (ListingDetailComposables.kt:408)");
                    }
                    ListingDetailViewQualityBannerProps.Displayed displayed = (ListingDetailViewQualityBannerProps.Displayed) target;
                    // A null target is valid here: the cast passes null through and the else
                    // branch opens an empty group, so no banner is shown.
                    if (displayed != null) {
                        composer.startReplaceGroup(-304713458);
                        ListingDetailViewQualityBannerComposables.INSTANCE.ViewQualityBanner(displayed, null,
                                composer, 384);
                    } else {
                        composer.startReplaceGroup(-328278294);
                    }
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1990709968, changed, -1,
                                "com.galrotro.listingdetail.view.compose.ListingDetailFooterComposables.QuantityAndSeatSelection.<anonymous>.<anonymous> (ListingDetailFooterComposables.kt:77)");
                    }
                    // Builds two nested rows: an outer one with space between its children, and an
                    // inner one holding the quantity text and the icon.
                    ListingDetailFooterProps props = (ListingDetailFooterProps) target;
                    // The lambda's extra modifier is added only when the seat info is
                    // WithoutSeats; otherwise the row uses the bare base modifier.
                    Modifier rowModifier = ModifiersKt.ifTrue(companion,
                            props.seatInfo instanceof ListingDetailFooterProps.SeatInfo.WithoutSeats,
                            new ListingDetailComposables$$ExternalSyntheticLambda15(17));
                    RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically,
                            composer, 54);
                    // The composite key hash, locals and materialized modifier are taken before
                    // the node starts, so they describe this row's position in the tree.
                    int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer));
                    PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    Function0 constructor = ComposeUiNode.Companion.Constructor_2;
                    // Emitting a node needs an applier; without one the call ends in an exception
                    // either way.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // The first composition creates the node; later ones reuse the node at this
                    // position. Each start is paired with an endNode at the end of the case.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                    // Updater.set_impl writes a property only on insertion or when the value
                    // changed, so an unchanged row is not rewritten.
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy);
                    Function2 setCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                    Updater.set_impl(composer, localMap, setCompositionLocals);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                    // The key hash is kept in a slot and pushed to the node only on insertion or
                    // when it differs from the stored value; e.g. a stored 42 and a new 42 skip
                    // the apply.
                    if (composer.getInserting()
                            || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        composer.updateRememberedValue(Integer.valueOf(keyHash));
                        composer.apply(Integer.valueOf(keyHash), setCompositeKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.SetModifier;
                    Updater.set_impl(composer, materializedModifier, setModifier);
                    // The seat-free label appears only for WithoutSeats, the same condition as the
                    // modifier above; the other branch opens an empty group.
                    if (props.seatInfo instanceof ListingDetailFooterProps.SeatInfo.WithoutSeats) {
                        composer.startReplaceGroup(-1134530104);
                        DesignSystemTextKt.DesignSystemText_W26V51I(null,
                                StringResources_androidKt.stringResource(2132019028, 0, composer),
                                DesignSystemTypography.Style.Text2Strong, null, null, 0, false, 0, 0, null,
                                composer, 384, 1017);
                    } else {
                        composer.startReplaceGroup(-1138767370);
                    }
                    composer.endReplaceGroup();
                    // The inner row repeats the node steps with Start arrangement and the bare
                    // modifier, reusing the setters fetched for the outer row.
                    RowMeasurePolicy innerRowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically,
                            composer, 48);
                    int innerKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer));
                    PersistentCompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, companion);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set_impl(composer, innerRowPolicy, setMeasurePolicy);
                    Updater.set_impl(composer, innerLocalMap, setCompositionLocals);
                    if (composer.getInserting()
                            || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(innerKeyHash))) {
                        composer.updateRememberedValue(Integer.valueOf(innerKeyHash));
                        composer.apply(Integer.valueOf(innerKeyHash), setCompositeKeyHash);
                    }
                    Updater.set_impl(composer, innerModifier, setModifier);
                    // The selected quantity is both the plural selector and the single format
                    // argument, so the chosen plural form and the number shown always agree.
                    Object[] formatArgs = new Object[1];
                    int selectedQuantity = props.selectedQuantity;
                    formatArgs[0] = selectedQuantity;
                    DesignSystemTextKt.DesignSystemText_W26V51I(null,
                            StringResources_androidKt.pluralStringResource(2131886105, selectedQuantity, formatArgs,
                            composer, 0), DesignSystemTypography.Style.Text2Strong, null, null, 0, false, 0, 0,
                            null, composer, 384, 1017);
                    // placeConditionally gets true only when more than one quantity is available;
                    // e.g. a list of 2 gives true and a list of 1 gives false.
                    Modifier iconModifier = PlacementKt.placeConditionally(companion,
                            props.availableQuantities.size() > 1);
                    IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(2131231579, 0, composer), null,
                            iconModifier, DesignSystemTheme.Companion.getColors(composer).iconTertiary, composer, 48,
                            0);
                    // The first endNode closes the inner row and the second closes the outer row;
                    // they must stay paired with the two starts in reverse order.
                    composer.endNode();
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1165371947, changed, -1,
                                "com.galrotro.listingdetail.view.compose.ListingDetailFooterComposables.QuantityAndSeatSelection.<anonymous>.<anonymous> (ListingDetailFooterComposables.kt:120)");
                    }
                    // Emits one full-width row with space between the seat text and the icon.
                    Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                    RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically,
                            composer, 54);
                    int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer));
                    PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    Function0 constructor = ComposeUiNode.Companion.Constructor_2;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set_impl(composer, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy);
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                    // As in case 8, the key hash is applied only on insertion or when the stored
                    // value differs.
                    if (composer.getInserting()
                            || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        composer.updateRememberedValue(Integer.valueOf(keyHash));
                        composer.apply(Integer.valueOf(keyHash), setCompositeKeyHash);
                    }
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier);
                    // The seat text needs a non-empty list, because first and last throw
                    // NoSuchElementException on an empty one.
                    ListingDetailFooterProps.SeatInfo.WithSeats seats = (ListingDetailFooterProps.SeatInfo.WithSeats) target;
                    int seatCount = seats.selectedSeats.size();
                    ImmutableList selectedSeats = seats.selectedSeats;
                    String seatsText;
                    // One seat uses the single-seat string with that seat; any other count uses
                    // the range string with the first and last seats, e.g. seats A1, A2, A3 give
                    // A1 and A3.
                    if (seatCount == 1) {
                        composer.startReplaceGroup(-1315259940);
                        seatsText = StringResources_androidKt.stringResource(2132017943,
                                new Object[]{CollectionsKt.first(selectedSeats)}, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1315105188);
                        seatsText = StringResources_androidKt.stringResource(2132017944,
                                new Object[]{CollectionsKt.first(selectedSeats), CollectionsKt.last(selectedSeats)},
                                composer);
                        composer.endReplaceGroup();
                    }
                    DesignSystemTextKt.DesignSystemText_W26V51I(null, seatsText,
                            DesignSystemTypography.Style.Text2Strong, null, null, 0, false, 0, 0, null, composer, 384,
                            1017);
                    // The icon's placeConditionally flag is the seat-selection button's enabled
                    // state.
                    Modifier iconModifier = PlacementKt.placeConditionally(companion,
                            seats.isSeatSelectionButtonEnabled);
                    IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(2131231579, 0, composer), null,
                            iconModifier, DesignSystemTheme.Companion.getColors(composer).iconTertiary, composer, 48,
                            0);
                    // Closes the only node this case starts.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) first;
                // The incoming flags are not read; updateChangedFlags(1) supplies the low bit that
                // the other cases pass to shouldExecute as changed & 1.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // The captured target is the modifier handed to the grid.
                ListingDetailVfsDisclaimerComposablesKt.VfsDisclaimerGrid((Modifier.Companion) target, composer,
                        changedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                // Takes the index of a section in the helper's results and the listener to attach
                // to its footer; returns a footer model or null.
                int index = (Integer) first;
                ListSectionFooterView.Listener listener = (ListSectionFooterView.Listener) second;
                ListSectionFooterHelper footerHelper = ((MyTicketsEpoxyTransformer) target).footerHelper;
                ArrayList sectionResults = footerHelper.sectionResults;
                // The results list is read twice, and each read throws
                // UninitializedPropertyAccessException when the list has not been set.
                if (sectionResults == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sectionResults");
                    throw null;
                }
                ListSectionFooterViewModel_ model;
                // Sections whose result does not ask for a footer get no model; an index outside
                // the list throws IndexOutOfBoundsException.
                if (((ListSectionUtils.ListSectionResult) sectionResults.get(index)).showFooter) {
                    model = new ListSectionFooterViewModel_();
                    // The fresh model's fields are written directly, before any onMutation call.
                    model.state_State = null;
                    model.listener_Listener = null;
                    // The list is fetched and null-checked again before this index's state is
                    // read.
                    ArrayList currentResults = footerHelper.sectionResults;
                    if (currentResults == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sectionResults");
                        throw null;
                    }
                    ListSectionUtils.ListSectionResult result = (ListSectionUtils.ListSectionResult) currentResults.get(index);
                    ListSectionState sectionState = result.state;
                    ListSectionFooterView.State footerState;
                    // None and Complete sections still get a footer model, with null state; the
                    // other three states each map to a footer state carrying the section id.
                    if (!(sectionState instanceof ListSectionState.None)
                            && !(sectionState instanceof ListSectionState.Complete)) {
                        String id = result.id;
                        if (sectionState instanceof ListSectionState.Loading) {
                            footerState = new ListSectionFooterView.State.Loading(id);
                        } else if (sectionState instanceof ListSectionState.LoadMore) {
                            // LoadMore footers use the helper's load-more button text.
                            footerState = new ListSectionFooterView.State.LoadMore(id,
                                    footerHelper.loadMoreButtonText);
                        } else {
                            // A state outside the five handled ones throws
                            // NoWhenBranchMatchedException.
                            if (!(sectionState instanceof ListSectionState.Error)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // Error footers pass null for the second field and use the helper's
                            // first error button text.
                            footerState = new ListSectionFooterView.State.Error(id, null,
                                    footerHelper.errorButtonTextOne);
                        }
                    } else {
                        footerState = null;
                    }
                    // From here on, onMutation precedes each field write on the model.
                    model.onMutation();
                    model.state_State = footerState;
                    model.onMutation();
                    model.listener_Listener = listener;
                } else {
                    model = null;
                }
                // Only a built model gets the bound listener; null goes straight to the return.
                if (model != null) {
                    ApiEnumConverterFactory$$ExternalSyntheticLambda0 boundListener = new ApiEnumConverterFactory$$ExternalSyntheticLambda0(26);
                    model.onMutation();
                    model.onModelBoundListener_epoxyGeneratedModel = boundListener;
                }
                return model;
            }
            case 12: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(386478901, changed, -1,
                                "com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedAccountLinkView.<anonymous> (MyTicketsBuzzfeedAccountLinkView.kt:51)");
                    }
                    MyTicketsBuzzfeedAccountLinkView view = (MyTicketsBuzzfeedAccountLinkView) target;
                    // All three strings are read from the view's data on every run of this body.
                    String bannerHeader = view.getData_2().getData().getBannerHeader();
                    String bannerText = view.getData_2().getData().getBannerText();
                    String buttonText = view.getData_2().getData().getButtonText();
                    // Each callback is rebuilt when the view instance changed or its slot is still
                    // empty; otherwise it is reused from the slot.
                    boolean viewChanged = composer.changedInstance(view);
                    Object firstCallback = composer.rememberedValue();
                    if (viewChanged || firstCallback == empty) {
                        firstCallback = new MyTicketsBuzzfeedAccountLinkView$$ExternalSyntheticLambda1(view, 0);
                        composer.updateRememberedValue(firstCallback);
                    }
                    Function0 firstAction = (Function0) firstCallback;
                    boolean viewChangedAgain = composer.changedInstance(view);
                    // Slots are consumed in call order, so the two remember blocks must stay in
                    // this order or each would read the other's stored callback.
                    Object secondCallback = composer.rememberedValue();
                    if (viewChangedAgain || secondCallback == empty) {
                        secondCallback = new MyTicketsBuzzfeedAccountLinkView$$ExternalSyntheticLambda1(view, 1);
                        composer.updateRememberedValue(secondCallback);
                    }
                    // The two callbacks differ only by the int passed with the view, 0 for the
                    // first and 1 for the second.
                    MyTicketsBuzzfeedAccountLinkViewKt.MyTicketsBuzzfeedAccountLink(bannerHeader, bannerText,
                            buttonText, firstAction, (Function0) secondCallback, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-877118169, changed, -1,
                                "com.galrotro.parties.view.PartiesCreationFragment.onCreateView.<anonymous> (PartiesCreationFragment.kt:38)");
                    }
                    // Reading the props through snapshot state subscribes this scope; null props
                    // render nothing, and any value renders the full-screen creation content.
                    PartiesCreationProps props = (PartiesCreationProps) ((SnapshotMutableStateImpl) ((PartiesCreationFragment) target).props$delegate)
                            .getValue();
                    if (props == null) {
                        // Two adjacent keys keep the null and non-null branches in separate
                        // groups, so switching between them replaces the content.
                        composer.startReplaceGroup(353679436);
                    } else {
                        composer.startReplaceGroup(353679437);
                        PartiesCreationComposables.INSTANCE.PartiesCreationFullscreen(props, composer, 48);
                    }
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1458027937, changed, -1,
                                "com.galrotro.parties.view.PartiesShareFragment.onCreateView.<anonymous> (PartiesShareFragment.kt:37)");
                    }
                    // Same shape as case 13: null props leave an empty group, and any value shows
                    // the error toast bottom sheet.
                    PartiesShareErrorToastProps props = (PartiesShareErrorToastProps) ((SnapshotMutableStateImpl) ((PartiesShareFragment) target).props$delegate)
                            .getValue();
                    if (props == null) {
                        composer.startReplaceGroup(-1105982228);
                    } else {
                        composer.startReplaceGroup(-1105982227);
                        PartiesShareComposables.INSTANCE.PartiesShareErrorToastBottomSheet(props, composer, 48);
                    }
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) first;
                // Ignores the incoming flags and passes updateChangedFlags(7), with the low three
                // bits set, to the loading placeholder of the captured target.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                ((PartiesGuestClaimComposables) target).EventInfoLoading(composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) first;
                // Same restart shape as case 15, for the footer's loading controls.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                ((PartiesGuestClaimFooterComposables) target).LoadingControls(composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                // The first argument is ignored; only the head of the error list is shown, and an
                // empty list throws IndexOutOfBoundsException.
                List errors = (List) second;
                ApiError error = (ApiError) errors.get(0);
                FragmentUtils.showError((PaymentMethodsListFragment) target, error);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(926517861, changed, -1,
                                "com.galrotro.rally.view.legacy.widgets.directions.MapWidgetView.<anonymous> (MapWidgetView.kt:70)");
                    }
                    // Props are read from the map widget view on each run; null leaves an empty
                    // group and any value renders the basic directions widget.
                    MapWidgetViewProps props = ((MapWidgetView) target).getProps();
                    if (props == null) {
                        composer.startReplaceGroup(-1861191369);
                    } else {
                        composer.startReplaceGroup(-1861191368);
                        DirectionsWithLyftWidgetComposables.INSTANCE.DirectionsWidgetBasic(props, composer,
                                WidgetsResponse.Widget.Directions.Data.Lyft.$stable | 0x30);
                    }
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1493053611, changed, -1,
                                "com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentCarouselView.<anonymous> (GenericContentCarouselView.kt:38)");
                    }
                    // Wraps the carousel in a box aligned top-start, so the box node exists even
                    // when props are null.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false);
                    int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer));
                    PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, companion);
                    Function0 constructor = ComposeUiNode.Companion.Constructor_2;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The box policy and locals go through the same write-on-change setters as the
                    // rows.
                    Updater.set_impl(composer, boxPolicy, ComposeUiNode.Companion.SetMeasurePolicy);
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                    if (composer.getInserting()
                            || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        composer.updateRememberedValue(Integer.valueOf(keyHash));
                        composer.apply(Integer.valueOf(keyHash), setCompositeKeyHash);
                    }
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier);
                    GenericContentCarouselView.PropsWithCallback props = ((GenericContentCarouselView) target)
                            .getProps();
                    // Here each branch closes its own group inside itself, unlike the other cases,
                    // which share one endReplaceGroup after the branches.
                    if (props == null) {
                        composer.startReplaceGroup(-369335932);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-369335931);
                        Modifier carouselModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                        // Padding is 16 at the start, 10 at top and bottom, and 0 at the end.
                        float verticalPadding = 10;
                        PaddingValuesImpl contentPadding = PaddingKt.PaddingValues_a9UjIt4$default(16,
                                verticalPadding, 0.0F, verticalPadding, 4);
                        // The item callback captures the current props, so it is rebuilt only when
                        // the props instance changes or no callback is stored yet.
                        boolean propsChanged = composer.changedInstance(props);
                        Object callback = composer.rememberedValue();
                        if (propsChanged || callback == empty) {
                            callback = new AbstractMap$$ExternalSyntheticLambda0(props, 24);
                            composer.updateRememberedValue(callback);
                        }
                        Function1 onItem = (Function1) callback;
                        GenericContentCarouselComposablesKt.GenericContentCarousel(carouselModifier, contentPadding,
                                props.props, onItem, composer, 54, 0);
                        composer.endReplaceGroup();
                    }
                    // Closes the box node after either branch.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Forwards to a static member of the generic list view's class and returns its
                // result unchanged.
                return GenericListView.$r8$lambda$Wq7L88JXg6BsxdQ55apH_NUgzJw((GenericListView) target, composer,
                        changed);
            }
            case 21: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Same forwarding as case 20, for the social widget view.
                return SnapchatWidgetView.$r8$lambda$dfsY_bcjsQNzCoX_OmatdYSzqyw((SnapchatWidgetView) target,
                        composer, changed);
            }
            case 22: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Same forwarding as case 20, for the weather attribution view.
                return WeatherAttributionView.$r8$lambda$uEGkx2R47cdwWDH5ZhwXm_QdT7s((WeatherAttributionView) target,
                        composer, changed);
            }
            case 23: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-459439045, changed, -1,
                                "com.galrotro.rally.view.legacy.widgets.weather.WeatherWidgetView.<anonymous> (WeatherWidgetView.kt:24)");
                    }
                    // Null props leave an empty group; otherwise the weather content renders with
                    // no modifier and the props.
                    WeatherWidgetView.WeatherWidgetProps props = ((WeatherWidgetView) target).getProps();
                    if (props == null) {
                        composer.startReplaceGroup(912205822);
                    } else {
                        composer.startReplaceGroup(912205823);
                        WeatherWidgetComposables.INSTANCE.WeatherWidgetViewContent(null, props, composer,
                                WidgetsResponse.Widget.Weather.$stable << 3 | 0x180);
                    }
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(905968856, changed, -1,
                                "com.galrotro.twofactor.view.authentication.TwoFactorAuthenticationFragment.onCreateView.<anonymous> (TwoFactorAuthenticationFragment.kt:30)");
                    }
                    TwoFactorAuthenticationFragment fragment = (TwoFactorAuthenticationFragment) target;
                    // The back and FAQ callbacks capture the fragment and are rebuilt when its
                    // instance changes; each reads its own slot in this fixed order.
                    boolean fragmentChanged = composer.changedInstance(fragment);
                    Object goBack = composer.rememberedValue();
                    if (fragmentChanged || goBack == empty) {
                        goBack = new TwoFactorAuthenticationFragment$$ExternalSyntheticLambda1(fragment);
                        composer.updateRememberedValue(goBack);
                    }
                    // The remembered values are cast to the screen's callback interfaces, so each
                    // stored lambda must implement the matching one.
                    TwoFactorAuthenticationComposables.OnGoBack onGoBack = (TwoFactorAuthenticationComposables.OnGoBack) goBack;
                    boolean fragmentChangedAgain = composer.changedInstance(fragment);
                    Object clickFaqs = composer.rememberedValue();
                    if (fragmentChangedAgain || clickFaqs == empty) {
                        clickFaqs = new TwoFactorAuthenticationFragment$$ExternalSyntheticLambda2(fragment);
                        composer.updateRememberedValue(clickFaqs);
                    }
                    TwoFactorAuthenticationComposables.OnClickFAQs onClickFaqs = (TwoFactorAuthenticationComposables.OnClickFAQs) clickFaqs;
                    // The call-to-action callback captures nothing, so it is created once, while
                    // its slot is empty, and reused afterwards.
                    Object clickCta = composer.rememberedValue();
                    if (clickCta == empty) {
                        clickCta = new TwoFactorAuthenticationFragment$$ExternalSyntheticLambda3();
                        composer.updateRememberedValue(clickCta);
                    }
                    TwoFactorAuthenticationComposables.INSTANCE.Screen(onGoBack, onClickFaqs,
                            (TwoFactorAuthenticationComposables.OnClickCta) clickCta, composer, 3072);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(171427917, changed, -1,
                                "com.galrotro.wallet.view.manager.WalletManagerBottomSheetFragment.onCreateView.<anonymous> (WalletManagerBottomSheetFragment.kt:45)");
                    }
                    // Same shape as case 13: the bottom sheet renders only for non-null props read
                    // from snapshot state.
                    WalletManagerPresentation.Props props = (WalletManagerPresentation.Props) ((SnapshotMutableStateImpl) ((WalletManagerBottomSheetFragment) target).props$delegate)
                            .getValue();
                    if (props == null) {
                        composer.startReplaceGroup(292983623);
                    } else {
                        composer.startReplaceGroup(292983624);
                        WalletManagerBottomSheetFragmentKt.WalletManagerBottomSheet(props, composer, 0);
                    }
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1054438586, changed, -1,
                                "com.galrotro.wallet.view.manager.manageableItem.<anonymous>.<anonymous> (WalletManagerComposables.kt:219)");
                    }
                    // Emits a full-width row holding a column of label and value, a weighted
                    // spacer, then the wallet button.
                    Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                    RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer,
                            48);
                    int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer));
                    PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    Function0 constructor = ComposeUiNode.Companion.Constructor_2;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy);
                    Function2 setCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                    Updater.set_impl(composer, localMap, setCompositionLocals);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                    if (composer.getInserting()
                            || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        composer.updateRememberedValue(Integer.valueOf(keyHash));
                        composer.apply(Integer.valueOf(keyHash), setCompositeKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.SetModifier;
                    Updater.set_impl(composer, materializedModifier, setModifier);
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // Column spacing comes from the theme's grouped vertical spacing, with
                    // children aligned to the start.
                    ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_0680j_4(DesignSystemTheme.Companion.getDimensions(composer).contentVerticalSpacingGrouped),
                            Alignment.Companion.Start, composer, 0);
                    // The column takes its own key hash and locals at its nested position,
                    // separate from the row's.
                    int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer));
                    PersistentCompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, companion);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy);
                    Updater.set_impl(composer, columnLocalMap, setCompositionLocals);
                    if (composer.getInserting()
                            || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                        composer.updateRememberedValue(Integer.valueOf(columnKeyHash));
                        composer.apply(Integer.valueOf(columnKeyHash), setCompositeKeyHash);
                    }
                    Updater.set_impl(composer, columnModifier, setModifier);
                    WalletManagerPresentation.Props.ManageableProps props = (WalletManagerPresentation.Props.ManageableProps) target;
                    // The label uses the Eyebrow style in tertiary color, and the value below it
                    // the strong Text3 style.
                    DesignSystemTextKt.DesignSystemText_W26V51I(null, props.label,
                            DesignSystemTypography.Style.Eyebrow, DesignSystemTypography.Color.Tertiary, null, 0,
                            false, 0, 0, null, composer, 3456, 1009);
                    DesignSystemTypography.Style valueStyle = DesignSystemTypography.Style.Text3Strong;
                    DesignSystemTextKt.DesignSystemText_W26V51I(null, props.value, valueStyle, null, null, 0, false, 0,
                            0, null, composer, 384, 1017);
                    // This endNode closes the column; the spacer and button that follow are
                    // children of the row.
                    composer.endNode();
                    // Weight 1 with fill true makes the spacer take all width left after the
                    // column and the button, pushing the button to the row's end; e.g. a 300-wide
                    // row with a 120 column and a 40 button gives the spacer 140.
                    SpacerKt.Spacer(rowScope.weight(companion, 1.0F, true), composer, 0);
                    GoogleWalletCondensedButtonKt.GoogleWalletCondensedButton(0, composer, null, false);
                    // Closes the row opened at the start of the case.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) first;
                // Same restart shape as case 10, calling the content composable with the captured
                // list.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                WalletManagerComposablesKt.Content_isk5SIQ((ImmutableList) target, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // Counts context elements shared with the collector and rejects emissions from another coroutine.
                int count = (Integer) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Looks up the collector's element under the same key as the element from the
                // emitting context.
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = ((SafeCollector) target).collectContext.get(key);
                // Jobs are handled apart from other elements because an emission may run inside
                // scope coroutines nested under the collector's job.
                if (key == Job.Key.$$INSTANCE) {
                    Job collectJob = (Job) collectElement;
                    Job emissionParent = (Job) element;
                    // Walk up through scope coroutines until the collector's job or another job is reached.
                    while (emissionParent != null) {
                        if (emissionParent == collectJob || !(emissionParent instanceof ScopeCoroutine)) {
                            break;
                        }
                        ScopeCoroutine scopeCoroutine = (ScopeCoroutine) emissionParent;
                        // The parent is read through the job's atomic parent handle; a missing
                        // handle ends the walk with null.
                        ChildHandle parentHandle = (ChildHandle) JobSupport._parentHandle$volatile$FU.get(scopeCoroutine);
                        emissionParent = parentHandle != null ? parentHandle.getParent() : null;
                    }
                    // A walk that ends anywhere other than the collector's job throws; when the
                    // collector has no job, only a walk ending in null passes.
                    if (emissionParent != collectJob) {
                        String message = "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'";
                        throw new IllegalStateException(message);
                    }
                    // A Job adds to the count only when the collector has one.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                // The running count is handed on to the next element; e.g. two matching elements
                // starting from zero give 2.
                return count;
            }
        }
    }
}
