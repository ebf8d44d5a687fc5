package com.base.common.util.event

/** An app-wide event for the MVP screens: posted with EventBusUtil.post, received in their receiverEvent. */
class Event<T>(val key: String, val data: T)
