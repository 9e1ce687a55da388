package unnamed;

import java.util.Vector;

/** Hears the result of an action on a contact. */
interface ResultListener {
    void onResult(int channel, Contact target, String message, boolean success);

    boolean acceptsResult(int type, Vector args, String message, boolean success);
}
