/*
 * Collapsible bottom panel for a game screen: it stacks a lottery result view over a data-bound
 * info bar. It shows or hides the order-game sibling above it by changing its parent's layout
 * height. On the first measure it finds that sibling, wires it to the lottery view and to this
 * view's start and over callbacks, inserts a countdown overlay into the parent and adds a floating
 * open button to the root. Vertical drags resize the parent between closedHeight (this view alone)
 * and openHeight (this view plus the sibling), and a release snaps to one end. updateOpenButton
 * keeps the button under the parent's bottom edge and fades it as the panel opens, while keyboard
 * or chat-board appearance collapses the panel.
 */
package com.bririvan.pcddd.ui.widget.game;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bririvan.game.callback.GameProgressCallBack;
import com.bririvan.game.game.BaseOrderGameView;
import com.bririvan.game.game.LotteryResultView;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.BottomGameInfoBinding;
import com.bririvan.pcddd.ui.activity.game.GameActivity;
import com.bririvan.pcddd.ui.widget.CountdownTextView;
import com.bririvan.pcddd.ui.widget.ResizeListenerLayout;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;
import com.bririvan.pcddd.ui.widget.chat.ChatExtensionBroadView;
import com.bririvan.pcddd.util.ScreenUtil;
import com.bririvan.pcddd.util.StringUtils;

