/*
 * Listener told when a game run starts and when it ends.
 */
package com.bririvan.game.callback;

public interface GameProgressCallBack {
    /**
     * 游戏开始
     */
    void onGameStart();

    /**
     * 游戏结束
     */
    void onGameOver();
}
