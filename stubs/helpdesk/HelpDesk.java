// Stand-in for the customer-service (helpdesk) service behind the Hyphenate SDK (not rebuilt): a plain program kept
// in memory in this process. The SDK stand-in (stubs/com/hyphenate) signs visitors in against its accounts and hands
// it what they send; the game's server (stubs/gameserver) provisions the accounts of its users here, as the real
// server does over the service's own interface (the app never reaches it but through the SDK). Tests play the
// agent: askRating(...) reaches the signed-in visitor, inbox() holds what visitors sent; while the service is not
// reachable (setReachable(false)) the SDK's requests get no answer.
package helpdesk;

import com.hyphenate.helpdesk.model.EvaluationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class HelpDesk {

    /** The signed-in visitor's line, held by the SDK stand-in. */
    public interface Line {
        /** The agent asks the visitor, from the service account `from`, to rate the service. */
        void onRatingRequest(String from, EvaluationInfo info);
    }

    private static final Map<String, String> accounts = new ConcurrentHashMap<>();
    private static final List<String> inbox = new CopyOnWriteArrayList<>();
    private static volatile Line line;
    private static volatile boolean reachable = true;

    /** Back to no accounts, no messages, reachable. */
    public static void reset() {
        accounts.clear();
        inbox.clear();
        line = null;
        reachable = true;
    }

    public static boolean isReachable() {
        return reachable;
    }

    public static void setReachable(boolean reachable) {
        HelpDesk.reachable = reachable;
    }

    /** Adds a visitor account; false when the name is taken. */
    public static boolean createAccount(String user, String password) {
        return accounts.putIfAbsent(user, password) == null;
    }

    /** The password of a visitor account, null when there is none. */
    public static String password(String user) {
        return accounts.get(user);
    }

    /** The visitor signed in on this line. */
    public static void connect(Line visitor) {
        line = visitor;
    }

    /** A visitor's message: its text, or the file of its picture. */
    public static void receive(String content) {
        inbox.add(content);
    }

    /** What visitors sent, oldest first. */
    public static List<String> inbox() {
        return new ArrayList<>(inbox);
    }

    /** The agent asks the signed-in visitor to rate the service. */
    public static void askRating(String from, EvaluationInfo info) {
        line.onRatingRequest(from, info);
    }
}
