/*
 * Declares the game actions a host can call on a rendered game view: placing an order, starting a
 * run, asking whether it is animating, and registering progress and order listeners.
 */
package com.bririvan.game.game;

import android.content.Context;
import android.util.AttributeSet;

import com.bririvan.game.callback.GameProgressCallBack;
import com.bririvan.game.callback.OrderCallBack;

public abstract class BaseOrderGameView extends BaseGameView{
    public BaseOrderGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public abstract boolean placeOrder(short[] order);
    public abstract boolean startGame();
    public abstract boolean isGameAnimating();
    public abstract void setGameProgressCallBack(GameProgressCallBack gameProgressCallBack);
    public abstract void setOrderCallBack(OrderCallBack orderCallBack);
}
