/*
 * Click handler that resets the owner's animations, animates facebookbtn, then calls the owner's
 * shareImage with a target package name and a label.
 */
package com.example.slideview.activity;

import android.view.View;

class MainstickerFacebookListener implements View.OnClickListener {
    final Mainstickeractivity owner;
    MainstickerFacebookListener(Mainstickeractivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearAnimations();
        owner.facebookbtn.startAnimation(owner.myanim);
        owner.shareImage("com.facebook.katana", "Facebook ");
    }
}
