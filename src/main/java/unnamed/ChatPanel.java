/*
 * Shows one chat entry as a MessageBubble in the centre of a BorderLayout panel, with footer in
 * the south. The first panel built measures several label strings and stores the widest in the
 * static maxButtonWidth. fitsWidth uses that width to decide whether a row needs one extra font
 * line of height. measure and addItem both add that extra height unless the panel is collapsed,
 * and addItem copies the entry's text, sender, time, alignment, icon and flags into the bubble.
 */
package unnamed;

public final class ChatPanel extends Panel {

	private MessageBubble panel;
	private static int maxButtonWidth = 0;

    public final void updateButtons(int alignment) {
	    // Alignments 1 and 3 set the bubble axis and swap which side gets the 10-pixel margin;
	    // other values leave axis and margins unchanged, and collapsed panels always get the fixed
	    // margins.
	    if (!this.isCollapsed()) {
		    if (alignment == 1) {
			    this.panel.getLayout().setAxis(1);
			    this.panel.getLayout().setMargins(8, 2, 0, 10);
		    } else if (alignment == 3) {
			    this.panel.getLayout().setAxis(3);
			    this.panel.getLayout().setMargins(8, 2, 10, 0);
		    }
	    } else {
		    this.panel.getLayout().setMargins(7, 2, 10, 0);
	    }
	    this.add("South", footer);
	    this.add("Center", this.panel);
    }

    public ChatPanel() {
	    this.setLayout(new BorderLayout());
	    this.panel = new MessageBubble();
	    // The field is static, so only the first panel measures the strings; later panels reuse
	    // the stored width.
	    if (maxButtonWidth == 0) {
		    int[] button = new int[]{Images.font.stringWidth(Strings.get(141)), Images.font.stringWidth("60" + Strings.get(160)), Images.font.stringWidth("24" + Strings.get(118)), Images.font.stringWidth(Strings.get(140)), Images.font.stringWidth("30" + Strings.get(68))};
		    for (int i = 0; i < button.length; ++i) {
			    maxButtonWidth = Math.max(maxButtonWidth, button[i]);
		    }
	    }
    }

    public static boolean fitsWidth(int extraWidth) {
	    // Needed width is the widest label plus the indent plus 22 pixels of padding, e.g. a
	    // 100-pixel label and a 30-pixel indent need 152, which fits any screen at least 152 wide.
	    if (maxButtonWidth + 12 + extraWidth + 8 + 2 > AppConfig.screenWidth) {
		    return false;
	    }
	    return true;
    }

    public final Dimensions measure(ChatMessage layout) {
	    int extra = !ChatPanel.fitsWidth(layout.getIndent()) ? Images.font.getHeight() : 0;
	    if (this.isCollapsed()) {
		    extra = 0;
	    }
	    // Height sums the footer, the entry length, 5 pixels, the bubble layout's spans at indices
	    // 0 and 2, and the extra line.
	    return new Dimensions(Alignment.CENTER, footer.getPreferredHeight() + layout.getLength() + 5 + this.panel.getLayout().getSpan(0) + this.panel.getLayout().getSpan(2) + extra);
    }

    public final void addItem(ChatMessage entry, int index) {
	    if (entry.getAlignment() != -1) {
		    this.panel.getLayout().setAlignment(entry.getAlignment());
	    } else {
		    this.panel.getLayout().setAlignment(0);
	    }
	    boolean inlineMode = entry.getType() == -206;
	    int extra = !ChatPanel.fitsWidth(entry.getIndent()) ? Images.font.getHeight() : 0;
	    int indent = entry.getIndent();
	    if (this.isCollapsed()) {
		    extra = 0;
	    }
	    String text = entry.getText();
	    // maxWidth uses the same length-plus-5-plus-extra terms as measure, so the bubble content
	    // matches the measured size.
	    int maxWidth = entry.getLength() + 5 + extra;
	    this.panel.setLarge(entry.getType() == -221);
	    if (entry.getType() == -221) {
		    indent += 20;
	    }
	    this.panel.setContent(this.isCollapsed(), text, entry.getSender(), entry.getTimestamp(), maxWidth, indent, inlineMode);
	    int contentType = entry.getKind();
	    // Other kinds clear the icon, so an icon from an earlier entry never carries over to this
	    // one.
	    if (contentType == -11 || contentType == -13) {
		    this.panel.setIcon(Images.loadImage("30"));
	    } else if (contentType == -15) {
		    this.panel.setIcon(Images.loadImage("6"));
	    } else {
		    this.panel.setIcon(null);
	    }
	    this.panel.setUnread(contentType == -17);
	    this.panel.setEmphasis(contentType == -24);
    }
}
