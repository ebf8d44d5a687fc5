package app.cylatix.syveza.bus

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveDataBusTest {

    private class Owner : LifecycleOwner {
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun postedValueReachesObserversOfItsKeyOnly() {
        val owner = Owner()
        val got = mutableListOf<Long>()
        val other = mutableListOf<Any>()
        LiveDataBus.with("test/payment", Long::class.java).observe(owner) { got.add(it) }
        LiveDataBus.with("test/other").observe(owner) { other.add(it) }

        LiveDataBus.with("test/payment").postValue(42L)
        idle()

        assertEquals(listOf(42L), got)
        assertTrue(other.isEmpty())
    }

    @Test
    fun keyKeepsItsLastValueForLaterObservers() {
        LiveDataBus.with("test/config").postValue("first")
        LiveDataBus.with("test/config").postValue("last")
        idle()

        val got = mutableListOf<String>()
        LiveDataBus.with("test/config", String::class.java).observe(Owner()) { got.add(it) }

        assertEquals(listOf("last"), got)
        assertEquals("last", LiveDataBus.with("test/config", String::class.java).value)
        assertSame(LiveDataBus.with("test/config"), LiveDataBus.with("test/config", String::class.java))
    }
}
