package unnamed;

/** The bubble of one chat message: text, sender, time and a status icon. */
class MessageBubble extends Panel {
    private final TextLabel body = new TextLabel();
    private final TextLabel caption = new TextLabel();
    private Image icon;
    private boolean large;
    private boolean unread;
    private boolean emphasis;

    MessageBubble() {
        super();
        setLayout(new Layout(1));
        addChild(caption);
        addChild(body);
    }

    public void setContent(boolean collapsed, String text, String sender, long timestamp, int maxWidth, int indent,
                           boolean inline) {
        body.setText(text);
        caption.setText(inline || collapsed ? sender : sender + " " + ChatMessage.formatTime(timestamp));
        setCollapsed(collapsed);
        setContentHeight(maxWidth);
        getLayout().setPadding(0, 0, indent, 0);
    }

    /** The caption, then the text broken into lines as wide as the message's measured length, indented by the layout's padding. */
    public void paint(Style g) {
        int x = getX() + 4 + getLayout().getSpan(3);
        g.setFont(Images.font);
        g.setColor(0x808080);
        g.drawString(caption.getText(), x, getY() + 2);
        BadgePainter.paint(g, x, getY() + 2 + Images.font.getHeight(), new TextBlock(body.getText(), AppConfig.screenWidth - 40, Images.font, 0x333333), false);
    }

    public void setIcon(Image icon) { this.icon = icon; }
    public void setLarge(boolean large) { this.large = large; }
    public void setUnread(boolean unread) { this.unread = unread; }
    public void setEmphasis(boolean emphasis) { this.emphasis = emphasis; }
}
