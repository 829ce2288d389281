/*
 * Top-level helpers shared across the app: string, color, drawable and raw lookups through
 * App.context and App.resources, partly by reflective field lookup on R classes; date-window
 * checks; screen-size and density conversions; coordinate mapping between views; touch blocking;
 * dialog sizing; and hex encoding. Several helpers read static state on MainActivity
 * (eventualActivity and the two window size classes), so their results depend on what that class
 * currently holds. Size and dp helpers read Resources.getSystem() display metrics, which describe
 * the whole display rather than any one window.
 */
package com.telvezo.android.cards.utils

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Size
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.telvezo.android.cards.App
import com.telvezo.android.cards.MainActivity
import com.telvezo.android.cards.TelvezoWindowSizeClass
import com.telvezo.android.cards.R

import android.content.res.Resources

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.math.max
import kotlin.math.min

/**
 * Returns the color for the given [id]
 */
fun getColor(id: Int) = ContextCompat.getColor(App.context, id)

/**
 * Returns a localized string from the application's package's default string table with the given resource id ([id])
 */
fun localized(id: Int): String {
  return App.resources.getString(id).let { localized ->
    localized
  }
}

/**
 * Returns a localized formatted string from the application's package's default string table with the given resource id ([resId])
 */
fun localized(resId: Int, vararg formatArgs: Any): String {
  // Passes formatArgs to getString, which fills them into the resource's format placeholders.
  return App.resources.getString(resId, *formatArgs).let { localized ->
    localized
  }
}
/**
 * Returns the localized string of the receiver resource id, formatted with the eventual [formatArgs]
 */
@JvmName("localizedResource")
fun Int.localized(vararg formatArgs: Any): String =
  if (formatArgs.isEmpty()) App.resources.getString(this) else App.resources.getString(this, *formatArgs)

/**
 * Returns the localized string named [key], see String.localized()
 */
@JvmName("localizedKey")
fun localized(key: String): String = key.localized()
/**
 * Each character matched here becomes an underscore when a key is turned into an R.string field
 * name.
 */
val localizedRegExp = Regex("""[ ♠︎♣︎♥︎♦︎'.,`´!()\-+:?%@⚫︎⚪︎]""") // all strings in strings.xml cannot include those characters
/**
 * Matches an optional minus sign, digits, then an optional dot followed by digits, so "-3.5"
 * matches but "3." does not.
 */
val isNumericRegExp = Regex("""-?\d+(\.\d+)?""")
private fun String.isNumeric(): Boolean {
  return isNumericRegExp.matches(this)
}
/**
 * Maps a key to its R.string field name, for example "it's ok!" becomes "it_s_ok_".
 */
private fun String.declaredFieldKey() : String {
  if(this=="default") return "_default" // the key "default" is looked up as the field "_default"
  val sanitizedKey = this.replace(localizedRegExp, "_") // all string entries in strings.xml are sanitized by replacing those characters with a underscore
  // A leading digit gets an underscore prefix, so "2players" becomes "_2players".
  if(sanitizedKey[0].isDigit()) return "_$sanitizedKey" // if the sanitized key starts with a number, a underscore is added to properly transform the key in a declared field
  else return sanitizedKey
}

/**
 * Returns the localized string from the application's package's default string table named with the receiver (android's strings.xml key for current device's language)
 */
fun String.localized(): String {
  // Numeric strings such as "42" are returned unchanged, without any lookup.
  return if(isNumeric()) this
  else try {
      // The field is static, so getInt ignores the object argument and returns the resource id.
      val declaredField = R.string::class.java.getDeclaredField(declaredFieldKey())
      val stringResource = declaredField.getInt(declaredField)
      // Any failure, such as a missing field, is caught below and yields "#LOCALIZED." plus the
      // key instead of throwing.
      App.context.getString(stringResource)
    } catch (e: Exception) {
      "#LOCALIZED.$this"
    }
}

fun String.censored() = ProfanityFilter.cleanUp(this)

/**
 * True when every character code is from 32 to 126 inclusive; an empty string gives true.
 */
