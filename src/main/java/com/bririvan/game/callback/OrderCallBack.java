package com.bririvan.game.callback;

/**
 * Receives the order that was placed.
 */
public interface OrderCallBack {
    /**
     * @param order 下注
     */
    void onOrder(short[] order);
}
