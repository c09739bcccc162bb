/*
 * Declares the policy-store operations a UI uses: logon, read and write sessions, and for each
 * record kind a First/Next cursor walk plus a SetNext that stores one record. As FILEDB implements
 * it, a write runs Trf_OpenWrite, then the SetNext calls, then Trf_CloseReadWrite, which saves.
 * The Get methods return copies the caller may change, and each First restarts its kind's walk.
 * Failures come back as return values, with the reason in Trf_GetLastError.
 */
package com.melrolin.dbapi;

import java.util.Vector;

/**
 * The policy store as the administrator sees it. FILEDB keeps it in a local file.
 */
public abstract class DBAPI
{
    /**
     * FILEDB returns 1 on success and -5 when the directory connection fails.
     */
    public abstract int Trf_Logon(String tree, String object, String user, String password);
    public abstract void Trf_Logout();
    public abstract boolean Trf_OpenRead(String tree, String object, String file);
    public abstract boolean Trf_OpenWrite(String file, int flags) throws java.io.IOException;
    /**
     * Ends the session; FILEDB saves only after Trf_OpenWrite and returns 1 when saved, 0
     * otherwise.
     */
    public abstract int Trf_CloseReadWrite(String serverAddress, Vector monitors, Vector devices) throws java.io.IOException;
    public abstract String Trf_GetLastError();
    public abstract TSTATIC_PART Trf_GetStaticData();
    public abstract boolean Trf_SetStaticData(TSTATIC_PART staticPart);
    /**
     * code selects the kind of object; FILEDB returns 1 when something was removed.
     */
    public abstract int Trf_DeleteObject(int code, int id);
    /**
     * FILEDB returns 0 when the name is taken, otherwise the id, or a newly issued id when id is
     * 0.
     */
    public abstract int Trf_IsNameUnique(int id, int code, String name);
    public abstract String Trf_GetDN(int id, int code);
    public abstract String Trf_GetDNTyped(String name, int code);
    public abstract Ldap Trf_GetLdapHandle();
    /**
     * Walks only the actions whose policyId is the given one.
     */
    public abstract ACTION Trf_GetFirstAction(int policyId);
    public abstract ACTION Trf_GetNextAction(int policyId);
    public abstract boolean Trf_SetNextAction(ACTION record);
    public abstract NATIVEAPP Trf_GetFirstApp();
    public abstract NATIVEAPP Trf_GetNextApp();
    public abstract boolean Trf_SetNextApp(NATIVEAPP record);
    public abstract APP_GROUP_ENTITY Trf_GetFirstAppGrpEntity();
    public abstract APP_GROUP_ENTITY Trf_GetNextAppGrpEntity();
    public abstract APP_GROUP_ENTITY Trf_GetAppGrpById(int id);
    public abstract boolean Trf_SetNextAppGrpEntity(APP_GROUP_ENTITY record);
    public abstract TWARE_CLASS Trf_GetFirstClassEntity();
    public abstract TWARE_CLASS Trf_GetNextClassEntity();
    public abstract boolean Trf_SetNextClassEntity(TWARE_CLASS record);
    public abstract TWARE_DOMAIN Trf_GetFirstDomainEntity();
    /**
     * The domain has no Next: one First returns the whole domain with its devices.
     */
    public abstract boolean Trf_SetNextDomainEntity(TWARE_DOMAIN record);
    public abstract EVENT_CLASS Trf_GetFirstEventClass();
    public abstract EVENT_CLASS Trf_GetNextEventClass();
    public abstract FACTOR Trf_GetFirstFactor();
    public abstract FACTOR Trf_GetNextFactor();
    public abstract TWARE_INTERFACE_GROUP Trf_GetFirstInterfaceGroupEntity();
    public abstract TWARE_INTERFACE_GROUP Trf_GetNextInterfaceGroupEntity();
    public abstract boolean Trf_SetNextInterfaceGroupEntity(TWARE_INTERFACE_GROUP record);
    public abstract NETENTITY Trf_GetFirstNetEntity();
    public abstract NETENTITY Trf_GetNextNetEntity();
    public abstract boolean Trf_SetNextNetEntity(NETENTITY record);
    public abstract TWARE_POLICY Trf_GetFirstPolicyEntity();
    public abstract TWARE_POLICY Trf_GetNextPolicyEntity();
    public abstract boolean Trf_SetNextPolicyEntity(TWARE_POLICY record);
    public abstract POLICY_EVENT Trf_GetFirstPolicyEvent();
    public abstract POLICY_EVENT Trf_GetNextPolicyEvent();
    public abstract boolean Trf_SetNextPolicyEvent(POLICY_EVENT record);
    public abstract APPENTITY Trf_GetFirstServiceEntity();
    public abstract APPENTITY Trf_GetNextServiceEntity();
    public abstract boolean Trf_SetNextServiceEntity(APPENTITY record);
    public abstract TIMEENTITY Trf_GetFirstTimeEntity();
    public abstract TIMEENTITY Trf_GetNextTimeEntity();
    public abstract boolean Trf_SetNextTimeEntity(TIMEENTITY record);
    public abstract URL_ENTITY Trf_GetFirstUrlEntity();
    public abstract URL_ENTITY Trf_GetNextUrlEntity();
    public abstract URL_ENTITY Trf_GetUrlEntityById(int id);
    public abstract URL_GROUP_ENTITY Trf_GetFirstUrlGrpEntity();
    public abstract URL_GROUP_ENTITY Trf_GetNextUrlGrpEntity();
    public abstract URL_GROUP_ENTITY Trf_GetUrlGrpById(int id);
    public abstract boolean Trf_SetNextUrlGrpEntity(URL_GROUP_ENTITY record);
    /**
     * Walks the members of the group passed in, not of a stored one.
     */
    public abstract URL_GROUP_MEMBER Trf_GetFirstUrlGrpMemberFromBuf(URL_GROUP_ENTITY group);
    public abstract URL_GROUP_MEMBER Trf_GetNextUrlGrpMemberFromBuf();
    /**
     * container is empty for the top of the tree, or a name an earlier listing returned.
     */
    public abstract USERGRP Trf_GetFirstUsrGrp(String container);
    public abstract USERGRP Trf_GetNextUsrGrp();
    /**
     * Fetches one statistics table; the four First/Next pairs below walk what it fetched, until
     * Trf_CloseNativeStats.
     */
    public abstract boolean Trf_OpenNativeStats(String server, int which);
    public abstract boolean Trf_ResetNativeStats(String server, int which);
    public abstract void Trf_CloseNativeStats();
    public abstract TWARE_NATIVEENTITY Trf_GetFirstNativeClientStats();
    public abstract TWARE_NATIVEENTITY Trf_GetNextNativeClientStats();
    public abstract TWARE_NATIVEENTITY Trf_GetFirstNativeServerStats();
    public abstract TWARE_NATIVEENTITY Trf_GetNextNativeServerStats();
    public abstract TWARE_NATIVEENTITY Trf_GetFirstUserStats();
    public abstract TWARE_NATIVEENTITY Trf_GetNextUserStats();
    public abstract TWARE_NATIVEENTITY Trf_GetFirstNativeAppStats();
    public abstract TWARE_NATIVEENTITY Trf_GetNextNativeAppStats();
    public abstract TWARE_METRIC[] Trf_GetMetrics();
    /**
     * FILEDB returns 1 when a monitor agent answers.
     */
    public abstract int Trf_GetServiceState();
    public abstract FEXTENSION[] Trf_GetStdFileExtsList();
}
