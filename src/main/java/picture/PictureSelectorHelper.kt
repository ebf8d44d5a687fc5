/*
 * Lets package picture name common.PictureSelectorHelper as PictureSelectorHelper, the same type.
 */
package picture

typealias PictureSelectorHelper = common.PictureSelectorHelper
