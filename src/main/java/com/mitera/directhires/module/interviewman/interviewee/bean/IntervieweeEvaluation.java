/*
 * Holds one evaluation record as a tree of plain mutable beans. The wrapper carries an Evaluation,
 * which carries the EvaluationInterview it refers to, whose srcUser profile in turn carries a
 * CompanyInfo. No method computes, converts or validates anything: each getter returns its field
 * as stored and each setter overwrites it. Unset numbers therefore read as 0, unset booleans as
 * false, and unset strings, lists and nested objects as null. A caller walking down the tree has
 * to null-check every level before reading the next one.
 */
package com.mitera.directhires.module.interviewman.interviewee.bean;

import java.util.List;

public class IntervieweeEvaluation {
    /**
     * Null until setEvaluation is called, and nothing else in this class fills it, so
     * getEvaluation can return null.
     */
    private Evaluation evaluation;

    public Evaluation getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(Evaluation evaluation) {
        this.evaluation = evaluation;
    }

    /**
     * One evaluation entry: two bare ints, free text, raw timestamp strings, an interview id and a
     * nested object for that interview. The fields are independent, and changing one never updates
     * another.
     */
    public static class Evaluation {
        /**
         * Kept apart from the single authenticity string below; nothing here derives one from the
         * other or keeps them consistent, so each holds only what was last set on it.
         */
        private List<String> authenticities;
        private String authenticity;
        /**
         * createTime and updateTime are unparsed Strings, so ordering, time zones and formatting
         * are left to whoever reads them, and nothing checks that updateTime is not earlier than
         * createTime.
         */
        private String createTime;
        /**
         * environment and friendly take any int with no range check. Because 0 is also what an
         * unset field reads as, a real 0 cannot be told from a value that was never set.
         */
        private int environment;
        private int friendly;
        private EvaluationInterview interview;
        /**
         * Separate from interview.getInterviewId(); the two are not linked, so setting one leaves
         * the other unchanged and they can disagree.
         */
        private int interviewId;
        private String textEvaluation;
        private String updateTime;

        /**
         * Returns the stored list itself rather than a copy, so adding to or clearing the result
         * changes this bean's contents too.
         */
        public List<String> getAuthenticities() {
            return authenticities;
        }

