package com.calmevio.baiteji.bean;

/**
 * Reply of btj/userInfoUpdate/updateInfo/ (sign UpdateInfo); PersonalDataActivity reads nothing
 * from it.
 */
public class UpdateInfoBean {
}
