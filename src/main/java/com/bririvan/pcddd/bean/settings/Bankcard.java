/*
 * Reads the user's bound withdrawal card from the key bankinfo rather than result; Gson fills the
 * nested Data, which stays null when that key is missing.
 */
package com.bririvan.pcddd.bean.settings;

import com.bririvan.pcddd.bean.base.BaseJson;

/**
 * The user's bound withdrawal card.
 */
public class Bankcard extends BaseJson {
    private Data bankinfo;

    public Data getBankinfo() {
        return bankinfo;
    }

    public static class Data {
        /**
         * 0 while no card is bound.
         */
        private int id;
        private String accountholder;
        private String bankname;
        private String bankcardid;
        private String bankaddress;

        /**
         * A missing id also parses as 0, so it reads the same as an unbound card.
         */
        public int getId() {
            return id;
        }

        public String getAccountholder() {
            return accountholder;
        }

        public String getBankname() {
            return bankname;
        }

        public String getBankcardid() {
            return bankcardid;
        }

        public String getBankaddress() {
            return bankaddress;
        }
    }
}
