/*
 * Exercises RetrofitRepository's request wrapper against the running stub server. A TestApi with
 * three endpoints and the app's LoginApi become services through createService, and every call is
 * wrapped in request, which turns thrown exceptions and HTTP errors into a failed DataResponse
 * instead of throwing. The server starts once for the class. TokenStore holds the token that
 * outgoing calls send, so it is cleared after each test.
 */
package app.cylatix.syveza.mvvm.repository

import app.api2.LoginApi
import app.cylatix.syveza.entity.base.DataResponse
import com.google.gson.JsonObject
import h5.TokenStore
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.GET
import stubserver.StubServer

/** Runs on the Android host as the app does (plain JUnit would load android.os.Build outside it and break every later host test). */
@RunWith(RobolectricTestRunner::class)
class RetrofitRepositoryTest {

    /**
     * "not/served" has no route on the stub server and answers 404.
     */
    interface TestApi {
        @GET("user")
        suspend fun me(): DataResponse<JsonObject>

        @GET("config/system")
        suspend fun systemConfig(): DataResponse<JsonObject>

        @GET("not/served")
        suspend fun notServed(): DataResponse<JsonObject>
    }

    /** A repository as the app's are written: a service from createService, each call in request. */
    class TestRepository : RetrofitRepository() {
        /**
         * Services are built on first use, not when the repository is constructed.
         */
        private val api by lazy { createService(TestApi::class.java) }
        private val loginApi by lazy { createService(LoginApi::class.java) }

        suspend fun me() = request { api.me() }
        suspend fun systemConfig() = request { api.systemConfig() }
        suspend fun notServed() = request { api.notServed() }
        suspend fun login(deviceId: String) = request {
            loginApi.loginByDevice("{\"deviceId\":\"$deviceId\"}".toRequestBody("application/json".toMediaType()))
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * JUnit creates a new instance for each test, so each test gets its own repository.
     */
    private val repository = TestRepository()

    /**
     * Without this, a token set by the login test would authenticate later tests.
     */
    @After
    fun clearToken() = TokenStore.setToken("")

    @Test
    fun requestTurnsAThrowingCallIntoAFailedResponse() = runBlocking {
        // request catches the exception and keeps its message as msg.
        val response = RetrofitRepository.request<DataResponse<String>> { throw IllegalStateException("boom") }
        assertFalse(response.isSuccess)
        assertEquals("boom", response.msg)
    }

    @Test
    fun requestOnAFailingCall() = runBlocking {
        val notFound = repository.notServed()
        assertFalse(notFound.isSuccess)
        // An HTTP 404 becomes code -1 with "404" in the message, while a call without a token
        // comes back with code 401.
        assertEquals(-1, notFound.code)
        assertTrue(notFound.msg, notFound.msg.contains("404"))

        val noToken = repository.me()
        assertFalse(noToken.isSuccess)
        assertEquals(401, noToken.code)
    }

    @Test
    fun requestOnASucceedingCall() = runBlocking {
        val response = repository.systemConfig()
        assertTrue(response.msg, response.isSuccess)
        // A successful reply carries a positive serverTime in data.
        assertTrue(response.data.get("serverTime").asLong > 0)
    }

    @Test
    fun deviceLoginReturnsUserAndTokenAndTheTokenIsSentNext() = runBlocking {
        val login = repository.login("device-test-1")
        assertTrue(login.msg, login.isSuccess)
        // LoginApi's data arrives as untyped maps, so fields are read by key and numbers go
        // through Number, because Gson gives doubles for untyped JSON numbers.
        val data = login.data as Map<*, *>
        val token = data["token"] as String
        val userId = ((data["user"] as Map<*, *>)["id"] as Number).toLong()
        assertTrue(token.isNotEmpty())

        // With the token stored, the next call is authenticated and "user" returns the same id.
        TokenStore.setToken(token)
        val me = repository.me()
        assertTrue(me.msg, me.isSuccess)
        assertEquals(userId, me.data.getAsJsonObject("user").get("id").asLong)

        // Logging in again with the same device id returns the same user; a different id creates
        // another user.
        val again = repository.login("device-test-1").data as Map<*, *>
        assertEquals(userId, ((again["user"] as Map<*, *>)["id"] as Number).toLong())
        val other = repository.login("device-test-2").data as Map<*, *>
        assertNotEquals(userId, ((other["user"] as Map<*, *>)["id"] as Number).toLong())
    }
}
