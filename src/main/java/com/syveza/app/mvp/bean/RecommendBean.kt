package com.syveza.app.mvp.bean

import app.cylatix.syveza.entity.LiveStreamUserEntity

/** A page of recommended users. */
class RecommendBean {
    class DataBean(var list: List<LiveStreamUserEntity>? = null, var hasMore: Boolean = false)
}
