/*
 * Draws a label as a button: an outlined and rounded box reaching five pixels left, right and
 * above the label, with its bottom five pixels filled. The text is drawn in white, centred
 * horizontally and raised five pixels above its vertical centre.
 */
package unnamed;

final class TextButton extends TextLabel
{
  TextButton(Screen owner, String title)
  {
	super(title);
  }

  public final void applyStyle(Style g)
  {
	int x, y, width, height;

	g.setColor(0x415768);

	x      = this.getX() - 5;
	width  = this.getWidth() + 10;
	y      = this.getY() - 5;
	height = this.getHeight() + 4;

	g.drawRect(x, y, width, height);
	g.drawRoundRect(x, y, width, height, 20, 20);
	g.fillRect(x, y + height - 5, width, 5);

	if (this.getText() != null) {
	  g.setColor(0xFFFFFF);

	  g.drawString
		(this.getText(),
		 this.getX()
		 + (this.getWidth() - g.getFontMetrics().stringWidth(this.getText())) / 2,
		 this.getY()
		 + (this.getHeight() - g.getFontMetrics().getHeight()) / 2 - 5);
	}
  }
}
