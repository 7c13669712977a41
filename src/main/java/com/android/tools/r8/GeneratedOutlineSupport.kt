/*
 * Bundles short, fixed call sequences into static functions so that callers can reuse them:
 * fragment transactions with animations, layout inflation, linear float rescaling, string
 * building, Parcel writes, Rx scheduling and Canvas/Paint/Path drawing steps. The functions hold
 * no state of their own. All effects land on the arguments passed in, such as a caller's
 * StringBuilder, Parcel, Canvas or list. Many of them take a message string that is used only by a
 * Kotlin Intrinsics null check, which fails with that message when the checked value is null. The
 * drawing helpers split work across calls: outline75 ends with canvas.save() and outline74 ends
 * with canvas.restore(), so the caller has to keep those two balanced.
 */
package com.android.tools.r8

import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.text.style.CharacterStyle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.firebase_perf.zzbb
import com.google.android.gms.internal.firebase_perf.zzbn
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mparticle.kits.KitIntegration
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.widgets.weather.WeatherWidgetView
import com.galrotro.android.payment.mvp.`R$string`
import com.galrotro.android.payment.view.BillingAddressView
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.StringReplaceBuilder
import com.galrotro.android.utilities.`StringReplaceBuilder$1`
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.single.SingleError

import java.lang.reflect.Field
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.Stack

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

import org.xmlpull.v1.XmlPullParser

// Shared helpers for instruction sequences repeated across the app.
object GeneratedOutlineSupport {

  /**
   * Returns a new BackStackRecord bound to fragmentManager with its enter, exit, pop-enter and
   * pop-exit animation fields set. Nothing is added or committed here, so the caller must add
   * operations and commit the record itself.
   */
  @JvmStatic
  fun outline13(
    fragmentManager: FragmentManager,
    enterAnim: Int,
    exitAnim: Int,
    popEnterAnim: Int,
    popExitAnim: Int
  ): BackStackRecord {
    val backStackRecord = BackStackRecord(fragmentManager)
    backStackRecord.mEnterAnim = enterAnim
    backStackRecord.mExitAnim = exitAnim
    backStackRecord.mPopEnterAnim = popEnterAnim
    backStackRecord.mPopExitAnim = popExitAnim
    return backStackRecord
  }

  /**
   * Offsets value from min, scales it by delta and then shifts it to newMin. For example, value 5,
   * min 2, delta 3 and newMin 10 give (5 - 2) * 3 + 10 = 19.
   */
  @JvmStatic
  fun outline0(value: Float, min: Float, delta: Float, newMin: Float): Float {
    return (value - min) * delta + newMin
  }

  /**
   * Mirrors outline0 but divides by delta. For example, value 8, min 2, delta 3 and newMin 1 give
   * 6 / 3 + 1 = 3. A zero delta yields an infinite or NaN result under float rules instead of
   * throwing.
   */
  @JvmStatic
  fun outline1(value: Float, min: Float, delta: Float, newMin: Float): Float {
    return (value - min) / delta + newMin
  }

  @JvmStatic
  fun outline10(
    contextView: ViewGroup,
    layoutId: Int,
    root: ViewGroup?,
    attachToRoot: Boolean
  ): View {
    // The inflater comes from contextView's context, which can be a different view from root.
    return LayoutInflater.from(contextView.context).inflate(layoutId, root, attachToRoot)
  }

  /**
   * Fails with message if hiddenViewId is not found, otherwise sets that view's visibility. The
   * view returned is a second lookup for nextViewId, which can be null.
   */
  @JvmStatic
  fun outline11(
    view: WeatherWidgetView,
    hiddenViewId: Int,
    message: String,
    visibility: Int,
    nextViewId: Int
  ): View? {
    val hiddenView = view.findViewById<View>(hiddenViewId)
    Intrinsics.checkNotNullExpressionValue(hiddenView, message)
    hiddenView.visibility = visibility
    return view.findViewById(nextViewId)
  }

