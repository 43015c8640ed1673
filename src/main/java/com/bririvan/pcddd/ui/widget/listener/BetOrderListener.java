/*
 * Callback through which a listener receives a BetOrder object.
 */
package com.bririvan.pcddd.ui.widget.listener;

import com.bririvan.pcddd.bean.game.BetOrder;

public interface BetOrderListener {
    void onBetOrder(BetOrder object);
}
