/*
 * Lets package s5 name helper.VibrateUtil as VibratorUtils.
 */
package s5

typealias VibratorUtils = helper.VibrateUtil
