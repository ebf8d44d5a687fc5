/*
 * Lets package s5 name helper.GiftAnimPlayer as SvgaHelper.
 */
package s5

typealias SvgaHelper = helper.GiftAnimPlayer
