package app.cylatix.syveza.entity

/** The reply of live/watchV2. */
class WatchLiveEntity
