package com.garrario.module_home.entity;

/**
 * The page for creating an association or club branch. Only its label type is used so far.
 */
public class AssOrClubPageBean {
    /**
     * A label (tag) of a branch; the user adds new ones by name.
     */
    public static class LabelListBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
