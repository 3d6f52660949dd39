package com.Pet.House.Decoration.Games;

import android.app.Activity;

/** Stand-in for the game engine's screen: a plain activity that shows nothing. */
public class UnityPlayerActivity extends Activity {
}
