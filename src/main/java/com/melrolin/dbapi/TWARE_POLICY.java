/*
 * Carries one traffic policy between the UI and the data layer as a plain bag of fields. These
 * cover identity and class, measure, control and op codes, enforcement points, effective time and
 * admission policy, bandwidth limits, priority and precedence, RSVP session parameters and device
 * provisioning settings. Getters and setters copy values in and out with no checks or conversion.
 * classID, measure, control and op can only be set here, and admitPolicy and effectiveTime only
 * read, so other code in the package reaches those fields directly.
 */
package com.melrolin.dbapi;

public class TWARE_POLICY extends Uvoid
{
    int policyID;
    /**
     * String fields start empty rather than null, so a new policy never returns a null name or
     * reserved text.
     */
    String policyName = "";
    int UIClassID;
    String classID = "";
    int measure;
    int control;
    int op;
    String szReserved = "";
    /**
     * The count is stored apart from the array length; only setEnforcementPoints sets both, and
     * the array starts empty with a count of 0.
     */
    int numEnforcementPoints;
    ENFORCEMENT_POINT[] enforcementPoints = new ENFORCEMENT_POINT[0];
    /**
     * The nested time and admission objects are created with the policy, so their getters return
     * an object from the start.
     */
    TIMEENTITY effectiveTime = new TIMEENTITY();
    ADMITPOLICY admitPolicy = new ADMITPOLICY();
    int minBytesPerSecs;
    int maxBytesPerSecs;
    int priorityLevel;
    /**
     * precedence and usePrecedence are stored as bytes and widened to int by their getters, so a
     * stored value above 127 reads back negative: (byte)200 returns -56.
     */
    byte precedence;
    byte usePrecedence;
    int RSVPEnableFlags;
    float sessionTokenBucketRate;
    float classTokenBucketRate;
    float sessionTokenBucketSize;
    float sessionPeakDataRate;
    float sessionRate;
    float classRate;
    int sessionMinPolicedUnit;
    int sessionMaxPktSize;
    int nSessions;
    int sessionSlackTerm;
    int provisionEnableFlags;
    int deviceAbsolute;
    int deviceAbsClassLimitingRate;
    int deviceAbsSessionLimitingRate;
    int deviceClassBurstRateMax;
    int deviceClassBurstRateNormal;
    int deviceWgtFairQSessions;
    int deviceWgtWeight;

    public TWARE_POLICY() {}

    public ADMITPOLICY getAdmitPolicy() { return admitPolicy; }
    public float getClassRate() { return classRate; }
    public float getClassTokenBucketRate() { return classTokenBucketRate; }
    public int getDeviceAbsClassLimitingRate() { return deviceAbsClassLimitingRate; }
    public int getDeviceAbsSessionLimitingRate() { return deviceAbsSessionLimitingRate; }
    public int getDeviceAbsolute() { return deviceAbsolute; }
    public int getDeviceClassBurstRateMax() { return deviceClassBurstRateMax; }
    public int getDeviceClassBurstRateNormal() { return deviceClassBurstRateNormal; }
    public int getDeviceWgtFairQSessions() { return deviceWgtFairQSessions; }
    public int getDeviceWgtWeight() { return deviceWgtWeight; }
    public TIMEENTITY getEffectiveTime() { return effectiveTime; }
    /**
     * Returns the stored array itself, so changing its elements changes this policy.
     */
    public ENFORCEMENT_POINT[] getEnforcementPoints() { return enforcementPoints; }
    public int getMaxBytesPerSecs() { return maxBytesPerSecs; }
    public int getMinBytesPerSecs() { return minBytesPerSecs; }
    public int getPolicyID() { return policyID; }
    public String getPolicyName() { return policyName; }
    public int getPrecedence() { return precedence; }
    public int getPriorityLevel() { return priorityLevel; }
    public int getProvisionEnableFlags() { return provisionEnableFlags; }
    public int getRSVPEnableFlags() { return RSVPEnableFlags; }
    public int getSessionMaxPktSize() { return sessionMaxPktSize; }
    public int getSessionMinPolicedUnit() { return sessionMinPolicedUnit; }
    public float getSessionPeakDataRate() { return sessionPeakDataRate; }
    public float getSessionRate() { return sessionRate; }
    public int getSessionSlackTerm() { return sessionSlackTerm; }
    public float getSessionTokenBucketRate() { return sessionTokenBucketRate; }
    public float getSessionTokenBucketSize() { return sessionTokenBucketSize; }
    public int getUIClassID() { return UIClassID; }
    public int getUsePrecedence() { return usePrecedence; }
    public int getnSessions() { return nSessions; }
    public int getnumEnforcementPoints() { return numEnforcementPoints; }
    public String getszReserved() { return szReserved; }
    public void setClassID(String value) { classID = value; }
    public void setClassRate(float value) { classRate = value; }
    public void setClassTokenBucketRate(float value) { classTokenBucketRate = value; }
    public void setControl(int value) { control = value; }
    public void setDeviceAbsClassLimitingRate(int value) { deviceAbsClassLimitingRate = value; }
    public void setDeviceAbsSessionLimitingRate(int value) { deviceAbsSessionLimitingRate = value; }
    public void setDeviceAbsolute(int value) { deviceAbsolute = value; }
    public void setDeviceClassBurstRateMax(int value) { deviceClassBurstRateMax = value; }
    public void setDeviceClassBurstRateNormal(int value) { deviceClassBurstRateNormal = value; }
    public void setDeviceWgtFairQSessions(int value) { deviceWgtFairQSessions = value; }
    public void setDeviceWgtWeight(int value) { deviceWgtWeight = value; }

    /**
     * Stores n and the array exactly as given, and nothing ties n to points.length, so callers
     * must pass a matching count. The caller's array reference is kept, so later edits to it show
     * through getEnforcementPoints.
     */
    public void setEnforcementPoints(int n, ENFORCEMENT_POINT[] points)
    {
        numEnforcementPoints = n;
        enforcementPoints = points;
    }

    public void setMeasure(int value) { measure = value; }
    public void setOp(int value) { op = value; }
    public void setPolicyID(int value) { policyID = value; }
    public void setPolicyName(String value) { policyName = value; }
    /**
     * Takes a byte, so a caller holding an int must narrow it and loses all but the low 8 bits.
     */
    public void setPrecedence(byte value) { precedence = value; }
    public void setPriorityLevel(int value) { priorityLevel = value; }
    public void setProvisionEnableFlags(int value) { provisionEnableFlags = value; }
    public void setRSVPEnableFlags(int value) { RSVPEnableFlags = value; }
    public void setSessionMaxPktSize(int value) { sessionMaxPktSize = value; }
    public void setSessionMinPolicedUnit(int value) { sessionMinPolicedUnit = value; }
    public void setSessionPeakDataRate(float value) { sessionPeakDataRate = value; }
    public void setSessionRate(float value) { sessionRate = value; }
    public void setSessionSlackTerm(int value) { sessionSlackTerm = value; }
    public void setSessionTokenBucketRate(float value) { sessionTokenBucketRate = value; }
    public void setSessionTokenBucketSize(float value) { sessionTokenBucketSize = value; }
    public void setUIClassID(int value) { UIClassID = value; }
    public void setUsePrecedence(byte value) { usePrecedence = value; }
    public void setnSessions(int value) { nSessions = value; }
    public void setszReserved(String value) { szReserved = value; }
    public void setMinBytesPerSecs(int value) { minBytesPerSecs = value; }
    public void setMaxBytesPerSecs(int value) { maxBytesPerSecs = value; }
}
