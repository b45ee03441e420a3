package com.prilanor.model;

/**
 * One app of the more-apps lists, as Gson reads it: its package id, name and icon address.
 */
public class AppInfo {
    String id;
    String name;
    String iconUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
