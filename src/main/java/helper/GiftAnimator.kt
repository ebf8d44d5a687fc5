/*
 * Lets helper code name GiftAnimPlayer as GiftAnimator. Both are the same type.
 */
package helper

typealias GiftAnimator = GiftAnimPlayer
