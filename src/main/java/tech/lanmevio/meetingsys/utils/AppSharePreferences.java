package tech.lanmevio.meetingsys.utils;

import com.baoyz.treasure.Default;
import com.baoyz.treasure.Preferences;

import tech.lanmevio.meetingsys.entity.User;

/**
 * The app's stored preferences: the signed-in user and the first-launch flag.
 */
@Preferences
public interface AppSharePreferences {

    User getUser();

    void setUser(User user);

    void removeUser();

    @Default("true")
    boolean isFistLogin();

    void setFistLogin(boolean fistLogin);
}
