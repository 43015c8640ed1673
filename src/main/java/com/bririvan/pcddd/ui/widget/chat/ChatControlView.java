/*
 * Chat input bar holding the text box, a board area (broadView) for emojis, and the public
 * onCloseClick, onFaceClick and onSendClick handlers. It implements Observable by hand, so the
 * layout binding re-reads its getters whenever a setter actually changes a value. Keyboard events
 * from ResizeListenerLayout arrive through onKeyboardChanged and onInputHidden. The face button
 * records the wanted board in pendingBoardType before hiding the keyboard, and the later
 * keyboard-hidden event opens that board. A layout manager must be set before any face-state
 * change or keyboard show, since both scroll the list.
 */
package com.bririvan.pcddd.ui.widget.chat;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.WidgetChatControlViewBinding;
import com.bririvan.pcddd.ui.widget.ResizeListenerLayout;
import com.bririvan.pcddd.ui.widget.SimpleTextWatcher;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.InputMethodUtils;
import com.bririvan.pcddd.util.StringUtils;

public class ChatControlView extends LinearLayout implements Observable, ResizeListenerLayout.KeyboardChangeListener, ResizeListenerLayout.KeyboardHideListener {

    private SendMessageListener sendMessageListener;

    private WidgetChatControlViewBinding binding;

