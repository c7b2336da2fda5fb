/*
 * Parsed by Gson from the login answer; a missing pid stays null, being an Integer.
 */
package com.raldenor.pkamanage.databean;

public class UserInfo {
    private Integer pid;
    private String username;

    public Integer getPid() {
        return pid;
    }

    public String getUsername() {
        return username;
    }
}
