/*
 * Reads one page of transfer records; each Data keeps the amount and time as server text, and the
 * payment and review codes as ints that the screen maps to labels.
 */
package com.bririvan.pcddd.bean.recharge;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

/**
 * 转账记录, one page.
 */
public class TransRecordList extends BaseJson {
    /**
     * This stays null when the answer has no result key.
     */
    private List<Data> result;

    public List<Data> getResult() {
        return result;
    }

    public static class Data {
        /**
         * 1 bank transfer, 2 Alipay, other values WeChat.
         */
        private int payment_id;
        /**
         * 0 verifying, 1 passed, other values refused.
         */
        private int status;
        private String amount;
        private String add_time;
        private String real_name;
        private String bank_card;
        private String address;
        /**
         * The receiving account.
         */
        private String sy_real_name;
        /**
         * sy_real_name and these two sys_ fields describe the receiving account; Gson matches the
         * field names to the JSON keys, so a rename must keep each key exactly as it is.
         */
        private String sys_bank_card;
        private String sys_bank_name;

        /**
         * Any value but 1 or 2 reads as WeChat, including the 0 that a missing key parses to.
         */
        public int getPayment_id() {
            return payment_id;
        }

        /**
         * A missing status parses as 0, so the record reads as still verifying.
         */
        public int getStatus() {
            return status;
        }

        public String getAmount() {
            return amount;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getBank_card() {
            return bank_card;
        }

        public String getAddress() {
            return address;
        }

        public String getSy_real_name() {
            return sy_real_name;
        }

        public String getSys_bank_card() {
            return sys_bank_card;
        }

        public String getSys_bank_name() {
            return sys_bank_name;
        }
    }
}
