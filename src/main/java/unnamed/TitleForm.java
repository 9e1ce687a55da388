/*
 * Transparent, borderless component that draws a title centred in its bounds, using a fixed font
 * and colour. The constructor removes fill, opacity and border from the normal and focus styles
 * and records a size of screen width by 36. onLayout reapplies that size after the superclass
 * layout so the height stays fixed. setTitle ignores null, so the default title from string 148
 * stays.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public final class TitleForm extends Component {
    private String title = Strings.get(148);
    private Dimensions model = null;

    protected final void onLayout() {
        super.onLayout();

        // Applied after super.onLayout so these sizes replace whatever the superclass computed.
        // The null check covers any call made before the constructor sets model.
        if (model != null) {
            setPreferredSize(model);
            setHeight(model.getHeight());
            setMinHeight(model.getHeight());
        }
    }

    public final void setTitle(String title) {
        if (title != null) {
            this.title = title;
        }
    }

    public final Dimensions getModel() {
        return model;
    }

    public TitleForm() {
        getNormalStyle().setFillMode((byte) 0);
        getFocusStyle().setFillMode((byte) 0);

        getNormalStyle().setOpacity(0);
        getFocusStyle().setOpacity(0);

        getNormalStyle().setBorder(null);
        getFocusStyle().setBorder(null);

        // The component's own text is emptied; the visible title comes only from paint.
        setText("");

        model = new Dimensions(AppState.screenWidth, 36);
    }

    /**
     * An instance initializer, so it runs before the constructor body even though it is declared
     * after it.
     */
    private AppFont titleFont = AppFont.create(Font.FACE_PROPORTIONAL, Font.STYLE_UNDERLINED, Font.SIZE_MEDIUM);

    public final void paint(Style gc) {
        if (gc.getFont() != titleFont) {
            gc.setFont(titleFont);
        }

        gc.setColor(0x3988C1);

        // Centring example: width 240 with a title 100 wide gives x = getX() + 70. Height 36 with
        // a font height of 16 gives y = getY() + 10.
        int x = getX() + (getWidth() - titleFont.stringWidth(title)) / 2;
        int y = getY() + (getHeight() - titleFont.getHeight()) / 2;

        gc.drawString(title, x, y);
    }
}
