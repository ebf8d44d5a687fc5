package app.cylatix.syveza.entity

/** The video stream list. */
class VideoStreamList(var list: List<LiveStreamUserEntity>? = null)
