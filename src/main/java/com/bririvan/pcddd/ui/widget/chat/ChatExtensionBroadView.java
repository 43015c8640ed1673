/*
 * Frame that hosts the chat board content, which is only a FaceBoardView built in the constructor
 * and swapped in by setShowFaceBroad(true). It reports every setVisibility call to a listener. The
 * control view given to setControlView is forwarded to the face board, so emoji taps reach the
 * input bar.
 */
package com.bririvan.pcddd.ui.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ChatExtensionBroadView extends FrameLayout {

    private ChatControlView controlView;

    private FaceBoardView faceBoard;

    private VisibilityChangeListener visibilityListener;

    public ChatExtensionBroadView(Context context) {
        this(context, null);
    }

    public ChatExtensionBroadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatExtensionBroadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        faceBoard = new FaceBoardView(context);
        faceBoard.setControlView(controlView);
    }

    public void setControlView(ChatControlView chatControl) {
        this.controlView = chatControl;
        if (faceBoard != null) {
            faceBoard.setControlView(chatControl);
        }
    }

    public void setHeight(int height) {
        // A height of 0, or one equal to the current height, is ignored. Layout params must
        // already exist, so this belongs after the view is in a parent.
        if (height != 0 && getLayoutParams().height != height) {
            getLayoutParams().height = height;
            setLayoutParams(getLayoutParams());
        }
    }

    public void setShowFaceBroad(boolean isFace) {
        if (isFace) {
            removeAllViews();
            addView(faceBoard);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // The listener sees the requested value before it is applied, even when it equals the
        // current visibility.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(visibility);
        }
        super.setVisibility(visibility);
    }

    public interface VisibilityChangeListener {
        void onVisibilityChanged(int visibility);
    }

    public void setVisibilityChangeListener(VisibilityChangeListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }
}
