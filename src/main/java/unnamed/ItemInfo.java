/*
 * Holds one item's name, description, icon, level, count and category, all fixed at construction,
 * plus a selected flag that callers change. The constructor assigns every field that has an
 * initialiser except selected, so the "" and 102 defaults are always replaced.
 */
package unnamed;

final class ItemInfo
{
  private String		name         = "";
  private Icon icon         = null;
  private int		level        = 102;
  private String		description  = "";
  private int		count;
  private String		category;
  /**
   * The only field the constructor leaves alone; it starts false and changes only through
   * setSelected.
   */
  private boolean	selected     = false;

  ItemInfo(RequestDispatcher parent, String name, String description, Icon icon, int level, int count, String category)
  {
	this.name        = name;
	this.icon        = icon;
	this.level       = level;
	this.description = description;
	this.count       = count;
	this.category    = category;
  }

  public final String getName()
  {
	return this.name;
  }

  public final String getDescription()
  {
	return this.description;
  }

  public final Icon getIcon()
  {
	return this.icon;
  }

  public final int getLevel()
  {
	return this.level;
  }

  public final int getCount()
  {
	return this.count;
  }

  public final String getCategory()
  {
	return this.category;
  }

  public final void setSelected(boolean isSelected)
  {
	this.selected = isSelected;
  }

  public final boolean isSelected()
  {
	return this.selected;
  }
}
