/*
 * Racing room screen that gives the shared fly-room base a RunningGameView2 as its order game
 * view.
 */
package com.bririvan.pcddd.ui.activity.game.room;

import com.bririvan.game.game.BaseOrderGameView;
import com.bririvan.game.game.RunningGameView2;

/**
 * Description 赛车
 */

public class RacingRoomActivity extends BaseFlyRoomActivity {

    @Override
    protected BaseOrderGameView initViews() {
        return new RunningGameView2(this);
    }

}