  @JvmStatic
  fun outline12(
    textView: GalroTroTextView?,
    message: String,
    visibility: Int,
    weatherView: WeatherWidgetView,
    nextViewId: Int
  ): View? {
    // A null textView fails in this check before the !! below is reached.
    Intrinsics.checkNotNullExpressionValue(textView, message)
    textView!!.visibility = visibility
    return weatherView.findViewById(nextViewId)
  }

  /**
   * Reads a strong binder from parcel and wraps it as an IObjectWrapper. The parcel is then
   * recycled, so the caller must not read from it again.
   */
  @JvmStatic
  fun outline14(parcel: Parcel): IObjectWrapper? {
    val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
    parcel.recycle()
    return wrapper
  }

  /**
   * Creates a fresh BehaviorRelay with no initial value. message is used only if the relay is
   * null.
   */
  @JvmStatic
  fun <T> outline15(message: String): BehaviorRelay<T> {
    val relay = BehaviorRelay.create<T>()
    Intrinsics.checkNotNullExpressionValue(relay, message)
    return relay
  }

  @JvmStatic
  fun outline16(key: String?, value: String?): Expression {
    // Wraps key as a literal expression and compares it for equality with value.
    return Expression.eq(Expression.ExpressionLiteral(key), value)
  }

  /**
   * Adds symbolLayer to style directly above src. The SymbolLayer that is returned is new and not
   * yet added to any style.
   */
  @JvmStatic
  fun outline17(
    src: Layer,
    style: Style,
    symbolLayer: SymbolLayer,
    layerId: String,
    sourceId: String
  ): SymbolLayer {
    style.addLayerAbove(symbolLayer, src.id)
    return SymbolLayer(layerId, sourceId)
  }

  /**
   * Moves downstream emissions onto the scheduler returned by schedulerFactory.main().
   */
  @JvmStatic
  fun <T> outline18(
    schedulerFactory: RxSchedulerFactory2,
    observable: Observable<T>,
    message: String
  ): Observable<T> {
    val observed = observable.observeOn(schedulerFactory.main())
    Intrinsics.checkNotNullExpressionValue(observed, message)
    return observed
  }

  /**
   * Does the same as outline18, but for a Single.
   */
  @JvmStatic
  fun <T> outline19(schedulerFactory: RxSchedulerFactory2, single: Single<T>, message: String): Single<T> {
    val observed = single.observeOn(schedulerFactory.main())
    Intrinsics.checkNotNullExpressionValue(observed, message)
    return observed
  }

  /**
   * The translation stays on canvas until the caller restores it. The return value is unrelated to
   * the translation. For example, a width of 100 and a divisor of 4 give 25.
   */
  @JvmStatic
  fun outline2(canvas: Canvas, cx: Float, cy: Float, bounds: RectF, divisor: Float): Float {
    canvas.translate(cx, cy)
    return bounds.width() / divisor
  }

  /**
   * Builds a SingleError that signals the throwable from errorSupplier to each subscriber.
   */
  @JvmStatic
  fun <T> outline20(errorSupplier: Functions.JustValue<*, out Throwable>, message: String): SingleError<T> {
    val error = SingleError<T>(errorSupplier)
    Intrinsics.checkNotNullExpressionValue(error, message)
    return error
  }

  /**
   * provider is only null-checked. The lifecycle binding uses scopeProvider, and the result is
   * observable converted by AutoDispose into a scoped form.
   */
  @JvmStatic
  fun <T> outline21(
    provider: AndroidLifecycleScopeProvider?,
    message: String,
    scopeProvider: AndroidLifecycleScopeProvider,
    observable: Observable<T>,
    resultMessage: String
  ): Any? {
    Intrinsics.checkNotNullExpressionValue(provider, message)
    val disposable: Any? = observable.`as`(AutoDispose.autoDisposable<T>(scopeProvider))
    Intrinsics.checkExpressionValueIsNotNull(disposable, resultMessage)
    return disposable
  }

  @JvmStatic
  fun outline22(value: Long?, traceMetric: zzbb, metricName: String?, supplier: zzbn<*>): Any? {
    // A null value fails at the !! before traceMetric is touched. The return value comes from
    // supplier alone.
    traceMetric.zza(metricName, value!!)
    return supplier.get()
  }