        public String getAuthenticity() {
            return authenticity;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getEnvironment() {
            return environment;
        }

        public int getFriendly() {
            return friendly;
        }

        public EvaluationInterview getInterview() {
            return interview;
        }

        public int getInterviewId() {
            return interviewId;
        }

        public String getTextEvaluation() {
            return textEvaluation;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Stores the caller's list reference as given, so later changes the caller makes to that
         * list show up here; passing null makes getAuthenticities return null.
         */
        public void setAuthenticities(List<String> authenticities) {
            this.authenticities = authenticities;
        }

        public void setAuthenticity(String authenticity) {
            this.authenticity = authenticity;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEnvironment(int environment) {
            this.environment = environment;
        }

        public void setFriendly(int friendly) {
            this.friendly = friendly;
        }

        public void setInterview(EvaluationInterview interview) {
            this.interview = interview;
        }

        public void setInterviewId(int interviewId) {
            this.interviewId = interviewId;
        }

        /**
         * The text is kept exactly as given, with no trimming or length limit.
         */
        public void setTextEvaluation(String textEvaluation) {
            this.textEvaluation = textEvaluation;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Details of the interview the evaluation belongs to. Its ids come in src/target pairs:
         * srcUserId with targetUserId, and srcEvaluationId with targetEvaluationId. Only the src
         * side also carries a nested profile, srcUser.
         */
        public static class EvaluationInterview {
            private String address;
            private String company;
            private String contact;
            private String createTime;
            private int interviewId;
            private int jobId;
            private String jobTitle;
            private String phone;
            /**
             * Each id here is a bare int defaulting to 0, so an unset id reads as 0. No field is
             * filled from another; for example, srcUserId is not taken from srcUser.getUid().
             */
            private int srcEvaluationId;
            private UserProfile srcUser;
            private int srcUserId;
            /**
             * status is a bare int; this class defines no named values for it and accepts any
             * number.
             */
            private int status;
            private int targetEvaluationId;
            private int targetUnevaluatedRead;
            private int targetUserId;
            /**
             * time is a String independent of createTime and updateTime; none of the three is
             * derived from another or parsed.
             */
            private String time;
            private String updateTime;

            public String getAddress() {
                return address;
            }

            public String getCompany() {
                return company;
            }

            public String getContact() {
                return contact;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getInterviewId() {
                return interviewId;
            }

            public int getJobId() {
                return jobId;
            }

            public String getJobTitle() {
                return jobTitle;
            }

            public String getPhone() {
                return phone;
            }

            public int getSrcEvaluationId() {
                return srcEvaluationId;
            }

            /**
             * Returns null when no profile was set, so reading srcUser's fields or its userBoss
             * needs a null check first.
             */
            public UserProfile getSrcUser() {
                return srcUser;
            }

            public int getSrcUserId() {
                return srcUserId;
            }

            public int getStatus() {
                return status;
            }

            public int getTargetEvaluationId() {
                return targetEvaluationId;
            }

            public int getTargetUnevaluatedRead() {
                return targetUnevaluatedRead;
            }

            public int getTargetUserId() {
                return targetUserId;
            }

            public String getTime() {
                return time;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setInterviewId(int interviewId) {
                this.interviewId = interviewId;
            }

            public void setJobId(int jobId) {
                this.jobId = jobId;
            }

            public void setJobTitle(String jobTitle) {
                this.jobTitle = jobTitle;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setSrcEvaluationId(int srcEvaluationId) {
                this.srcEvaluationId = srcEvaluationId;
            }

            /**
             * Replaces the whole nested profile and does not touch srcUserId.
             */
            public void setSrcUser(UserProfile srcUser) {
                this.srcUser = srcUser;
            }

            public void setSrcUserId(int srcUserId) {
                this.srcUserId = srcUserId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTargetEvaluationId(int targetEvaluationId) {
                this.targetEvaluationId = targetEvaluationId;
            }

            public void setTargetUnevaluatedRead(int targetUnevaluatedRead) {
                this.targetUnevaluatedRead = targetUnevaluatedRead;
            }

            public void setTargetUserId(int targetUserId) {
                this.targetUserId = targetUserId;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Profile of the source user. Several values come as a code plus a text form, such as
             * gender with genderDesc and distance with distanceDesc; both halves are stored side
             * by side with no mapping between them.
             */
            public static class UserProfile {
                /**
                 * age and birthday are separate ints; age is not computed from birthday, so each
                 * holds whatever was last set on it.
                 */
                private int age;
                private int birthday;
                private String cityName;
                private String constellation;
                private String coverUrl;
                /**
                 * distance is a float, but its setter takes an int; see setDistance.
                 */
                private float distance;
                private String distanceDesc;
                private int gender;
                private String genderDesc;
                /**
                 * headerDefault is an int kept next to the headerLarge and headerTiny strings;
                 * nothing here chooses between them.
                 */
                private int headerDefault;
                private String headerLarge;
                private String headerTiny;
                private String hometown;
                private int hometownId;
                private int identity;
                private String lid;
                private String name;
                /**
                 * uid is not linked to EvaluationInterview.srcUserId; nothing copies one into the
                 * other, so the two ids can differ.
                 */
                private int uid;
                /**
                 * Null until setUserBoss is called, so company data sits one more nullable level
                 * down.
                 */
                private CompanyInfo userBoss;
                private String weixin;

                public int getAge() {
                    return age;
                }

                public int getBirthday() {
                    return birthday;
                }

                public String getCityName() {
                    return cityName;
                }

                public String getConstellation() {
                    return constellation;
                }

                public String getCoverUrl() {
                    return coverUrl;
                }

                public float getDistance() {
                    return distance;
                }

                public String getDistanceDesc() {
                    return distanceDesc;
                }

                public int getGender() {
                    return gender;
                }

                public String getGenderDesc() {
                    return genderDesc;
                }

                public int getHeaderDefault() {
                    return headerDefault;
                }

                public String getHeaderLarge() {
                    return headerLarge;
                }

                public String getHeaderTiny() {
                    return headerTiny;
                }

                public String getHometown() {
                    return hometown;
                }

                public int getHometownId() {
                    return hometownId;
                }

                public int getIdentity() {
                    return identity;
                }

                public String getLid() {
                    return lid;
                }

                public String getName() {
                    return name;
                }

                public int getUid() {
                    return uid;
                }

                public CompanyInfo getUserBoss() {
                    return userBoss;
                }

                public String getWeixin() {
                    return weixin;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public void setBirthday(int birthday) {
                    this.birthday = birthday;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public void setConstellation(String constellation) {
                    this.constellation = constellation;
                }

                public void setCoverUrl(String coverUrl) {
                    this.coverUrl = coverUrl;
                }

                /**
                 * Takes an int that Java widens to the float field. For example, setDistance(3)
                 * makes getDistance() return 3.0f, so any value set through this setter is a whole
                 * number.
                 */
                public void setDistance(int distance) {
                    this.distance = distance;
                }

                public void setDistanceDesc(String distanceDesc) {
                    this.distanceDesc = distanceDesc;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public void setGenderDesc(String genderDesc) {
                    this.genderDesc = genderDesc;
                }

                public void setHeaderDefault(int headerDefault) {
                    this.headerDefault = headerDefault;
                }

                public void setHeaderLarge(String headerLarge) {
                    this.headerLarge = headerLarge;
                }

                public void setHeaderTiny(String headerTiny) {
                    this.headerTiny = headerTiny;
                }

                public void setHometown(String hometown) {
                    this.hometown = hometown;
                }

                public void setHometownId(int hometownId) {
                    this.hometownId = hometownId;
                }

                public void setIdentity(int identity) {
                    this.identity = identity;
                }

                public void setLid(String lid) {
                    this.lid = lid;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setUserBoss(CompanyInfo userBoss) {
                    this.userBoss = userBoss;
                }

                public void setWeixin(String weixin) {
                    this.weixin = weixin;
                }

                /**
                 * Company details reached through UserProfile.getUserBoss(). Codes and their text
                 * forms, such as companyKind with companyKindDesc and companyScale with
                 * companyScaleDesc, sit side by side and are never converted into each other.
                 */
                public static class CompanyInfo {
                    private String address;
                    /**
                     * approveStatus is a bare int with no named values defined here.
                     */
                    private int approveStatus;
                    /**
                     * Both follow counts are plain ints with no check against negative values.
                     */
                    private int bossFollowGeekCount;
                    private String branchName;
                    private int companyKind;
                    private String companyKindDesc;
                    private String companyName;
                    private int companyScale;
                    private String companyScaleDesc;
                    private String declaration;
                    private int geekFollowBossCount;
                    private int hotJobCount;
                    /**
                     * The field keeps the is prefix; see isIsPhoneOpen for how the accessors line
                     * up with it.
                     */
                    private boolean isPhoneOpen;
                    private String jobTitle;
                    /**
                     * lat and lng default to 0.0, so an unset location reads as the point 0,0 and
                     * cannot be told apart from a real position there.
                     */
                    private double lat;
                    private double lng;
                    /**
                     * Elements are typed only as Object, so callers must cast or inspect each one
                     * before use.
                     */
                    private List<Object> shopLures;
                    private boolean testPhone;
                    private int userId;

                    public String getAddress() {
                        return address;
                    }

                    public int getApproveStatus() {
                        return approveStatus;
                    }

                    public int getBossFollowGeekCount() {
                        return bossFollowGeekCount;
                    }

                    public String getBranchName() {
                        return branchName;
                    }

                    public int getCompanyKind() {
                        return companyKind;
                    }

                    public String getCompanyKindDesc() {
                        return companyKindDesc;
                    }

                    public String getCompanyName() {
                        return companyName;
                    }

                    public int getCompanyScale() {
                        return companyScale;
                    }

                    public String getCompanyScaleDesc() {
                        return companyScaleDesc;
                    }

                    public String getDeclaration() {
                        return declaration;
                    }

                    public int getGeekFollowBossCount() {
                        return geekFollowBossCount;
                    }

                    public int getHotJobCount() {
                        return hotJobCount;
                    }

                    public String getJobTitle() {
                        return jobTitle;
                    }

                    public double getLat() {
                        return lat;
                    }

                    public double getLng() {
                        return lng;
                    }

                    /**
                     * Returns the stored list itself, not a copy; it is null when never set.
                     */
                    public List<Object> getShopLures() {
                        return shopLures;
                    }

                    public int getUserId() {
                        return userId;
                    }

                    /**
                     * The doubled Is follows JavaBean naming: an is-getter named isIsPhoneOpen,
                     * paired with setIsPhoneOpen, describes the boolean property isPhoneOpen,
                     * which matches the field name.
                     */
                    public boolean isIsPhoneOpen() {
                        return isPhoneOpen;
                    }

                    /**
                     * Like every boolean here, testPhone reads false until it is set.
                     */
                    public boolean isTestPhone() {
                        return testPhone;
                    }

                    public void setAddress(String address) {
                        this.address = address;
                    }

                    public void setApproveStatus(int approveStatus) {
                        this.approveStatus = approveStatus;
                    }

                    public void setBossFollowGeekCount(int bossFollowGeekCount) {
                        this.bossFollowGeekCount = bossFollowGeekCount;
                    }

                    public void setBranchName(String branchName) {
                        this.branchName = branchName;
                    }

                    public void setCompanyKind(int companyKind) {
                        this.companyKind = companyKind;
                    }

                    public void setCompanyKindDesc(String companyKindDesc) {
                        this.companyKindDesc = companyKindDesc;
                    }

                    public void setCompanyName(String companyName) {
                        this.companyName = companyName;
                    }

                    public void setCompanyScale(int companyScale) {
                        this.companyScale = companyScale;
                    }

                    public void setCompanyScaleDesc(String companyScaleDesc) {
                        this.companyScaleDesc = companyScaleDesc;
                    }

                    public void setDeclaration(String declaration) {
                        this.declaration = declaration;
                    }

                    public void setGeekFollowBossCount(int geekFollowBossCount) {
                        this.geekFollowBossCount = geekFollowBossCount;
                    }

                    public void setHotJobCount(int hotJobCount) {
                        this.hotJobCount = hotJobCount;
                    }

                    public void setIsPhoneOpen(boolean isPhoneOpen) {
                        this.isPhoneOpen = isPhoneOpen;
                    }

                    public void setJobTitle(String jobTitle) {
                        this.jobTitle = jobTitle;
                    }

                    public void setLat(double lat) {
                        this.lat = lat;
                    }

                    public void setLng(double lng) {
                        this.lng = lng;
                    }

                    /**
                     * Stores the passed list by reference; null is accepted and later returned by
                     * getShopLures.
                     */
                    public void setShopLures(List<Object> shopLures) {
                        this.shopLures = shopLures;
                    }

                    public void setTestPhone(boolean testPhone) {
                        this.testPhone = testPhone;
                    }

                    public void setUserId(int userId) {
                        this.userId = userId;
                    }
                }
            }
        }
    }
}
