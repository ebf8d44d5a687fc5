/*
 * Lets package s5 name helper.CacheKeys as AppConfigManager.
 */
package s5

typealias AppConfigManager = helper.CacheKeys
