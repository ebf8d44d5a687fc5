/*
 * Checks that a ReplaceCorruptionHandler answers a CorruptionException with the value its lambda
 * builds from that exception's message.
 */
package datastore

import androidx.datastore.core.CorruptionException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ReplaceCorruptionHandlerTest {
    @Test
    fun returnsReplacementBuiltFromException() {
        val handler = ReplaceCorruptionHandler<String> { "replaced: ${it.message}" }
        assertEquals("replaced: bad bytes", runBlocking { handler.handleCorruption(CorruptionException("bad bytes")) })
    }
}
