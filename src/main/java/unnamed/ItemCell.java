/*
 * List cell renderer. bindItem fills the cell from a ContactEntry with its label, avatar icon,
 * details badge and height, and returns the cell itself; for any other object it returns a plain
 * styled BasicItem. paintCell draws from those fields, and onImage asks the set listener to
 * repaint when an avatar arrives.
 */
package unnamed;

/**
 * Renderer hiển thị một item có ảnh đại diện trong danh sách.
 */
public final class ItemCell extends Widget implements Listener, ImageListener {

    private BasicItem model = new BasicItem();
    private UiElement listener;

    private Bitmap icon    = null;
    private String  label;
    private TextBlock badge;

    public final void setListener(UiElement listener) {
        this.listener = listener;
    }

    public ItemCell() {
        model.getStyle().setAlpha(255);
        model.getStyle().setColor(11453671);
        
    }
    
    public final UiElement bindItem(ListView list, Object obj, int index, boolean selected, boolean focused) {
               
        if (obj instanceof ContactEntry) {
            ContactEntry item = (ContactEntry)obj;

            label = item.getLabel();
            icon = null;

            // The avatar is loaded only when avatars are on and the row is not focused, else the
            // fallback image "8" is drawn; a reload flag set for this index forces a fresh load
            // once, then the flag is cleared.
            if (AppState.avatarsEnabled && !focused) {
                Bitmap avatar;
                String avatarUrl = item.getAvatarUrl();
                if (list.getReloadFlags().get(index)) {
                    avatar = ResourceLoader.getInstance().loadAvatar(avatarUrl, 35, 100, AppState.avatarOptions, this);
                    list.getReloadFlags().set(index, false);
                }
                else {
                    avatar = ResourceLoader.getInstance().getCachedAvatar(avatarUrl, 35, 100);
                }
                
                if (avatar != null) {
                    icon = avatar.scale(35,35);
                }
                else {
                    icon = Assets.getImage("8").scale(35,35);
                }
            }

            // Height stays 0 when there are no details; otherwise it is (lines + 1) times the font
            // height plus 12, with a minimum of 35. For 2 lines and a 14 px font that is 3 × 14 +
            // 12 = 54.
            int height = 0;

            badge = item.getDetails();
            if (badge != null) {
                height = Math.max(35, (badge.getLines().size()+1) * Assets.defaultFont.getHeight() + 10 + 2);
            }

            setHeight(height);
            setContentHeight(height);
            
            return this;
        }

        return model;
    }

    public final UiElement getModel() {
        return model;
    }
    
    public final void paintCell(GraphicsContext g) {
        int x      = getX();
        int y      = getY();
        int height = getHeight();

        // An icon that bindItem left null, as for a focused row or with avatars off, falls back to
        // image "8" here.
        if (icon == null) {
            icon = Assets.getImage("8").scale(35,35);
        }
        
        x += 5;
        // The icon is drawn 5 px from the left and centred vertically; the badge starts 5 px to
        // the right of it and 5 px below the top.
        g.drawImage(icon, x, (y + (height - icon.getHeight()) / 2));
        x += icon.getWidth() + 5;
        y += 5;
        
        if (badge != null) {
            BadgePainter.paint(g, x, y, badge, false);
        }
        
        if (label != null) {
            g.setColor(10066329);
            // The label is right-aligned 2 px from the cell's right edge and placed one font
            // height plus 2 px above the cell's bottom.
            g.drawString(label, (getWidth() - g.getFont().stringWidth(label)) - 2, getY() + getHeight() - (g.getFont().getHeight()) - 2);
        }
        
    }

    public final void onImage(String url, Bitmap image) {
        // When no listener is set, an arriving image causes no repaint.
        if (listener != null) {
            listener.invalidate();
        }
    }

    public final void onText(String text) {}
}
