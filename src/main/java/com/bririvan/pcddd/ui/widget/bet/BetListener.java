package com.bririvan.pcddd.ui.widget.bet;

import com.bririvan.pcddd.bean.game.BetOrder;
import com.bririvan.pcddd.ui.widget.listener.BetSubmitListener;

/**
 * A room that places bets: the orders its bet popups submit are placed through placeBet.
 */
public interface BetListener extends BetSubmitListener {
    void placeBet(BetOrder order);

    /**
     * Submitting from a popup is exactly placing the bet, so implementers write only placeBet.
     */
    @Override
    default void onBetSubmit(BetOrder order) {
        placeBet(order);
    }
}
