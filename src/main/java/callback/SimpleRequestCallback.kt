package callback

import com.netease.nimlib.sdk.RequestCallback

/** The callback of an IM call that answers nothing. */
interface SimpleRequestCallback : RequestCallback<Void>
