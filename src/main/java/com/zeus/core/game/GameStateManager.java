/*
 * Static flag for whether a game round is in progress; init resets it to false, and the setter
 * overwrites it unconditionally.
 */
package com.zeus.core.game;

/**
 * 记录游戏是否处于对局中。
 */
public class GameStateManager {

    private static boolean playingGame;

    public static void init() {
        playingGame = false;
    }

    public static void setPlayingGame(boolean isPlayingGame) {
        playingGame = isPlayingGame;
    }

    public static boolean isPlayingGame() {
        return playingGame;
    }
}
