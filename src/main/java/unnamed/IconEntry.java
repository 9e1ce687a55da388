/*
 * Mutable holder pairing an icon with its placement code, starting as null and 0.
 */
package unnamed;

final class IconEntry {
    /** The icon resource */
    public Icon icon;
    /** Placement of the icon */
    public int position;
    public IconEntry() {
        this.icon = null;
        this.position = 0;
    }
}
