package com.garrario.module_home.data.pojo;

import java.util.List;

/**
 * Who to ask about settling (opening a store) on the platform: the platform's phone lines.
 */
public class SettleConsultBean {
    private PlatformInfo platformInfo;

    public PlatformInfo getPlatformInfo() {
        return platformInfo;
    }

    public static class PlatformInfo {
        private List<CompanyTelephone> companyTelephone;

        public List<CompanyTelephone> getCompanyTelephone() {
            return companyTelephone;
        }

        /**
         * A named phone line of the platform.
         */
        public static class CompanyTelephone {
            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
