package timeformat

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeFormatter {
    private const val DATE = "yyyy-MM-dd"

    /** A list time: "HH:mm" for today, else "MM-dd". */
    fun format(millis: Long): String {
        val today = SimpleDateFormat(DATE, Locale.US).format(Date())
        val pattern = if (SimpleDateFormat(DATE, Locale.US).format(Date(millis)) == today) "HH:mm" else "MM-dd"
        return SimpleDateFormat(pattern, Locale.US).format(Date(millis))
    }

    fun formatTime(millis: Long) = format(millis)

    fun formatDate(millis: Long): String = SimpleDateFormat(DATE, Locale.US).format(Date(millis))

    fun formatDate(date: Date) = formatDate(date.time)

    fun parseCalendar(date: String): Calendar =
        Calendar.getInstance().apply { time = SimpleDateFormat(DATE, Locale.US).parse(date)!! }

    /** Seconds as "mm:ss", or "HH:mm:ss" from an hour on. */
    fun formatDuration(seconds: Number): String {
        val s = seconds.toLong()
        return if (s >= 3600) String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        else String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }
}

/** A "yyyy-MM-dd" date as a Calendar. */
fun String.toCalendar(): Calendar = TimeFormatter.parseCalendar(this)

/** Millis as "yyyy-MM-dd". */
fun Long.toDateString(): String = TimeFormatter.formatDate(this)
