package app.cylatix.syveza.adapter.message

import android.graphics.Color
import app.cylatix.sugar.R
import base.BaseBindingAdapter
import com.syveza.app.mvp.bean.VideoCallRecordBean
import app.cylatix.binding.CallRecordItemBinding
import image.ImageLoader
import timeformat.TimeFormatter

class CallRecordAdapter : BaseBindingAdapter<CallRecordItemBinding, VideoCallRecordBean.Data.VideoCallRecordList>() {
    override fun bindClickListeners(
        data: VideoCallRecordBean.Data.VideoCallRecordList,
        i: Int,
        binding: CallRecordItemBinding
    ) {
        super.bindClickListeners(data, i, binding)
        bindChildClick(binding.civAvatar, data, i, binding)
    }

    override fun onBindData(binding: CallRecordItemBinding, data: VideoCallRecordBean.Data.VideoCallRecordList, i: Int) {
        binding.apply {
            val user = data.user
            ImageLoader.loadAvatar(
                context,
                user?.avatar,
                civAvatar,
                R.mipmap.c3,
                20
            )
            tvName.text = user?.nickname
            tvCallStats.setTextColor(Color.parseColor("#666666"))
            // Call status codes; -1 means the call was hung up
            when (data.call?.status) {
                0 -> tvCallStats.setText(R.string.a2l)
                1 -> {
                    tvCallStats.setText(R.string.a2n)
                }
                2 -> {
                    tvCallStats.setText(R.string.a2m)
                }
                3 -> {
                    tvCallStats.text =
                        context.getString(R.string.a4e,
                            TimeFormatter.formatDuration(data.call.duration))
                    tvCallStats.setTextColor(Color.parseColor("#B12FDF"))
                }
                -1 -> {
                    when (data.call.hangUpType) {
                        0 -> tvCallStats.setText(R.string.a4f)
                        1 -> tvCallStats.setText(R.string.a2w)
                        2 -> {
                            if (data.call.`in` == 0)
                                tvCallStats.setText(R.string.a7c)
                            else
                                tvCallStats.setText(R.string.a2w)
                        }
                        3 -> {
                            if (data.call.`in` == 0)
                                tvCallStats.setText(R.string.a2w)
                            else {
                                tvCallStats.setText(R.string.a6k)
                                tvCallStats.setTextColor(Color.parseColor("#ED5449"))
                            }
                        }
                        else -> tvCallStats.setText(R.string.a2x)
                    }
                }
            }
            tvCallTime.text = data.call?.createdTime
        }
    }

}
