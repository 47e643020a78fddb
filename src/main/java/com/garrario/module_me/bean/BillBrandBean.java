package com.garrario.module_me.bean;

/**
 * The brands the user's bills are divided into. Only the brand entry type is read so far.
 */
public class BillBrandBean {
    /**
     * One brand of the bill list: its logo and name.
     */
    public static class BrandDivideBean {
        private String brandLogo;
        private String brandName;

        public String getBrandLogo() {
            return brandLogo;
        }

        public String getBrandName() {
            return brandName;
        }
    }
}