fun String.isAsciiString() = this.all { it.code in 32..126 }
fun Char.isAscii() = this.code in 32 until 126

/**
 * Formats with a two-digit year, month and day, then 24-hour time, in the default locale and time
 * zone.
 */
fun yyyymmddHHMI(time: Long) =  java.text.SimpleDateFormat("yy-MM-dd, HH:mm").format(time)
fun yyyymmdd(time: Long)     =  java.text.SimpleDateFormat("yy-MM-dd").format(time)
/**
 * Abbreviated month name of the current time in the default locale.
 */
fun currMonthLocalizedName() = java.text.SimpleDateFormat("MMM").format(java.util.Calendar.getInstance().time)
fun currYear() =               java.text.SimpleDateFormat("yyyy").format(java.util.Calendar.getInstance().time)
/**
 * Uses the first two letters of the default locale's language; any code other than the six listed
 * maps to "en".
 */
fun telvezoLanguageCode() =
  when(java.util.Locale.getDefault().language.substring(0, 2).lowercase()) {
    "it" -> "it"
    "en" -> "en"
    "de" -> "de"
    "fr" -> "fr"
    "es" -> "es"
    "pt" -> "pt"
    else -> "en"
}


/**
 * Unlike String.localized(), a missing name is not caught here, so the reflection exception
 * reaches the caller.
 */
fun drawable(named: String): Drawable{
    val drawableField = R.drawable::class.java.getDeclaredField(named)
    val drawableID = drawableField.getInt(drawableField)
  return drawable(drawableID)
}

@JvmName("drawableOf")
fun String.drawable(): Drawable = drawable(this)

fun drawable(drawableId: Int): Drawable{
    // The non-null assertion throws if no drawable is returned; bounds are set to the intrinsic
    // size so the drawable can be drawn directly.
    return App.context.getDrawable(drawableId)!!.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
}

fun rawResourceID(named: String): Int{
    // Spaces and hyphens become underscores, so "card back-1" is looked up as "card_back_1".
    val verifiedName = named.replace(" ", "_").replace("-", "_")
    val rawID = R.raw::class.java.getDeclaredField(verifiedName)
    return rawID.getInt(rawID)
}

fun Date.isEasterTime(): Boolean {
  // Always uses the current year's Easter, whatever year the receiver falls in; the returned
  // Calendar is mutated below.
  val easterSundayDate = EasterDetector.getEasterSundayDate(java.lang.Integer.parseInt(com.telvezo.android.cards.utils.currYear()))
  easterSundayDate.add(Calendar.DAY_OF_MONTH, 1) // ends the day after Easter Sunday
  val easterEggHuntEndDate = easterSundayDate.time
  // After the +1 day step, going back 3 lands two days before Easter Sunday, so the window runs
  // from that day to the Monday after.
  easterSundayDate.add(Calendar.DAY_OF_MONTH, -3) // starts two days before Easter Sunday
  val easterEggHuntStartDate = easterSundayDate.time
  // Both ends are inclusive: only instants before the start or after the end return false.
  if (this.getTime() < easterEggHuntStartDate.getTime()) return false
  if (this.getTime() > easterEggHuntEndDate.getTime()) return false
  return true
}

fun Date.isHalloweenTime(): Boolean {
  // Month and day are parsed as one number, so July 1 gives "0701" and thus 701, which makes the
  // ranges below simple integer comparisons.
  val mmdd = Integer.parseInt(SimpleDateFormat("MMdd").format(this.getTime()))
  return mmdd in 1029..1031
}
fun Date.isFerragostoTime(): Boolean {
  val mmdd = Integer.parseInt(SimpleDateFormat("MMdd").format(this.getTime()))
  return mmdd in 812..817
}
fun Date.isSummerTime(): Boolean {
  val mmdd = Integer.parseInt(SimpleDateFormat("MMdd").format(this.getTime()))
  return mmdd in 701..831
}
fun Date.isChristmasTime(): Boolean {
  val mmdd = Integer.parseInt(SimpleDateFormat("MMdd").format(this.getTime()))
  // Two ranges are needed because the window crosses the year end: December 8–31 and January 1–2.
  return mmdd in 1208..1231 || mmdd in 101..102
}
fun Date.isFirstOfMay(): Boolean {
  val mmdd = Integer.parseInt(SimpleDateFormat("MMdd").format(this.getTime()))
  return mmdd == 501
}
fun Date.isDateInFutureYear(): Boolean {
  // Compares only calendar years, so any date later in the current year returns false.
  return Integer.parseInt(com.telvezo.android.cards.utils.currYear()) < Integer.parseInt(SimpleDateFormat("yyyy").format(this.getTime()))
}

