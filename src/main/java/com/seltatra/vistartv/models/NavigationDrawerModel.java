package com.seltatra.vistartv.models;

/**
 * One entry of the navigation drawer: its title, icon and whether it is highlighted.
 */
public class NavigationDrawerModel {
    private String mTitle;
    private Integer mIcon;
    private boolean mSelected;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public Integer getIcon() {
        return mIcon;
    }

    public void setIcon(Integer icon) {
        mIcon = icon;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
