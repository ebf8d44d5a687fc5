/*
 * The sign-up screen's callback for success or failure, with a message.
 */
package contract

interface SignUpView {
    fun onSignUpResult(isSuccess: Boolean, msg: String?)
}