    /**
     * Runs after every edit, including the setText("") in onSendClick, so the send flag tracks
     * whether the box is non-empty by StringUtils.isEmpty.
     */
    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!StringUtils.isEmpty(s.toString())) {
                setCanSendText(true);
            } else {
                setCanSendText(false);
            }
        }
    };

    public interface SendMessageListener {
        void onSendText(String text);
    }

    public interface ControlCallback {
        void onBoardClosed();
    }

    public ChatControlView(Context context) {
        this(context, null);
    }

    public ChatControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view makes the inflated layout its children. setChatControl lets the
        // layout's expressions read the getters below and call the click handlers.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_chat_control_view, this, true);
        binding.setChatControl(this);
        binding.contentEdit.addTextChangedListener(textWatcher);
    }

    private boolean betState = true;

    public boolean isBetState() {
        return betState;
    }

    public void setBetState(boolean betState) {
        // Each setter here notifies only when the value differs, so repeating the same value
        // triggers no rebind.
        if (betState != this.betState) {
            this.betState = betState;
            notifyPropertyChanged(41);
        }
    }

    private RecyclerView.LayoutManager layoutManager;
    /**
     * Scrolls to the last item: with 5 items it goes to position 4. A list of 0 or 1 items is left
     * alone because index must exceed 0.
     */
    private void scrollToLast() {
        int index = layoutManager.getItemCount() - 1;
        if (index > 0) {
            layoutManager.scrollToPosition(index);
        }
    }

    private boolean faceShowing = false;  // 表情是否显示
    public boolean isFaceShowing() {
        return faceShowing;
    }

    public void setFaceState(boolean showing) {
        if (showing != this.faceShowing) {
            this.faceShowing = showing;
            scrollToLast();
            notifyPropertyChanged(83);
        }
    }

    private SpannableString content;
    public CharSequence getContent() {
        return content;
    }

    public void setContent(SpannableString newContent) {
        // Until content is first set, any value, null included, is stored and notified. After
        // that, only unequal values are.
        if (this.content == null || !this.content.equals(newContent)) {
            this.content = newContent;
            notifyPropertyChanged(57);
        }
    }

    private boolean canSendText = false;
    public boolean isCanSendText() {
        return canSendText;
    }

    public void setCanSendText(boolean canSend) {
        if (this.canSendText != canSend) {
            this.canSendText = canSend;
            notifyPropertyChanged(45);
        }
    }

    private ControlCallback controlCallback;

    public void onCloseClick(View view) {
        if (!ClickThrottle.isFastClick()) {
            // Resetting pendingBoardType keeps a later keyboard-hidden event from reopening the
            // board closed here.
            pendingBoardType = -1;
            setFaceState(false);
            binding.broadView.setVisibility(GONE);
            binding.contentEdit.clearFocus();
            InputMethodUtils.getInstance().hideSoftInput(binding.contentEdit);
            if (controlCallback != null) {
                controlCallback.onBoardClosed();
            }
        }
    }

    public void onFaceClick(View view) {
        if (!ClickThrottle.isFastClick()) {
            // Recording 0 before toggling tells onKeyboardChanged to open the face board once the
            // keyboard finishes hiding.
            pendingBoardType = 0;
            // 切换表情和键盘的显示状态
            setFaceState(!faceShowing);
            // 表情布局处显示
            if (faceShowing) {
                // While the keyboard is up, the board stays hidden here and onKeyboardChanged
                // shows it when the keyboard hides. Otherwise it opens at once.
                if (!moreBoardVisible) {
                    binding.broadView.setVisibility(VISIBLE);
                }
                // 显示表情布局时收起键盘
                InputMethodUtils.getInstance().hideSoftInput(binding.contentEdit);
            } else {
                // 收起表情布局时弹起键盘
                InputMethodUtils.getInstance().showSoftInput(binding.contentEdit);
            }
        }
    }

    public void onSendClick(View view) {
        if (!ClickThrottle.isFastClick()) {
            // The text is read before clearing. The clear fires textWatcher, which turns
            // canSendText off.
            String content = binding.contentEdit.getText().toString();
            binding.contentEdit.setText("");
            if (sendMessageListener != null) {
                sendMessageListener.onSendText(content);
            }
        }
    }

    public void insertEmoji(Emoji emoji) {
        SpannableStringBuilder imageStr = EmojiUtils.buildEmojiText(binding.contentEdit.getTextSize(), emoji.getText());
        int index = binding.contentEdit.getSelectionStart();
        Editable edit = binding.contentEdit.getText();
        // Inserts at the selection start, so a selected range is kept and the emoji goes in front
        // of it.
        edit.insert(index, imageStr);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setLayoutManager(RecyclerView recyclerView) {
        this.layoutManager = recyclerView.getLayoutManager();
    }

    private int moreBoardHeight = 0;

    public int getMoreBoardHeight() {
        return moreBoardHeight;
    }

    public void setMoreBoardHeight(int height) {
        if (moreBoardHeight != height) {
            moreBoardHeight = height;
            notifyPropertyChanged(145);
        }
    }

    // 键盘显示状态
    private boolean moreBoardVisible = false;
    // 键盘收起后更多面板将要改变的状态 无 表情 隐藏
    private int pendingBoardType = -1;

    @Override
    public void onKeyboardChanged(boolean visible, int height) {
        // Trace: a face tap with the keyboard up sets pendingBoardType to 0 and faceShowing to
        // true, but leaves the board hidden. When the keyboard hides, this runs with visible
        // false, the board becomes visible, and setFaceState(true) is a no-op.
        moreBoardVisible = visible;
        if (moreBoardVisible) {
            // 键盘显示的时候直接隐藏更多面板
            scrollToLast();
            binding.broadView.setVisibility(GONE);
            // 如果表情展开的时候直接收起
            if (faceShowing) {
                setFaceState(false);
            }
        } else {
            // 键盘缩回时，检查更多面板将要展开的面板状态 无 表情 更多
            if (pendingBoardType > -1) {
                binding.broadView.setVisibility(VISIBLE);
                if (pendingBoardType == 0) {
                    setFaceState(true);
                }
            }
        }
        // Runs on both paths, so the board height follows the last reported keyboard height.
        setMoreBoardHeight(height);
    }

    @Override
    public void onInputHidden() {
        // 隐藏键盘的情况下
        pendingBoardType = -1;
        setFaceState(false);
        binding.broadView.setVisibility(GONE);
        // 隐藏键盘
        binding.contentEdit.clearFocus();
        InputMethodUtils.getInstance().hideSoftInput(binding.contentEdit);
    }

    public void setSendMessageListener(SendMessageListener sendMessageListener) {
        this.sendMessageListener = sendMessageListener;
    }

    public void setControlCallback(ControlCallback controlCallback) {
        this.controlCallback = controlCallback;
    }

    @Override
    protected void onDetachedFromWindow() {
        sendMessageListener = null;
        super.onDetachedFromWindow();
    }

    private transient PropertyChangeRegistry propertyRegistry;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (propertyRegistry == null) {
                propertyRegistry = new PropertyChangeRegistry();
            }
        }
        propertyRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (propertyRegistry == null) {
                return;
            }
        }
        propertyRegistry.remove(callback);
    }

    /**
     * Does nothing until a callback has been added. The setters' field ids are passed to the
     * callbacks unchanged, with no extra argument.
     */
    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (propertyRegistry == null) {
                return;
            }
        }
        propertyRegistry.notifyCallbacks(this, fieldId, null);
    }
}
