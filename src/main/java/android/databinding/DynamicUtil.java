package android.databinding;

/** Written by the data-binding compiler in a normal build: null-safe unboxing for the bindings. */
public class DynamicUtil {
    /**
     * A null Integer reads as 0 and a null Boolean as false, so a binding expression never unboxes
     * null.
     */
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }
}
