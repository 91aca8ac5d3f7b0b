/*
 * Both fields are public and mutable; only name is exposed through ListItem.
 */
package com.lanvelia.active;

import app.core.ListItem;

/**
 * An app offered by the activate-offer task: its name and package.
 */
public class AppBean implements ListItem {
    public String name;
    public String packageName;

    @Override
    public String getName() {
        return name;
    }
}
