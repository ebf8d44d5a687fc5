/*
 * Lets package s5 name helper.PushPayloadUtil as PushHelper.
 */
package s5

typealias PushHelper = helper.PushPayloadUtil
