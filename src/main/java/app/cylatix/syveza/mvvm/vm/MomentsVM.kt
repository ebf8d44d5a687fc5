/*
 * Loads a user's posts from PostApi and posts the results to LiveData. Publishing also uses
 * ChatRoomRepository for upload URLs and CommonRepository for the uploads. Like and delete report
 * the list position so the screen can refresh that row.
 */
package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.MutableLiveData
import app.api.ApiEndpoints
import app.api2.PostApi
import app.cylatix.syveza.chatroom.ChatRoomRepository
import app.cylatix.syveza.mvvm.repository.CommonRepository
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.bean.MyDynamicBean
import java.io.File

/** A user's posts (offset paging), publishing, liking and deleting one. */
class MomentsVM : BaseVM() {
    private val api by lazy { RetrofitRepository.createService(PostApi::class.java) }
    val postsLiveData = MutableLiveData<MyDynamicBean.DataBean?>()
    /** The position of each post whose like changed. */
    val likedLiveData = MutableLiveData<Int>()
    val deletedLiveData = MutableLiveData<Int>()
    val publishedLiveData = MutableLiveData<Boolean>()

    fun loadPosts(userId: String, offset: Int) = launch {
        postsLiveData.value = request { api.getUserPosts(userId, offset) }.data
    }

    /** Uploads the pictures to the URLs the server gives for them, then posts the text with their URLs. */
    fun publish(content: String, pictures: List<String>) = launch {
        showLoading()
        // File names are joined with commas, e.g. /a/x.jpg and /b/y.png ask for "x.jpg,y.png". No
        // pictures skips the request.
        val files = if (pictures.isEmpty()) emptyList() else request { ChatRoomRepository().getFileUploadUrls("post", pictures.joinToString(",") { File(it).name }) }.data?.list.orEmpty()
        // URLs are matched to pictures by index. A count mismatch skips all uploads, and all stops
        // at the first failed upload.
        val uploaded = files.size == pictures.size && files.indices.all { request { CommonRepository.getInstance().uploadFile(files[it].uploadUrl, pictures[it]) }.isSuccess }
        // If an upload failed, nothing is posted; otherwise published carries the publish call's
        // result.
        if (uploaded) publishedLiveData.value = request { api.publishPost(ApiEndpoints.postPath, content, files.joinToString(",") { it.url }) }.isSuccess
        // Loading is hidden on every path, since no step returns early.
        hideLoading()
    }

    fun toggleLike(post: MyDynamicBean.DataBean.ListBean, position: Int) = launch {
        val id = post.id.toString()
        if (request { if (post.liked) api.unlikePost(id) else api.likePost(id) }.isSuccess) {
            // The count changes from the old liked state before it is flipped: a liked post with 5
            // likes becomes unliked with 4.
            post.likeCount += if (post.liked) -1 else 1
            post.liked = !post.liked
            likedLiveData.value = position
        }
    }

    fun deletePost(postId: Long, position: Int) = launch {
        if (request { api.deletePost(postId.toString()) }.isSuccess) deletedLiveData.value = position
    }
}
