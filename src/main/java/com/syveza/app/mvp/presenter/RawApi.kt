package com.syveza.app.mvp.presenter

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The presenters' calls by ApiEndpoints path, answered as raw JSON. */
interface RawApi {
    @GET
    suspend fun get(@Url path: String, @QueryMap query: Map<String, String>): ResponseBody

    @POST
    suspend fun post(@Url path: String, @Body body: RequestBody): ResponseBody
}
