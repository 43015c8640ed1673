package com.bririvan.pcddd.bean.recharge;

import com.bririvan.pcddd.bean.base.BaseJson;

import java.io.Serializable;
import java.util.List;

/**
 * Receiving accounts for a transfer; Data is Serializable so the chosen one can be passed to the
 * transfer screen.
 */
public class BankList extends BaseJson {
    private List<Data> result;

    public List<Data> getResult() {
        return result;
    }

    /**
     * Serializable so the chosen account can travel in an Intent; every field must stay
     * serializable.
     */
    public static class Data implements Serializable {
        /**
         * Sent back as bank_id with the transfer.
         */
        private int id;
        /**
         * 1 is a personal account, any other value a company account.
         */
        private int ctype;
        private String bankname;
        private String bankcardid;
        private String accountholder;
        private String bankaddress;

        public int getId() {
            return id;
        }

        /**
         * Any value but 1 counts as a company account, including a missing field read as 0.
         */
        public int getCtype() {
            return ctype;
        }

        public String getBankname() {
            return bankname;
        }

        public String getBankcardid() {
            return bankcardid;
        }

        public String getAccountholder() {
            return accountholder;
        }

        public String getBankaddress() {
            return bankaddress;
        }
    }
}
