package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player activity, which hosts the game engine: here a plain Activity, as
 * the engine is not rebuilt.
 */
public class UnityPlayerActivity extends Activity {
}
