/*
 * Holds a parsed school overview: a title and a list of sections. Each section has a type string
 * that picks which payload is used: the lead list, the rich text or the tree. SchoolOrgFragment
 * reads the type to choose between the lead and tree payloads. Unset fields stay at Java defaults
 * (null, or 0 for navId), except RichBean's two strings, which start empty.
 */
package com.garrario.module_home.entity;

import java.util.List;

public class SchoolOverviewBean {
    /**
     * One entry per section, in the order they are shown; null until setAllData is called.
     */
    private List<AllDataBean> allData;

    private String title;

    public List<AllDataBean> getAllData() {
        return allData;
    }

    public String getTitle() {
        return title;
    }

    public void setAllData(List<AllDataBean> allData) {
        this.allData = allData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class AllDataBean {
        private List<LeadBean> lead;
        private String name;
        /**
         * An int, so an unset navId reads as 0 rather than null.
         */
        private int navId;
        private RichBean rich;
        private TreeBean tree;
        /**
         * SchoolOrgFragment treats an empty or null type and "lead" as lead sections and "tree" as
         * tree sections; it shows no data for any other value.
         */
        private String type;

        public List<LeadBean> getLead() {
            return lead;
        }

        public String getName() {
            return name;
        }

        public int getNavId() {
            return navId;
        }

        public RichBean getRich() {
            return rich;
        }

        public TreeBean getTree() {
            return tree;
        }

        public String getType() {
            return type;
        }

        public void setLead(List<LeadBean> lead) {
            this.lead = lead;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNavId(int navId) {
            this.navId = navId;
        }

        public void setRich(RichBean rich) {
            this.rich = rich;
        }

        public void setTree(TreeBean tree) {
            this.tree = tree;
        }

        public void setType(String type) {
            this.type = type;
        }

        public static class RichBean {
            /**
             * Both strings start empty, so getters return "" instead of null unless a setter later
             * stores null.
             */
            private String title = "";
            private String content = "";

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class TreeBean {
            /**
             * Each entry becomes one header followed by its itoName rows in
             * SchoolOrgFragment.setTreeData.
             */
            private List<TreeListBean> list;
            private String title;

            public List<TreeListBean> getList() {
                return list;
            }

            public String getTitle() {
                return title;
            }

            public void setList(List<TreeListBean> list) {
                this.list = list;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public static class TreeListBean {
                /**
                 * setTreeData loops over this list with no null check, so every tree entry that is
                 * shown needs a non-null list; each string becomes one non-header row.
                 */
                private List<String> itoName;
                private String name;

                public List<String> getItoName() {
                    return itoName;
                }

                public String getName() {
                    return name;
                }

                public void setItoName(List<String> itoName) {
                    this.itoName = itoName;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