public class GameControlView extends LinearLayout implements GameProgressCallBack,
        ResizeListenerLayout.KeyboardChangeListener, ChatExtensionBroadView.VisibilityChangeListener {

    private BottomGameInfoBinding mBind;
    /**
     * Receives the order callbacks of the game sibling found in onMeasure, and shows champions,
     * dragon characters, periods and open time.
     */
    private LotteryResultView mLotteryView;
    /**
     * Parent whose height is resized; it stays null until the first onMeasure, and that null check
     * is what makes the setup there run once.
     */
    private ViewGroup mParentView;
    private CountdownTextView mCountdownView;
    private FrameLayout.LayoutParams mOpenButtonParams;
    /**
     * The parent's own layout params object; its height field is the open or closed state that
     * every method here reads and writes.
     */
    private ViewGroup.LayoutParams mParentParams;
    private ImageView mOpenButton;

    /**
     * Raw screen Y of the previous move event and of the touch-down, used for step-by-step
     * resizing and for the release velocity.
     */
    private float lastY, startY;

    /**
     * closedHeight is this view's measured height, openHeight adds thresholdHeight (the game
     * sibling's measured height), and topbarHeight is the screen offset added to the open button's
     * top margin.
     */
    private int closedHeight, openHeight, thresholdHeight, topbarHeight;
    private long touchDownTime;
    private String mRemainderFormat, mStageFormat;

    public GameControlView(Context context) {
        this(context, null);
    }

    public GameControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRemainderFormat = getResources().getString(R.string.remainder_format);
        mStageFormat = getResources().getString(R.string.stage_format);
        setOrientation(LinearLayout.VERTICAL);
        // Added before the inflated info bar, so in this vertical layout the lottery view sits on
        // top.
        mLotteryView = new LotteryResultView(context, attrs);
        addView(mLotteryView);
        // Inflates the info layout and attaches it as the next child; mBind is then the only
        // handle to its bound texts.
        mBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout
                .bottom_game_info, this, true);

        mOpenButton = new ImageView(context);
        mOpenButton.setImageResource(R.drawable.icon_open_game_view);
        mOpenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setOpenGame(true);
            }
        });

        mOpenButton.setPadding(0, 0, (int) ScreenUtil.dpToPx(15f), 0);
        // Right gravity pins the button to the right edge; its top margin is set later by
        // updateOpenButton.
        mOpenButtonParams = new FrameLayout.LayoutParams(
                (int) ScreenUtil.dpToPx(30.5f), (int) ScreenUtil.dpToPx(53f), Gravity.RIGHT);
        // Starting offset only; onLayout raises it to the parent's on-screen Y when that is
        // larger.
        topbarHeight = TopNavigationBar.getTopBarHeight();

        mCountdownView = new CountdownTextView(context);
        mCountdownView.setTextSize(ScreenUtil.spToPx(60f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs on the first measure only, because mParentView stays non-null afterwards; the
        // parent must be a ViewGroup for the cast.
        if (mParentView == null) {
            mParentView = ((ViewGroup) getParent());
            for (int i = 0; i < mParentView.getChildCount(); i++) {
                View child = mParentView.getChildAt(i);
                // Only the first BaseOrderGameView child is used; if there is none,
                // thresholdHeight stays 0 and openHeight equals closedHeight.
                if (child instanceof BaseOrderGameView) {
                    thresholdHeight = child.getMeasuredHeight();
                    // The countdown overlay covers exactly the game sibling's measured area;
                    // params it already has are kept.
                    if(mCountdownView.getLayoutParams() == null) {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(child
                                .getMeasuredWidth(), thresholdHeight);
                        mCountdownView.setLayoutParams(params);
                    }
                    ((BaseOrderGameView) child).setOrderCallBack(mLotteryView);
                    ((BaseOrderGameView) child).setGameProgressCallBack(this);
                    break;
                }
            }
            registerResizeListener(mParentView);
            mParentParams = mParentView.getLayoutParams();
            // Example: info bar measures 120 px and the game view 600 px, giving openHeight 720
            // and closedHeight 120.
            openHeight = thresholdHeight + getMeasuredHeight();
            closedHeight = getMeasuredHeight();
            // Index 1 puts the countdown right after the parent's first child.
            mParentView.addView(mCountdownView, 1);
            // Starts expanded; this works only because mParentParams was assigned just above.
            setOpenGame(true);

            //把打开按钮加到根布局的第一个子View上
            ((ViewGroup) ((ViewGroup) getRootView()).getChildAt(0)).addView(mOpenButton);
        }

        // If this view's own height changes later, both limits are recomputed and the state is
        // kept: a parent at the old closed height stays closed, and any other height opens.
        if (closedHeight != getMeasuredHeight()) {
            boolean open = mParentParams.height == closedHeight;
            openHeight = thresholdHeight + getMeasuredHeight();
            closedHeight = getMeasuredHeight();
            setOpenGame(!open);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mParentView != null) {
            int[] loc = new int[2];
            mParentView.getLocationOnScreen(loc);
            // Takes the larger of the bar height and the parent's screen Y so the open button
            // follows the parent's real bottom.
            topbarHeight = Math.max(topbarHeight, loc[1]);
        }
        updateOpenButton();
    }

    /**
     * Walks up the ancestors until a ResizeListenerLayout is found, then hooks keyboard events
     * there and chat-board events under it.
     */
    private void registerResizeListener(View view) {
        if (view != null) {
            if (view instanceof ResizeListenerLayout) {
                ((ResizeListenerLayout) view).setKeyboardChangeListener(this);
                registerVisibilityListeners((ViewGroup) view);
            } else {
                registerResizeListener((View) view.getParent());
            }
        }
    }

    /**
     * Recursively hooks every ChatExtensionBroadView under the group; it does not search inside
     * those boards themselves.
     */
    private void registerVisibilityListeners(ViewGroup viewGroup) {
        if (viewGroup != null) {
            for (int i = viewGroup.getChildCount(); i > -1; i--) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof ChatExtensionBroadView) {
                    ((ChatExtensionBroadView) child).setVisibilityChangeListener(this);
                } else if (child instanceof ViewGroup) {
                    registerVisibilityListeners((ViewGroup) child);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                lastY = event.getRawY();
                startY = lastY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the finger's movement since the last event, so dragging down 40 px grows
                // the parent by 40 px; going past either limit snaps to that limit through
                // setOpenGame instead of applying the raw height.
                mParentParams.height += (event.getRawY() - lastY);
                if (mParentParams.height > openHeight) {
                    setOpenGame(true);
                } else if (mParentParams.height < closedHeight) {
                    setOpenGame(false);
                } else {
                    mParentView.setLayoutParams(mParentParams);
                }
                lastY = event.getRawY();
                updateOpenButton();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                long time = System.currentTimeMillis() - touchDownTime;
                float upY = event.getRawY() - startY;
                // Velocity in px per ms over the whole gesture: 300 px down in 400 ms gives 0.75,
                // above the 0.5 cut-off.
                float v = upY / (float) time;

                // 快速滑动按方向展开或收起，否则按当前高度是否过半决定
                if (Math.abs(v) > 0.5) {
                    // A fast flick upward (negative v) closes, and a fast flick downward opens.
                    setOpenGame(!(v < 0));
                } else {
                    // Example: closed 120 and threshold 600 open on release when the height is at
                    // least 420, and close otherwise.
                    setOpenGame(mParentParams.height >= closedHeight + thresholdHeight / 2);
                }

                break;
        }
        // Always returns true, so this view claims the gesture and keeps receiving MOVE and UP
        // events; children still see each event through super first.
        result = super.dispatchTouchEvent(event) || true;
        return result;
    }

    private void updateOpenButton() {
        // Top margin of topbarHeight plus the parent's height keeps the button just under the
        // panel's bottom edge.
        mOpenButtonParams.setMargins(0, topbarHeight + mParentParams.height, 0, 0);
        // Example: closed 120, open 720 and height 420 give alpha 0.5; fully open gives 0, which
        // hides the button, and fully closed gives 1.
        float alpha = 1f - (float)(mParentParams.height - closedHeight) / (float)(openHeight - closedHeight);
        mOpenButton.setAlpha(alpha);
        mOpenButton.setLayoutParams(mOpenButtonParams);
        if(alpha == 0){
            if(mOpenButton.getVisibility() != View.GONE){
                mOpenButton.setVisibility(View.GONE);
            }
        } else {
            if(mOpenButton.getVisibility() != View.VISIBLE){
                mOpenButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onKeyboardChanged(boolean visible, int height) {
        // Only the keyboard appearing collapses the panel; hiding it leaves the height as it is.
        if (visible) {
            mParentParams.height = closedHeight;
            mParentView.setLayoutParams(mParentParams);
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // A chat board becoming visible or invisible collapses the panel; only GONE is ignored.
        if (visibility != View.GONE) {
            mParentParams.height = closedHeight;
            mParentView.setLayoutParams(mParentParams);
        }
    }

    /**
     * Also called by the open button. It does nothing before the first onMeasure, and returns
     * before touching the button when the parent is already at the target height.
     */
    public void setOpenGame(boolean open) {
        if (mParentParams == null) {
            return;
        }
        if (open) {
            if (mParentParams.height == openHeight) {
                return;
            }
            mParentParams.height = openHeight;
            mParentView.setLayoutParams(mParentParams);
        } else {
            if (mParentParams.height == closedHeight) {
                return;
            }
            mParentParams.height = closedHeight;
            mParentView.setLayoutParams(mParentParams);
        }
        updateOpenButton();
    }

    public void setChampions(String champions) {
        if (StringUtils.isEmpty(champions)) {
            mLotteryView.setChampions(null);
        } else {
            // Splits on single spaces, so "1 2 3" becomes three entries; empty or null input
            // clears the champions with null.
            String[] split = champions.split(" ");
            mLotteryView.setChampions(split);
        }
    }

    public void setDragonChars(String dragonChars) {
        if (StringUtils.isEmpty(dragonChars)) {
            mLotteryView.setDragonChars(null);
        } else {
            // Removes every space before splitting into characters, so "A B C" becomes A, B, C.
            String s = dragonChars.replaceAll(" ", "");
            mLotteryView.setDragonChars(s.toCharArray());
        }

    }

    public void setPeriod(String period) {
        // Empty or null values are ignored, leaving the period shown before.
        if (!StringUtils.isEmpty(period)) {
            mLotteryView.setPeriod(period);
        }
    }

    public void setNextPeriod(String nextPeriod) {
        if (!StringUtils.isEmpty(nextPeriod)) {
            mLotteryView.setNextPeriod(nextPeriod);
        }
    }

    public void setOpenTime(String openTime) {
        if (!StringUtils.isEmpty(openTime)) {
            mLotteryView.setOpenTime(openTime);
        }
    }

    /**
     * Passes the value straight to the binding; the layout decides how it is shown.
     */
    public void setMaintain(String maintain) {
        mBind.setSaleStatus(maintain);
    }

    public void setLeftText(CharSequence leftText) {
        if (leftText != null && leftText.length() > 0) {
            String text = String.format(mStageFormat, leftText);
            SpannableString span = new SpannableString(text);
            // Colors the characters from index 2 up to, but not including, length minus 3; a
            // 12-character result colors indices 2 to 8.
            span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color
                            .preview_color_orange)), 2, text.length() - 3,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mBind.setAmountText(span);
        } else {
            // Empty or null input shows the sale_offing string instead of the formatted text.
            mBind.setAmountText(getResources().getString(R.string
                    .sale_offing));
        }
    }

    public void setTimeSurplus(String timeSurplus) {
        mBind.setPriceText(timeSurplus);
    }

    public void setSecond(int second) {
        // Zero or negative seconds leave the previous number shown.
        if (second > 0) {
            mCountdownView.setText(String.valueOf(second + 0));
        }
    }

    public void setRightText(CharSequence rightText) {
        if (rightText != null && rightText.length() > 0) {
            String text = String.format(mRemainderFormat, rightText);
            SpannableString span = new SpannableString(text);
            // Coloring starts at index 3 and ends before length minus 2; a 12-character result
            // colors indices 3 to 9.
            span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color
                            .preview_color_orange)), 3, text.length() - 2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mBind.setDetailText(span);
        } else {
            // Fixed loading placeholder while no remainder text is available.
            mBind.setDetailText("获取中...");
        }
    }

    public void setBaseGameActivity(GameActivity activity) {
        // The activity becomes the layout's view model for its bindings.
        mBind.setViewModel(activity);
    }

    @Override
    public void onGameStart() {
        if (mCountdownView != null) {
            // post queues the visibility change on this view's message queue, so the callback need
            // not arrive on the main thread.
            post(new Runnable() {
                @Override
                public void run() {
                    mCountdownView.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onGameOver() {
        if (mCountdownView != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    // The overlay shows again at game over and covers the game sibling until the
                    // next start.
                    mCountdownView.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
