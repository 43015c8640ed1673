/*
 * Maps the integer codes used in chat messages to enum constants, with UNKNOW as the fallback for
 * anything unmatched. Each _SELF constant's code is its base code plus 100.
 */
package com.bririvan.pcddd.bean.chat;

import com.bririvan.pcddd.util.StringUtils;

public enum MessageType {

    CHAT(1),
    BET(2),
    GIF(3),
    BET_REMIND(4),
    SYSTEM(5),
    SYSTEM_REMIND(6),
    SYSTEM_NOTICE(9),
    RESTRICT(10),
    WELCOME(11),
    CHAT_SELF(101),
    BET_SELF(102),
    GIF_SELF(103),
    UNKNOW(-1);


    private int type;

    private MessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Non-numeric text returns UNKNOW without parsing. "-1" also resolves to UNKNOW through the
     * scan, since that is UNKNOW's own code.
     */
    public static MessageType valueOfType(String type) {
        if (StringUtils.isNumeric(type)) {
            int typeInt = Integer.parseInt(type);
            for (MessageType t : MessageType.values()) {
                if (t.getType() == typeInt) {
                    return t;
                }
            }
        }

        return UNKNOW;

    }

    public static MessageType valueOfType(int type) {


        // Scans every constant in declaration order and returns the first with an equal code.
        for (MessageType t : MessageType.values()) {
            if (t.getType() == type) {
                return t;
            }
        }


        return UNKNOW;

    }


}
