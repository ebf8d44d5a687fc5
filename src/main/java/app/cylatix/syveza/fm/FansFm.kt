package app.cylatix.syveza.fm

import androidx.lifecycle.MutableLiveData
import com.syveza.app.mvp.bean.MyLikeBean

/** The users who follow me; as FollowFm on the fans list. */
class FansFm : FollowFm() {
    override val listLiveData: MutableLiveData<MyLikeBean.DataBean?> get() = viewModel.fansLiveData

    override fun load(offset: Int) = viewModel.loadFansList(offset)
}
