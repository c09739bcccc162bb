/*
 * Groups static settings: four audit enable flags, the audit log and three alert settings objects,
 * a link speed, and three class enable flags. The sub-objects are created with this object and
 * have no setters here, so callers change them in place through the returned references.
 */
package com.melrolin.dbapi;

public class TSTATIC_PART extends Uvoid
{
    /**
     * Each audit flag is an int, 0 until set; nothing here restricts it to 0 or 1.
     */
    int audit_file_enabled;
    int audit_snmp_enabled;
    int audit_email_enabled;
    int audit_pager_enabled;
    AUDITLOG auditLog = new AUDITLOG();
    SNMPALERT snmpAlert = new SNMPALERT();
    EMAILALERT emailAlert = new EMAILALERT();
    PAGERALERT pagerAlert = new PAGERALERT();
    /**
     * Link speed starts at 56 and classMsrmntEnabled at 1, while the other class flags start at 0.
     */
    int linkSpeed = 56;
    int classControlEnabled;
    int classMsrmntEnabled = 1;
    int classAlarmEnabled;

    public TSTATIC_PART() {}

    public AUDITLOG getAuditLog() { return auditLog; }
    public int getAudit_email_enabled() { return audit_email_enabled; }
    public int getAudit_file_enabled() { return audit_file_enabled; }
    public int getAudit_pager_enabled() { return audit_pager_enabled; }
    public int getAudit_snmp_enabled() { return audit_snmp_enabled; }
    public EMAILALERT getEmailAlert() { return emailAlert; }
    public PAGERALERT getPagerAlert() { return pagerAlert; }
    public SNMPALERT getSnmpAlert() { return snmpAlert; }
    public void setAudit_email_enabled(int value) { audit_email_enabled = value; }
    public void setAudit_file_enabled(int value) { audit_file_enabled = value; }
    public void setAudit_pager_enabled(int value) { audit_pager_enabled = value; }
    public void setAudit_snmp_enabled(int value) { audit_snmp_enabled = value; }
    public void setLinkSpeed(int value) { linkSpeed = value; }
    public void setClassControlEnabled(int value) { classControlEnabled = value; }
    public void setClassMsrmntEnabled(int value) { classMsrmntEnabled = value; }
    public void setClassAlarmEnabled(int value) { classAlarmEnabled = value; }
    public int getLinkSpeed() { return linkSpeed; }
    public int getClassControlEnabled() { return classControlEnabled; }
    public int getClassMsrmntEnabled() { return classMsrmntEnabled; }
    public int getClassAlarmEnabled() { return classAlarmEnabled; }
}
