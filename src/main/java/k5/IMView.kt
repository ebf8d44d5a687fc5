/*
 * Lets package k5 name contract.IMView as IMView. It is the same type.
 */
package k5

typealias IMView = contract.IMView
