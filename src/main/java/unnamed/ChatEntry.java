/*
 * Holds a ChatKey and a Vector of ChatMessage for one chat, and mirrors each added message into an
 * attached ChatPanel. The changed flag is set by addMessage, clearAll and trimming, and cleared by
 * load and toBytes. Before a save, either prepare method trims the history to the newest 100
 * messages.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The history of one chat. toBytes writes the message count and each message; it returns null
 * while nothing changed since the entry was loaded or last written, so the saved bytes stay.
 */
public class ChatEntry {
    static final int MAX_MESSAGES = 100;

    private ChatKey key;
    private final Vector messages = new Vector();
    /**
     * Dirty flag. dispose empties messages without setting it, so a later toBytes can still return
     * null.
     */
    private boolean changed;
    private boolean open = true;
    private ChatPanel view;

    public ChatEntry(ChatKey key) {
        this.key = key;
    }

    public ChatKey getKey() { return key; }
    public Vector getMessages() { return messages; }
    public boolean isOpen() { return open; }

    public void update(ChatKey key) {
        this.key = key;
        this.open = true;
    }

    public void attach(ChatPanel view) { this.view = view; }

    public void addMessage(ChatMessage message) {
        messages.addElement(message);
        changed = true;
        if (view != null) {
            // Passes the new message's position, which is the last index.
            view.addItem(message, messages.size() - 1);
        }
    }

    public void clearAll() {
        messages.removeAllElements();
        changed = true;
    }

    public void detach() { view = null; }
    public void close() { open = false; }
    public void dispose() { messages.removeAllElements(); }

    /** Drops the oldest messages beyond MAX_MESSAGES before a save. */
    public void prepareAsyncSave() {
        // Example: with 103 messages the loop removes the first three, leaving the newest 100 and
        // marking the entry changed.
        while (messages.size() > MAX_MESSAGES) {
            messages.removeElementAt(0);
            changed = true;
        }
    }

    public void prepareSyncSave() {
        prepareAsyncSave();
    }

    public void load(byte[] data) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            // Reads a count prefix and then that many records, appending to any messages already
            // held. A truncated stream ends the loop and keeps the messages read so far.
            for (int n = in.readInt(); n > 0; n--) {
                messages.addElement(ChatMessage.read(in));
            }
        } catch (IOException e) {
        }
        // Loaded data counts as saved, so toBytes returns null until something changes.
        changed = false;
    }

    public byte[] toBytes() {
        if (!changed) {
            return null;
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        try {
            out.writeInt(messages.size());
            for (int i = 0; i < messages.size(); i++) {
                // Each payload is exactly what ChatMessage.read consumes, so load can read these
                // bytes back after the count.
                out.write(((ChatMessage) messages.elementAt(i)).getPayload());
            }
        } catch (IOException e) {
        }
        changed = false;
        return bo.toByteArray();
    }
}
