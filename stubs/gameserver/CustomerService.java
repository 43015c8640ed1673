// Part of the stand-in for the game's server (not rebuilt): its side of the customer service. HuanXinRegister has it
// open the user's visitor account at the customer-service stand-in (stubs/helpdesk), named after the user, with the
// password both the app and the server derive from the name (the 11th to 16th hex digits of its MD5).
package gameserver;

import helpdesk.HelpDesk;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

class CustomerService {

    static void provision(State.Account a) throws Exception {
        String name = a.user.toLowerCase();
        byte[] md5 = MessageDigest.getInstance("MD5").digest(name.getBytes(StandardCharsets.UTF_8));
        HelpDesk.createAccount(name, String.format("%032x", new BigInteger(1, md5)).substring(10, 16));
        a.hx = 1;
    }
}
