/*
 * Click handler that resets the owner's animations, animates whatsappbtn, then calls the owner's
 * shareImage with a target package name and a label.
 */
package com.example.slideview.activity;

import android.view.View;

class MainstickerWhatsappListener implements View.OnClickListener {
    final Mainstickeractivity owner;
    MainstickerWhatsappListener(Mainstickeractivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearAnimations();
        owner.whatsappbtn.startAnimation(owner.myanim);
        owner.shareImage("com.whatsapp", "Whatsapp ");
    }
}
