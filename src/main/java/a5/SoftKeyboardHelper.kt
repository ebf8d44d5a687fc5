/*
 * Lets code in package a5 use panel.InputPanelHelper under the name SoftKeyboardHelper.
 */
package a5

typealias SoftKeyboardHelper = panel.InputPanelHelper
