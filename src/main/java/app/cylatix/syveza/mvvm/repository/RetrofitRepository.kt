/*
 * Builds the one Retrofit instance that every repository here creates its services from. It adds
 * the saved token to each request and can redirect calls to another server. Subclasses call
 * createService from lazy fields. request wraps a suspend call so that a thrown error comes back
 * as a failed response instead.
 */
package app.cylatix.syveza.mvvm.repository

import app.api.ApiEndpoints
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import h5.TokenStore
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.coroutines.cancellation.CancellationException

open class RetrofitRepository {

    /** This JSON text as a request body. */
    protected fun String.createRequestBody(): RequestBody = toRequestBody("application/json".toMediaType())

    companion object {
        /** The `api.base.url` system property, when set, replaces [ApiEndpoints.baseUrl]. */
        val retrofit: Retrofit by lazy {
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val token = TokenStore.getToken()
                    // The property is read on each request, so setting it later still redirects
                    // calls, while the base URL below is fixed at first use.
                    val base = System.getProperty("api.base.url")?.toHttpUrl()
                    var request = chain.request()
                    // Absolute URLs on other hosts go to the api.base.url server, path kept.
                    if (base != null && request.url.host != base.host) request = request.newBuilder()
                        .url(request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()).build()
                    // An empty token sends the request without a token header.
                    chain.proceed(if (token.isEmpty()) request else request.newBuilder().header("token", token).build())
                }
                .build()
            Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url") ?: ApiEndpoints.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        // Each call makes a new service proxy on the shared instance, which is why callers keep it
        // in a lazy field.
        fun <T> createService(service: Class<T>): T = retrofit.create(service)

        /** Runs the call; a call that throws comes back as a failed response carrying the error. */
        @Suppress("UNCHECKED_CAST")
        suspend fun <T : BaseResponse> request(block: suspend () -> T): T {
            return try {
                block()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled coroutine stops instead of being
                // reported as a failed response.
                throw e
            } catch (e: Exception) {
                // Builds the failed response from the exception, so callers check isSuccess rather
                // than catching.
                DataResponse<Any>(e) as T
            }
        }
    }
}