  @JvmStatic
  fun outline23(list: List<*>, offset: Int): Any? {
    // offset counts back from the end, so offset 1 gives the last element. On a list of 4, offset
    // 2 gives index 2. An offset of 0 or greater than the size throws IndexOutOfBoundsException.
    return list[list.size - offset]
  }

  /**
   * capacity only pre-sizes the builder and never changes the result. A null string appends as
   * "null", so ("id=", 7) gives "id=7" and (null, 7) gives "null7".
   */
  @JvmStatic
  fun outline24(capacity: Int, first: String?, number: Int): String =
    StringBuilder(capacity).append(first).append(number).toString()

  @JvmStatic
  fun outline25(capacity: Int, first: String?, number: Int, text: String?): String =
    StringBuilder(capacity).append(first).append(number).append(text).toString()

  @JvmStatic
  fun outline26(capacity: Int, first: String?, number: Int, text: String?, secondNumber: Int): String =
    StringBuilder(capacity).append(first).append(number).append(text).append(secondNumber).toString()

  @JvmStatic
  fun outline27(capacity: Int, first: String?, middle: String?): String =
    StringBuilder(capacity).append(first).append(middle).toString()

  @JvmStatic
  fun outline28(capacity: Int, first: String?, middle: String?, last: String?): String =
    StringBuilder(capacity).append(first).append(middle).append(last).toString()

  @JvmStatic
  fun outline29(capacity: Int, first: String?, middle: String?, last: String?, text: String?): String =
    StringBuilder(capacity).append(first).append(middle).append(last).append(text).toString()

  /**
   * Uses integer math with truncating division after the multiply. For example, 7, 3, 2 and 1 give
   * 21 / 2 + 1 = 11. The multiply can overflow and wrap before the division.
   */
  @JvmStatic
  fun outline3(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
    return value * multiplier / divisor + offset
  }

  @JvmStatic
  fun outline30(recyclerView: RecyclerView, string: StringBuilder): String {
    // Mutates the caller's builder. The returned string is a snapshot of its whole contents.
    string.append(recyclerView.exceptionLabel())
    return string.toString()
  }

  @JvmStatic
  fun outline31(kitIntegration: KitIntegration, string: StringBuilder, separator: String?, e: Exception): String {
    // A null e.message appends as "null".
    string.append(kitIntegration.name)
    string.append(separator)
    string.append(e.message)
    return string.toString()
  }

  @JvmStatic
  fun outline32(model: BillingAddressView.Companion.BillingFieldViewModel, message: String): String? {
    // Fails with message if the field's text is null, and otherwise passes that text to
    // `R$string`.`_access$textOrNull` for the result.
    val text = model.textField.text
    Intrinsics.checkNotNullExpressionValue(text, message)
    return `R$string`.`_access$textOrNull`(text)
  }

  @JvmStatic
  fun outline33(type: Class<*>, string: StringBuilder, separator: String?): String {
    // Appends the class's simple name and then separator to the caller's builder.
    string.append(type.simpleName)
    string.append(separator)
    return string.toString()
  }

  /**
   * A null start or end becomes the text "null" in the result.
   */
  @JvmStatic
  fun outline34(start: String?, char: Char, end: String?): String = start + char + end

  @JvmStatic
  fun outline35(text: String?, number: Int): String = text + number

  /**
   * Keeps text from start up to endOffset characters before its end. For example, "abcdef" with
   * endOffset 2 and start 1 gives "bcd". It throws if start exceeds length minus endOffset.
   */
  @JvmStatic
  fun outline36(text: String, endOffset: Int, start: Int): String = text.substring(start, text.length - endOffset)

  @JvmStatic
  fun outline37(stringLeft: String?, number: Int, stringRight: String?): String = stringLeft + number + stringRight

  @JvmStatic
  fun outline38(stringLeft: String?, number: Int, stringRight: String?, secondNumber: Int): String =
    stringLeft + number + stringRight + secondNumber

  @JvmStatic
  fun outline39(text: String?, number: Long): String = text + number

  /**
   * Because toString() is used, a null text counts as the four characters of "null". For example,
   * "abc" with extra 2 gives 5.
   */
  @JvmStatic
  fun outline4(text: String?, extra: Int): Int = text.toString().length + extra

