package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ResponseParserTest {
    /** Items seen before are skipped, items without an id always kept, and every id recorded. */
    @Test
    public void skipsKnownIds() throws Exception {
        ResponseParser first = new ResponseParser();
        first.parse("[{\"id\":501,\"type\":2,\"name\":\"a\"},{\"name\":\"b\"}]".getBytes("UTF-8"), true);
        assertEquals(2, first.getItems().size());
        assertEquals("a", ((ResponseItem) first.getItems().elementAt(0)).getName());
        ResponseParser again = new ResponseParser();
        again.parse("[{\"id\":501},{\"id\":502},{\"name\":\"c\"}]".getBytes("UTF-8"), true);
        assertEquals(2, again.getItems().size());
        assertEquals(3, again.getStore().getSize());
    }

    /** A malformed list sets status -300; empty input leaves it 0 with no items. */
    @Test
    public void reportsMalformedLists() throws Exception {
        ResponseParser parser = new ResponseParser();
        parser.parse("[{\"id\":".getBytes("UTF-8"), true);
        assertEquals(-300, parser.getStatus());
        parser.parse(new byte[0], true);
        assertEquals(0, parser.getStatus());
        assertEquals(0, parser.getItems().size());
    }

    /** A photo link needs two ids, a comment link three; a short comment link keeps the ids 0. */
    @Test
    public void readsPhotoAndCommentLinks() {
        FeedEntry photo = new FeedEntry("<a href=\"zm://Photo/5/6\">x</a>", 0, "t", "");
        assertEquals(1, photo.getType());
        assertEquals(5, photo.getSubId());
        assertEquals(6, photo.getObjectId());
        FeedEntry comment = new FeedEntry("<a href=\"zm://Comment/5/6\">x</a>", 0, "t", "");
        assertEquals(2, comment.getType());
        assertEquals(0, comment.getObjectId());
    }
}
