package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Talks HTTP to the chat server. The server's address is the "chat.server" setting (system
 * property), so every fixed host the requests name is pointed at it.
 */
public final class Network {
    private static Network instance;
    private final Vector pending = new Vector();

    public static synchronized Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    public static String getServer() {
        String server = System.getProperty("chat.server");
        return server == null ? "http://localhost:8080" : server;
    }

    /** Replaces the scheme and host of a url with the server's. */
    public static String resolve(String url) {
        int start = url.indexOf("://");
        if (start < 0) {
            return getServer() + url;
        }
        int path = url.indexOf('/', start + 3);
        return getServer() + (path < 0 ? "/" : url.substring(path));
    }

    /** Calls a server command and returns its answer, or null when the server can't be reached. */
    public String call(String command, String query) {
        return get(getServer() + "/" + command + "?" + query);
    }

    /** The text at an url, or null when it can't be had. */
    public String get(String url) {
        byte[] data = request(url, null);
        try {
            return data == null ? null : new String(data, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public byte[] request(String url, byte[] body) {
        HttpConnection c = null;
        try {
            c = (HttpConnection) Connector.open(url);
            c.setRequestProperty("User-Agent", ResourceLoader.getUserAgent());
            if (body != null) {
                c.setRequestMethod(HttpConnection.POST);
                c.setRequestProperty("Content-Length", String.valueOf(body.length));
                OutputStream out = c.openOutputStream();
                out.write(body);
                out.close();
            }
            if (c.getResponseCode() != HttpConnection.HTTP_OK) {
                return null;
            }
            InputStream in = c.openInputStream();
            byte[] data = FileStore.readAll(in);
            in.close();
            return data;
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /** Queues a message and sends the queue on a background thread. */
    public void send(MessageRequest request) {
        pending.addElement(request);
        new Thread() {
            public void run() {
                sendPending(AppConfig.localUserId, true);
            }
        }.start();
    }

    /** Sends the queued messages; a message the server did not take stays queued unless dropFailed. */
    public synchronized void sendPending(long userId, boolean dropFailed) {
        while (!pending.isEmpty()) {
            MessageRequest r = (MessageRequest) pending.elementAt(0);
            if (request(getServer() + "/" + r.getPath() + "&from=" + userId, r.getPayload()) == null && !dropFailed) {
                return;
            }
            pending.removeElement(r);
        }
    }
}
