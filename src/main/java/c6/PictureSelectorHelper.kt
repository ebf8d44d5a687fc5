/*
 * Makes common.PictureSelectorHelper usable under this package's name.
 */
package c6

typealias PictureSelectorHelper = common.PictureSelectorHelper
