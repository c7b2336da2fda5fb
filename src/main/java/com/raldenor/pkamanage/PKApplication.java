/*
 * Keeps the logged-in user's UserInfo on the application object for all activities; it is null
 * until setUserInfo runs.
 */
package com.raldenor.pkamanage;

import android.app.Application;

import com.raldenor.pkamanage.databean.UserInfo;

public class PKApplication extends Application {
    private UserInfo user;

    public UserInfo getUserInfo() {
        return user;
    }

    public void setUserInfo(UserInfo user) {
        this.user = user;
    }
}
