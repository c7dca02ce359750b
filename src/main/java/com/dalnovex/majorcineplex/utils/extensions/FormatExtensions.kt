/*
 * Money and date formatting for Kotlin and Java callers. The file-level JvmName gives Java a
 * FormatExtensions class. Each plain-argument twin of an extension carries its own JvmName, so
 * Java can call it without a signature clash. Money helpers divide server cents by 100 and group
 * digits with US separators; date helpers use a fresh SimpleDateFormat per call in the device time
 * zone.
 */
@file:JvmName("FormatExtensions")

package com.dalnovex.majorcineplex.utils.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// ---- money: amounts from the server are in cents (satang) ----

/** Cents to baht; null counts as 0. */
fun Int?.centsToBath(): Double = (this ?: 0) / 100.0

/** Cents to baht; null counts as 0. */
fun Double?.centsToBath(): Double = (this ?: 0.0) / 100.0

/**
 * An extension on Int? compiles to a static method with the same parameter as this function, so
 * without the distinct JVM name the two would clash.
 */
@JvmName("centsToBathOf")
fun centsToBath(cents: Int?): Double = cents.centsToBath()

/** Cents to baht, for amounts already held as Double; null counts as 0. */
fun Double?.centsToBathDouble(): Double = (this ?: 0.0) / 100.0

/**
 * US symbols fix the grouping comma and the decimal point whatever the device locale. A new
 * DecimalFormat is made per call, since instances are not thread-safe.
 */
private fun moneyFormat(pattern: String) = DecimalFormat(pattern, DecimalFormatSymbols(Locale.US))

/** 1200 → "1,200"; null → "0". */
fun Int?.commaInMoney(): String = moneyFormat("#,##0").format(this ?: 0)

/** 1200.0 → "1,200", 1200.5 → "1,200.5"; null → "0". */
fun Double?.commaInMoney(): String = moneyFormat("#,##0.##").format(this ?: 0.0)

/** A number held as text, grouped like the numeric forms; text that is not a number is kept. */
fun String?.commaInMoney(): String {
    // Null gives "0", text that does not parse as a number is returned unchanged, and " 1200.50 "
    // becomes "1,200.5".
    val number = this?.trim()?.toDoubleOrNull() ?: return this ?: "0"
    return number.commaInMoney()
}

@JvmName("commaInMoneyOf")
fun commaInMoney(value: Int?): String = value.commaInMoney()

@JvmName("commaInMoneyOf")
fun commaInMoney(value: Double?): String = value.commaInMoney()

/** Cents as a grouped baht amount: 120050 → "1,200.5". */
fun Int?.moneyInBath(): String = centsToBath().commaInMoney()

@JvmName("moneyInBathOf")
fun moneyInBath(cents: Int?): String = cents.moneyInBath()

/** Cents as the decimal amount the payment APIs take: 15000 → "150.00"; null → "0.00". */
fun Int?.getPaymentFormat(): String = String.format(Locale.US, "%.2f", centsToBath())

@JvmName("getPaymentFormatOf")
fun getPaymentFormat(cents: Int?): String = cents.getPaymentFormat()

/** Up to 16 digits in groups of four joined by dashes: "4111111111111111" → "4111-1111-1111-1111". */
fun formatCreditCard(cardNumber: String?): String =
        (cardNumber ?: "").filter { it.isDigit() }.take(16).chunked(4).joinToString("-")

// ---- dates (device time zone) ----

/** Parses the text with [format]; null when it is null or does not match. */
fun String?.toDate(format: String): Date? {
    if (this == null) return null
    return try {
        // Parsing is lenient and starts at the beginning of the text; anything left after a match
        // is ignored rather than rejected.
        SimpleDateFormat(format, Locale.US).parse(this)
    } catch (e: ParseException) {
        null
    }
}

/** Formats the date with [format] (dd/MM/yyyy by default); null for a null date. */
fun Date?.stringWithFormat(format: String = "dd/MM/yyyy"): String? {
    if (this == null) return null
    // Unlike the other helpers, this uses the device locale, so month and day names come out
    // localised.
    return SimpleDateFormat(format, Locale.getDefault()).format(this)
}

@JvmName("stringWithFormatOf")
fun stringWithFormat(date: Date?, format: String): String? = date.stringWithFormat(format)

/** The day as the showtime requests take it (yyyy-MM-dd); "" for a null date. */
fun Date?.showTimeRequestFormat(): String {
    if (this == null) return ""
    return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this)
}

@JvmName("showTimeRequestFormatOf")
fun showTimeRequestFormat(date: Date?): String = date.showTimeRequestFormat()

/** A yyyy-MM-dd day as the Unix time (seconds) of its start; null when the text is not such a day. */
fun String?.getTimeStamp(): String? {
    // Returns the start of that day in the device time zone; the division drops the milliseconds.
    val date = toDate("yyyy-MM-dd") ?: return null
    return (date.time / 1000).toString()
}

/**
 * The Java-facing form returns "" where the extension returns null.
 */
@JvmName("getTimeStampOf")
fun getTimeStamp(date: String?): String = date.getTimeStamp() ?: ""