fun Date.isFutureDate(): Boolean {
  return this.getTime() > Date().getTime()
}

fun screenSizeInPixels(): Size {
  return Size(Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)
}

/**
 * Takes the longer screen side in dp whatever the orientation; 1080×2400 px at density 3 gives
 * 800, and landscapeHeight gives 360.
 */
fun landscapeWidth() = max((screenSizeInPixels().height / Resources.getSystem().displayMetrics.density), (screenSizeInPixels().width / Resources.getSystem().displayMetrics.density))
fun landscapeHeight() = min((screenSizeInPixels().height / Resources.getSystem().displayMetrics.density), (screenSizeInPixels().width / Resources.getSystem().displayMetrics.density))
/**
 * True only when the height class is MEDIUM or EXPANDED and the width class is EXPANDED.
 */
fun iPadEquivalentElseSmaller() = (MainActivity.heightWindowSizeClass == TelvezoWindowSizeClass.MEDIUM || MainActivity.heightWindowSizeClass == TelvezoWindowSizeClass.EXPANDED) && MainActivity.widthWindowSizeClass == TelvezoWindowSizeClass.EXPANDED
fun isOnAVerySmallDevice() = MainActivity.heightWindowSizeClass == TelvezoWindowSizeClass.COMPACT && MainActivity.widthWindowSizeClass == TelvezoWindowSizeClass.COMPACT
/**
 * Returns false whenever iPadEquivalentElseSmaller() holds; otherwise compares the longer side
 * against 568 dp, and the next helper compares the shorter side against 360 dp.
 */
fun isOnAVerySmallLandscapeWidthDevice() = if(iPadEquivalentElseSmaller()) false else com.telvezo.android.cards.utils.landscapeWidth() < 568
fun isOnAVerySmallLandscapeHeigthDevice() = if(iPadEquivalentElseSmaller()) false else com.telvezo.android.cards.utils.landscapeHeight() < 360

/**
 * dp divides by density and px multiplies by it, so at density 3, 300.dp is 100 and 100.px is 300.
 */
val Int.dp: Int get() = ((this) / Resources.getSystem().displayMetrics.density).toInt()
val Int.px: Int get() = ((this).toInt() * Resources.getSystem().displayMetrics.density).toInt()
/**
 * Float values are truncated before converting, so at density 2, 10.7f.px is 20.
 */