  @JvmStatic
  fun outline40(text: String?, fragment: Fragment?, string: String?): String = text + fragment + string

  @JvmStatic
  fun outline41(text: String?, any: Any?): String = text + any

  @JvmStatic
  fun outline42(a: String?, b: String?): String = a + b

  @JvmStatic
  fun outline43(a: String?, b: String?, c: String?): String = a + b + c

  /**
   * Like outline44 through outline54, this appends to the caller's builder and returns all of its
   * contents, not only the parts added here.
   */
  @JvmStatic
  fun outline44(string: StringBuilder, number: Int, char: Char): String =
    string.append(number).append(char).toString()

  @JvmStatic
  fun outline45(string: StringBuilder, number: Int, text: String?): String =
    string.append(number).append(text).toString()

  @JvmStatic
  fun outline46(string: StringBuilder, number: Long, text: String?): String =
    string.append(number).append(text).toString()

  @JvmStatic
  fun outline47(string: StringBuilder, any: Any?, text: String?): String =
    string.append(any).append(text).toString()

  @JvmStatic
  fun outline48(string: StringBuilder, text: String?, char: Char): String =
    string.append(text).append(char).toString()

  @JvmStatic
  fun outline49(string: StringBuilder, first: String?, last: String?): String =
    string.append(first).append(last).toString()

  /**
   * Adds offset to the hash and then multiplies. Int overflow wraps silently, so the result can be
   * negative.
   */
  @JvmStatic
  fun outline5(text: String, offset: Int, multiplier: Int): Int = (text.hashCode() + offset) * multiplier

  @JvmStatic
  fun outline50(string: StringBuilder, date: Date?, text: String?): String =
    string.append(date).append(text).toString()

  @JvmStatic
  fun outline51(string: StringBuilder, list: List<*>?, text: String?): String =
    string.append(list).append(text).toString()

  @JvmStatic
  fun outline52(string: StringBuilder, flag: Boolean, text: String?): String =
    string.append(flag).append(text).toString()

  @JvmStatic
  fun outline53(field: Field, string: StringBuilder, text: String?): String =
    string.append(field.name).append(text).toString()

  @JvmStatic
  fun outline54(parser: XmlPullParser, string: StringBuilder, text: String?): String =
    string.append(parser.positionDescription).append(text).toString()

  /**
   * Only the first count entries of args reach the format. A count larger than args is padded with
   * nulls. The default locale applies.
   */
  @JvmStatic
  fun outline55(args: Array<Any?>, count: Int, format: String, message: String): String {
    val formatted = String.format(format, *Arrays.copyOf(args, count))
    Intrinsics.checkNotNullExpressionValue(formatted, message)
    return formatted
  }

  /**
   * Like outline57 to outline64, this returns the builder unfinished so that the caller can keep
   * appending.
   */
  @JvmStatic
  fun outline56(char: Char): StringBuilder = StringBuilder().append(char)

  @JvmStatic
  fun outline57(capacity: Int, first: String?, middle: String?, last: String?, text: String?): StringBuilder =
    StringBuilder(capacity).append(first).append(middle).append(last).append(text)

  @JvmStatic
  fun outline58(start: String?): StringBuilder = StringBuilder().append(start)

  @JvmStatic
  fun outline59(start: String?, number: Int, end: String?): StringBuilder =
    StringBuilder().append(start).append(number).append(end)

  @JvmStatic
  fun outline6(antiAlias: Boolean): Paint {
    val paint = Paint()
    paint.isAntiAlias = antiAlias
    return paint
  }

  @JvmStatic
  fun outline60(start: String?, fragment: Fragment?, end: String?): StringBuilder =
    StringBuilder().append(start).append(fragment).append(end)

  @JvmStatic
  fun outline61(start: String?, end: String?): StringBuilder = StringBuilder().append(start).append(end)

  @JvmStatic
  fun outline62(value: String?, message: String, start: String?): StringBuilder {
    // value is only null-checked. It is never appended, and the builder starts with start alone.
    Intrinsics.checkNotNullExpressionValue(value, message)
    return StringBuilder().append(start)
  }

