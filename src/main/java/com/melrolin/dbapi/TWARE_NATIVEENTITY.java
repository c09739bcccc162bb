/*
 * Holds one entity's native counters and round-trip measurements with read-only getters. Its
 * fields have no setters, so only code in this package fills them. The nested counter, RTT and
 * user map objects are created with the entity, so a fresh entity hands back empty objects rather
 * than null.
 */
package com.melrolin.dbapi;

public class TWARE_NATIVEENTITY extends Uvoid
{
    int lowIpAddr;
    int synRetrys;
    int serverAborts;
    int accessSpeed;
    int dataRexmits;
    int direction;
    COUNTERDATA counterData = new COUNTERDATA();
    RTTDATA RTT = new RTTDATA();
    RTTDATA synResp = new RTTDATA();
    USERMAP userMap = new USERMAP();

    public TWARE_NATIVEENTITY() {}

    public int getAccessSpeed() { return accessSpeed; }
    public COUNTERDATA getCounterData() { return counterData; }
    public int getDataRexmits() { return dataRexmits; }
    public int getDirection() { return direction; }
    public int getLowIpAddr() { return lowIpAddr; }
    public RTTDATA getRTT() { return RTT; }
    public int getServerAborts() { return serverAborts; }
    public RTTDATA getSynResp() { return synResp; }
    public int getSynRetrys() { return synRetrys; }
    public USERMAP getUserMap() { return userMap; }
}