val Float.dp: Int get() = (this.toInt() / Resources.getSystem().displayMetrics.density).toInt()
val Float.px: Int get() = ((this).toInt() * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Shifts the point by the difference between the two views' screen origins; only translation is
 * handled, not scale or rotation.
 */
fun PointF.convertPoint(fromView: View, toView: View): PointF {
  val fromLoc = intArrayOf(0, 0)
  fromView.getLocationOnScreen(fromLoc)
  val toLoc = intArrayOf(0, 0)
  toView.getLocationOnScreen(toLoc)
  val dx = (fromLoc[0] - toLoc[0])
  val dy = (fromLoc[1] - toLoc[1])
  return PointF(this.x + dx, this.y + dy)
}

fun RectF.convertRect(fromView: View, toView: View): RectF {
  val fromLoc = intArrayOf(0, 0)
  fromView.getLocationOnScreen(fromLoc)
  val toLoc = intArrayOf(0, 0)
  toView.getLocationOnScreen(toLoc)
  val dx = (fromLoc[0] - toLoc[0])
  val dy = (fromLoc[1] - toLoc[1])
  return RectF(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy)
}

fun Rect.convertRect(fromView: View, toView: View): Rect {
  val fromLoc = intArrayOf(0, 0)
  fromView.getLocationOnScreen(fromLoc)
  val toLoc = intArrayOf(0, 0)
  toView.getLocationOnScreen(toLoc)
  val dx = (fromLoc[0] - toLoc[0])
  val dy = (fromLoc[1] - toLoc[1])
  return Rect(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy)
}

fun PointF.zero(): PointF = PointF(0f, 0f)
@JvmName("zeroOf")
fun zero(point: PointF): PointF = point.zero()

/**
 * x and y are in parent coordinates, so mapping starts from the parent; the cast throws if the
 * parent is not a View.
 */
fun android.view.View.convertedPosition(toSuperview: android.view.View): PointF = PointF(this.x, this.y).convertPoint(this.parent as android.view.View, toSuperview)
fun android.view.View.convertedRectF(toSuperview: android.view.View): RectF =
  RectF(this.x, this.y, this.x + this.width, this.y + this.height).convertRect(this.parent as android.view.View, toSuperview)
@JvmName("convertedPositionOf")
fun convertedPosition(viewToBeConverted: View, viewDestination: View): PointF = viewToBeConverted.convertedPosition(viewDestination)
@JvmName("convertedRectFOf")
fun convertedRectF(viewToBeConverted: View, viewDestination: View): RectF = viewToBeConverted.convertedRectF(viewDestination)


// blocks touch input on the current activity's window
fun beginIgnoringInteractionEventsIfNecessary() {
  // Does nothing when no activity is held; touch stays blocked until
  // endIgnoringInteractionEventsIfNecessary() clears the flag.
  MainActivity.eventualActivity?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

// restores touch input on the current activity's window
fun endIgnoringInteractionEventsIfNecessary() {
  MainActivity.eventualActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

fun DialogFragment.setDialogSize() {
  // Without an activity the dialog goes full screen; with one, a landscape height above 400 dp
  // gives 80% of the display, and anything smaller gives full screen.
  if (MainActivity.eventualActivity != null) {
    if (com.telvezo.android.cards.utils.landscapeHeight() > 400) {
      setSizePercent(80)
    } else {
      setFullScreen()
    }
  } else {
    setFullScreen()
  }
}

@JvmName("setDialogSizeOf")
fun setDialogSize(dialogFragment: DialogFragment) = dialogFragment.setDialogSize()

fun DialogFragment.setSizePercent(percentage: Int) {
  // For 80 on a 1080×2400 px display this sets 864×1920; nothing happens while the dialog is null.
  val percent = percentage.toFloat() / 100
  val dm = Resources.getSystem().displayMetrics
  val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
  val percentWidth = rect.width() * percent
  val percentHeight = rect.height() * percent
  dialog?.window?.setLayout(percentWidth.toInt(), percentHeight.toInt())
}

fun DialogFragment.setFullScreen() {
  dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
}

fun getAndroidVersion(): String {
  val sdkVers = Build.VERSION.SDK_INT
  val fwVers = Build.VERSION.RELEASE

  // Produces "Android SDK: " followed by the API level and, in parentheses, the release string.
  return "Android SDK: $sdkVers ($fwVers)"
}

/**
 * Each byte becomes two uppercase hex digits, with negative bytes taken as unsigned, so bytes 10
 * and -1 give "0AFF".
 */
fun ByteArray.toHexString() = fold(StringBuilder()) { sb, i -> sb.append("%02X".format(i)) }.toString()


@Throws(IllegalStateException::class)
fun String.decodeHex(): ByteArray {
  // Odd lengths throw IllegalStateException; each two-character pair is then parsed as base 16, so
  // "0AFF" or "0aff" gives bytes 10 and -1, and non-hex characters throw NumberFormatException.
  check(length % 2 == 0) { "Must have an even length" }
  return chunked(2).map { it.toInt(16).toByte() }.toByteArray()
}
