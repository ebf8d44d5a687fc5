/*
 * Shows another user's profile from two view models. PersonalInfoVM supplies the user, intro
 * video, post pictures and gifts; PrivatePictureVM supplies the private pictures and the unlock
 * price. Both reload in onShow, and the observers route each LiveData to a view or an adapter. The
 * post pictures feed both the banner and the media strip, which their listeners keep in step. The
 * intro video gets a single ExoPlayer, which is released in onDestroy along with the count-down
 * timer.
 */
package app.cylatix.syveza.ui

import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.GiftListAdapter
import adapter.MediaSelectAdapter
import adapter.PrivatePictureAdapter
import app.cylatix.binding.PersonalInfoBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.mvvm.vm.PersonalInfoVM
import app.cylatix.syveza.mvvm.vm.PrivatePictureVM
import app.cylatix.syveza.util.ActivityRouteUtils
import com.example.common.base.ui.BaseUI
import com.opensource.svgaplayer.SVGAParser
import com.syveza.app.mvp.bean.OtherUserBean
import com.syveza.app.mvp.ui.activity.VideoCallActivity
import com.youth.banner.listener.OnPageChangeListener
import image.ImageLoader

/** A user's profile (extra "userId"): intro video, pictures, data, private pictures, received gifts; follow, chat, video call, block. */
class PersonalInfoUI : BaseUI() {
    lateinit var mViewBinding: PersonalInfoBinding
    var countDownTimer: CountDownTimer? = null
    private var player: ExoPlayer? = null
    /**
     * Built with ViewModelLazy and this activity's own producers; pictureVM below uses a second
     * set.
     */
    private val viewModel by ViewModelLazy(PersonalInfoVM::class, PersonalInfoStoreProducer(this), PersonalInfoFactoryProducer(this), PersonalInfoExtrasProducer(null, this))
    private val pictureVM by ViewModelLazy(PrivatePictureVM::class, PersonalInfoStoreProducerAlt(this), PersonalInfoFactoryProducerAlt(this), PersonalInfoExtrasProducerAlt(null, this))
    private val mediaAdapter = MediaSelectAdapter()
    private val giftAdapter = GiftListAdapter()
    private val pictureAdapter = PrivatePictureAdapter()
    /**
     * Empty when the extra is missing; it must parse as a Long wherever toLong is called here.
     */
    private val userId by lazy { intent.getStringExtra("userId").orEmpty() }

    override fun createContentView(): View {
        mViewBinding = PersonalInfoBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initViews() {
        bindViewModel(viewModel)
        bindViewModel(pictureVM)
        mViewBinding.flTitleBack.setOnClickListener { finish() }
        mViewBinding.rvMedia.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mViewBinding.rvMedia.adapter = mediaAdapter
        // Tapping strip item n pages the banner to n + 1 with animation, for example item 0 to
        // page 1.
        mediaAdapter.setOnItemClickListener { _, _, position, _ -> mViewBinding.banner.setCurrentItem(position + 1, true) }
        mViewBinding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                // The strip takes the banner position as its selection unchanged, then redraws the
                // whole strip.
                mediaAdapter.selectedPosition = position
                mediaAdapter.notifyDataSetChanged()
            }
        })
        // Gifts show four to a row.
        mViewBinding.rvGift.layoutManager = GridLayoutManager(this, 4)
        mViewBinding.rvGift.adapter = giftAdapter
        mViewBinding.rvPrivatePicture.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mViewBinding.rvPrivatePicture.adapter = pictureAdapter
        // Opens the private picture screen at the tapped index.
        pictureAdapter.setOnItemClickListener { _, _, position, _ -> ActivityRouteUtils.openPrivatePictures(this, userId.toLong(), position) }
        mViewBinding.btnFollow.setOnClickListener { viewModel.toggleFollow(userId) }
        mViewBinding.btnBlock.setOnClickListener { viewModel.block(userId) }
        // Falls back to a name made of a fixed prefix and userId when the detail or its IM name
        // has not loaded yet.
        mViewBinding.btnChat.setOnClickListener { ActivityRouteUtils.openChat(this, viewModel.detailLiveData.value?.user?.imUsername ?: "eve$userId") }
        // Does nothing until the detail has a user.
        mViewBinding.videoCall.setOnClickListener { viewModel.detailLiveData.value?.user?.let { VideoCallActivity.start(this, it.id, it, 1) } }
        // Created here, and cancelled in onDestroy.
        countDownTimer = PersonalInfoVideoCoverTimer(this)
        // The decoded asset is handed to the callback object.
        SVGAParser(this).decodeFromAssets("call.svga", PersonalInfoVideoParseCallback(this))
    }

    override fun initObservers() {
        viewModel.detailLiveData.observe(this, PersonalInfoObserverAdapter(::showUser))
        viewModel.imagesLiveData.observe(this, PersonalInfoObserverAdapter { images ->
            mViewBinding.banner.setAdapter(PersonalInfoBannerAdapter(images, this))
            mediaAdapter.setData(images)
        })
        viewModel.giftsLiveData.observe(this, PersonalInfoObserverAdapter { giftAdapter.setData(it) })
        viewModel.videoLiveData.observe(this, PersonalInfoObserverAdapter(::playVideo))
        pictureVM.configLiveData.observe(this, PersonalInfoObserverAdapter(UnlockPriceSetter))
        pictureVM.picturesLiveData.observe(this, PersonalInfoObserverAdapter { pictureAdapter.setData(it) })
    }

    override fun onShow() {
        // Runs on every onShow, so returning here refreshes follow state, pictures, gifts and
        // private pictures.
        viewModel.load(userId)
        pictureVM.load(userId.toLong())
    }

    private fun showUser(data: OtherUserBean.DataBean) {
        // A detail without a user leaves the header as it was.
        val user = data.user ?: return
        ImageLoader.loadAvatar(this, user.avatar, mViewBinding.ivAvatar, R.mipmap.c3)
        mViewBinding.tvNickname.text = user.nickname
        mViewBinding.tvId.text = getString(R.string.a4_, user.cuteId.toString())
        mViewBinding.tvInfo.text = getString(R.string.user_stats, user.followingsCount, user.followersCount, user.postCount)
        // The button text follows data.followed, which toggleFollow also reads to choose between
        // follow and unfollow.
        mViewBinding.btnFollow.setText(if (data.followed) R.string.following else R.string.follow)
        // For a blocked user the block button is disabled and drawn at 40% opacity.
        mViewBinding.btnBlock.isEnabled = !data.blocked
        mViewBinding.btnBlock.alpha = if (data.blocked) 0.4f else 1f
    }

    /** Plays the intro video once; the load view shows until it is ready. */
    private fun playVideo(path: String) {
        // Once a player exists, later video values, such as those from reloads in onShow, are
        // ignored.
        if (player != null) return
        mViewBinding.loadview.visibility = View.VISIBLE
        mViewBinding.playerView.visibility = View.VISIBLE
        player = ExoPlayer.Builder(this).build().apply {
            addListener(PersonalInfoPlayerListener(this@PersonalInfoUI))
            setMediaItem(MediaItem.fromUri(path))
            prepare()
            play()
        }
        // The view gets the player after it is built and started.
        mViewBinding.playerView.player = player
    }

    override fun onDestroy() {
        // The timer and player are freed before the activity's own teardown.
        countDownTimer?.cancel()
        player?.release()
        super.onDestroy()
    }
}
