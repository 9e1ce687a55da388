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

    public void setIcon(Image icon) { this.icon = icon; }
    public void setLarge(boolean large) { this.large = large; }
    public void setUnread(boolean unread) { this.unread = unread; }
    public void setEmphasis(boolean emphasis) { this.emphasis = emphasis; }
}
