/*
 * Forwards straight to Mainstickeractivity with the "stickers" category, then finishes within the
 * same onCreate, so going back from the grid skips this screen.
 */
package com.example.slideview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.slideview.activity.Mainstickeractivity;

/**
 * The drawer's Stickers item: opens the stickers grid and closes.
 */
public class EntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, Mainstickeractivity.class);
        intent.putExtra("category", "stickers");
        startActivity(intent);
        finish();
    }
}