  @JvmStatic
  fun outline63(start: String?, text: String?, end: String?): StringBuilder =
    StringBuilder().append(start).append(text).append(end)

  @JvmStatic
  fun outline64(first: String?, middle: String?, last: String?, text: String?, string: String?): StringBuilder =
    StringBuilder().append(first).append(middle).append(last).append(text).append(string)

  @JvmStatic
  fun outline65(list: List<*>?, message: String): ArrayList<Any?> {
    // list is only null-checked. The result is a new empty ArrayList, not a copy of list.
    Intrinsics.checkNotNullParameter(list, message)
    return ArrayList()
  }

  @JvmStatic
  fun outline66(key: String?, value: String?): HashMap<String?, String?> {
    // Returns a mutable map with one entry. HashMap accepts a null key or value.
    val map = HashMap<String?, String?>()
    map[key] = value
    return map
  }

  @JvmStatic
  fun outline67(parcel: Parcel, header: Int, items: List<*>): Iterator<*> {
    // Writes header, then the item count, then returns an iterator. The caller must write exactly
    // that many items in order, so that a reader that reads the count finds them.
    parcel.writeInt(header)
    parcel.writeInt(items.size)
    return items.iterator()
  }

  @JvmStatic
  fun outline68(items: List<*>, parcel: Parcel): Iterator<*> {
    // Does the same as outline67, but without a header.
    parcel.writeInt(items.size)
    return items.iterator()
  }

