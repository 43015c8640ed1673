/*
 * Lets a moderator mute or ban the sender of a chat message. setMessage supplies the target,
 * setOption picks the duration and setText the reason. The mute button sends a notice through the
 * XmppClient and calls UserApi.setRoomNoWord, toasting any server message. The ban button opens a
 * WarningDialog built once in the constructor with this dialog as its listener, so confirming it
 * comes back to onConfirm, which sends a ban notice and requests a permanent ban.
 */
package com.bririvan.pcddd.ui.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.view.LayoutInflater;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.presenter.chat.XmppClient;
import com.bririvan.pcddd.bean.base.BaseJson;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.databinding.DialogNoTalkingBinding;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;
import com.bririvan.pcddd.ui.widget.listener.DialogActionListener;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.StringUtils;
import com.bririvan.pcddd.util.ToastUtil;

public class NoTalkingDialog extends BaseDialog implements Observable, DialogActionListener {

    /**
     * Created on first registration, so notifications raised before that are dropped.
     */
    private transient PropertyChangeRegistry callbacks;
    /**
     * May be null, in which case the chat notices are skipped but the UserApi calls still run.
     */
    private XmppClient callback;
    private IMMessage message;
    /**
     * Selected option index; onMuteClick turns 0 to 3 into duration labels.
     */
    private int duration;
    private String reason;
    private WarningDialog warningDialog;
    private DialogNoTalkingBinding binding;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback propertyCallback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new PropertyChangeRegistry();
            }
        }
        callbacks.add(propertyCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback propertyCallback) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.remove(propertyCallback);
    }

    // Notifies bound views that the property with the given binding id changed.
    public void notifyChange(int fieldId) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    public NoTalkingDialog(XmppClient callback, Context context) {
        super(context);
        this.callback = callback;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_no_talking, null, false);
        binding.setDialog(this);
        // Built once and reused for every ban prompt. Its confirm and cancel come back to
        // onConfirm and onCancel here.
        warningDialog = new WarningDialog(context);
        warningDialog.setListener(this);
        setContentView(binding.getRoot());
    }

    public void setPresenter(XmppClient callback) {
        this.callback = callback;
    }

    public int getOption() {
        return duration;
    }

    public void setOption(int duration) {
        // Only a real change raises binding field id 213.
        if (this.duration != duration) {
            this.duration = duration;
            notifyChange(213);
        }
    }

    public String getText() {
        return reason;
    }

    public void setText(String reason) {
        this.reason = reason;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
        binding.setMessage(message);
    }

    public void onMuteClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            String du = "";
            // Options 0 to 3 each pick a label for the chat notice, and any other value leaves it
            // empty, while the raw number still goes to the server.
            switch (duration) {
                case 0:
                    du = "一小时";
                    break;
                case 1:
                    du = "一天";
                    break;
                case 2:
                    du = "一个月";
                    break;
                case 3:
                    du = "一年";
                    break;
            }
            // A null or empty reason becomes a placeholder in the notice only; setRoomNoWord
            // receives reason unchanged.
            String re = (reason == null || reason.length() == 0) ? "无" : reason;
            if (callback != null) {
                // message must be set before the click, since both the notice and the API call
                // read its member id.
                callback.sendMuteNotice(message.getMemberid(), message.getNickname(), du, re);
            }
            // Only onSuccess is overridden, and the toast appears only when the result carries a
            // non-empty message.
            UserApi.getInstance().setRoomNoWord(message.getMemberid(), String.valueOf(duration), reason, true, new ResultCallback<BaseJson>() {
                @Override
                public void onSuccess(int requestId, BaseJson result) {
                    if (result != null && !StringUtils.isEmpty(result.getMsg())) {
                        ToastUtil.show(result.getMsg());
                    }
                }

            });
            // The dialog closes straight away, without waiting for the request to finish.
            dismiss();
        }
    }

    public void onWarnClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            // The prompt names the target by nickname, so message must already be set.
            warningDialog.setContent("确定要封禁" + message.getNickname() + "用户吗？");
            warningDialog.show();
        }
    }

    @Override
    public void onConfirm(Object object) {
        if (callback != null) {
            callback.sendBanNotice(message.getMemberid(), message.getNickname());
        }
        UserApi.getInstance().setRoomNoWordPermanent(message.getMemberid(), String.valueOf(duration), null);
        dismiss();
    }

    @Override
    public void onCancel(Object object) {

    }
}
