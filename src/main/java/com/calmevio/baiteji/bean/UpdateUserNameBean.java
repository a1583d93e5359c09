/*
 * Only a code and a message are held; there is no data object to read.
 */
package com.calmevio.baiteji.bean;

/**
 * Reply of btj/userInfoUpdate/updateUserName/ (sign VUpdateUserName).
 */
public class UpdateUserNameBean {
    private int code;
    private String message;

    public int getCode() { return code; }
    public String getMessage() { return message; }
}
