/*
 * Keeps the signed-in user in memory for the process; LoginActivity sets it, and it is null until
 * then.
 */
package com.raldenor.pkamanage;

import android.app.Application;

import com.raldenor.pkamanage.databean.UserInfo;

public class PKApplication extends Application {
    private UserInfo user;

    public UserInfo getUser_2() {
        return user;
    }

    public void setUser_2(UserInfo user) {
        this.user = user;
    }
}
