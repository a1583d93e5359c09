/*
 * Holds the profile of the user who is logged in: contact fields, nickname and name, sex, birth
 * date, job, and two places, each made of an area chain plus an address string. Sex and birth date
 * are boxed types, so they can be null, unlike the int code.
 */
package com.calmevio.baiteji.bean;

/**
 * Reply of btj/userCenter/detail/ (sign UserDetail): the profile of the user logged in. birthDate
 * is epoch milliseconds.
 */
public class UserDetailBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String imageUrl;
        private String nickName;
        private String name;
        private String email;
        private String mobile;
        private Integer sex;
        private Long birthDate;
        private String userJob;
        /**
         * Residence and hometown both pair an AreaVOBean chain with a separate address string.
         */
        private AreaVOBean areaResidenceVO;
        private String residenceAddress;
        private AreaVOBean areaHometownVO;
        private String hometownAddress;

        public String getImageUrl() { return imageUrl; }
        public String getNickName() { return nickName; }
        public String getName() { return name; }
        public String getEmail() { return email; }
        public String getMobile() { return mobile; }
        public Integer getSex() { return sex; }
        public Long getBirthDate() { return birthDate; }
        public String getUserJob() { return userJob; }
        public AreaVOBean getAreaResidenceVO() { return areaResidenceVO; }
        public String getResidenceAddress() { return residenceAddress; }
        public AreaVOBean getAreaHometownVO() { return areaHometownVO; }
        public String getHometownAddress() { return hometownAddress; }

        /**
         * A linked chain in which nextVO points to another AreaVOBean or is null. Walking
         * getNextVO() until it returns null visits each link once, so a chain of three links
         * yields three names.
         */
        public static class AreaVOBean {
            private String name;
            private AreaVOBean nextVO;

            public String getName() { return name; }
            public AreaVOBean getNextVO() { return nextVO; }
        }
    }
}
