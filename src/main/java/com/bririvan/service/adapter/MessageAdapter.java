/*
 * Holds the chat's message list for a RecyclerView, maps each MessageItem's MessageType2 to one of
 * six view types, and builds TextHolder, ImageHolder or EvaluationHolder rows. Text and image rows
 * share one MenuDialog per kind, created on the first createHolder call. A holder's long press
 * stores its adapter position in the dialog's tag, and the dialog's click handler reads it back to
 * delete the row from both the list and the SDK conversation, or to copy its text. The list
 * mutators do not notify the RecyclerView, so that is left to the caller.
 */
package com.bririvan.service.adapter;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.service.ChatService;
import com.bririvan.service.model.MessageItem;
import com.bririvan.service.model.MessageType2;
import com.bririvan.service.model.TextMessage;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;

import java.util.ArrayList;
import java.util.Collection;

public class MessageAdapter extends RecyclerView.Adapter {

    private final ArrayList<MessageItem> messages;

    /**
     * View type ids: createHolder switches on them, and defaultType falls back to an other-side
     * text row.
     */
    private final int otherTextType = 0;
    private final int selfTextType = 1;
    private final int otherImageType = 2;
    private final int selfImageType = 3;
    private final int evaluationType = 4;
    private final int defaultType = 5;

    /**
     * Fetched on the first createHolder call, using the config remark as the conversation id; menu
     * deletes go through it, so deleted rows are also removed from the SDK conversation.
     */
    private Conversation conversation;
    private MenuDialog textMenu;
    private MenuDialog imageMenu;

    public MessageAdapter() {
        messages = new ArrayList<>();
    }

    public final void addMessage(MessageItem equals) {
        if (equals != null)
            messages.add(equals);
    }

    /**
     * pos must lie within 0 to size, as ArrayList.addAll with an index requires.
     */
    public final void insertMessages(int pos, Collection<? extends MessageItem> items) {
        if (items != null)
            messages.addAll(pos, items);
    }

    public final void addMessages(Collection<? extends MessageItem> items) {
        if (items != null)
            messages.addAll(items);
    }

    /**
     * Removes the first item equal to the argument, if there is one.
     */
    public final void removeMessage(MessageItem item) {
        messages.remove(item);
    }

    /**
     * The index wraps modulo the size: with 2 items, position 3 gives index 1. An empty list gives
     * null.
     */
    public MessageItem getMessage(int pos) {
        return messages.size() > 0 ? messages.get(pos % messages.size()) : null;
    }

    /**
     * A null type, or any MessageType2 constant not listed here, maps to defaultType.
     */
    private int typeOf(MessageType2 type) {
        int t = defaultType;
        if (type != null) {
            switch (type) {
                case OTHER_TEXT:
                    t = otherTextType;
                    break;
                case SELF_TEXT:
                    t = selfTextType;
                    break;
                case OTHER_IMAGE:
                    t = otherImageType;
                    break;
                case SELF_IMAGE:
                    t = selfImageType;
                    break;
                case EVALUATION:
                    t = evaluationType;
                    break;
                default:
                    break;
            }
        }
        return t;
    }

    @Override
    public int getItemViewType(int position) {
        MessageItem item = getMessage(position);
        return item != null ? typeOf(item.getType()) : defaultType;
    }

    public BaseMessageHolder createHolder(ViewGroup parent, int viewType) {
        // Needs ChatService.init to have run with a config, because getConfig() is dereferenced
        // here.
        if (conversation == null)
            conversation = ChatClient.getInstance().chatManager().getConversation(ChatService.getInstance().getConfig().getRemark());

        // Created once with the first parent's context and reused by every text row, including
        // default-type rows.
        if (textMenu == null) {
            textMenu = new MenuDialog(parent.getContext(), com.bririvan.service.R.style.dialog);
            final String[] items = {"删除消息", "复制消息"};
            textMenu.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The tag is the adapter position a TextHolder stored on long press; which 0
                    // deletes, and any other index copies.
                    Integer pos = (Integer) textMenu.getTag();
                    if (pos != null)
                        if (which == 0) {
                            // The list is updated before notifyItemRemoved so the RecyclerView
                            // sees the new size; messages without an id are removed only locally.
                            MessageItem item = messages.remove((int) pos);
                            if (item != null && item.getMessageId() != null)
                                conversation.removeMessage(item.getMessageId());
                            notifyItemRemoved(pos);
                        } else {
                            MessageItem item = messages.get(pos);
                            if (item instanceof TextMessage) {
                                String txt = ((TextMessage) item).getText();
                                // The clipboard service comes from ChatService's current context,
                                // so copying needs ChatService to hold one.
                                ClipboardManager clip = (ClipboardManager) ChatService.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                clip.setPrimaryClip(ClipData.newPlainText(null, txt));
                            }
                        }
                }
            });
        }

        // The image menu has a single entry, so only which 0 acts: it removes the row locally and
        // from the conversation by message id.
        if (imageMenu == null) {
            imageMenu = new MenuDialog(parent.getContext(), com.bririvan.service.R.style.dialog);
            final String[] items2 = {"删除消息"};
            imageMenu.setItems(items2, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Integer pos = (Integer) imageMenu.getTag();
                    if (pos != null && which == 0) {
                        MessageItem item = messages.remove((int) pos);
                        conversation.removeMessage(item.getMessageId());
                        notifyItemRemoved(pos);
                    }
                }
            });
        }

        switch (viewType) {
            case otherTextType:
                return new TextHolder(textMenu, LayoutInflater.from(parent.getContext()).inflate(com.bririvan.service.R.layout.hsc_service_item_chat_other_text, parent, false));
            case selfTextType:
                return new TextHolder(textMenu, LayoutInflater.from(parent.getContext()).inflate(com.bririvan.service.R.layout.hsc_service_item_chat_self_text, parent, false));
            case otherImageType:
                return new ImageHolder(imageMenu, LayoutInflater.from(parent.getContext()).inflate(com.bririvan.service.R.layout.hsc_service_item_chat_other_image, parent, false));
            case selfImageType:
                return new ImageHolder(imageMenu, LayoutInflater.from(parent.getContext()).inflate(com.bririvan.service.R.layout.hsc_service_item_chat_self_image, parent, false));
            case evaluationType:
                return new EvaluationHolder(LayoutInflater.from(parent.getContext()).inflate(com.bririvan.service.R.layout.hsc_service_item_chat_evaluation, parent, false));
            // Unknown view types render as an other-side text row.
            default:
                return new TextHolder(textMenu, LayoutInflater.from(parent.getContext()).inflate(com.bririvan.service.R.layout.hsc_service_item_chat_other_text, parent, false));
        }
    }

    /**
     * Passes the raw position along, and the holders store it as a view tag at bind time.
     */
    public void bindHolder(BaseMessageHolder holder, int position) {
        holder.bind(getMessage(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseMessageHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * AlertDialog.Builder carrying an arbitrary tag; the holders put an adapter position in it
     * before show, and the item handlers read it back as an Integer.
     */
    public class MenuDialog extends AlertDialog.Builder {

        private Object tag;

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public MenuDialog(Context context, int theme) {
            super(context, theme);
        }
    }
}
