/*
 * Shows the share rules: on construction it inflates its data-binding layout, gives the binding a
 * list adapter, and fires two UserApi requests whose callbacks fill the view later. The
 * OAuth-state reply may replace the title with a VIP condition line, and the share-rule reply
 * replaces the adapter's rows. Nothing waits for either reply, so the list starts empty and the
 * layout's default title stays until a success arrives.
 */
package com.bririvan.pcddd.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.OauthState;
import com.bririvan.pcddd.bean.game.ShareRule;
import com.bririvan.pcddd.databinding.ItemShareRuleBinding;
import com.bririvan.pcddd.databinding.ShareRuleBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

public class ShareRuleView extends FrameLayout {

    /**
     * Anonymous adapter whose only override builds holders; its rows are the ShareRule.Data items
     * added in the share-rule callback.
     */
    private BaseRecyclerAdapter adapter = new BaseRecyclerAdapter() {
        @Override
        public BindingViewHolder<ShareRule.Data> onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToParent is false because the RecyclerView adds the item view itself.
            ItemShareRuleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent
                    .getContext()), R.layout.item_share_rule, parent, false);
            return new BindingViewHolder<>(binding);
        }
    };

    private ShareRuleBinding binding;

    public ShareRuleView(Context context) {
        this(context, null);
    }

    public ShareRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_share_rule, this, true);
        binding.setAdapter(adapter);
        UserApi.getInstance().requestOauthState(new ResultCallback<OauthState>() {
            @Override
            public void onSuccess(int statusCode, OauthState result) {
                // A count of zero leaves the layout's own title; otherwise the count, say 5, is
                // spliced into the two-line rule text.
                if (result.getVip_votecount() != 0) {
                    binding.setTitle("1.条件：VIP分享所发展的用户每天投注满"+result.getVip_votecount()+" 次；\n2.佣金：按下线用户有效投注额为准（元宝）；");
                }
            }
        });

        UserApi.getInstance().requestShareRule(new ResultCallback<ShareRule>() {
            @Override
            public void onSuccess(int statusCode, ShareRule result) {
                // Clearing first means a repeated reply replaces the rows instead of appending
                // duplicates.
                adapter.clear();
                adapter.addAll(result.getResult());
                adapter.notifyDataSetChanged();
            }
        });
    }

}
