/*
 * Lets a DataStore recover from a corrupt file by replacing its contents with whatever
 * produceNewData builds from the CorruptionException.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

class ReplaceCorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T) : CorruptionHandler<T> {
    @Throws(IOException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T = produceNewData.invoke(ex)
}
