/*
 * Keeps each named file as record 1 of a record store with that name: save creates the store or
 * overwrites record 1, while load checks exists first and then opens the store without creating
 * it. Both are synchronized on the class and close the store in finally, and any exception becomes
 * false or null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.microedition.rms.RecordStore;

/** Whole files kept as the first record of a MIDP record store of the same name. */
public final class FileStore {
    public static synchronized boolean save(byte[] data, String name) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(name, true);
            // A new store has no records, so the first save adds one; record ids start at 1, so
            // later saves replace record 1.
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            close(rs);
        }
    }

    public static synchronized byte[] load(String name) {
        if (!exists(name)) {
            return null;
        }
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(name, false);
            return rs.getNumRecords() == 0 ? null : rs.getRecord(1);
        } catch (Exception e) {
            return null;
        } finally {
            close(rs);
        }
    }

    public static boolean exists(String name) {
        String[] names = RecordStore.listRecordStores();
        for (int i = 0; names != null && i < names.length; i++) {
            if (names[i].equals(name)) {
                return true;
            }
        }
        return false;
    }

    private static void close(RecordStore rs) {
        try {
            if (rs != null) {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        // Reads until end of stream, when read returns -1, collecting chunks of up to 1024 bytes.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
