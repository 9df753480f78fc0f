/*
 * Shows the privacy policy full-screen in a WebView with JavaScript enabled. It loads a remote
 * page when ConnectivityChecker reports a network, and otherwise a page bundled in the assets plus
 * a toast. A non-cancelable progress dialog is shown before either load. PrivacyWebViewClient is
 * given the activity.
 */
package jacob.videoconverter.videotomp3;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

public class JacobPrivacyPolicyActivity extends Activity {

	WebView	webView;
	ProgressDialog progressDialog;
	ImageView backButton;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_privacy_policy_errows);
		progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
		backButton = (ImageView)findViewById(R.id.fback);
		webView = (WebView) findViewById(R.id.webView1);
		backButton.setOnClickListener(new PrivacyBackListener(this));
		
		webView.getSettings().setJavaScriptEnabled(true);
		
		
		webView.setWebViewClient(new PrivacyWebViewClient(JacobPrivacyPolicyActivity.this, JacobPrivacyPolicyActivity.this));
		// In both branches the dialog is shown and a load exception is ignored; only the offline
		// branch shows the toast.
		if (ConnectivityChecker.getInstance(getApplicationContext()).isNetworkAvailable(getApplicationContext())) {
			progressDialog.show();
			try {
				webView.loadUrl("http://www.policy-pages.example/pages/Privacy_Policy.html");
			}
			catch (Exception e) {
			}
		}
		else {
			progressDialog.show();
			try {
				webView.loadUrl("file:///android_asset/Privacypolicy.html");
			}
			catch (Exception e) {
			}
			Toast.makeText(getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();
		}

	}

}
