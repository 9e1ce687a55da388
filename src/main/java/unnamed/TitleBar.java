/*
 * Draws a title row: a light grey band across the full screen width at the label's position, with
 * the text, prefixed by two spaces, in grey at x 5 and centred vertically. The constructor sets a
 * header background, zero gap and margins, and makes the bar unfocusable.
 */
package unnamed;

final class TitleBar extends TextLabel
{
  public TitleBar(Window owner, String text)
  {
	super("  " + text);
	this.setBackground(Palette.headerColor);
	this.getLayout().setGap(0);
	this.getLayout().setMargins(0, 0, 0, 0);

	this.setFocusable(false);
	this.setStyle(this.getLayout());
  }

  public final void applyStyle(Style g)
  {
	g.setColor(Palette.headerColor);
	g.fillRect
	  (0, this.getY(), AppConfig.screenWidth, this.getHeight());

	g.setColor(Images.accentColor);

	g.setColor(0x808080);

	if (this.text != null) {
	  g.drawString
		(this.text, 5,
		 this.getY()
		 + (this.getHeight() - g.getFontMetrics().getHeight()) / 2);
	}
  }
}
