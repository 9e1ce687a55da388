/*
 * Holds one feed item: its raw text, title and link, a RichText laid out from the text, and a type
 * and two ids taken from links in the item's markup. The four-argument constructor scans the text
 * once with parseLinks and then builds the RichText. The no-argument constructor leaves type and
 * ids at zero and link and RichText null. Type becomes 1 for a photo link and 2 for a comment
 * link, and stays 0 when neither appears.
 */
package unnamed;

import java.util.Vector;

public final class FeedEntry {
    private String text;

    private String title;

    private String link;

    private int type;

    private long objectId;

    private long subId;

    private RichText richText;

    public FeedEntry() {
        text = "";
        title = "";
    }

    /**
     * unused is not read; a null text skips both parsing and layout, leaving getRichText null.
     */
    public FeedEntry(String text, int unused, String title, String link) {
        this.text = text;
        this.title = title;
        this.link = link;
        if (this.text != null) {
            this.parseLinks(this.text);

            this.richText = new RichText(this.text, AppConfig.screenWidth - 20 - 35, Palette.bodyFont, 0, Palette.bodyFont, 3770561);
        }
    }

    // Splits the text into tags and plain runs, then reads the ids from comment and photo links
    private void parseLinks(String text) {
        String str = "";
        if (text == null) {
            return;
        }
        int i;
        int pos = 0;
        boolean insertMode = false;
        Vector tokens = new Vector();
        StringBuffer buffer = new StringBuffer();
        while (pos < text.length()) {
            if ((i = text.charAt(pos)) == '<') {
                insertMode = true;

                if (buffer.length() > 0) {
                    tokens.addElement(buffer.toString().trim());

                    buffer.delete(0, buffer.length());
                }
            }
            buffer.append((char) i);
            if (insertMode && i == '>') {
                tokens.addElement(buffer.toString().trim());

                buffer.delete(0, buffer.length());
            }
            pos++;
        }


        pos = 0;
        // Every token is checked, so the last matching link sets the type, and the ids come from
        // the last one whose numbers parse.
        while (pos < tokens.size()) {
            if ((str = tokens.elementAt(pos).toString().trim()).indexOf("zm://Profile") == -1 &&
                    !str.equals("</a>")) {
                if ((i = str.indexOf("zm://Comment")) != -1) {
                    this.type = 2;


                    int quote;
                    if ((quote = str.lastIndexOf('"')) != -1) {
                        str = str.substring(i + ("zm://Comment")
                                .length() + 1, quote);
                    }

                    String[] parts;

                    // A comment link needs at least three parts, the first two numeric; a parse
                    // failure keeps the ids found earlier.
                    if ((parts = KeyBuilder.split(str, "/")) != null && parts.length > 2) {
                        try {
                            this.subId = Long.parseLong(parts[0]);
                            this.objectId = Long.parseLong(parts[1]);
                        } catch (NumberFormatException numberFormatException) {
                        }
                    }
                } else if ((i = str.indexOf("zm://Photo")) != -1) {
                    this.type = 1;


                    int quote;
                    if ((quote = str.lastIndexOf('"')) != -1) {
                        str = str.substring(i + "zm://Photo".length() + 1, quote);
                    }

                    String[] parts;
                    // A photo link needs only two parts; for "12/34" subId becomes 12 and objectId
                    // 34.
                    if ((parts = KeyBuilder.split(str, "/")) != null && parts.length > 1) {
                        try {
                            this.subId = Long.parseLong(parts[0]);
                            this.objectId = Long.parseLong(parts[1]);
                        } catch (NumberFormatException numberFormatException) {
                        }
                    }
                }
            }
            pos++;
        }
    }

    public final RichText getRichText() {
        return this.richText;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final long getObjectId() {
        return this.objectId;
    }

    public final long getSubId() {
        return this.subId;
    }

    public final String getLink() {
        return this.link;
    }
}
