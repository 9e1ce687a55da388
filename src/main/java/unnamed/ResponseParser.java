/*
 * Parses a JSON list of items. Every id read, known or not, is appended to store, and each item
 * whose id is not yet known becomes a ResponseItem in items. Neither collection is cleared between
 * calls, so repeated parses append to them. status stays 0 on success or empty input, becomes -300
 * when the response fails to parse as a JSON list, and becomes -310 on any other failure.
 */
package unnamed;

import java.util.Vector;

/**
 * Phân tích danh sách item từ dữ liệu trả về, bỏ qua các id đã biết.
 */
public final class ResponseParser extends BaseParser {

    private LongVector store = new LongVector();
    private Vector items = new Vector();

    public final LongVector getStore() {
        return store;
    }
    
    public final Vector getItems() {
        return items;
    }
    
    public final void parse(byte[] rmsData, boolean utf8) {
        status = 0;
        if (rmsData == null || rmsData.length <= 0) {
            return;
        }
        
        try {
            String response = decode(rmsData, utf8);
            JsonList list = new JsonList(response);
            
            int index;
            for (index = 0; index < list.length(); ++index) {
                try {
                    JsonEntry item = list.get(index);
                    
                    // A missing id counts as 0 and a missing type as 0. A failure in one item is
                    // swallowed and parsing moves on to the next, although that item's id is
                    // already in store.
                    long id = 0;
                    if (item.has("id")) {
                        id = item.getLong("id");
                    }

                    store.add(id);
                    
                    if (AppState.isKnownId(id)) {
                        continue;
                    }

                    int type = 0;
                    if (item.has("type")) {
                        type = item.getInt("type");
                    }

                    ResponseItem responseItem;
                    
                    responseItem = new ResponseItem(type);
                    responseItem.load(item);

                    items.addElement(responseItem);

                    // Ids of 0 or below are never remembered, so those items are always added; an
                    // item whose load failed is not remembered either.
                    if (id > 0) {
                        AppState.addKnownId(id);
                    }
                    
                } catch (Exception e) { }
            }
        } catch (JsonFormatException e) {
            status = -300;
        } catch (Exception e) {
            status = -310;
        }

    }
    
    protected final void readItem(JsonEntry data) {
    }
    
}
