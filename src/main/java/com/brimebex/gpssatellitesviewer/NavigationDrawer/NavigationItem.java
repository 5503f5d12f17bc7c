/*
 * Holds one drawer entry for NavigationAdapter: its title, icon resource id, accessibility text
 * and whether its row shows the divider. All fields are set only by the constructor.
 */
package com.brimebex.gpssatellitesviewer.NavigationDrawer;

public class NavigationItem  {
    private String title;
    private String contentDescription = "";
    private boolean hasDivider = false;
    private String subtitle;
    private int iconResId;
    
    /**
     * Leaves title and subtitle null and iconResId 0; contentDescription stays empty and
     * hasDivider false.
     */
    public NavigationItem() {
    }

    public NavigationItem(String title, String subtitle, int iconResId, String contentDescription, 
    			boolean drawerDivider) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconResId = iconResId;
        this.contentDescription = contentDescription;
        this.hasDivider = drawerDivider;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }
    
    public String getContentDescription() {
        return contentDescription;
    }
    
    public boolean isDivider() {
        return hasDivider;
    }
}
