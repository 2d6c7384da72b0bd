package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for Unity's player: the engine is not rebuilt, so a message for the game is logged
 * with its target object, method and text, and that log is what the game would receive.
 */
public class UnityPlayer {

    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("Unity", object + "." + method + ": " + message);
    }
}
