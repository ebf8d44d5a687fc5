package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.MutableLiveData
import app.api2.PostApi
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.bean.MyDynamicBean

/** A user's posts (offset paging), liking and deleting one. */
class MomentsVM : BaseVM() {
    private val api by lazy { RetrofitRepository.createService(PostApi::class.java) }
    val postsLiveData = MutableLiveData<MyDynamicBean.DataBean?>()
    /** The position of each post whose like changed. */
    val likedLiveData = MutableLiveData<Int>()
    val deletedLiveData = MutableLiveData<Int>()

    fun loadPosts(userId: String, offset: Int) = launch {
        postsLiveData.value = request { api.getUserPosts(userId, offset) }.data
    }

    fun toggleLike(post: MyDynamicBean.DataBean.ListBean, position: Int) = launch {
        val id = post.id.toString()
        if (request { if (post.liked) api.unlikePost(id) else api.likePost(id) }.isSuccess) {
            post.likeCount += if (post.liked) -1 else 1
            post.liked = !post.liked
            likedLiveData.value = position
        }
    }

    fun deletePost(postId: Long, position: Int) = launch {
        if (request { api.deletePost(postId.toString()) }.isSuccess) deletedLiveData.value = position
    }
}
