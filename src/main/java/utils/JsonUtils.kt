package utils

import com.google.gson.Gson

object JsonUtils {
    private val gson = Gson()

    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)
    fun <T> parse(json: String?, type: Class<T>): T = fromJson(json, type)
    fun toJson(any: Any?): String = gson.toJson(any)
}
