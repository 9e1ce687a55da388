package unnamed;

import javax.microedition.lcdui.Graphics;

/** The drawing surface handed to list cells. */
public class GraphicsContext extends Style {
    public GraphicsContext(Graphics g) {
        super(g);
    }
}
