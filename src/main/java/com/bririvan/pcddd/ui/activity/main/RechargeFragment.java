/*
 * Runs the recharge screen. On every resume it requests the pay types and the OAuth user state.
 * The pay-type callback splits the types into two lists by type code, sorts each list by partner
 * ID and loads them into two adapters, then selects the first upper entry. The OAuth callback only
 * stores a state number. When the online-recharge button is tapped, that state decides whether the
 * user goes to registration or to payment with the selected upper entry. An optional constructor
 * flag decides whether the top bar gets a back arrow that finishes the host activity.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.recharge.GetOauthUserState;
import com.bririvan.pcddd.bean.recharge.PayType;
import com.bririvan.pcddd.databinding.RechargeFragmentBinding;
import com.bririvan.pcddd.ui.activity.main.recharge.NewUserRegisteActivity;
import com.bririvan.pcddd.ui.activity.util.CustomServiceConnector;
import com.bririvan.pcddd.ui.adapter.recharge.PayTypeAdapter;
import com.bririvan.pcddd.ui.base.BaseFragment;
import com.bririvan.pcddd.util.ClickThrottle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 充值Fragment
 * @see BaseFragment
 */
public class RechargeFragment extends BaseFragment {

    /**
     * Created in createView; the two pay-type adapters are attached to it there.
     */
    private RechargeFragmentBinding binding;

    /** 是否显示返回键 */
    private boolean showBack = true;

    /**
     * The lint suppression covers the argument constructor. When Android recreates a fragment it
     * uses the no-argument constructor, so showBack then keeps its default of true.
     */
    @SuppressLint("ValidFragment")
    public RechargeFragment(boolean showBack) {
        this.showBack = showBack;
    }

    public RechargeFragment() {

    }

    /**
     * upAdapter holds the pay types with type 2 and downAdapter those with type 1, as sorted by
     * payTypeCallback.
     */
    private PayTypeAdapter upAdapter, downAdapter;

    /**
     * Reused scratch lists, cleared and refilled by each pay-type response before being handed to
     * the adapters.
     */
    private List<PayType.Data> upItems = new ArrayList<>(), downItems = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recharge, null, false);
        binding.setViewModel(this);

        // The back arrow and its finish action are added only when showBack is false. The change
        // is posted to the top bar, so it runs later from the view's message queue and not during
        // inflation.
        if (!showBack) {
            binding.topBar.post(new Runnable() {
                @Override
                public void run() {
                    binding.topBar.setLeftImage(R.drawable.back);
                    binding.topBar.setLeftClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ClickThrottle.isFastClick()) {
                                // Tapping the arrow finishes the whole host activity, not just
                                // this fragment.
                                getActivity().finish();
                            }
                        }
                    });
                    binding.topBar.invalidate();
                }
            });
        }

        upAdapter = new PayTypeAdapter(1, getContext());
        downAdapter = new PayTypeAdapter(2, getContext());
        binding.setUpAdapter(upAdapter);
        binding.setDownAdapter(downAdapter);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests repeat on each resume and complete independently, so either callback may
        // run first.
        UserApi.getInstance().requestPayState(payTypeCallback);
        UserApi.getInstance().requestOauthUserState(oauthStateCallback);
    }

    @Override
    public void loadData() {

    }

    private ResultCallback payTypeCallback = new ResultCallback<PayType>() {
        @Override
        public void onSuccess(int code, PayType data) {
            // Adapters and lists are emptied before anything else, so a null response or null
            // result leaves both lists empty instead of showing stale entries.
            upAdapter.clearItems();
            downAdapter.clearItems();
            upItems.clear();
            downItems.clear();
            if (data != null && data.getResult() != null) {
                // 按类型分组
                for (PayType.Data info : data.getResult()) {
                    // Type 2 goes to the upper list and type 1 to the lower list. Any other type
                    // is dropped.
                    switch (info.getType()) {
                        case 2:
                            upItems.add(info);
                            break;
                        case 1:
                            downItems.add(info);
                            break;
                    }
                }
                Comparator<Object> comparator = new Comparator<Object>() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        PayType.Data data1 = (PayType.Data) o1;
                        PayType.Data data2 = (PayType.Data) o2;
                        // Sorts in ascending order of the numeric partner ID. For example, IDs "3"
                        // and "12" give 3 - 12 = -9, so "3" comes first.
                        return Integer.valueOf(data1.getKfPartnerID()) - Integer.valueOf(data2.getKfPartnerID());
                    }
                };
                Collections.sort(upItems, comparator);
                upAdapter.addItems(upItems);
                Collections.sort(downItems, comparator);
                downAdapter.addItems(downItems);
                if (upAdapter.getCount() > 0) {
                    // The first upper entry is selected by default, so onRechargeClick has a pay
                    // type to pass whenever the upper list is not empty.
                    upAdapter.onSelect(upAdapter.getItem(0));
                }
                upAdapter.notifyDataChanged();
                downAdapter.notifyDataChanged();
            }
        }

        @Override
        public void onFailure(int code) {
            super.onFailure(code);
        }
    };

    /**
     * Stays 0 until the OAuth state callback sets it. A value of 1 sends online recharge to
     * registration instead.
     */
    private int oauthState = 0;

    private ResultCallback oauthStateCallback = new ResultCallback<GetOauthUserState>() {
        @Override
        public void onSuccess(int code, GetOauthUserState data) {
            super.onSuccess(code, data);
            oauthState = data.getState();
        }

        @Override
        public void onFailure(int code) {
            super.onFailure(code);
        }
    };

    /**
     * 充值点击事件
     * @param v {@link View}
     */
    public void onRechargeClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            switch ((int) v.getTag()) {
                case 0: // 在线充值
                    // With state 1, the registration screen opens and the method breaks out before
                    // reaching the payment code.
                    if (oauthState == 1) {
                        startActivity(new Intent(getActivity(), NewUserRegisteActivity.class));
                        break;
                    }

                    PayType.Data date = upAdapter.getSelected();
                    Intent intent = new Intent(getActivity(), OnlinePayActivity.class);
                    // The selected upper pay type is passed under the key "date".
                    intent.putExtra("date", date);
                    startActivity(intent);
                    break;
                case 1: // 转账记录
                    startActivity(new Intent(getActivity(), LookTransferRecordActivity.class));
                    break;
                case 2: // 联系客服
                    CustomServiceConnector.connectCustomService();
                    break;
            }
        }
    }
}