  /**
   * Wraps a mutable property reference through Reflection. outline70 does the same for a read-only
   * property.
   */
  @JvmStatic
  fun outline69(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> =
    Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))

  @JvmStatic
  fun outline7(key: String?, value: String?): Bundle {
    val bundle = Bundle()
    bundle.putString(key, value)
    return bundle
  }

  @JvmStatic
  fun outline70(owner: Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> =
    Reflection.property1(
      PropertyReference1Impl(owner, name, signature, flags)
    )

  @JvmStatic
  fun outline71(capacity: Int, first: String?, last: String?, tag: String?) {
    // Logs first followed by last as a warning under tag.
    Log.w(tag,
      StringBuilder(
        capacity
      ).append(first).append(last).toString())
  }

  @JvmStatic
  fun outline72(
    capacity: Int,
    first: String?,
    second: String?,
    third: String?,
    tag: String?
  ) {
    Log.w(tag,
      StringBuilder(
        capacity
      ).append(first).append(second).append(third).toString())
  }

  @JvmStatic
  fun outline73(preferences: SharedPreferences, key: String?, value: String?) {
    // apply() updates the in-memory preferences at once and writes to disk in the background, with
    // no result reported.
    preferences.edit().putString(key, value).apply()
  }

  @JvmStatic
  fun outline74(colorPaint: Paint, color: Int, canvas: Canvas, path: Path, drawPaint: Paint) {
    // The color is set on colorPaint, but the path is drawn with drawPaint. These can be the same
    // object. The restore() needs an earlier unmatched save(), such as the one outline75 makes.
    colorPaint.color = color
    canvas.drawPath(path, drawPaint)
    canvas.restore()
  }

  @JvmStatic
  fun outline75(paint: Paint, join: Paint.Join?, miter: Float, canvas: Canvas) {
    // Sets the stroke join and miter limit, then pushes a canvas save, which a later restore()
    // must pop.
    paint.strokeJoin = join
    paint.strokeMiter = miter
    canvas.save()
  }

  @JvmStatic
  fun outline76(path: Path, startX: Float, startY: Float, endX: Float, endY: Float) {
    // reset() discards all earlier contours, so the path holds only this one segment.
    path.reset()
    path.moveTo(startX, startY)
    path.lineTo(endX, endY)
  }

  @JvmStatic
  fun outline77(path: Path, x: Float, y: Float, paint: Paint, flags: Int) {
    // Extends the path, then resets paint to its defaults and keeps only flags. Any earlier color
    // or stroke settings are lost.
    path.lineTo(x, y)
    paint.reset()
    paint.flags = flags
  }

  @JvmStatic
  fun outline78(path: Path, paint: Paint, flags: Int) {
    // Closes the current contour, then resets paint as outline77 does.
    path.close()
    paint.reset()
    paint.flags = flags
  }

  @JvmStatic
  fun outline79(bounds: RectF, divisor: Float, canvas: Canvas, scaleX: Float) {
    // Scales x by scaleX and y by the bounds height divided by divisor. For example, a height of
    // 50 and a divisor of 10 give a y scale of 5.
    canvas.scale(scaleX, bounds.height() / divisor)
  }

  @JvmStatic
  fun outline8(errorMessage: String?, cause: Throwable?): RemoteException {
    // errorMessage and cause go only to zzc. The RemoteException that is returned carries neither
    // of them.
    com.google.android.gms.base.`R$string`.zzc(errorMessage, cause)
    return RemoteException()
  }

  @JvmStatic
  fun outline80(destination: Parcel, header: Int, value: Boolean?) {
    destination.writeInt(header)
    // Writes the header, then true as 1 or false as 0. A null value fails at the !! after the
    // header has already been written.
    destination.writeInt(if (value!!) 1 else 0)
  }

  @JvmStatic
  fun outline81(destination: Parcel, header: Int, value: Int?) {
    destination.writeInt(header)
    // As in outline80, a null value fails after the header is already in the parcel.
    destination.writeInt(value!!)
  }

  @JvmStatic
  fun outline82(destination: Parcel, header: Int, value: Long?) {
    destination.writeInt(header)
    destination.writeLong(value!!)
  }

  @JvmStatic
  fun outline83(message: String?, crashReporter: CrashReporter) {
    // The IllegalStateException is handed to crashReporter.failsafe rather than thrown.
    crashReporter.failsafe(IllegalStateException(message))
  }

  @JvmStatic
  fun outline84(
    from: String?,
    to: String?,
    spans: Array<CharacterStyle>?,
    marker: `StringReplaceBuilder$1`?,
    replacements: MutableList<StringReplaceBuilder.Replacement>
  ) {
    // Appends the record, so replacements keep the order in which they were added.
    replacements.add(StringReplaceBuilder.Replacement(from, to, spans, marker))
  }

  @JvmStatic
  fun outline85(string: StringBuilder, first: Any?, middle: Char, text: String?, last: Char) {
    string.append(first)
    string.append(middle)
    string.append(text)
    string.append(last)
  }

  @JvmStatic
  fun outline86(string: StringBuilder, first: String?, middle: Char, last: String?) {
    string.append(first)
    string.append(middle)
    string.append(last)
  }

  @JvmStatic
  fun outline87(string: StringBuilder, first: String?, middle: Char, text: String?, last: Char) {
    string.append(first)
    string.append(middle)
    string.append(text)
    string.append(last)
  }

  @JvmStatic
  fun outline88(string: StringBuilder, first: String?, middle: String?, last: String?) {
    string.append(first)
    string.append(middle)
    string.append(last)
  }

  @JvmStatic
  fun outline89(stack: Stack<Matrix>) {
    // Matrix() starts as the identity, so this pushes a neutral transform.
    stack.push(Matrix())
  }

  @JvmStatic
  fun outline9(
    inflater: LayoutInflater?,
    message: String,
    layoutId: Int,
    root: ViewGroup?,
    attachToRoot: Boolean,
    resultMessage: String
  ): View {
    // Checks inflater first, and then checks the inflated view against resultMessage.
    Intrinsics.checkNotNullParameter(inflater, message)
    val view = inflater!!.inflate(layoutId, root, attachToRoot)
    Intrinsics.checkNotNullExpressionValue(view, resultMessage)
    return view
  }

  @JvmStatic
  fun outline90(threadMessage: String, traceMessage: String, parameterMessage: String): Array<StackTraceElement> {
    // Returns the current thread's stack trace. The three messages are used only by its null
    // checks.
    val thread = Thread.currentThread()
    Intrinsics.checkNotNullExpressionValue(thread, threadMessage)
    val stackTrace = thread.stackTrace
    Intrinsics.checkNotNullExpressionValue(stackTrace, traceMessage)
    Intrinsics.checkNotNullParameter(stackTrace, parameterMessage)
    return stackTrace
  }
}
