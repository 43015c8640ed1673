/*
 * Turns an Android layout resource id into the data-binding object generated for that layout, so a
 * caller holding only an inflated view and its id can get the typed binding. The main path is
 * getDataBinder with a single root view: a switch on the id picks one generated class and calls
 * its static bind(view, component), and returns null for any id it lacks. getLayoutId works the
 * other way, from a root view's tag string to an id, by reading a static field of R.layout through
 * reflection; that id can then be passed to getDataBinder. The class keeps no mutable state, only
 * the constant TARGET_MIN_SDK, so its methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.AboutBinding;
import com.bririvan.pcddd.databinding.AccountListActivityBinding;
import com.bririvan.pcddd.databinding.ActivityAccountRecordBinding;
import com.bririvan.pcddd.databinding.ActivityBackWaterFilterBinding;
import com.bririvan.pcddd.databinding.ActivityBackWaterRuleBinding;
import com.bririvan.pcddd.databinding.ActivityBankTransferBinding;
import com.bririvan.pcddd.databinding.BankcardActivityBinding;
import com.bririvan.pcddd.databinding.ActivityBankcardBindBinding;
import com.bririvan.pcddd.databinding.BaseGameActivityBinding;
import com.bririvan.pcddd.databinding.ActivityBindAccountBinding;
import com.bririvan.pcddd.databinding.ActivityChangePasswordBinding;
import com.bririvan.pcddd.databinding.ActivityChangePaymentPasswordBinding;
import com.bririvan.pcddd.databinding.ActivityChangeUserInfoBinding;
import com.bririvan.pcddd.databinding.ActivityCustomServiceBinding;
import com.bririvan.pcddd.databinding.ActivityDynamicBinding;
import com.bririvan.pcddd.databinding.ActivityFindPasswordBinding;
import com.bririvan.pcddd.databinding.ActivityGameHouseBinding;
import com.bririvan.pcddd.databinding.ActivityGameLevelBinding;
import com.bririvan.pcddd.databinding.ActivityGameRecordBinding;
import com.bririvan.pcddd.databinding.ActivityGameRecordDetailBinding;
import com.bririvan.pcddd.databinding.ActivityGameRecordFilterBinding;
import com.bririvan.pcddd.databinding.ActivityGiftDetailsBinding;
import com.bririvan.pcddd.databinding.LoginActivityBinding;
import com.bririvan.pcddd.databinding.LookTransferRecordActivityBinding;
import com.bririvan.pcddd.databinding.LuckyDrawActivityBinding;
import com.bririvan.pcddd.databinding.LuckydrawRecordActivityBinding;
import com.bririvan.pcddd.databinding.ActivityMainBinding;
import com.bririvan.pcddd.databinding.ActivityMemberInfoBinding;
import com.bririvan.pcddd.databinding.ActivityMemberProfitBinding;
import com.bririvan.pcddd.databinding.ActivityMultiplyingDetailBinding;
import com.bririvan.pcddd.databinding.ActivityMyBackwaterBinding;
import com.bririvan.pcddd.databinding.ActivityMyProfitBinding;
import com.bririvan.pcddd.databinding.NewUserRegisteBinding;
import com.bririvan.pcddd.databinding.OnlinePayBinding;
import com.bririvan.pcddd.databinding.OnlinePayCodeBinding;
import com.bririvan.pcddd.databinding.PhoneBindBinding;
import com.bririvan.pcddd.databinding.PhoneBindedBinding;
import com.bririvan.pcddd.databinding.ProxyBackstageBinding;
import com.bririvan.pcddd.databinding.ProxyShareBinding;
import com.bririvan.pcddd.databinding.RechargeFailureBinding;
import com.bririvan.pcddd.databinding.RechargeRecordBinding;
import com.bririvan.pcddd.databinding.RechargeSuccessBinding;
import com.bririvan.pcddd.databinding.RegisteBinding;
import com.bririvan.pcddd.databinding.RemoveGagBinding;
import com.bririvan.pcddd.databinding.ActivitySelectAccountBinding;
import com.bririvan.pcddd.databinding.ActivitySelfDynamicBinding;
import com.bririvan.pcddd.databinding.ActivitySelfInfoBinding;
import com.bririvan.pcddd.databinding.ActivitySetPaymentPasswordBinding;
import com.bririvan.pcddd.databinding.SettingsActivityBinding;
import com.bririvan.pcddd.databinding.ShakeBetActivityBinding;
import com.bririvan.pcddd.databinding.ShareActivityBinding;
import com.bririvan.pcddd.databinding.ShareRuleActivityBinding;
import com.bririvan.pcddd.databinding.TrendActivityBinding;
import com.bririvan.pcddd.databinding.VipShareActivityBinding;
import com.bririvan.pcddd.databinding.WalletActivityBinding;
import com.bririvan.pcddd.databinding.ActivityWeAliTransferBinding;
import com.bririvan.pcddd.databinding.ActivityWebDetialBinding;
import com.bririvan.pcddd.databinding.ActivityWithDrawBinding;
import com.bririvan.pcddd.databinding.ActivityWithdrawRecordBinding;
import com.bririvan.pcddd.databinding.BottomGameInfoBinding;
import com.bririvan.pcddd.databinding.DialogBetListBinding;
import com.bririvan.pcddd.databinding.DialogFlowBinding;
import com.bririvan.pcddd.databinding.DialogGiftBinding;
import com.bririvan.pcddd.databinding.GiftHintDialogBinding;
import com.bririvan.pcddd.databinding.GuideServiceDialogBinding;
import com.bririvan.pcddd.databinding.GuideSimpleGameDialogBinding;
import com.bririvan.pcddd.databinding.GuideVehicleBetDialogBinding;
import com.bririvan.pcddd.databinding.GuideVehicleGameDialogBinding;
import com.bririvan.pcddd.databinding.DialogHintBinding;
import com.bririvan.pcddd.databinding.DialogInputBinding;
import com.bririvan.pcddd.databinding.DialogNoTalkingBinding;
import com.bririvan.pcddd.databinding.DialogNoticeBinding;
import com.bririvan.pcddd.databinding.DialogProgressBinding;
import com.bririvan.pcddd.databinding.SaveQrcodeDialogBinding;
import com.bririvan.pcddd.databinding.WaringDialogBinding;
import com.bririvan.pcddd.databinding.WheelViewDialogBinding;
import com.bririvan.pcddd.databinding.DirectAccountFragmentBinding;
import com.bririvan.pcddd.databinding.FragmentDynamicBinding;
import com.bririvan.pcddd.databinding.FragmentHomeBinding;
import com.bririvan.pcddd.databinding.MyselfFragmentBinding;
import com.bririvan.pcddd.databinding.RechargeFragmentBinding;
import com.bririvan.pcddd.databinding.ShareLinkFragmentBinding;
import com.bririvan.pcddd.databinding.FragmentTrend28Binding;
import com.bririvan.pcddd.databinding.FragmentTrendSscBinding;
import com.bririvan.pcddd.databinding.FragmentTrendSsc2Binding;
import com.bririvan.pcddd.databinding.FragmentTrendVehicleBinding;
import com.bririvan.pcddd.databinding.IncludeAboutItemBinding;
import com.bririvan.pcddd.databinding.IncludeBackWaterLevelBinding;
import com.bririvan.pcddd.databinding.ChatHeadBinding;
import com.bririvan.pcddd.databinding.ChatNameBinding;
import com.bririvan.pcddd.databinding.ChatTimeBinding;
import com.bririvan.pcddd.databinding.GameRecordFilterBinding;
import com.bririvan.pcddd.databinding.HomeGameBinding;
import com.bririvan.pcddd.databinding.QueryListTitleBinding;
import com.bririvan.pcddd.databinding.SelfInfoItemBinding;
import com.bririvan.pcddd.databinding.SelfItemBinding;
import com.bririvan.pcddd.databinding.SelfTopBinding;
import com.bririvan.pcddd.databinding.SettingsItemBinding;
import com.bririvan.pcddd.databinding.TableViewItemBinding;
import com.bririvan.pcddd.databinding.TransferTypeFilterBinding;
import com.bririvan.pcddd.databinding.TrendSsc2Binding;
import com.bririvan.pcddd.databinding.WalletItemBinding;
import com.bririvan.pcddd.databinding.AccountRecordItemBinding;
import com.bririvan.pcddd.databinding.BackWaterItemBinding;
import com.bririvan.pcddd.databinding.ItemBackWaterRuleBinding;
import com.bririvan.pcddd.databinding.ItemBackwaterLevelBinding;
import com.bririvan.pcddd.databinding.ItemBankListBinding;
import com.bririvan.pcddd.databinding.ItemBankListWealiBinding;
import com.bririvan.pcddd.databinding.ItemBetGoodsBinding;
import com.bririvan.pcddd.databinding.ItemBetListBinding;
import com.bririvan.pcddd.databinding.ItemChatBetInfoBinding;
import com.bririvan.pcddd.databinding.ItemChatMultipleBetOtherBinding;
import com.bririvan.pcddd.databinding.ItemChatMultipleBetSelfBinding;
import com.bririvan.pcddd.databinding.ItemChatOtherTextBinding;
import com.bririvan.pcddd.databinding.ChatSelfTextBinding;
import com.bririvan.pcddd.databinding.ChatSimpleBetOtherBinding;
import com.bririvan.pcddd.databinding.ChatSimpleBetSelfBinding;
import com.bririvan.pcddd.databinding.ChatSscBetOtherBinding;
import com.bririvan.pcddd.databinding.ItemChatSscBetSelfBinding;
import com.bririvan.pcddd.databinding.SystemChatItemBinding;
import com.bririvan.pcddd.databinding.WelcomeChatItemBinding;
import com.bririvan.pcddd.databinding.DynamicItemBinding;
import com.bririvan.pcddd.databinding.EmojiItemBinding;
import com.bririvan.pcddd.databinding.GameHouseItemBinding;
import com.bririvan.pcddd.databinding.GameLevelItemBinding;
import com.bririvan.pcddd.databinding.GameRecordDetailItemBinding;
import com.bririvan.pcddd.databinding.GameRecordJdsscItemBinding;
import com.bririvan.pcddd.databinding.GameRecordSimpleBinding;
import com.bririvan.pcddd.databinding.GameRecordVehicleBinding;
import com.bririvan.pcddd.databinding.IssueHistoryBinding;
import com.bririvan.pcddd.databinding.ItemLuckydrawRecordBinding;
import com.bririvan.pcddd.databinding.ItemMemberInfoBinding;
import com.bririvan.pcddd.databinding.ItemMemberProfitBinding;
import com.bririvan.pcddd.databinding.ItemMenuBinding;
import com.bririvan.pcddd.databinding.ItemMonthBinding;
import com.bririvan.pcddd.databinding.ItemMultipleBetChampionBinding;
import com.bririvan.pcddd.databinding.ItemMultipleBetNumberBinding;
import com.bririvan.pcddd.databinding.ItemMultipleBetOddsinfoBinding;
import com.bririvan.pcddd.databinding.ItemMultipleBetOrderBinding;
import com.bririvan.pcddd.databinding.ItemMultipleBetPageBinding;
import com.bririvan.pcddd.databinding.MultipleBetSectionBinding;
import com.bririvan.pcddd.databinding.MultipleBetSelectBinding;
import com.bririvan.pcddd.databinding.MultipleBetSimpleBinding;
import com.bririvan.pcddd.databinding.MultipleBetTitleBinding;
import com.bririvan.pcddd.databinding.MultipleTitleBinding;
import com.bririvan.pcddd.databinding.ItemNumBinding;
import com.bririvan.pcddd.databinding.ItemPayTypeBinding;
import com.bririvan.pcddd.databinding.ItemProfitRecordBinding;
import com.bririvan.pcddd.databinding.ItemRechargeBinding;
import com.bririvan.pcddd.databinding.ItemRechargeRecordBinding;
import com.bririvan.pcddd.databinding.ItemRecordBinding;
import com.bririvan.pcddd.databinding.ItemRemoveGagBinding;
import com.bririvan.pcddd.databinding.ItemShakeBetPageBinding;
import com.bririvan.pcddd.databinding.ItemShakeTitleBinding;
import com.bririvan.pcddd.databinding.ItemShakeTopBinding;
import com.bririvan.pcddd.databinding.ItemShakeTypeBinding;
import com.bririvan.pcddd.databinding.ItemShareRuleBinding;
import com.bririvan.pcddd.databinding.SimpleBetItemBinding;
import com.bririvan.pcddd.databinding.SimpleBetPageBinding;
import com.bririvan.pcddd.databinding.SimpleColorBetItemBinding;
import com.bririvan.pcddd.databinding.TransferOtherRecordBinding;
import com.bririvan.pcddd.databinding.TransferRecordBinding;
import com.bririvan.pcddd.databinding.Trend28Binding;
import com.bririvan.pcddd.databinding.TrendSscBinding;
import com.bririvan.pcddd.databinding.TrendSscIssueBinding;
import com.bririvan.pcddd.databinding.TrendVehicleItemBinding;
import com.bririvan.pcddd.databinding.WithdrawRecordItemBinding;
import com.bririvan.pcddd.databinding.PopGameRecordTimeBinding;
import com.bririvan.pcddd.databinding.PopGameRecordTypeBinding;
import com.bririvan.pcddd.databinding.PopHistoryBinding;
import com.bririvan.pcddd.databinding.PopMenuBinding;
import com.bririvan.pcddd.databinding.PopMonthBinding;
import com.bririvan.pcddd.databinding.PopMultipleBetBinding;
import com.bririvan.pcddd.databinding.PopShakeBetBinding;
import com.bririvan.pcddd.databinding.PopSimpleBetBinding;
import com.bririvan.pcddd.databinding.PopTransferAccountsTypeBinding;
import com.bririvan.pcddd.databinding.PopYearBinding;
import com.bririvan.pcddd.databinding.PullableRecyclerViewBinding;
import com.bririvan.pcddd.databinding.TopViewFlybrowBinding;
import com.bririvan.pcddd.databinding.TopViewSimpleBinding;
import com.bririvan.pcddd.databinding.WidgetBannerViewBinding;
import com.bririvan.pcddd.databinding.WidgetChatControlViewBinding;
import com.bririvan.pcddd.databinding.WidgetChatFaceViewBinding;
import com.bririvan.pcddd.databinding.WidgetMainTableViewBinding;
import com.bririvan.pcddd.databinding.WidgetQrcodeBinding;
import com.bririvan.pcddd.databinding.QueryRecyclerViewBinding;
import com.bririvan.pcddd.databinding.ShareRuleBinding;
import com.bririvan.pcddd.databinding.TopNavigationBarBinding;

/** Maps a layout id to the binding generated for that layout. */
class DataBinderMapper {
    /**
     * Blank final, so Java requires exactly one assignment before class initialization ends. The
     * static block below makes that assignment; removing it, or adding a second one, is a compile
     * error.
     */
    final static int TARGET_MIN_SDK;

