/*
 * Scores below 10000 print as digits. From 10000 up, the decimal sign follows the default locale.
 */
package o2

/** 1234 shows "1234", 12345 "12.3K", 1234567 "1.2M". */
object ScoreFormatter {
    fun formatScore(score: Long): String = when {
        score >= 1_000_000 -> String.format("%.1fM", score / 1_000_000.0)
        score >= 10_000 -> String.format("%.1fK", score / 1_000.0)
        else -> score.toString()
    }
}
