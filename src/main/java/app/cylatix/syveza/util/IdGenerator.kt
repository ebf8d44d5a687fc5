/*
 * Hands out 64-bit ids from one synchronized generator that packs the clock offset from EPOCH, the
 * two ids and a per-millisecond sequence into a single value.
 */
package app.cylatix.syveza.util

/** Snowflake ids: milliseconds since [EPOCH], datacenter (5 bits), worker (5 bits), sequence (12 bits). */
class IdGenerator(private val workerId: Long, private val datacenterId: Long) {
    private var sequence = 0L
    private var lastTimestamp = -1L

    @Synchronized
    fun nextId(): Long {
        var timestamp = System.currentTimeMillis()
        // If the clock has not passed the last millisecond used, or has gone back, the generator
        // stays on that millisecond; after sequence 4095 the sequence wraps to 0 and the timestamp
        // moves one millisecond ahead.
        if (timestamp <= lastTimestamp) {
            timestamp = lastTimestamp
            sequence = (sequence + 1) and 4095
            if (sequence == 0L) timestamp = lastTimestamp + 1
        } else {
            sequence = 0
        }
        lastTimestamp = timestamp
        return ((timestamp - EPOCH) shl 22) or (datacenterId shl 17) or (workerId shl 12) or sequence
    }

    private companion object {
        const val EPOCH = 1288834974657L
    }
}