    static {
        // Runs once, when the class is first initialized. Because the value is set here and not in
        // the declaration, the field is not a compile-time constant, so other classes that read it
        // load 15 at run time instead of copying it into their own code.
        TARGET_MIN_SDK = 15;
    }

    /**
     * Instances hold no fields, so every instance behaves the same. Every lookup works from static
     * R.layout constants and the static bind methods of the generated classes.
     */
    public DataBinderMapper() {}

    /** Binds the given root view for the layout id; null for a layout without a binding. */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each case label must be a compile-time int constant, which is why R.layout fields can
        // appear here. Java also rejects two labels with the same value, so every listed layout id
        // maps to exactly one binding class. The ids are matched whole, never by prefix, and the
        // order of the cases has no effect on the result. Adding a layout takes both a case here
        // and an import of its binding class, because those classes live in another package.
        switch (layoutId) {
            // Screen layouts. Each branch passes the same view and component straight to the
            // generated bind method and returns its result unchanged, so anything thrown comes
            // from that method and not from this switch. Class names do not always follow layout
            // names: activity_about binds through AboutBinding, not ActivityAboutBinding, so the
            // binding for a layout has to be read from this table rather than derived from its
            // name.
            case R.layout.activity_about:
                return AboutBinding.bind(view, component);
            case R.layout.activity_account_list:
                return AccountListActivityBinding.bind(view, component);
            case R.layout.activity_account_record:
                return ActivityAccountRecordBinding.bind(view, component);
            case R.layout.activity_back_water_filter:
                return ActivityBackWaterFilterBinding.bind(view, component);
            case R.layout.activity_back_water_rule:
                return ActivityBackWaterRuleBinding.bind(view, component);
            case R.layout.activity_bank_transfer:
                return ActivityBankTransferBinding.bind(view, component);
            // Two neighbouring layouts use opposite naming. activity_bankcard maps to
            // BankcardActivityBinding, with Activity last, while activity_bankcard_bind just below
            // maps to ActivityBankcardBindBinding.
            case R.layout.activity_bankcard:
                return BankcardActivityBinding.bind(view, component);
            case R.layout.activity_bankcard_bind:
                return ActivityBankcardBindBinding.bind(view, component);
            // activity_base_game also puts Activity last, as BaseGameActivityBinding, while its
            // neighbours activity_bind_account and activity_change_password keep it first.
            case R.layout.activity_base_game:
                return BaseGameActivityBinding.bind(view, component);
            case R.layout.activity_bind_account:
                return ActivityBindAccountBinding.bind(view, component);
            // activity_change_password and activity_change_payment_password are separate ids with
            // separate bindings. Because the switch matches whole ids, one cannot stand in for the
            // other. activity_set_payment_password further down is a third, separate layout.
            case R.layout.activity_change_password:
                return ActivityChangePasswordBinding.bind(view, component);
            case R.layout.activity_change_payment_password:
                return ActivityChangePaymentPasswordBinding.bind(view, component);
            case R.layout.activity_change_user_info:
                return ActivityChangeUserInfoBinding.bind(view, component);
            case R.layout.activity_custom_service:
                return ActivityCustomServiceBinding.bind(view, component);
            case R.layout.activity_dynamic:
                return ActivityDynamicBinding.bind(view, component);
            case R.layout.activity_find_password:
                return ActivityFindPasswordBinding.bind(view, component);
            case R.layout.activity_game_house:
                return ActivityGameHouseBinding.bind(view, component);
            case R.layout.activity_game_level:
                return ActivityGameLevelBinding.bind(view, component);
            case R.layout.activity_game_record:
                return ActivityGameRecordBinding.bind(view, component);
            case R.layout.activity_game_record_detail:
                return ActivityGameRecordDetailBinding.bind(view, component);
            case R.layout.activity_game_record_filter:
                return ActivityGameRecordFilterBinding.bind(view, component);
            case R.layout.activity_gift_details:
                return ActivityGiftDetailsBinding.bind(view, component);
            // Several screen layouts from here on map to classes ending in ActivityBinding.
            // activity_login maps to LoginActivityBinding and activity_looktransfer_record maps to
            // LookTransferRecordActivityBinding, so a search for ActivityLoginBinding finds
            // nothing.
            case R.layout.activity_login:
                return LoginActivityBinding.bind(view, component);
            case R.layout.activity_looktransfer_record:
                return LookTransferRecordActivityBinding.bind(view, component);
            // activity_lucky_draw binds through LuckyDrawActivityBinding and
            // activity_luckydraw_record binds through LuckydrawRecordActivityBinding, with
            // different capitalization of the shared word. The list item item_luckydraw_record
            // uses a third class, ItemLuckydrawRecordBinding.
            case R.layout.activity_lucky_draw:
                return LuckyDrawActivityBinding.bind(view, component);
            case R.layout.activity_luckydraw_record:
                return LuckydrawRecordActivityBinding.bind(view, component);
            // Worked example: given R.layout.activity_main and the root view inflated from it, the
            // switch jumps straight to this case and returns what ActivityMainBinding.bind builds.
            // No other case is tried.
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, component);
            case R.layout.activity_member_info:
                return ActivityMemberInfoBinding.bind(view, component);
            case R.layout.activity_member_profit:
                return ActivityMemberProfitBinding.bind(view, component);
            case R.layout.activity_multiplying_detail:
                return ActivityMultiplyingDetailBinding.bind(view, component);
            case R.layout.activity_my_backwater:
                return ActivityMyBackwaterBinding.bind(view, component);
            case R.layout.activity_my_profit:
                return ActivityMyProfitBinding.bind(view, component);
            // Some bindings drop the Activity word entirely. activity_newuser_registe binds
            // through NewUserRegisteBinding, and activity_online_pay and activity_online_paycode
            // bind through OnlinePayBinding and OnlinePayCodeBinding.
            case R.layout.activity_newuser_registe:
                return NewUserRegisteBinding.bind(view, component);
            case R.layout.activity_online_pay:
                return OnlinePayBinding.bind(view, component);
            case R.layout.activity_online_paycode:
                return OnlinePayCodeBinding.bind(view, component);
            case R.layout.activity_phone_bind:
                return PhoneBindBinding.bind(view, component);
            // activity_phone_bind and activity_phone_binded are distinct layouts, bound by
            // PhoneBindBinding and PhoneBindedBinding respectively.
            case R.layout.activity_phone_binded:
                return PhoneBindedBinding.bind(view, component);
            // The proxy and recharge screens below also drop Activity from their class names, for
            // example ProxyBackstageBinding and RechargeSuccessBinding.
            case R.layout.activity_proxy_backstage:
                return ProxyBackstageBinding.bind(view, component);
            case R.layout.activity_proxy_share:
                return ProxyShareBinding.bind(view, component);
            case R.layout.activity_recharge_failure:
                return RechargeFailureBinding.bind(view, component);
            case R.layout.activity_recharge_record:
                return RechargeRecordBinding.bind(view, component);
            case R.layout.activity_recharge_success:
                return RechargeSuccessBinding.bind(view, component);
            // activity_registe and activity_newuser_registe are separate layouts with separate
            // bindings, RegisteBinding and NewUserRegisteBinding. Passing one layout's view with
            // the other's id would give bind a view tree it was not generated for.
            case R.layout.activity_registe:
                return RegisteBinding.bind(view, component);
            case R.layout.activity_remove_gag:
                return RemoveGagBinding.bind(view, component);
            // The select-account and self screens keep the Activity prefix, for example
            // ActivitySelectAccountBinding and ActivitySelfInfoBinding.
            case R.layout.activity_select_account:
                return ActivitySelectAccountBinding.bind(view, component);
            case R.layout.activity_self_dynamic:
                return ActivitySelfDynamicBinding.bind(view, component);
            case R.layout.activity_self_info:
                return ActivitySelfInfoBinding.bind(view, component);
            case R.layout.activity_set_payment_password:
                return ActivitySetPaymentPasswordBinding.bind(view, component);
            // From activity_settings through activity_wallet, every binding ends in
            // ActivityBinding: SettingsActivityBinding, ShakeBetActivityBinding,
            // ShareActivityBinding, ShareRuleActivityBinding, TrendActivityBinding,
            // VipShareActivityBinding and WalletActivityBinding.
            case R.layout.activity_settings:
                return SettingsActivityBinding.bind(view, component);
            case R.layout.activity_shake_bet:
                return ShakeBetActivityBinding.bind(view, component);
            case R.layout.activity_share:
                return ShareActivityBinding.bind(view, component);
            // Three different layouts share the share-rule words. activity_share_rule maps to
            // ShareRuleActivityBinding, item_share_rule maps to ItemShareRuleBinding and
            // widget_share_rule maps to ShareRuleBinding, so the plain-looking ShareRuleBinding
            // belongs to the widget, not to this screen.
            case R.layout.activity_share_rule:
                return ShareRuleActivityBinding.bind(view, component);
            case R.layout.activity_trend:
                return TrendActivityBinding.bind(view, component);
            case R.layout.activity_vip_share:
                return VipShareActivityBinding.bind(view, component);
            case R.layout.activity_wallet:
                return WalletActivityBinding.bind(view, component);
            // activity_weali_transfer binds through ActivityWeAliTransferBinding, with a capital
            // A. The list item item_bank_list_weali instead binds through
            // ItemBankListWealiBinding, with a lower-case a.
            case R.layout.activity_weali_transfer:
                return ActivityWeAliTransferBinding.bind(view, component);
            // The class name keeps the layout's own spelling, detial, so it has to be searched
            // under that exact spelling.
            case R.layout.activity_web_detial:
                return ActivityWebDetialBinding.bind(view, component);
            // activity_with_draw splits the word and binds through ActivityWithDrawBinding.
            // activity_withdraw_record, activity_withdraw_record's item item_withdraw_record, and
            // their classes ActivityWithdrawRecordBinding and WithdrawRecordItemBinding keep it as
            // one word.
            case R.layout.activity_with_draw:
                return ActivityWithDrawBinding.bind(view, component);
            case R.layout.activity_withdraw_record:
                return ActivityWithdrawRecordBinding.bind(view, component);
            // Bottom-panel and dialog layouts. dialog_gift maps to DialogGiftBinding but
            // dialog_gift_hint maps to GiftHintDialogBinding. The guide dialogs,
            // dialog_save_qrcode, dialog_waring and dialog_wheel_view likewise put Dialog at the
            // end of the class name, while dialog_hint, dialog_input, dialog_no_talking,
            // dialog_notice and dialog_progress put it first.
            case R.layout.bottom_game_info:
                return BottomGameInfoBinding.bind(view, component);
            case R.layout.dialog_bet_list:
                return DialogBetListBinding.bind(view, component);
            case R.layout.dialog_flow:
                return DialogFlowBinding.bind(view, component);
            case R.layout.dialog_gift:
                return DialogGiftBinding.bind(view, component);
            case R.layout.dialog_gift_hint:
                return GiftHintDialogBinding.bind(view, component);
            case R.layout.dialog_guide_service:
                return GuideServiceDialogBinding.bind(view, component);
            case R.layout.dialog_guide_simple_game:
                return GuideSimpleGameDialogBinding.bind(view, component);
            case R.layout.dialog_guide_vehicle_bet:
                return GuideVehicleBetDialogBinding.bind(view, component);
            case R.layout.dialog_guide_vehicle_game:
                return GuideVehicleGameDialogBinding.bind(view, component);
            case R.layout.dialog_hint:
                return DialogHintBinding.bind(view, component);
            case R.layout.dialog_input:
                return DialogInputBinding.bind(view, component);
            case R.layout.dialog_no_talking:
                return DialogNoTalkingBinding.bind(view, component);
            case R.layout.dialog_notice:
                return DialogNoticeBinding.bind(view, component);
            case R.layout.dialog_progress:
                return DialogProgressBinding.bind(view, component);
            case R.layout.dialog_save_qrcode:
                return SaveQrcodeDialogBinding.bind(view, component);
            case R.layout.dialog_waring:
                return WaringDialogBinding.bind(view, component);
            case R.layout.dialog_wheel_view:
                return WheelViewDialogBinding.bind(view, component);
            // Fragment layouts. fragment_direct_account, fragment_myself, fragment_recharge and
            // fragment_share_link map to classes ending in FragmentBinding; the rest map to
            // classes starting with Fragment.
            case R.layout.fragment_direct_account:
                return DirectAccountFragmentBinding.bind(view, component);
            case R.layout.fragment_dynamic:
                return FragmentDynamicBinding.bind(view, component);
            case R.layout.fragment_home:
                return FragmentHomeBinding.bind(view, component);
            case R.layout.fragment_myself:
                return MyselfFragmentBinding.bind(view, component);
            case R.layout.fragment_recharge:
                return RechargeFragmentBinding.bind(view, component);
            case R.layout.fragment_share_link:
                return ShareLinkFragmentBinding.bind(view, component);
            case R.layout.fragment_trend28:
                return FragmentTrend28Binding.bind(view, component);
            case R.layout.fragment_trend_ssc:
                return FragmentTrendSscBinding.bind(view, component);
            case R.layout.fragment_trend_ssc2:
                return FragmentTrendSsc2Binding.bind(view, component);
            case R.layout.fragment_trend_vehicle:
                return FragmentTrendVehicleBinding.bind(view, component);
            // Included sub-layouts. Only include_about_item and include_back_water_level keep the
            // Include prefix in their class names; the rest drop it, so include_chat_head binds
            // through ChatHeadBinding and include_game_record_filter through
            // GameRecordFilterBinding.
            case R.layout.include_about_item:
                return IncludeAboutItemBinding.bind(view, component);
            case R.layout.include_back_water_level:
                return IncludeBackWaterLevelBinding.bind(view, component);
            case R.layout.include_chat_head:
                return ChatHeadBinding.bind(view, component);
            case R.layout.include_chat_name:
                return ChatNameBinding.bind(view, component);
            case R.layout.include_chat_time:
                return ChatTimeBinding.bind(view, component);
            case R.layout.include_game_record_filter:
                return GameRecordFilterBinding.bind(view, component);
            case R.layout.include_home_game:
                return HomeGameBinding.bind(view, component);
            case R.layout.include_query_list_title:
                return QueryListTitleBinding.bind(view, component);
            case R.layout.include_self_info_item:
                return SelfInfoItemBinding.bind(view, component);
            case R.layout.include_self_item:
                return SelfItemBinding.bind(view, component);
            case R.layout.include_self_top:
                return SelfTopBinding.bind(view, component);
            case R.layout.include_settings_item:
                return SettingsItemBinding.bind(view, component);
            case R.layout.include_table_view_item:
                return TableViewItemBinding.bind(view, component);
            case R.layout.include_transfer_type_filter:
                return TransferTypeFilterBinding.bind(view, component);
            // include_trend_ssc2 binds through TrendSsc2Binding, while item_trend_ssc2 further
            // down binds through TrendSscIssueBinding and fragment_trend_ssc2 through
            // FragmentTrendSsc2Binding. The class with the layout-like name belongs to the
            // include, not to the item.
            case R.layout.include_trend_ssc2:
                return TrendSsc2Binding.bind(view, component);
            case R.layout.include_wallet_item:
                return WalletItemBinding.bind(view, component);
            // List item layouts, with mixed naming. item_account_record maps to
            // AccountRecordItemBinding and item_back_water maps to BackWaterItemBinding, while
            // item_back_water_rule keeps the prefix as ItemBackWaterRuleBinding.
            case R.layout.item_account_record:
                return AccountRecordItemBinding.bind(view, component);
            case R.layout.item_back_water:
                return BackWaterItemBinding.bind(view, component);
            case R.layout.item_back_water_rule:
                return ItemBackWaterRuleBinding.bind(view, component);
            case R.layout.item_backwater_level:
                return ItemBackwaterLevelBinding.bind(view, component);
            case R.layout.item_bank_list:
                return ItemBankListBinding.bind(view, component);
            case R.layout.item_bank_list_weali:
                return ItemBankListWealiBinding.bind(view, component);
            case R.layout.item_bet_goods:
                return ItemBetGoodsBinding.bind(view, component);
            case R.layout.item_bet_list:
                return ItemBetListBinding.bind(view, component);
            case R.layout.item_chat_bet_info:
                return ItemChatBetInfoBinding.bind(view, component);
            case R.layout.item_chat_multiple_bet_other:
                return ItemChatMultipleBetOtherBinding.bind(view, component);
            case R.layout.item_chat_multiple_bet_self:
                return ItemChatMultipleBetSelfBinding.bind(view, component);
            // Chat item pairs split their naming differently. item_chat_other_text binds through
            // ItemChatOtherTextBinding but item_chat_self_text through ChatSelfTextBinding. The
            // ssc-bet pair is split the other way round, with ChatSscBetOtherBinding and
            // ItemChatSscBetSelfBinding. Both simple-bet bindings drop Item, and both multiple-bet
            // bindings above keep it.
            case R.layout.item_chat_other_text:
                return ItemChatOtherTextBinding.bind(view, component);
            case R.layout.item_chat_self_text:
                return ChatSelfTextBinding.bind(view, component);
            case R.layout.item_chat_simple_bet_other:
                return ChatSimpleBetOtherBinding.bind(view, component);
            case R.layout.item_chat_simple_bet_self:
                return ChatSimpleBetSelfBinding.bind(view, component);
            case R.layout.item_chat_ssc_bet_other:
                return ChatSscBetOtherBinding.bind(view, component);
            case R.layout.item_chat_ssc_bet_self:
                return ItemChatSscBetSelfBinding.bind(view, component);
            // The system and welcome chat items put Item last, as SystemChatItemBinding and
            // WelcomeChatItemBinding.
            case R.layout.item_chat_system:
                return SystemChatItemBinding.bind(view, component);
            case R.layout.item_chat_welcome:
                return WelcomeChatItemBinding.bind(view, component);
            case R.layout.item_dynamic:
                return DynamicItemBinding.bind(view, component);
            case R.layout.item_emoji:
                return EmojiItemBinding.bind(view, component);
            // item_game_house and item_game_level put Item last, as GameHouseItemBinding and
            // GameLevelItemBinding, distinct from the ActivityGameHouseBinding and
            // ActivityGameLevelBinding screens.
            case R.layout.item_game_house:
                return GameHouseItemBinding.bind(view, component);
            case R.layout.item_game_level:
                return GameLevelItemBinding.bind(view, component);
            // The game-record items are mixed. The detail and jdssc items end in ItemBinding, but
            // item_game_record_simple and item_game_record_vehicle bind through
            // GameRecordSimpleBinding and GameRecordVehicleBinding with no Item at all.
            case R.layout.item_game_record_detail:
                return GameRecordDetailItemBinding.bind(view, component);
            case R.layout.item_game_record_jdssc:
                return GameRecordJdsscItemBinding.bind(view, component);
            case R.layout.item_game_record_simple:
                return GameRecordSimpleBinding.bind(view, component);
            case R.layout.item_game_record_vehicle:
                return GameRecordVehicleBinding.bind(view, component);
            // item_history binds through IssueHistoryBinding, a name that cannot be derived from
            // the layout name. The popup pop_history uses PopHistoryBinding.
            case R.layout.item_history:
                return IssueHistoryBinding.bind(view, component);
            case R.layout.item_luckydraw_record:
                return ItemLuckydrawRecordBinding.bind(view, component);
            case R.layout.item_member_info:
                return ItemMemberInfoBinding.bind(view, component);
            case R.layout.item_member_profit:
                return ItemMemberProfitBinding.bind(view, component);
            case R.layout.item_menu:
                return ItemMenuBinding.bind(view, component);
            case R.layout.item_month:
                return ItemMonthBinding.bind(view, component);
            case R.layout.item_multiple_bet_champion:
                return ItemMultipleBetChampionBinding.bind(view, component);
            case R.layout.item_multiple_bet_number:
                return ItemMultipleBetNumberBinding.bind(view, component);
            case R.layout.item_multiple_bet_oddsinfo:
                return ItemMultipleBetOddsinfoBinding.bind(view, component);
            case R.layout.item_multiple_bet_order:
                return ItemMultipleBetOrderBinding.bind(view, component);
            case R.layout.item_multiple_bet_page:
                return ItemMultipleBetPageBinding.bind(view, component);
            // In the multiple-bet group, the champion, number, oddsinfo, order and page items keep
            // the Item prefix. section, select, simple, title and item_multiple_title drop it, for
            // example MultipleBetSectionBinding.
            case R.layout.item_multiple_bet_section:
                return MultipleBetSectionBinding.bind(view, component);
            case R.layout.item_multiple_bet_select:
                return MultipleBetSelectBinding.bind(view, component);
            case R.layout.item_multiple_bet_simple:
                return MultipleBetSimpleBinding.bind(view, component);
            case R.layout.item_multiple_bet_title:
                return MultipleBetTitleBinding.bind(view, component);
            case R.layout.item_multiple_title:
                return MultipleTitleBinding.bind(view, component);
            case R.layout.item_num:
                return ItemNumBinding.bind(view, component);
            // The generated class splits paytype into PayType, so a search for ItemPaytypeBinding
            // misses it.
            case R.layout.item_paytype:
                return ItemPayTypeBinding.bind(view, component);
            case R.layout.item_profit_record:
                return ItemProfitRecordBinding.bind(view, component);
            case R.layout.item_recharge:
                return ItemRechargeBinding.bind(view, component);
            case R.layout.item_recharge_record:
                return ItemRechargeRecordBinding.bind(view, component);
            case R.layout.item_record:
                return ItemRecordBinding.bind(view, component);
            case R.layout.item_remove_gag:
                return ItemRemoveGagBinding.bind(view, component);
            case R.layout.item_shake_bet_page:
                return ItemShakeBetPageBinding.bind(view, component);
            case R.layout.item_shake_title:
                return ItemShakeTitleBinding.bind(view, component);
            case R.layout.item_shake_top:
                return ItemShakeTopBinding.bind(view, component);
            case R.layout.item_shake_type:
                return ItemShakeTypeBinding.bind(view, component);
            case R.layout.item_share_rule:
                return ItemShareRuleBinding.bind(view, component);
            // item_simple_bet and item_simple_color_bet put Item last, as SimpleBetItemBinding and
            // SimpleColorBetItemBinding, while item_simple_bet_page binds through
            // SimpleBetPageBinding with no Item.
            case R.layout.item_simple_bet:
                return SimpleBetItemBinding.bind(view, component);
            case R.layout.item_simple_bet_page:
                return SimpleBetPageBinding.bind(view, component);
            case R.layout.item_simple_color_bet:
                return SimpleColorBetItemBinding.bind(view, component);
            // Both transfer record items drop the Item prefix: item_transfer_other_record maps to
            // TransferOtherRecordBinding and item_transfer_record maps to TransferRecordBinding.
            case R.layout.item_transfer_other_record:
                return TransferOtherRecordBinding.bind(view, component);
            case R.layout.item_transfer_record:
                return TransferRecordBinding.bind(view, component);
            // Trend items mostly drop the prefix: item_trend28 maps to Trend28Binding and
            // item_trend_ssc maps to TrendSscBinding. item_trend_vehicle instead ends in
            // ItemBinding.
            case R.layout.item_trend28:
                return Trend28Binding.bind(view, component);
            case R.layout.item_trend_ssc:
                return TrendSscBinding.bind(view, component);
            // This is the case where the item layout item_trend_ssc2 maps to TrendSscIssueBinding,
            // not TrendSsc2Binding. The latter is taken by include_trend_ssc2 above.
            case R.layout.item_trend_ssc2:
                return TrendSscIssueBinding.bind(view, component);
            case R.layout.item_trend_vehicle:
                return TrendVehicleItemBinding.bind(view, component);
            case R.layout.item_withdraw_record:
                return WithdrawRecordItemBinding.bind(view, component);
            // Popup layouts. Each of the ten keeps a Pop prefix that follows the layout name, so
            // these are the one group where the class can be predicted from the id.
            case R.layout.pop_game_record_time:
                return PopGameRecordTimeBinding.bind(view, component);
            case R.layout.pop_game_record_type:
                return PopGameRecordTypeBinding.bind(view, component);
            case R.layout.pop_history:
                return PopHistoryBinding.bind(view, component);
            case R.layout.pop_menu:
                return PopMenuBinding.bind(view, component);
            case R.layout.pop_month:
                return PopMonthBinding.bind(view, component);
            case R.layout.pop_multiple_bet:
                return PopMultipleBetBinding.bind(view, component);
            case R.layout.pop_shake_bet:
                return PopShakeBetBinding.bind(view, component);
            case R.layout.pop_simple_bet:
                return PopSimpleBetBinding.bind(view, component);
            case R.layout.pop_transfer_accounts_type:
                return PopTransferAccountsTypeBinding.bind(view, component);
            case R.layout.pop_year:
                return PopYearBinding.bind(view, component);
            // Shared widget layouts. widget_query_recycler_view, widget_share_rule and
            // widget_top_navigation_bar drop the Widget prefix, binding through
            // QueryRecyclerViewBinding, ShareRuleBinding and TopNavigationBarBinding. The other
            // widget_ layouts keep it.
            case R.layout.pullable_recycler_view:
                return PullableRecyclerViewBinding.bind(view, component);
            case R.layout.top_view_flybrow:
                return TopViewFlybrowBinding.bind(view, component);
            case R.layout.top_view_simple:
                return TopViewSimpleBinding.bind(view, component);
            case R.layout.widget_banner_view:
                return WidgetBannerViewBinding.bind(view, component);
            case R.layout.widget_chat_control_view:
                return WidgetChatControlViewBinding.bind(view, component);
            case R.layout.widget_chat_face_view:
                return WidgetChatFaceViewBinding.bind(view, component);
            case R.layout.widget_main_table_view:
                return WidgetMainTableViewBinding.bind(view, component);
            case R.layout.widget_qrcode:
                return WidgetQrcodeBinding.bind(view, component);
            case R.layout.widget_query_recycler_view:
                return QueryRecyclerViewBinding.bind(view, component);
            case R.layout.widget_share_rule:
                return ShareRuleBinding.bind(view, component);
            case R.layout.widget_top_navigation_bar:
                return TopNavigationBarBinding.bind(view, component);
            // Reached for any id not listed above. That includes 0, which getLayoutId returns for
            // a tag it cannot resolve and which no generated resource id uses, so a failed tag
            // lookup passed in here comes back as null rather than as an exception.
            default:
                return null;
        }
    }

    /** Layouts with several root views have no binding here; always null. */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Every argument is ignored. Even a listed id such as R.layout.activity_main yields null
        // when its views come as an array, so only the single-view overload above returns a
        // binding.
        return null;
    }

    /** The layout id of a root view's tag "layout/<name>_0"; 0 when no layout has that name. */
    int getLayoutId(String tag) {
        // Three guards each return 0 before any reflection: a null tag, a tag without the
        // "layout/" prefix, and a tag whose last underscore sits before index 7, either inside the
        // prefix or absent, when lastIndexOf gives -1. The last guard keeps substring(7, end) from
        // being called with end below 7, which would throw StringIndexOutOfBoundsException. For
        // "layout/main" there is no underscore, lastIndexOf gives -1, and the result is 0.
        if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
            // 0 doubles as the not-found value. getDataBinder has no case for it, so passing it on
            // gives null.
            return 0;
        }
        // The name is resolved at run time against R.layout rather than against a table, so any
        // layout field resolves, whether or not getDataBinder has a case for it.
        try {
            // For "layout/activity_main_0" the last underscore is at index 20, so substring(7, 20)
            // is "activity_main", and getField finds R.layout.activity_main. getInt(null) reads it
            // without an instance because the field is static. Only the last underscore is cut, so
            // underscores inside the name survive, and the text after it is never checked:
            // "layout/activity_main_9" gives the same id.
            return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException e) {
            // ReflectiveOperationException covers NoSuchFieldException, thrown when no public
            // R.layout field has that name, and IllegalAccessException. For "layout/_0" the guard
            // passes because the underscore is at index 7, the name is the empty string, no field
            // matches, and this branch returns 0.
            return 0;
        }
    }

    /** The code names its binding variables by number only, so no id has a name. */
    String convertBrIdToString(int id) {
        // Returns null for every id, 0 and negatives included, without any lookup, so a BR id
        // cannot be turned back into a name through this class.
        return null;
    }
}
