/*
 * Activity that adds no behaviour of its own; creation is left entirely to AppBasicActivity.
 */
package com.elrivel.main;

import android.os.Bundle;

import com.lanvelia.basic.AppBasicActivity;

public final class GameActivity extends AppBasicActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
