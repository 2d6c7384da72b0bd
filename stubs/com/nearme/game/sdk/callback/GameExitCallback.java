package com.nearme.game.sdk.callback;

/** Stand-in for OPPO's game center SDK: the player chose to leave the game. */
public interface GameExitCallback {

    void exitGame();
}
