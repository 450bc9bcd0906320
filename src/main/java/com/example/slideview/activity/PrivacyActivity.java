/*
 * Shows a fixed privacy policy: onCreate writes eleven hard-coded paragraphs into the TextViews of
 * activity_privacy, one string per view. An interstitial is loaded when the screen opens. Back and
 * the home button both go through showExitAd, which shows that ad if it is ready or finishes at
 * once, then requests another. The menu also offers a tutorial screen.
 */
package com.example.slideview.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import mediapixdevelopers.com.stickersforallo.R;

public class PrivacyActivity extends AppCompatActivity {
	InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be applied before super.onCreate so the inflated layout uses it.
		setTheme(R.style.AppThemecompat);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The ad unit id is set before loadAdRequest so the first load can run while the user
		// reads.
		interstitial = new InterstitialAd(
				this);
		interstitial.setAdUnitId(getResources().getString(
				R.string.interstitial_ad_unit_id));

		loadAdRequest();
		// The view ids run in even steps from 2 to 24, skipping 12. Each id must exist in
		// activity_privacy, or the matching setText below throws.
		TextView pri2 = (TextView) findViewById(R.id.privacy2);
		TextView pri4 = (TextView) findViewById(R.id.privacy4);
		TextView pri6 = (TextView) findViewById(R.id.privacy6);
		TextView pri8 = (TextView) findViewById(R.id.privacy8);
		TextView pri10 = (TextView) findViewById(R.id.privacy10);
		TextView pri14 = (TextView) findViewById(R.id.privacy14);
		TextView pri16 = (TextView) findViewById(R.id.privacy16);
		TextView pri18 = (TextView) findViewById(R.id.privacy18);
		TextView pri20 = (TextView) findViewById(R.id.privacy20);
		TextView pri22 = (TextView) findViewById(R.id.privacy22);
		TextView pri24 = (TextView) findViewById(R.id.privacy24);

		// Paragraphs within one block are separated by "\n\n" so they show as separate blocks
		// inside a single TextView.
		String content2 = "We are the sole owners of the information collected on this site. We only have access to/collect information that you voluntarily give us via direct contact from you. We will not sell this information to anyone.Unless you ask us not to, we may contact you via email in the future to tell you about specials, new products or services, or changes to this privacy policy. The app is for daily and normal use by individuals, any commercial use of the app is strictly prohibited."
				+ "\n\n"
				+ "Developer is not responsible for any kind of problems/loss faced to user. The app does not contain any viruses.\n\n"
				+ "There is No any code or script has been written that can harm your phone,or device your are using. The app does not make any call.\n\n"
				+ "Developer is not responsible at all for any kind of damage or anything loss.\n\n"
				+ "The app is for fun only, there is no intention to harm anyone any kindof physically and mentally.";
		pri2.setText(content2);

		// Each remaining block pairs one string literal with one view, so changing the policy text
		// means editing these literals.
		String content4 = "You may opt out of any future contacts from us at any time, contacting us on by email at support@stickerapp.example By contacting us via support@stickerapp.example you can also: see what data we have about you if any, change/correct any data we have about you, have us delete any data we have about you, express any concern you have about our use of your data.";
		pri4.setText(content4);

		String content6 = "We take every possible precaution to protect personal information from misuse, loss or unauthorized access, however, we cannot pledge that personal information will not be vulnerable to unauthorized access. Therefore, we have put various safeguards to secure customer\u2019s personal information.";
		pri6.setText(content6);

		String content8 = "We may collect non-personal information, such as data that does not allow direct association with any specific individual. Non-personal data is collected, used, transferred, and disclosed for a number of purposes. These purposes include the use of cookies and other technologies that give us a better understanding of our users' needs. We use information collected from cookies to improve users' experience and the overall quality of our services.";
		pri8.setText(content8);

		String content10 = "No personal information will be collected when you are using this app. When you use our email support services, we collect your correspondence in order to build up a public knowledge base, which will be available to all users of the site. Your correspondence will most likely not be used verbatim, but paraphrased in an FAQ format. We use the information collected through this app product: (I) to communicate with you; (II) to process your requests and transactions; (III) to improve the app; (IV) to customize the services and/or products we provide to you; (V) to assist with our product and service development; (VI) to perform marketing analysis; and (VII) for other purposes related to our business";
		pri10.setText(content10);

		String content14 = "Our App Service does not store any other third part service passwords. Your account information is not disclosed to this app and you are free to cancel any of your social networking website connections with this app at any time.";
		pri14.setText(content14);

		String content16 = "We regularly review our own compliance with our Privacy Policy. If you submit a formal written complaint, we will contact you and try our best to resolve the issue.";
		pri16.setText(content16);

		String content18 = "Our Privacy Policy may change occasionally. We will not reduce your rights under this Privacy Policy without providing explicit, advance notice. We will post any privacy policy changes on this page and, in the event of significant changes, we will provide a more prominent notice (such as an email notification).";
		pri18.setText(content18);

		// This is text only; the activity requests none of the permissions the paragraph names.
		String content20 = "Camera for Android asks for permissions to use READ_PHONE_STATE and READ_EXTERNAL_STORAGE feature provided by mobile device is used to is to share picture with friends, picture are safe by bringing social account to send to friends. Camera for Android asks for CAMERA permissions is for using the camera to take photoes and record videos. Camera for Android use the RECORD_AUDIO permissions is to record audio when recording videos.";
		pri20.setText(content20);

		String content22 = "If you have any questions regarding privacy while using the Apps, please contact us via email at support@stickerapp.example";
		pri22.setText(content22);

		String content24 = "Our Privacy, Policy may change from time to time and all updates will be posted on this page.If you feel that we are not abiding by this privacy policy, you should contact us immediately via email : support@stickerapp.example.";
		pri24.setText(content24);

	}

	/**
	 * Builds an ad request flagged with a test-device id and asks the interstitial to load it.
	 * Both onCreate and showExitAd call it.
	 */
	final void loadAdRequest() {
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
		AdRequest adRequest = adRequestBuilder.build();
		interstitial.loadAd(adRequest);
	}

	/**
	 * Back never finishes the activity directly; it always goes through showExitAd.
	 */
	@Override
	public void onBackPressed() {

		showExitAd();

	}

	/**
	 * The listener is attached before show, so closing the ad reaches PrivacyAdCloseListener. If
	 * no ad is loaded yet, the activity finishes straight away, and either way a fresh request is
	 * made afterwards.
	 */
	private void showExitAd() {
		interstitial.setAdListener(new PrivacyAdCloseListener(this));
		if (interstitial.isLoaded())
			interstitial.show();
		else
			finish();
		loadAdRequest();
	}

	/**
	 * The shared menu resource supplies the tutorial item handled in onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home goes through showExitAd and consumes the event, just like back. The tutorial item
		// starts Tutorial and then falls through to the superclass result, and other items go
		// straight to the superclass.
		switch (item.getItemId()) {
		case android.R.id.home:
			showExitAd();
			return true;
		case R.id.tutor:
			startActivity(new Intent(this, Tutorial.class));
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return super.onOptionsItemSelected(item);
	}
}
