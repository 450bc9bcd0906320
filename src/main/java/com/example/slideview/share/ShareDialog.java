/*
 * Shows share_dialog with three buttons, each given its own listener built with this dialog.
 * clearButtonAnimations, clickAnimation and shareText are left package-visible for such listeners.
 * The text to send is fixed when the dialog is constructed.
 */
package com.example.slideview.share;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import mediapixdevelopers.com.stickersforallo.R;

/**
 * Sends a status text to Facebook, Instagram or Messenger.
 */
public class ShareDialog extends Dialog {

    Button facebookButton, instagramButton, messengerButton;
    Animation clickAnimation;
    private final String text;

    public ShareDialog(Context context, String text) {
        super(context);
        this.text = text;
        setContentView(R.layout.share_dialog);
        facebookButton = (Button) findViewById(R.id.btnfacebook);
        instagramButton = (Button) findViewById(R.id.btninstagram);
        messengerButton = (Button) findViewById(R.id.btnmessenger);
        clickAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
        facebookButton.setOnClickListener(new FacebookShareListener(this));
        instagramButton.setOnClickListener(new InstagramShareListener(this));
        messengerButton.setOnClickListener(new MessengerShareListener(this));
    }

    void clearButtonAnimations() {
        facebookButton.clearAnimation();
        instagramButton.clearAnimation();
        messengerButton.clearAnimation();
    }

    /**
     * Sends the text to the first app that takes text sends and whose package name starts with
     * packageName, as the screens' image shares do.
     */
    void shareText(String packageName, String appName) {
        // The same intent serves as both the query and the send, so the target found is one that
        // accepts exactly this action and type.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        for (ResolveInfo info : getContext().getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY)) {
            // Matching is by prefix, and the first match in queryIntentActivities' order wins; for
            // example, prefix "com.x" also matches "com.x.lite".
            if (info.activityInfo.packageName.startsWith(packageName)) {
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.setPackage(info.activityInfo.packageName);
                getContext().startActivity(intent);
                // Returning after the first start means only one app receives the text and no
                // toast is shown.
                return;
            }
        }
        // Reached only when no resolved package starts with packageName, including when nothing
        // handles text sends at all.
        Toast.makeText(getContext(), appName + "is not Installed", Toast.LENGTH_LONG).show();
    }
}
