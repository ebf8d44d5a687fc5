package rating

import app.api.ApiEndpoints
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import com.syveza.app.mvp.presenter.RawApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Sends the user's star rating of the app (1-5) to the server; [done] runs once it is answered. */
object RatingHandler {
    fun handleRating(rating: Int, done: (() -> Unit)?) {
        MainScope().launch {
            try {
                RetrofitRepository.createService(RawApi::class.java)
                    .post(ApiEndpoints.settingFeedback, "score=$rating".toRequestBody("application/x-www-form-urlencoded".toMediaType()))
            } catch (e: Exception) {
            }
            done?.invoke()
        }
    }
}
