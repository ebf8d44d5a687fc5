/*
 * An immutable banner entry: an icon resource id and two tip texts.
 */
package com.syveza.app.mvp.bean

data class VipBannerBean(val icon1: Int, val tip1: String, val tip2: String)
