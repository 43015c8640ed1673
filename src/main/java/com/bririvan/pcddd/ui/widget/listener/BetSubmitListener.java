package com.bririvan.pcddd.ui.widget.listener;

import com.bririvan.pcddd.bean.game.BetOrder;

/**
 * Receives the BetOrder a bet popup has built, once its confirm step passes.
 */
public interface BetSubmitListener {
    /**
     * Gets the finished order; where and how it is placed is up to the implementer.
     */
    void onBetSubmit(BetOrder order);
}
