/*
 * Maps each user action to one UserApi call on a lazily made service. Where the API needs another
 * shape, the arguments are adapted: maps become JSON bodies, a boolean picks follow or unfollow,
 * and feedback file ids are joined into one string. Responses are returned as the API gives them,
 * and callers wrap them in request.
 */
package app.cylatix.syveza.mvvm.repository

import app.api.ApiEndpoints
import app.api2.UserApi
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Users on UserApi: my record, profiles, follow lists, black list, visitors, received gifts, login ways. */
class UserRepository : RetrofitRepository() {
    private val api by lazy { createService(UserApi::class.java) }

    suspend fun getUser() = api.getMyUserInfo()
    /**
     * Gson writes the map as a JSON object, e.g. mapOf("nickname" to "A") becomes
     * {"nickname":"A"}.
     */
    suspend fun updateUserInfo(fields: Map<String, Any?>) =
        api.updateUserInfo(Gson().toJson(fields).toRequestBody("application/json".toMediaType()))
    suspend fun getUserDetail(id: String) = api.getUserDetail(id)
    suspend fun getPostImageList(userId: String) = api.getPostImageList(userId)
    /**
     * The latest video intro goes to the path given by ApiEndpoints rather than a fixed route.
     */
    suspend fun getLatestVideoIntro(userId: String) = api.getLatestVideoIntro(ApiEndpoints.userVideoIntroLatest, userId)
    suspend fun getReceivedGiftStats(userId: String) = api.getReceivedGiftStats(userId)
    suspend fun getFollowList(offset: Int) = api.getFollowingList(offset)
    suspend fun getFansList(offset: Int) = api.getFansList(offset)
    /**
     * true follows the user and false unfollows; both return the API's response.
     */
    suspend fun followUser(follow: Boolean, userId: String) = if (follow) api.followUser(userId) else api.unfollowUser(userId)
    suspend fun getBlackList(offset: Int) = api.getBlackList(offset)
    suspend fun addToBlackList(userId: String) = api.addToBlackList(userId)
    suspend fun removeFromBlackList(userId: String) = api.removeFromBlackList(userId)
    suspend fun getViewedLog(offset: Int) = api.getViewedLog(offset)
    suspend fun getActiveList() = api.getActiveList()
    suspend fun getNotifySetting() = api.getNotifySetting()
    /**
     * Builds the same kind of JSON body as updateUserInfo, through the inherited
     * createRequestBody.
     */
    suspend fun updateNotifySetting(fields: Map<String, Any?>) = api.updateNotifySetting(Gson().toJson(fields).createRequestBody())
    suspend fun unregister() = api.unregisterAccount()
    suspend fun getLoginMethods() = api.getLoginMethods()
    /**
     * The token is sent as the body {"idToken":"…"}.
     */
    suspend fun bindGoogle(idToken: String) = api.bindGoogle(Gson().toJson(mapOf("idToken" to idToken)).createRequestBody())
    /**
     * File ids are sent as one comma-joined string, e.g. ["a","b"] becomes "a,b"; an empty list
     * sends an empty string.
     */
    suspend fun submitFeedback(fileIds: List<String>, content: String) = api.submitRechargeFeedback(fileIds.joinToString(","), content)
}
