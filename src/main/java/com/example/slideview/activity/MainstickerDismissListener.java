/*
 * Cancel-button click for Mainstickeractivity: it clears the owner's animations, plays the shared
 * click animation on this button, then dismisses the owner's dialog.
 */
package com.example.slideview.activity;

import android.view.View;

class MainstickerDismissListener implements View.OnClickListener {
    final Mainstickeractivity owner;
    MainstickerDismissListener(Mainstickeractivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearAnimations();
        owner.cancelbtn.startAnimation(owner.myanim);
        owner.dialog.dismiss();
    }
}
