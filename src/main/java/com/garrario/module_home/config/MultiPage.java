/*
 * Names three home pages and the index of each, with lookup by index, a name array in declaration
 * order and a count.
 */
package com.garrario.module_home.config;

public enum MultiPage {
    校友(0),
    协会(1),
    企业(2);
    private final int position;

    MultiPage(int position) {
        this.position = position;
    }


    public static MultiPage getPage(int position){
        // Indexes values() directly, so it relies on each position matching declaration order; an
        // index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return MultiPage.values()[position];
    }

    public static String[] getPageNames() {
        MultiPage[] pages = MultiPage.values();
        String[] pageNames = new String[pages.length];
        for (int i = 0; i < pages.length; i++) {
            pageNames[i] = pages[i].name();
        }
        return pageNames;
    }

    public static int size() {
        return MultiPage.values().length;
    }

    public int getPosition() {
        return position;
    }
}
