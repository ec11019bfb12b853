/*
 * Immutable pair built from one row of Pennsylvania's apps table; Phoenix shows getName() and
 * appends getPackageName() to a store details link.
 */
package com.rallemex.mirrorpic.Arizona;

/** An app of the exit screen's grid: its name and its package. */
public class SanDiego {
    private final String name, packageName;

    public SanDiego(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
