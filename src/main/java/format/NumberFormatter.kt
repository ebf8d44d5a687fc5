package format

import java.math.BigDecimal
import java.math.RoundingMode

object NumberFormatter {
    /** [value] with [scale] decimals (half up), no grouping: 1234.5 with 0 gives "1235". */
    fun format(value: Number, scale: Int): String =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toPlainString()
}
