package helper

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.cylatix.sugar.R
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException

/** Google's sign-in, for the login page and account safety: [onIdToken] gets the account's ID token; cancelled or failed, a toast says so. Made with its activity, before it starts. */
class GoogleSignInHelper(private val activity: ComponentActivity, onIdToken: (String) -> Unit) {

    private val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        try {
            val idToken = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java).idToken
            if (idToken == null) ToastUtils.showShort(R.string.google_login_failed) else onIdToken(idToken)
        } catch (e: ApiException) {
            ToastUtils.showShort(if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) R.string.google_login_cancelled else R.string.google_login_failed)
        }
    }

    fun signIn() {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(activity.getString(R.string.default_web_client_id)).build()
        launcher.launch(GoogleSignIn.getClient(activity, options).signInIntent)
    }
}
