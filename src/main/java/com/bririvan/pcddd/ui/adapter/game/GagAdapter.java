/*
 * Shows the chat-room members who are gagged and lifts a gag on request. Each row's binding gets
 * the adapter as its handler. removeGag sends the request for that row's member, and the row is
 * removed only after the server replies with flag 1.
 */
package com.bririvan.pcddd.ui.adapter.game;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.base.BaseJson;
import com.bririvan.pcddd.bean.game.Gag;
import com.bririvan.pcddd.databinding.ItemRemoveGagBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

/**
 * Description: 聊天室禁言adapter
 */
public class GagAdapter extends BaseRecyclerAdapter<Gag.Data> {
    @Override
    public BindingViewHolder<Gag.Data> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRemoveGagBinding binding3 = DataBindingUtil.inflate(LayoutInflater.from(parent
                .getContext()), R.layout.item_remove_gag, parent, false);
        binding3.setHandler(this);
        return new BindingViewHolder<>(binding3);
    }

    /**
     * Sends the member id and false to the room no-word call, with the two middle arguments null.
     * The row stays visible until the callback confirms.
     */
    public void removeGag(Gag.Data data) {
        UserApi.getInstance().setRoomNoWord(data.getMemberid(), null, null, false, new GagCallback(data));

    }

    /**
     * Holds the clicked row's data, so the reply knows which item to remove even though it arrives
     * later.
     */
    class GagCallback extends ResultCallback<BaseJson> {
        private Gag.Data gagData;

        public GagCallback(Gag.Data gagData) {
            this.gagData = gagData;
        }

        @Override
        public void onSuccess(int statusCode, BaseJson baseJson) {
            // Any other flag leaves the list as it is.
            if (baseJson.getFlag() == 1){
                removeItem(gagData);
                notifyDataSetChanged();
            }
        }
    }

}
