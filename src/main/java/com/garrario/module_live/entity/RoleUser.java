package com.garrario.module_live.entity;

/**
 * A person with a role in a live course. role is a code as text: "1" host, "2" guest; "5" and "1"
 * are left out of the listed user names.
 */
public class RoleUser {
    private String name;
    private String role;

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }
}
