/*
 * Lets package s5 name helper.IncomeToast as IncomeNotifier.
 */
package s5

typealias IncomeNotifier = helper.IncomeToast
