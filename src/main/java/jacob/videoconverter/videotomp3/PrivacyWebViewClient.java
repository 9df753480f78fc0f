/*
 * Ties the privacy policy web view to its screen. When a page finishes loading, the activity's
 * progress dialog is dismissed. When a load error is reported, its description is shown as a toast
 * on the owner activity.
 */
package jacob.videoconverter.videotomp3;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PrivacyWebViewClient extends WebViewClient {
    final JacobPrivacyPolicyActivity activity;
    private final Activity ownerActivity;

    PrivacyWebViewClient(JacobPrivacyPolicyActivity activity, Activity ownerActivity) {
        super();
        this.activity = activity;
        this.ownerActivity = ownerActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The dialog is dismissed before the default handling runs.
        this.activity.progressDialog.dismiss();
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.ownerActivity, description, Toast.LENGTH_SHORT).show();
    }
}
