package com.garrario.module_home.entity;

/**
 * One manage type of an organisation on the join page (OrganisationInfoBean.manageTypeInfoList).
 * Gson fills the list; no screen reads an entry's fields.
 */
public class ManageTypeInfoListBean {
}
