package com.example.slideview.activity;

import android.view.View;
import android.widget.Toast;

class CopyTextClickListener implements View.OnClickListener {
    final ItemBindListener binder;

    CopyTextClickListener(ItemBindListener itemBindListener) {
        binder = itemBindListener;
    }

    @Override
    public void onClick(View v) {
        binder.activity.clearButtonAnimations();
        // copyButton holds the btn_copy view bound by ItemBindListener. The text copied is
        // that of the most recently clicked row.
        binder.activity.copyButton.startAnimation(binder.activity.clickAnimation);
        binder.activity.copyToClipboard(binder.activity.getApplicationContext(),binder.activity.descriptionView.getText().toString());
        Toast.makeText(binder.activity.getBaseContext(), "Copied!!", Toast.LENGTH_SHORT).show();
    }
}
