package unnamed;

/** A named list row (name, icon, status, action) as the lists show it. */
public final class MenuItem implements Named {
    private final String name;
    private final Icon icon;
    private final int status;
    private final int actionId;

    public MenuItem(String name, Icon icon, int status, int actionId) {
        this.name = name;
        this.icon = icon;
        this.status = status;
        this.actionId = actionId;
    }

    public String getName() { return name; }
    public Icon getIcon() { return icon; }
    public int getStatus() { return status; }
    public int getActionId() { return actionId; }
}
