/*
 * Room screen that gives the shared fly-room base a RunningGameView as its order game view.
 */
package com.bririvan.pcddd.ui.activity.game.room;

import com.bririvan.game.game.BaseOrderGameView;
import com.bririvan.game.game.RunningGameView;

public class FlybrowRoomActivity extends BaseFlyRoomActivity {

    @Override
    protected BaseOrderGameView initViews() {
        return new RunningGameView(this);
    }

}
