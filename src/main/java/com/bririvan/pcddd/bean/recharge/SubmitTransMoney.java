package com.bririvan.pcddd.bean.recharge;

import com.bririvan.pcddd.bean.base.BaseJson;

/**
 * Answer to a transfer submission: only the envelope, flag 1 with msg to show on success.
 */
public class SubmitTransMoney extends BaseJson {
}
