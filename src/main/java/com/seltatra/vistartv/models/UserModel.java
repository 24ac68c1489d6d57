/*
 * Holds one account's values as plain fields with getters and setters. Implementing Serializable
 * lets a whole instance be put into an intent or bundle and read back on another screen.
 */
package com.seltatra.vistartv.models;

import java.io.Serializable;

/**
 * An account as the media service returns it; passed between screens in intents.
 */
public class UserModel implements Serializable {
    private String mId;
    private String mName;
    private String mAvatar;
    private String mEmail;
    private String mPassword;
    /**
     * Starts as an empty string rather than null, so getIdSocial on a new instance returns "".
     */
    private String mIdSocial = "";
    /**
     * An int that defaults to 0 until setTypeLogin is called.
     */
    private int mTypeLogin;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getIdSocial() {
        return mIdSocial;
    }

    public int getTypeLogin() {
        return mTypeLogin;
    }

    public void setTypeLogin(int typeLogin) {
        mTypeLogin = typeLogin;
    }
}
