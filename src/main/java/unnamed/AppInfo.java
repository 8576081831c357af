package unnamed;

/**
 * An app of a theme whose icon the theme replaces: its name, icon (url, and the local file once
 * fetched), the component a shortcut launches, and whether it is selected or already added.
 */
public class AppInfo {
    private String name;
    private String icon;
    private String iconPath;
    private String packageName;
    private String className;
    private String launchData;
    private boolean added;
    private boolean selected;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLabel() { return name; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getIconPath() { return iconPath; }
    public void setIconPath(String iconPath) { this.iconPath = iconPath; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
    public String getLaunchData() { return launchData; }
    public void setLaunchData(String launchData) { this.launchData = launchData; }
    public boolean isAdded() { return added; }
    public void setAdded(boolean added) { this.added = added; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean isChecked() { return selected; }
    public void setChecked(boolean checked) { this.selected = checked; }
}
