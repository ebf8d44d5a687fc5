// A plain stand-in for the app's install/registration attribution report: it counts the reports.
package helper

object RegisterReporter {
    var reports = 0

    fun report() {
        reports++
    }
}
