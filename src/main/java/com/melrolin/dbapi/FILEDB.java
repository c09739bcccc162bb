/*
 * Keeps every policy record in memory, one Vector per kind plus a domain of devices, loaded from
 * the store file on construction and again on each Trf_OpenRead. Reads hand out deep copies
 * through per-kind First/Next cursors. Writes between Trf_OpenWrite and Trf_CloseReadWrite merge
 * copies into those Vectors, matching by id or name, and the close writes everything to a new file
 * that is renamed over the old. Records go to and from the file by reflection over their declared
 * fields, so field names are the file's keys. Directory names come through Ldap after a logon with
 * a tree, and native statistics from the monitor agent over RPC.
 */
package com.melrolin.dbapi;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Hashtable;
import java.util.Vector;
import javax.naming.NamingEnumeration;
import javax.naming.directory.SearchResult;

/**
 * The policy store kept in one local INI file, written and read with ConfigStream: tconfig.ini in
 * the working directory, or the file the system property filedb.store names. Native applications
 * and the standard file extensions come from config/twapps.cfg, factors and event classes from
 * config/twfactor.cfg. The UI sends only what changed, so every Trf_SetNext* merges into the
 * store, and Trf_CloseReadWrite writes the whole store again.
 */
public class FILEDB extends DBAPI
{
    /**
     * Overrides the store file's path when set; the default tconfig.ini is relative to the working
     * directory.
     */
    static final String STORE_PROPERTY = "filedb.store";
    /**
     * Both config paths are relative to the working directory; a missing file leaves its lists
     * empty.
     */
    static final String APPS_FILE = "config" + File.separator + "twapps.cfg";
    static final String FACTORS_FILE = "config" + File.separator + "twfactor.cfg";
    // Ids start above every native application id, so no stored id can equal one.
    static final int FIRST_ID = 10000;

    // the stored lists, in the order the file holds them
    static final int IFGROUP = 0, TIME = 1, NET = 2, APP = 3, CUSTOM = 4, APPGROUP = 5,
                     EVENT = 6, CLASS = 7, POLICY = 8, ACTION = 9, URLGROUP = 10;
    /**
     * Indexed by kind: the key under [FILEDB] that holds each list's count, and the prefix of its
     * record sections, so the fourth policy is read from [Policy.3].
     */
    static final String[] SECTION = { "IfGroup", "Time", "Net", "App", "Custom", "AppGroup",
                                      "Event", "Class", "Policy", "Action", "UrlGroup" };
    /**
     * The simple class name New instantiates for each stored kind when loading.
     */
    static final String[] RECORD = { "TWARE_INTERFACE_GROUP", "TIMEENTITY", "NETENTITY", "NATIVEAPP",
                                     "APPENTITY", "APP_GROUP_ENTITY", "POLICY_EVENT", "TWARE_CLASS",
                                     "TWARE_POLICY", "ACTION", "URL_GROUP_ENTITY" };
    /**
     * The field that holds each kind's id, read by reflection in Id; a name that matches no field
     * gives id 0. DEVICE and IFACE have no entry here, so Id and Name handle them before indexing.
     */
    static final String[] ID_FIELD = { "UIId", "timeID", "entityID", "appID", "id", "entityId",
                                       "eventId", "UIId", "policyID", "UIId", "entityID" };
    /**
     * The field that holds each kind's name; URLGROUP has none, so its records are matched by id
     * only and Merge keeps no former name for them.
     */
    static final String[] NAME_FIELD = { "interfaceGroupName", "name", "entityName", "name", "name",
                                         "name", "eventName", "className", "policyName", "actionName", null };
    // the kinds that only live in memory
    static final int DEVICE = 11, IFACE = 12, NATIVEAPPS = 13, FACTORS = 14, EVENTCLASSES = 15,
                     USRGRP = 16, NATIVESTATS = 17, URLMEMBER = 18, NKINDS = 19;

    String storeFile;
    /**
     * The stored kinds 0 to URLGROUP. Load replaces every Vector, so a reference kept across a
     * load no longer points into the store.
     */
    Vector[] store = new Vector[URLGROUP + 1];
    /**
     * The policy server fields and the device list; DEVICE and IFACE records live here rather than
     * in store.
     */
    TWARE_DOMAIN domain;
    TSTATIC_PART staticPart;
    /**
     * The next id Trf_IsNameUnique issues. It only rises: past the saved value, and past any id a
     * merge or a given id brings in.
     */
    int nextId = FIRST_ID;

    /**
     * Loaded from twapps.cfg, then overlaid with stored names and ports by ApplyApps;
     * Trf_GetFirstApp walks this list, not store[APP].
     */
    Vector nativeApps = new Vector();
    Vector factors = new Vector();
    Vector eventClasses = new Vector();
    /**
     * Null when twapps.cfg is missing or fails before its file types are read.
     */
    FEXTENSION[] fileExts;

    /**
     * The Vector each kind's cursor walks, indexed by kind up to NKINDS. For stored kinds it is
     * the store's own Vector, so a walk sees records merged during it.
     */
    Vector[] lists = new Vector[NKINDS];
    int[] cursor = new int[NKINDS];
    int actionCursor;
    /**
     * Set by Trf_OpenWrite and cleared by Trf_OpenRead or the close; only a close made while it is
     * set saves.
     */
    boolean writing;
    String lastError = "";

    String tree;
    String object;
    Ldap ldap;
    /**
     * Maps uppercase short container names to the full names Trf_GetFirstUsrGrp found, so a later
     * listing can be asked for by short name.
     */
    Hashtable containers = new Hashtable();
    /**
     * Created on the first Trf_GetMetrics and reused afterwards.
     */
    PerformanceMonitor monitor;

    public FILEDB()
    {
        // ReadConfigFiles must run before Load, since Load ends with ApplyApps, which overlays
        // stored names and ports onto the applications the config file gave; in the other order
        // there would be nothing to overlay.
        storeFile = System.getProperty(STORE_PROPERTY, "tconfig.ini");
        ReadConfigFiles();
        Load();
    }

    //***********************************************************
    // logon and the read session
    //***********************************************************

    /**
     * With a tree, connects the directory to it and returns -5 when that fails. Without one,
     * only the file is used.
     */
    public int Trf_Logon(String tree, String object, String user, String password)
    {
        this.tree = tree;
        this.object = object;
        // Cleared first, so a failed or file-only logon leaves no handle from an earlier logon.
        ldap = null;
        if (tree == null || tree.length() == 0)
            return 1;
        Ldap dir = new Ldap();
        if (!dir.ConnectToServer("nds://" + tree, user, password)) {
            lastError = dir.getLastErr();
            return -5;
        }
        ldap = dir;
        return 1;
    }

    public void Trf_Logout()
    {
        // Logout also drops the fetched statistics, so their walks return null afterwards.
        if (ldap != null)
            ldap.DisconnectFromServer();
        ldap = null;
        Trf_CloseNativeStats();
    }

    /**
     * Reads the store file again. A missing file is an empty store.
     */
    public boolean Trf_OpenRead(String tree, String object, String file)
    {
        // The arguments are ignored. Reloading discards any merge not yet saved by
        // Trf_CloseReadWrite, and clearing writing means a later close saves nothing.
        writing = false;
        Load();
        return true;
    }

    public TSTATIC_PART Trf_GetStaticData()
    {
        return staticPart;
    }

    public String Trf_GetLastError()
    {
        return lastError;
    }

    //***********************************************************
    // ids and names
    //***********************************************************

    /**
     * Returns 0 when another object of the kind already has the name. Otherwise returns the id,
     * or a new id when the given one is 0.
     */
    public int Trf_IsNameUnique(int id, int code, String name)
    {
        // An unknown code gives no list, so every name passes and only the id step below runs.
        int kind = KindOfCode(code);
        Vector v = (kind == IFACE) ? Interfaces() : (kind == DEVICE) ? domain.devices
                 : (kind >= 0 && kind <= URLGROUP) ? store[kind] : null;

        if (v != null && name != null) {
            for (int i = 0; i < v.size(); i++) {
                Uvoid rec = (Uvoid)v.elementAt(i);
                // Actions share one list, so only those whose UIType equals the code compete: with
                // code 75, an action of type 82 with the same name does not count.
                if (kind == ACTION && GetInt(rec, "UIType") != code)
                    continue;
                // A record with the same id is the one being renamed, so keeping its own name
                // passes; names compare ignoring case.
                if (Id(kind, rec) != id && name.equalsIgnoreCase(Name(kind, rec)))
                    return 0;
            }
        }
        // A given id is returned as is and lifts nextId past it: id 10007 with nextId 10003
        // returns 10007 and leaves nextId at 10008. Id 0 takes nextId and advances it.
        if (id != 0) {
            if (id >= nextId)
                nextId = id + 1;
            return id;
        }
        return nextId++;
    }

    /**
     * Removes the record with the id: a policy with its actions, a device with its interfaces.
     * Returns 1 when something was removed.
     */
    public int Trf_DeleteObject(int code, int id)
    {
        // An unknown code gives kind -1, which searches every stored list and the devices.
        int kind = KindOfCode(code);
        int removed = 0;
        boolean policyGone = false;

        // Ids of 0 and below remove nothing.
        if (id <= 0)
            return 0;
        // DEVICE and IFACE skip the stored lists, and a known kind searches only its own list.
        // Walking from the end keeps removeElementAt from shifting elements not yet visited.
        for (int k = 0; k <= URLGROUP && kind != DEVICE && kind != IFACE; k++) {
            if (kind >= 0 && k != kind)
                continue;
            for (int i = store[k].size() - 1; i >= 0; i--) {
                if (Id(k, (Uvoid)store[k].elementAt(i)) == id) {
                    store[k].removeElementAt(i);
                    policyGone = policyGone || (k == POLICY);
                    removed = 1;
                }
            }
        }
        // Actions are removed only when a policy was removed, matched by their policyId.
        for (int i = store[ACTION].size() - 1; policyGone && i >= 0; i--)
            if (((ACTION)store[ACTION].elementAt(i)).policyId == id)
                store[ACTION].removeElementAt(i);
        // Runs for DEVICE, IFACE or an unknown code. A removed device takes its interfaces with
        // it, and continue skips searching them.
        for (int i = domain.devices.size() - 1; i >= 0 && (kind < 0 || kind == DEVICE || kind == IFACE); i--) {
            TWARE_DEVICE dev = (TWARE_DEVICE)domain.devices.elementAt(i);
            if (kind != IFACE && dev.UIId == id) {
                domain.devices.removeElementAt(i);
                removed = 1;
                continue;
            }
            // DEVICE never removes interfaces and IFACE never removes devices, so an id shared by
            // a device and an interface is removed only where the code points.
            for (int j = dev.interfaces.size() - 1; kind != DEVICE && j >= 0; j--) {
                if (((TWARE_INTERFACE)dev.interfaces.elementAt(j)).UIId == id) {
                    dev.interfaces.removeElementAt(j);
                    removed = 1;
                }
            }
        }
        return removed;
    }

    /**
     * Maps the code the UI passes to the list it names, -1 when it names none.
     */
    static int KindOfCode(int code)
    {
        // Several codes share a list, as 41 and 105 both give POLICY. Trf_IsNameUnique compares
        // the codes that map to ACTION with each action's UIType.
        switch (code) {
            case 9:   return CUSTOM;
            case 68:  return APPGROUP;
            case 61:  return CLASS;
            case 41:
            case 105: return POLICY;
            case 106: return TIME;
            case 108: return EVENT;
            case 109: return ACTION;
            case 91:
            case 103: return DEVICE;
            case 89:  return IFACE;
            case 99:  return IFGROUP;
            case 47: case 48: case 49: case 52: case 60: case 62: case 69: case 70:
                      return NET;
            case 75: case 82: case 83: case 84: case 85: case 86: case 100: case 102: case 104:
                      return ACTION;
        }
        return -1;
    }

    //***********************************************************
    // directory names and the Ldap handle
    //***********************************************************

    /**
     * The directory name of a device (91) or interface (89): devices sit in the container Setup
     * makes for them under the policy server object given at logon, interfaces under their device.
     */
    public String Trf_GetDN(int id, int code)
    {
        // Code 89 searches interfaces and any other code searches devices. With no match, the id's
        // digits are used as the device name, so id 10005 gives
        // 10005.QosDevice.QosDeviceContainer.PolicySystem.
        for (int i = 0; i < domain.devices.size(); i++) {
            TWARE_DEVICE dev = (TWARE_DEVICE)domain.devices.elementAt(i);
            if (code != 89 && dev.UIId == id)
                return DeviceDN(dev.deviceName);
            for (int j = 0; code == 89 && j < dev.interfaces.size(); j++) {
                TWARE_INTERFACE iface = (TWARE_INTERFACE)dev.interfaces.elementAt(j);
                // An interface's own name comes before its device's, as in
                // eth0.r1.QosDevice.QosDeviceContainer.PolicySystem when no object was given at
                // logon.
                if (iface.UIId == id)
                    return iface.interfaceName + "." + DeviceDN(dev.deviceName);
            }
        }
        return DeviceDN(String.valueOf(id));
    }

    /**
     * The same name in typed form (CN=, OU=, O=...), as the Policy Server takes it.
     */
    public String Trf_GetDNTyped(String name, int code)
    {
        // name is a short name; for code 89 the last interface with that name, ignoring case,
        // decides the device part.
        String dn = DeviceDN(name);
        if (code == 89) {
            for (int i = 0; i < domain.devices.size(); i++) {
                TWARE_DEVICE dev = (TWARE_DEVICE)domain.devices.elementAt(i);
                for (int j = 0; j < dev.interfaces.size(); j++)
                    if (((TWARE_INTERFACE)dev.interfaces.elementAt(j)).interfaceName.equalsIgnoreCase(name))
                        dn = name + "." + DeviceDN(dev.deviceName);
            }
        }
        StringBuffer typed = new StringBuffer();
        String rest = dn;
        // The first part, or the first two for an interface and its device, are CN. Later parts
        // are OU unless the directory reports Organization, Country or Locality for the name that
        // starts there. Without a directory, r1 with object Srv.Org gives
        // CN=r1.OU=QosDevice.OU=QosDeviceContainer.OU=PolicySystem.OU=Srv.OU=Org.
        int leaves = (code == 89) ? 2 : 1;
        for (int n = 0; rest.length() > 0; n++) {
            int dot = rest.indexOf('.');
            String part = (dot < 0) ? rest : rest.substring(0, dot);
            String type = "OU";
            if (n < leaves)
                type = "CN";
            else if (ldap != null) {
                // Asked with the full dotted name from this part onward, since the class belongs
                // to that object.
                String cls = ldap.GetClassName(rest);
                if (cls.equalsIgnoreCase("Organization")) type = "O";
                else if (cls.equalsIgnoreCase("Country")) type = "C";
                else if (cls.equalsIgnoreCase("Locality")) type = "L";
            }
            if (typed.length() > 0) typed.append('.');
            typed.append(type).append('=').append(part);
            rest = (dot < 0) ? "" : rest.substring(dot + 1);
        }
        return typed.toString();
    }

    String DeviceDN(String name)
    {
        // A fixed container chain below the logon object; with no object the chain ends at
        // PolicySystem.
        String dn = name + ".QosDevice.QosDeviceContainer.PolicySystem";
        if (object != null && object.length() > 0)
            dn = dn + "." + object;
        return dn;
    }

    public Ldap Trf_GetLdapHandle()
    {
        return ldap;
    }

    //***********************************************************
    // directory users and groups
    //***********************************************************

    static final String[] USRGRP_CLASS = { "Country", "Organization", "Locality",
                                           "Organizational Unit", "Group", "User" };
    /**
     * Paired by index with USRGRP_CLASS. Values of 64 and above are the four container classes,
     * whose names are remembered for later listings.
     */
    static final int[] USRGRP_TYPE = { 256, 128, 512, 64, 2, 6 };

    /**
     * Lists the users, groups and containers directly below a container: "" is the top of the
     * tree, otherwise a name an earlier listing returned. Nothing without a tree.
     */
    public USERGRP Trf_GetFirstUsrGrp(String container)
    {
        Vector v = new Vector();
        // The walk is reset before any check, so after a failed listing Trf_GetNextUsrGrp returns
        // null.
        lists[USRGRP] = v;
        cursor[USRGRP] = 0;
        if (ldap == null)
            return null;

        // A name that no earlier listing returned is not known and gives null.
        String base = (container == null || container.length() == 0) ? ""
                    : (String)containers.get(container.toUpperCase());
        if (base == null)
            return null;
        DSearch search = new DSearch();
        for (int c = 0; c < USRGRP_CLASS.length; c++) {
            // One search per class, so results come grouped by class in USRGRP_CLASS order.
            NamingEnumeration ne = search.getUsrGrp(base, USRGRP_CLASS[c], tree);
            try {
                while (ne != null && ne.hasMore()) {
                    String dn = ((SearchResult)ne.next()).getName();
                    // Names found relative to base get base appended, so the remembered full name
                    // can be searched from later.
                    if (base.length() > 0 && !dn.toUpperCase().endsWith(base.toUpperCase()))
                        dn = dn + "." + base;
                    // The short name is the first dotted part without its type: OU=Sales.O=Org
                    // gives Sales.
                    String name = dn.substring(0, (dn.indexOf('.') < 0) ? dn.length() : dn.indexOf('.'));
                    name = name.substring(name.indexOf('=') + 1);
                    if (USRGRP_TYPE[c] >= 64)
                        containers.put(name.toUpperCase(), dn);
                    v.addElement(new USERGRP(name, USRGRP_TYPE[c]));
                }
            } catch (Exception e) {
                // A failure ends this class's results only; the other classes are still searched,
                // and lastError keeps the latest failure.
                lastError = e.toString();
            }
            search.CloseCtx();
        }
        return Trf_GetNextUsrGrp();
    }

    public USERGRP Trf_GetNextUsrGrp()
    {
        return (USERGRP)Next(USRGRP);
    }

    //***********************************************************
    // the write session
    //***********************************************************

    public boolean Trf_OpenWrite(String file, int flags) throws IOException
    {
        // Both arguments are ignored; lastError is cleared so a later close reports only its own
        // failure.
        writing = true;
        lastError = "";
        return true;
    }

    /**
     * Keeps the static part itself: the alarm settings reach it after this call, and it is
     * written when the write closes.
     */
    public boolean Trf_SetStaticData(TSTATIC_PART staticPart)
    {
        if (staticPart == null)
            return false;
        this.staticPart = staticPart;
        return true;
    }

    /**
     * After a write, writes the whole store to a new file that then replaces the old one, and
     * tells the Policy Server at serverAddress that the named devices' configuration changed.
     * Returns 1 when saved, 0 with the reason in Trf_GetLastError otherwise. After a read there
     * is nothing to write.
     */
    public int Trf_CloseReadWrite(String serverAddress, Vector monitors, Vector devices) throws IOException
    {
        // A session opened for reading only returns 1 without touching the file.
        if (!writing)
            return 1;
        writing = false;
        if (!Save())
            return 0;
        // The change notice is sent only after a successful save; a failed send is printed, and 1
        // is still returned.
        if (serverAddress != null && serverAddress.length() > 0) {
            // The sender is named by the user.name property, empty when it is unset.
            EventMessage msg = new EventMessage(System.getProperty("user.name", ""));
            msg.AddEvent(new EventConfigChange(0, (tree == null) ? "" : tree,
                                               (object == null) ? "" : object, 0, devices));
            if (!msg.SendMessage(serverAddress, 0))
                System.out.println("FILEDB: the Policy Server at " + serverAddress + " was not told of the change");
        }
        return 1;
    }

    /**
     * The policy server fields are replaced; each device sent replaces the stored one, with the
     * interfaces the UI put in its set-list.
     */
    public boolean Trf_SetNextDomainEntity(TWARE_DOMAIN record)
    {
        // The policy server fields are assigned without merging, so a domain record sent without
        // them overwrites the stored values.
        domain.policyServerName = record.policyServerName;
        domain.policyServerAddress = record.policyServerAddress;
        domain.policyServerCapabilities = record.policyServerCapabilities;
        // Devices absent from the record stay stored: each device sent is merged, and the list is
        // not replaced.
        for (TWARE_DEVICE dev = record.getFirstDevice(); dev != null; dev = record.getNextDevice()) {
            // Moved before copying, so the copy's interfaces are the ones the UI set.
            dev.moveSetIfaceListToGet();
            TWARE_DEVICE copy = (TWARE_DEVICE)Copy(dev);
            for (int i = 0; i < copy.interfaces.size(); i++) {
                TWARE_INTERFACE iface = (TWARE_INTERFACE)copy.interfaces.elementAt(i);
                iface.op = 0;
                // Each interface and device keeps its current name in szReserved, so a later
                // rename arrives carrying the stored name for Find to match.
                iface.szReserved = iface.interfaceName;
                if (iface.UIId >= nextId) nextId = iface.UIId + 1;
            }
            copy.op = 0;
            copy.szReserved = copy.deviceName;
            // Matched by UIId first, then by the former name the UI sent in szReserved, then by
            // the new name.
            int at = Find(domain.devices, DEVICE, copy, dev.szReserved);
            if (at < 0)
                domain.devices.addElement(copy);
            else
                domain.devices.setElementAt(copy, at);
            // nextId passes every device and interface id, so ids issued later cannot equal them.
            if (copy.UIId >= nextId) nextId = copy.UIId + 1;
        }
        return true;
    }

    /**
     * Each stored kind goes through Merge; custom services form the CUSTOM list.
     */
    public boolean Trf_SetNextInterfaceGroupEntity(TWARE_INTERFACE_GROUP record) { return Merge(IFGROUP, record); }
    public boolean Trf_SetNextTimeEntity(TIMEENTITY record) { return Merge(TIME, record); }
    public boolean Trf_SetNextNetEntity(NETENTITY record) { return Merge(NET, record); }
    public boolean Trf_SetNextServiceEntity(APPENTITY record) { return Merge(CUSTOM, record); }
    public boolean Trf_SetNextPolicyEvent(POLICY_EVENT record) { return Merge(EVENT, record); }
    public boolean Trf_SetNextClassEntity(TWARE_CLASS record) { return Merge(CLASS, record); }
    public boolean Trf_SetNextPolicyEntity(TWARE_POLICY record) { return Merge(POLICY, record); }
    public boolean Trf_SetNextAction(ACTION record) { return Merge(ACTION, record); }
    public boolean Trf_SetNextUrlGrpEntity(URL_GROUP_ENTITY record) { return Merge(URLGROUP, record); }

    /**
     * Only the name and ports of a native application change.
     */
    public boolean Trf_SetNextApp(NATIVEAPP record)
    {
        // The full record is stored under APP; ApplyApps then copies its name and ports into
        // nativeApps, which Trf_GetFirstApp walks. For APP, Merge keeps no former name and leaves
        // nextId alone, as these ids come from twapps.cfg.
        if (!Merge(APP, record))
            return false;
        ApplyApps();
        return true;
    }

    /**
     * Custom members are matched on load by protocol and ports, which the UI does not send, so
     * each takes its protocol from the stored custom service with the same ports.
     */
    public boolean Trf_SetNextAppGrpEntity(APP_GROUP_ENTITY record)
    {
        // Changes the caller's members in place before Merge copies the record.
        for (int i = 0; record.memList != null && i < record.memList.length; i++) {
            APP_GROUP_MEMBER m = record.memList[i];
            // Only type-43 members still at protocol 0 are filled: a member with ports 8000 and
            // 8010, and a custom service with those ports and protocol 6, gives the member
            // protocol 6. When several services match, the last one wins.
            for (int j = 0; m != null && m.UIType == 43 && m.protocol == 0 && j < store[CUSTOM].size(); j++) {
                APPENTITY app = (APPENTITY)store[CUSTOM].elementAt(j);
                if (app.ports[0] == m.ports[0] && app.ports[1] == m.ports[1])
                    m.protocol = app.protocol;
            }
        }
        return Merge(APPGROUP, record);
    }

    /**
     * Stores a copy with op 0 and the name as its former name, in place of the record with the
     * same id, else the one whose name was the former name the UI kept, else the one with the
     * same name; otherwise it is added.
     */
    boolean Merge(int kind, Uvoid record)
    {
        if (record == null)
            return false;
        // A copy, so later changes the UI makes to its record do not reach the store.
        Uvoid copy = (Uvoid)Copy(record);
        // Read from the record the UI sent, before the copy's szReserved is overwritten below.
        String former = (kind == APP || kind == URLGROUP) ? null : GetString(record, "szReserved");
        SetInt(copy, "op", 0);
        // The copy's current name becomes its former name, which the UI sends back on the next
        // rename.
        if (NAME_FIELD[kind] != null && kind != APP)
            SetString(copy, "szReserved", Name(kind, copy));
        int at = Find(store[kind], kind, copy, former);
        if (at < 0)
            store[kind].addElement(copy);
        else
            store[kind].setElementAt(copy, at);
        // Merging a policy with policyID 10012 while nextId is 10010 sets nextId to 10013.
        if (Id(kind, copy) >= nextId && kind != APP)
            nextId = Id(kind, copy) + 1;
        return true;
    }

    int Find(Vector v, int kind, Uvoid rec, String former)
    {
        // Returns the index of the stored record this one replaces, or -1.
        int id = Id(kind, rec);
        String name = Name(kind, rec);
        // The NET and ACTION lists mix several types, so a name match there also needs the same
        // UIType.
        int type = (kind == NET || kind == ACTION) ? GetInt(rec, "UIType") : 0;
        int i;

        // a net entity's id is only good for the session that sent it, so it is matched by name
        if (kind == NET)
            id = 0;
        // Any positive id equal to a stored one wins outright.
        for (i = 0; id > 0 && i < v.size(); i++)
            if (Id(kind, (Uvoid)v.elementAt(i)) == id)
                return i;
        // Pass 0 tries the former name and pass 1 the current one, so a rename replaces the old
        // record instead of adding a second.
        for (int pass = 0; pass < 2; pass++) {
            String match = (pass == 0) ? former : name;
            for (i = 0; match != null && match.length() > 0 && i < v.size(); i++) {
                Uvoid old = (Uvoid)v.elementAt(i);
                if (type != 0 && GetInt(old, "UIType") != type)
                    continue;
                // A name matches only when one side has no id, so two records with different
                // positive ids stay apart even under one name. NET ids were zeroed above, so NET
                // always matches by name: LAN renamed Office arrives with szReserved LAN and
                // replaces the stored LAN.
                if ((id <= 0 || Id(kind, old) <= 0) && match.equalsIgnoreCase(Name(kind, old)))
                    return i;
            }
        }
        return -1;
    }

    //***********************************************************
    // the read cursors
    //***********************************************************

    Uvoid First(int kind, Vector v)
    {
        // Keeps the Vector itself, not a copy, and restarts its walk.
        lists[kind] = v;
        cursor[kind] = 0;
        return Next(kind);
    }

    /**
     * Hands out copies, as the UI keeps and changes what it is given.
     */
    Uvoid Next(int kind)
    {
        // Null at the end, or before any First of the kind.
        if (lists[kind] == null || cursor[kind] >= lists[kind].size())
            return null;
        return (Uvoid)Copy(lists[kind].elementAt(cursor[kind]++));
    }

    /**
     * The domain comes whole, devices and interfaces included, with no Next.
     */
    public TWARE_DOMAIN Trf_GetFirstDomainEntity() { return (TWARE_DOMAIN)Copy(domain); }
    public TWARE_INTERFACE_GROUP Trf_GetFirstInterfaceGroupEntity() { return (TWARE_INTERFACE_GROUP)First(IFGROUP, store[IFGROUP]); }
    public TWARE_INTERFACE_GROUP Trf_GetNextInterfaceGroupEntity() { return (TWARE_INTERFACE_GROUP)Next(IFGROUP); }
    public TIMEENTITY Trf_GetFirstTimeEntity() { return (TIMEENTITY)First(TIME, store[TIME]); }
    public TIMEENTITY Trf_GetNextTimeEntity() { return (TIMEENTITY)Next(TIME); }
    public NETENTITY Trf_GetFirstNetEntity() { return (NETENTITY)First(NET, store[NET]); }
    public NETENTITY Trf_GetNextNetEntity() { return (NETENTITY)Next(NET); }
    /**
     * Native applications come from nativeApps, the config list with stored names and ports
     * applied.
     */
    public NATIVEAPP Trf_GetFirstApp() { return (NATIVEAPP)First(NATIVEAPPS, nativeApps); }
    public NATIVEAPP Trf_GetNextApp() { return (NATIVEAPP)Next(NATIVEAPPS); }
    public APPENTITY Trf_GetFirstServiceEntity() { return (APPENTITY)First(CUSTOM, store[CUSTOM]); }
    public APPENTITY Trf_GetNextServiceEntity() { return (APPENTITY)Next(CUSTOM); }
    public APP_GROUP_ENTITY Trf_GetFirstAppGrpEntity() { return (APP_GROUP_ENTITY)First(APPGROUP, store[APPGROUP]); }
    public APP_GROUP_ENTITY Trf_GetNextAppGrpEntity() { return (APP_GROUP_ENTITY)Next(APPGROUP); }
    public POLICY_EVENT Trf_GetFirstPolicyEvent() { return (POLICY_EVENT)First(EVENT, store[EVENT]); }
    public POLICY_EVENT Trf_GetNextPolicyEvent() { return (POLICY_EVENT)Next(EVENT); }
    public TWARE_CLASS Trf_GetFirstClassEntity() { return (TWARE_CLASS)First(CLASS, store[CLASS]); }
    public TWARE_CLASS Trf_GetNextClassEntity() { return (TWARE_CLASS)Next(CLASS); }
    public TWARE_POLICY Trf_GetFirstPolicyEntity() { return (TWARE_POLICY)First(POLICY, store[POLICY]); }
    public TWARE_POLICY Trf_GetNextPolicyEntity() { return (TWARE_POLICY)Next(POLICY); }
    public URL_GROUP_ENTITY Trf_GetFirstUrlGrpEntity() { return (URL_GROUP_ENTITY)First(URLGROUP, store[URLGROUP]); }
    public URL_GROUP_ENTITY Trf_GetNextUrlGrpEntity() { return (URL_GROUP_ENTITY)Next(URLGROUP); }
    /**
     * No URL entities are kept, so both walks and Trf_GetUrlEntityById return null.
     */
    public URL_ENTITY Trf_GetFirstUrlEntity() { return null; }
    public URL_ENTITY Trf_GetNextUrlEntity() { return null; }
    public FACTOR Trf_GetFirstFactor() { return (FACTOR)First(FACTORS, factors); }
    public FACTOR Trf_GetNextFactor() { return (FACTOR)Next(FACTORS); }
    public EVENT_CLASS Trf_GetFirstEventClass() { return (EVENT_CLASS)First(EVENTCLASSES, eventClasses); }
    public EVENT_CLASS Trf_GetNextEventClass() { return (EVENT_CLASS)Next(EVENTCLASSES); }

    /**
     * The actions of one policy. It has its own cursor, as it is walked inside the policy walk.
     */
    public ACTION Trf_GetFirstAction(int policyId)
    {
        actionCursor = 0;
        return Trf_GetNextAction(policyId);
    }

    public ACTION Trf_GetNextAction(int policyId)
    {
        // Scanning resumes at the cursor whichever policy is asked for: with actions of policies
        // 1, 2, 1, First(1) returns the first, and Next(1) skips the second to return the third.
        while (actionCursor < store[ACTION].size()) {
            ACTION a = (ACTION)store[ACTION].elementAt(actionCursor++);
            if (a.policyId == policyId)
                return (ACTION)Copy(a);
        }
        return null;
    }

    public APP_GROUP_ENTITY Trf_GetAppGrpById(int id) { return (APP_GROUP_ENTITY)ById(APPGROUP, id); }
    public URL_GROUP_ENTITY Trf_GetUrlGrpById(int id) { return (URL_GROUP_ENTITY)ById(URLGROUP, id); }

    public URL_ENTITY Trf_GetUrlEntityById(int id)
    {
        return null;
    }

    /**
     * Returns a copy of the first record with the id, or null when none has it.
     */
    Uvoid ById(int kind, int id)
    {
        for (int i = 0; i < store[kind].size(); i++)
            if (Id(kind, (Uvoid)store[kind].elementAt(i)) == id)
                return (Uvoid)Copy(store[kind].elementAt(i));
        return null;
    }

    /**
     * Walks the group passed in; a null group or member list gives an empty walk, and each member
     * is copied as it is handed out.
     */
    public URL_GROUP_MEMBER Trf_GetFirstUrlGrpMemberFromBuf(URL_GROUP_ENTITY group)
    {
        Vector v = new Vector();
        for (int i = 0; group != null && group.memList != null && i < group.memList.length; i++)
            v.addElement(group.memList[i]);
        return (URL_GROUP_MEMBER)First(URLMEMBER, v);
    }

    public URL_GROUP_MEMBER Trf_GetNextUrlGrpMemberFromBuf()
    {
        return (URL_GROUP_MEMBER)Next(URLMEMBER);
    }

    public FEXTENSION[] Trf_GetStdFileExtsList()
    {
        // The array itself, not a copy, so a caller's changes to it show in later calls.
        return fileExts;
    }

    //***********************************************************
    // native statistics, from the monitor agent
    //***********************************************************

    static final byte NATIVE_STATS_REQ = 2;
    /**
     * The two request types NativeRequest sends in its type byte.
     */
    static final byte NATIVE_RESET_REQ = 3;

    /**
     * 1 when the monitor agent of a monitor (vendor 256) in the store answers, 0 otherwise.
     */
    public int Trf_GetServiceState()
    {
        // Returns 1 at the first vendor-256 device whose agent accepts a connection, closing that
        // connection at once.
        RPCCLIENT agent = new RPCCLIENT();
        for (int i = 0; i < domain.devices.size(); i++) {
            TWARE_DEVICE dev = (TWARE_DEVICE)domain.devices.elementAt(i);
            int ip = dev.primaryIPAddr;
            if (dev.vendor == 256 && agent.RPCCLI_OpenConnection((ip >>> 24) + "." + (ip >> 16 & 255) + "."
                    + (ip >> 8 & 255) + "." + (ip & 255), RPCCLIENT.MONITOR_PORT) == 1) {
                agent.RPCCLI_CloseConnection();
                return 1;
            }
        }
        return 0;
    }

    public TWARE_METRIC[] Trf_GetMetrics()
    {
        // Created once and reused by later calls.
        if (monitor == null)
            monitor = new PerformanceMonitor();
        return monitor.GetMetrics();
    }

    /**
     * Fetches one table (1 client, 2 server, 4 services, 8 user) from the monitor agent on
     * server. False when the agent cannot be reached.
     * response: byte version | byte type | int32 status | int32 count | count x entry, each
     * int32 address | int64 bytes, out bytes, packets | int32 sessions | int64 time ms |
     * int32 retries, aborts, access speed, retransmits, rtt total, min, max, syn total, min, max |
     * str16 user | int32 direction.
     */
    public boolean Trf_OpenNativeStats(String server, int which)
    {
        byte[] rsp = new byte[65536];
        int len = NativeRequest(server, NATIVE_STATS_REQ, which, rsp);
        Vector v = new Vector();

        // The list is reset before asking, so a failed fetch leaves an empty walk rather than the
        // previous table.
        lists[NATIVESTATS] = v;
        cursor[NATIVESTATS] = 0;
        // The header is 10 bytes: two single bytes, the status and the count.
        if (len < 10)
            return false;
        ByteStream in = new ByteStream(rsp);
        in.GetByte();
        in.GetByte();
        // The version and type bytes are skipped; a non-zero status leaves the list empty.
        if (in.GetInt() != 0)
            return false;
        // Entries are read strictly in the order the layout gives, so a field added to the reply
        // must be read here at the same place.
        int n = in.GetInt();
        for (int i = 0; i < n; i++) {
            TWARE_NATIVEENTITY e = new TWARE_NATIVEENTITY();
            e.lowIpAddr = in.GetInt();
            e.counterData.bytes = in.GetLong();
            e.counterData.outBytes = in.GetLong();
            e.counterData.pkts = in.GetLong();
            e.counterData.sessionsOpen = in.GetInt();
            e.counterData.timeStamp = in.GetLong();
            e.synRetrys = in.GetInt();
            e.serverAborts = in.GetInt();
            e.accessSpeed = in.GetInt();
            e.dataRexmits = in.GetInt();
            e.RTT.total = in.GetInt();
            e.RTT.min = in.GetInt();
            e.RTT.max = in.GetInt();
            e.synResp.total = in.GetInt();
            e.synResp.min = in.GetInt();
            e.synResp.max = in.GetInt();
            e.userMap.userId.userName = in.GetString();
            e.direction = in.GetInt();
            v.addElement(e);
        }
        return true;
    }

    public boolean Trf_ResetNativeStats(String server, int which)
    {
        // A reset reply needs the two header bytes and the int32 status, 6 bytes in all; status 0
        // is success.
        byte[] rsp = new byte[64];
        if (NativeRequest(server, NATIVE_RESET_REQ, which, rsp) < 6)
            return false;
        ByteStream in = new ByteStream(rsp);
        in.GetByte();
        in.GetByte();
        return in.GetInt() == 0;
    }

    public void Trf_CloseNativeStats()
    {
        // After this every statistics walk returns null until the next Trf_OpenNativeStats.
        lists[NATIVESTATS] = null;
    }

    /**
     * request: int32 size | byte version 1 | byte type | int32 table. Returns the length of the
     * response body read into rsp, 0 when the agent cannot be reached.
     */
    int NativeRequest(String server, byte type, int which, byte[] rsp)
    {
        // The size field holds 10, the whole request: 4 + 1 + 1 + 4 bytes.
        byte[] req = new byte[10];
        ByteStream out = new ByteStream(req);
        RPCCLIENT agent = new RPCCLIENT();
        int len = 0;

        out.SetInt(10);
        out.SetByte((byte)1);
        out.SetByte(type);
        out.SetInt(which);
        // With no server or no connection, 0 is returned, which callers treat as a reply that is
        // too short.
        if (server == null || agent.RPCCLI_OpenConnection(server, RPCCLIENT.MONITOR_PORT) != 1)
            return 0;
        // The reply is read only when all 10 bytes went out, otherwise 0 comes back; the
        // connection is closed either way.
        if (agent.SendMessage(req, 10) == 10)
            len = agent.ReadResponse(rsp);
        agent.RPCCLI_CloseConnection();
        return len;
    }

    /**
     * All four First methods walk the one list that Trf_OpenNativeStats last filled, whichever
     * table that was.
     */
    public TWARE_NATIVEENTITY Trf_GetFirstNativeClientStats() { cursor[NATIVESTATS] = 0; return (TWARE_NATIVEENTITY)Next(NATIVESTATS); }
    public TWARE_NATIVEENTITY Trf_GetNextNativeClientStats() { return (TWARE_NATIVEENTITY)Next(NATIVESTATS); }
    public TWARE_NATIVEENTITY Trf_GetFirstNativeServerStats() { cursor[NATIVESTATS] = 0; return (TWARE_NATIVEENTITY)Next(NATIVESTATS); }
    public TWARE_NATIVEENTITY Trf_GetNextNativeServerStats() { return (TWARE_NATIVEENTITY)Next(NATIVESTATS); }
    public TWARE_NATIVEENTITY Trf_GetFirstUserStats() { cursor[NATIVESTATS] = 0; return (TWARE_NATIVEENTITY)Next(NATIVESTATS); }
    public TWARE_NATIVEENTITY Trf_GetNextUserStats() { return (TWARE_NATIVEENTITY)Next(NATIVESTATS); }
    public TWARE_NATIVEENTITY Trf_GetFirstNativeAppStats() { cursor[NATIVESTATS] = 0; return (TWARE_NATIVEENTITY)Next(NATIVESTATS); }
    public TWARE_NATIVEENTITY Trf_GetNextNativeAppStats() { return (TWARE_NATIVEENTITY)Next(NATIVESTATS); }

    //***********************************************************
    // the store file
    //***********************************************************

    /**
     * Reads the store file; a missing one gives the empty store. A file that cannot be read
     * leaves the store empty and says why in Trf_GetLastError.
     */
    void Load()
    {
        // Everything is reset first, so nothing from a previous load survives a reread.
        for (int k = 0; k <= URLGROUP; k++)
            store[k] = new Vector();
        domain = new TWARE_DOMAIN();
        staticPart = new TSTATIC_PART();
        // No file means an empty store, with nextId unchanged.
        if (!new File(storeFile).exists()) {
            ApplyApps();
            return;
        }

        ConfigStream cs = null;
        try {
            cs = new ConfigStream(storeFile);
            // nextId only rises. A missing nextId or count key throws Missing, which fails the
            // whole load.
            nextId = Math.max(nextId, Integer.parseInt(Get(cs, "FILEDB", "nextId")));
            int[] count = new int[URLGROUP + 1];
            for (int k = 0; k <= URLGROUP; k++)
                count[k] = Integer.parseInt(Get(cs, "FILEDB", SECTION[k]));
            ReadRecord(cs, "Domain", "", domain);
            ReadRecord(cs, "Static", "", staticPart);
            // Record sections are named by kind and index, Policy.0 to Policy.n-1, matching the
            // counts read above.
            for (int k = 0; k <= URLGROUP; k++) {
                for (int i = 0; i < count[k]; i++) {
                    Uvoid rec = New(RECORD[k]);
                    ReadRecord(cs, SECTION[k] + "." + i, "", rec);
                    store[k].addElement(rec);
                }
            }
        } catch (Exception e) {
            // Any failure discards what was read so far, so a partly read file never becomes the
            // store.
            lastError = "The policy file " + storeFile + " could not be read: " + e;
            System.out.println(lastError);
            for (int k = 0; k <= URLGROUP; k++)
                store[k] = new Vector();
            domain = new TWARE_DOMAIN();
            staticPart = new TSTATIC_PART();
        }
        // Closed after the catch, so the file is closed on failure as well.
        Close(cs);
        // Stored native application names and ports are applied to nativeApps after every load.
        ApplyApps();
    }

    /**
     * Writes the whole store, in a fixed order, to a new file that then replaces the store file.
     */
    boolean Save()
    {
        File file = new File(storeFile);
        // Written beside the store file, under its name plus .new; a file left there by an earlier
        // failed save is deleted first.
        File temp = new File(storeFile + ".new");
        temp.delete();
        ConfigStream cs = null;
        try {
            cs = new ConfigStream(temp.getPath());
            // hFile is null when ConfigStream could not open the file.
            if (cs.hFile == null)
                throw new IOException("it cannot be created");
            cs.WriteIntValue("FILEDB", "version", 1);
            cs.WriteIntValue("FILEDB", "nextId", nextId);
            // The counts come first, as Load reads them before the record sections.
            for (int k = 0; k <= URLGROUP; k++)
                cs.WriteIntValue("FILEDB", SECTION[k], store[k].size());
            WriteRecord(cs, "Domain", "", domain);
            WriteRecord(cs, "Static", "", staticPart);
            for (int k = 0; k <= URLGROUP; k++)
                for (int i = 0; i < store[k].size(); i++)
                    WriteRecord(cs, SECTION[k] + "." + i, "", store[k].elementAt(i));
            // Closed before the rename, so the new file is complete when it replaces the store.
            cs.Close();
        } catch (Exception e) {
            lastError = "The policy file " + temp.getPath() + " could not be written: " + e;
            // On failure the old store file is left untouched and the partial new file is deleted.
            Close(cs);
            temp.delete();
            return false;
        }
        // Only a successful rename makes the new file the store; otherwise the old one remains.
        if (!temp.renameTo(file)) {
            lastError = "The policy file " + storeFile + " could not be replaced.";
            temp.delete();
            return false;
        }
        return true;
    }

    static void Close(ConfigStream cs)
    {
        try {
            // Errors on close are ignored, as this also runs on failure paths.
            if (cs != null && cs.hFile != null) cs.Close();
        } catch (IOException e) {
        }
    }

    static String Get(ConfigStream cs, String section, String key) throws IOException
    {
        StringBuffer buf = new StringBuffer(256);
        // The read position and ConfigStream's shared previous-section name are saved, since a
        // failed lookup moves them.
        long at = (cs.hFile == null) ? 0 : cs.hFile.getFilePointer();
        String prev = ConfigStream.PrevSectionName.toString();
        // Values of up to 1024 characters are read, with an empty default.
        if (!cs.GetStringValue(section, key, "", buf, 1024)) {
            // a key a file written by hand leaves out: the next one is looked for from here
            cs.hFile.seek(at);
            ConfigStream.PrevSectionName.setLength(0);
            ConfigStream.PrevSectionName.append(prev);
            throw new Missing("[" + section + "] " + key + " is missing");
        }
        return buf.toString();
    }

    /**
     * A type of its own lets ReadRecord tell an absent key, which keeps a field's default, from a
     * file error, which fails the load.
     */
    static class Missing extends IOException
    {
        Missing(String s) { super(s); }
    }

    /**
     * The fields a record keeps, in name order. Cursors and list links are transient and stay
     * out.
     */
    static Field[] Fields(Class c)
    {
        // Only the fields the class itself declares, so inherited fields are neither stored nor
        // copied.
        Field[] all = c.getDeclaredFields();
        Vector v = new Vector();
        for (int i = 0; i < all.length; i++) {
            if ((all[i].getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0)
                continue;
            int at = 0;
            // Insertion by name gives a fixed order, whatever order reflection returns. Uppercase
            // sorts first, so ACTION writes UIId, UIType, then actionId.
            while (at < v.size() && ((Field)v.elementAt(at)).getName().compareTo(all[i].getName()) < 0)
                at++;
            v.insertElementAt(all[i], at);
        }
        Field[] f = new Field[v.size()];
        v.copyInto(f);
        return f;
    }

    static void WriteRecord(ConfigStream cs, String section, String prefix, Object rec) throws Exception
    {
        // Each field's key is the prefix plus its name, such as actionName, or groupEvent0 and a
        // dot before a nested record's field names.
        Field[] f = Fields(rec.getClass());
        for (int i = 0; i < f.length; i++)
            WriteValue(cs, section, prefix + f[i].getName(), f[i].getType(), f[i].get(rec));
    }

    /**
     * Numbers and strings as text, arrays of numbers as one list, records, record arrays and
     * Vectors as their class name or count followed by their members' keys.
     */
    static void WriteValue(ConfigStream cs, String section, String key, Class type, Object v) throws Exception
    {
        // The order of tests matters: strings and primitives before null, primitive arrays as one
        // line, then object arrays, Vectors, boxed Integers and records. A null String is written
        // empty, so it reads back as an empty string.
        if (type == String.class) {
            cs.WriteStringValue(section, key, Escape((String)v));
        } else if (type.isPrimitive()) {
            cs.WriteStringValue(section, key, String.valueOf(v));
        } else if (type.isArray() && type.getComponentType().isPrimitive()) {
            cs.WriteStringValue(section, key, ArrayToText(v));
        } else if (v == null) {
            cs.WriteStringValue(section, key, "null");
        } else if (type.isArray()) {
            // Arrays and Vectors write their length at key and each element at key.i: eventIds
            // holding 5 and 7 gives eventIds=2, eventIds.0=5 and eventIds.1=7.
            int n = Array.getLength(v);
            cs.WriteIntValue(section, key, n);
            for (int i = 0; i < n; i++)
                WriteValue(cs, section, key + "." + i, type.getComponentType(), Array.get(v, i));
        } else if (v instanceof Vector) {
            Vector vec = (Vector)v;
            cs.WriteIntValue(section, key, vec.size());
            for (int i = 0; i < vec.size(); i++)
                WriteValue(cs, section, key + "." + i, Object.class, vec.elementAt(i));
        } else if (v instanceof Integer) {
            // Integers inside a Vector are written as plain digits, which ReadValue recognizes by
            // their first character.
            cs.WriteStringValue(section, key, v.toString());
        } else {
            // The simple class name, then the record's fields under key plus a dot; New adds the
            // package back when reading.
            String name = v.getClass().getName();
            cs.WriteStringValue(section, key, name.substring(name.lastIndexOf('.') + 1));
            WriteRecord(cs, section, key + ".", v);
        }
    }

    static void ReadRecord(ConfigStream cs, String section, String prefix, Object rec) throws Exception
    {
        Field[] f = Fields(rec.getClass());
        for (int i = 0; i < f.length; i++) {
            try {
                // A Missing key keeps the field's default; any other error propagates and fails
                // the load.
                f[i].set(rec, ReadValue(cs, section, prefix + f[i].getName(), f[i].getType()));
            } catch (Missing e) {
                // a field the file leaves out keeps the record's default
            }
        }
    }

    static Object ReadValue(ConfigStream cs, String section, String key, Class type) throws Exception
    {
        // Looked up first, so an absent key throws Missing before the type is considered.
        String s = Get(cs, section, key);

        // Strings are handled before the null check, so a string field whose text is null keeps
        // that text.
        if (type == String.class) return Unescape(s);
        if (type == int.class) return Integer.valueOf(s);
        if (type == short.class) return Short.valueOf(s);
        if (type == byte.class) return Byte.valueOf(s);
        if (type == long.class) return Long.valueOf(s);
        if (type == float.class) return Float.valueOf(s);
        if (type == boolean.class) return Boolean.valueOf(s);
        if (type.isArray() && type.getComponentType().isPrimitive())
            return TextToArray(s, type.getComponentType());
        if (s.equals("null"))
            return null;
        if (type.isArray()) {
            int n = Integer.parseInt(s);
            Object a = Array.newInstance(type.getComponentType(), n);
            for (int i = 0; i < n; i++)
                Array.set(a, i, ReadValue(cs, section, key + "." + i, type.getComponentType()));
            return a;
        }
        if (type == Vector.class) {
            int n = Integer.parseInt(s);
            Vector v = new Vector();
            for (int i = 0; i < n; i++)
                v.addElement(ReadValue(cs, section, key + "." + i, Object.class));
            return v;
        }
        // Inside a Vector, a value starting with a digit or a minus sign is an Integer; anything
        // else names a record class.
        if (s.length() > 0 && (s.charAt(0) == '-' || Character.isDigit(s.charAt(0))))
            return Integer.valueOf(s);
        Uvoid rec = New(s);
        ReadRecord(cs, section, key + ".", rec);
        return rec;
    }

    static Uvoid New(String name) throws Exception
    {
        // Only classes of this package that extend Uvoid are made, each through its no-argument
        // constructor.
        Class c = Class.forName("com.melrolin.dbapi." + name);
        if (!Uvoid.class.isAssignableFrom(c))
            throw new IOException(name + " is no record");
        return (Uvoid)c.getDeclaredConstructor().newInstance();
    }

    static String ArrayToText(Object a)
    {
        if (a == null)
            return "null";
        StringBuffer s = new StringBuffer();
        int n = Array.getLength(a);
        for (int i = 0; i < n; i++) {
            Object e = Array.get(a, i);
            // Bytes are two lower-case hex digits each with no separator, so {1, -1} gives 01ff.
            // Other arrays are comma lists, with booleans as 1 or 0, so {80, 443} gives 80,443.
            if (a instanceof byte[]) {
                int b = ((Byte)e).intValue() & 0xff;
                s.append(Character.forDigit(b >> 4, 16)).append(Character.forDigit(b & 15, 16));
                continue;
            }
            if (i > 0) s.append(',');
            if (e instanceof Boolean) s.append(((Boolean)e).booleanValue() ? '1' : '0');
            else s.append(e.toString());
        }
        return s.toString();
    }

    static Object TextToArray(String s, Class type)
    {
        if (s.equals("null"))
            return null;
        if (type == byte.class) {
            // Two hex digits per byte: 01ff gives 1, then 255 cast to -1.
            byte[] b = new byte[s.length() / 2];
            for (int i = 0; i < b.length; i++)
                b[i] = (byte)Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
            return b;
        }
        java.util.StringTokenizer tok = new java.util.StringTokenizer(s, ",");
        // One element per comma-separated token.
        Object a = Array.newInstance(type, tok.countTokens());
        for (int i = 0; tok.hasMoreTokens(); i++) {
            String t = tok.nextToken();
            if (type == int.class) Array.setInt(a, i, Integer.parseInt(t));
            else if (type == short.class) Array.setShort(a, i, Short.parseShort(t));
            else if (type == long.class) Array.setLong(a, i, Long.parseLong(t));
            else if (type == float.class) Array.setFloat(a, i, Float.parseFloat(t));
            else if (type == boolean.class) Array.setBoolean(a, i, t.equals("1"));
        }
        return a;
    }

    /**
     * A value ends at the line's end and ConfigStream keeps one byte per character, so line
     * breaks, backslashes and wider characters are written as escapes.
     */
    static String Escape(String s)
    {
        // Null is written as empty, so it reads back as an empty string.
        if (s == null)
            return "";
        StringBuffer out = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            // Characters above 0xff become a backslash, the letter u and four hex digits. OR-ing
            // with 0x10000 pads them: 0x3a9 gives 103a9, which is cut to 03a9.
            char c = s.charAt(i);
            if (c == '\\') out.append("\\\\");
            else if (c == '\n') out.append("\\n");
            else if (c == '\r') out.append("\\r");
            else if (c > 0xff) out.append("\\u").append(Integer.toHexString(0x10000 | c).substring(1));
            else out.append(c);
        }
        return out.toString();
    }

    static String Unescape(String s)
    {
        StringBuffer out = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A lone backslash at the end is kept. An escape other than n, r or u yields the
            // escaped character, so a doubled backslash gives one; u reads the next four hex
            // digits.
            if (c != '\\' || i + 1 >= s.length()) { out.append(c); continue; }
            c = s.charAt(++i);
            if (c == 'n') out.append('\n');
            else if (c == 'r') out.append('\r');
            else if (c == 'u') { out.append((char)Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; }
            else out.append(c);
        }
        return out.toString();
    }

    //***********************************************************
    // record fields by name
    //***********************************************************

    static Object Field(Object rec, String name)
    {
        try {
            // Only fields the record's own class declares are found; any failure gives null.
            return rec.getClass().getDeclaredField(name).get(rec);
        } catch (Exception e) {
            return null;
        }
    }

    static int GetInt(Object rec, String name)
    {
        Object v = Field(rec, name);
        // A missing or non-numeric field reads as 0, so a kind whose id field is absent has id 0.
        return (v instanceof Number) ? ((Number)v).intValue() : 0;
    }

    static String GetString(Object rec, String name)
    {
        Object v = Field(rec, name);
        // Null for a missing or non-string field.
        return (v instanceof String) ? (String)v : null;
    }

    static void SetInt(Object rec, String name, int value)
    {
        try {
            // A record without the field is left unchanged, with no error.
            rec.getClass().getDeclaredField(name).setInt(rec, value);
        } catch (Exception e) {
        }
    }

    static void SetString(Object rec, String name, String value)
    {
        try {
            rec.getClass().getDeclaredField(name).set(rec, value);
        } catch (Exception e) {
        }
    }

    static int Id(int kind, Uvoid rec)
    {
        // Devices and interfaces both use UIId; every stored kind looks up ID_FIELD.
        if (kind == DEVICE || kind == IFACE) return GetInt(rec, "UIId");
        return GetInt(rec, ID_FIELD[kind]);
    }

    static String Name(int kind, Uvoid rec)
    {
        if (kind == DEVICE) return ((TWARE_DEVICE)rec).deviceName;
        if (kind == IFACE) return ((TWARE_INTERFACE)rec).interfaceName;
        return (NAME_FIELD[kind] == null) ? null : GetString(rec, NAME_FIELD[kind]);
    }

    Vector Interfaces()
    {
        // A new flat Vector of the live interface objects of every device, used by
        // Trf_IsNameUnique; removing from it changes no device.
        Vector v = new Vector();
        for (int i = 0; i < domain.devices.size(); i++) {
            Vector ifaces = ((TWARE_DEVICE)domain.devices.elementAt(i)).interfaces;
            for (int j = 0; j < ifaces.size(); j++)
                v.addElement(ifaces.elementAt(j));
        }
        return v;
    }

    /**
     * A deep copy of a record: arrays, Vectors and the records inside are copied too.
     */
    static Object Copy(Object o)
    {
        if (o == null)
            return null;
        // Strings and other non-record objects are returned as they are. Arrays and Vectors get
        // new containers with copied elements, and records get new instances with copied fields.
        Class c = o.getClass();
        try {
            if (c.isArray()) {
                int n = Array.getLength(o);
                Object a = Array.newInstance(c.getComponentType(), n);
                for (int i = 0; i < n; i++)
                    Array.set(a, i, Copy(Array.get(o, i)));
                return a;
            }
            if (o instanceof Vector) {
                Vector v = new Vector();
                for (int i = 0; i < ((Vector)o).size(); i++)
                    v.addElement(Copy(((Vector)o).elementAt(i)));
                return v;
            }
            if (!(o instanceof Uvoid))
                return o;
            // Transient fields are not copied, so they start at their defaults, as ACTION's event
            // cursor starts at 0.
            Object r = c.getDeclaredConstructor().newInstance();
            Field[] f = Fields(c);
            for (int i = 0; i < f.length; i++)
                f[i].set(r, Copy(f[i].get(o)));
            return r;
        } catch (Exception e) {
            // Any reflection failure, such as a record without a no-argument constructor, becomes
            // a RuntimeException.
            throw new RuntimeException(e.toString());
        }
    }

    //***********************************************************
    // config/twapps.cfg and config/twfactor.cfg
    //***********************************************************

    /**
     * twapps.cfg: [Applications] Count, then [Application.n] AppID, Name, Icon, Editable,
     * StartPort, StopPort; [FileTypes] Count, then [FileType.n] Type, Ext1, Ext2, Ext3.
     * twfactor.cfg: [Factors] Count, then [Factor.n] FactorID, Name, ClassID, PollingInterval,
     * TriggerCount; [EventClasses] Count, then [EventClass.n] ClassID, Name.
     * A missing file gives empty lists.
     */
    void ReadConfigFiles()
    {
        // Every key listed above is required: a missing one stops reading that file, and the
        // entries read before it are kept.
        if (new File(APPS_FILE).exists()) {
            ConfigStream cs = null;
            try {
                cs = new ConfigStream(APPS_FILE);
                int n = Integer.parseInt(Get(cs, "Applications", "Count"));
                for (int i = 0; i < n; i++) {
                    String s = "Application." + i;
                    NATIVEAPP app = new NATIVEAPP();
                    app.appID = Integer.parseInt(Get(cs, s, "AppID"));
                    app.name = Get(cs, s, "Name");
                    app.icon = Get(cs, s, "Icon");
                    app.isEditable = Integer.parseInt(Get(cs, s, "Editable"));
                    // The default ports are kept separately, as ApplyApps later replaces startPort
                    // and stopPort with stored values.
                    app.startPort = app.defaultStartPort = Integer.parseInt(Get(cs, s, "StartPort"));
                    app.stopPort = app.defaultStopPort = Integer.parseInt(Get(cs, s, "StopPort"));
                    nativeApps.addElement(app);
                }
                n = Integer.parseInt(Get(cs, "FileTypes", "Count"));
                fileExts = new FEXTENSION[n];
                for (int i = 0; i < n; i++) {
                    String s = "FileType." + i;
                    fileExts[i] = new FEXTENSION();
                    fileExts[i].fType = Integer.parseInt(Get(cs, s, "Type"));
                    fileExts[i].ext1 = Get(cs, s, "Ext1");
                    fileExts[i].ext2 = Get(cs, s, "Ext2");
                    fileExts[i].ext3 = Get(cs, s, "Ext3");
                }
            } catch (Exception e) {
                System.out.println(APPS_FILE + " could not be read: " + e);
            }
            Close(cs);
        }
        if (new File(FACTORS_FILE).exists()) {
            ConfigStream cs = null;
            try {
                cs = new ConfigStream(FACTORS_FILE);
                int n = Integer.parseInt(Get(cs, "Factors", "Count"));
                for (int i = 0; i < n; i++) {
                    String s = "Factor." + i;
                    FACTOR f = new FACTOR();
                    f.factorId = Integer.parseInt(Get(cs, s, "FactorID"));
                    f.factorName = Get(cs, s, "Name");
                    f.classId = Integer.parseInt(Get(cs, s, "ClassID"));
                    f.defPollingInterval = Integer.parseInt(Get(cs, s, "PollingInterval"));
                    f.defTriggerCount = Integer.parseInt(Get(cs, s, "TriggerCount"));
                    factors.addElement(f);
                }
                n = Integer.parseInt(Get(cs, "EventClasses", "Count"));
                for (int i = 0; i < n; i++) {
                    String s = "EventClass." + i;
                    EVENT_CLASS c = new EVENT_CLASS();
                    c.classID = Integer.parseInt(Get(cs, s, "ClassID"));
                    c.className = Get(cs, s, "Name");
                    eventClasses.addElement(c);
                }
            } catch (Exception e) {
                System.out.println(FACTORS_FILE + " could not be read: " + e);
            }
            Close(cs);
        }
    }

    /**
     * The stored name and ports of each native application replace those the config file gave.
     */
    void ApplyApps()
    {
        // Matched by appID. Stored records whose id no longer appears in twapps.cfg change
        // nothing, and icon and isEditable are left as the file gave them.
        for (int i = 0; i < nativeApps.size(); i++) {
            NATIVEAPP app = (NATIVEAPP)nativeApps.elementAt(i);
            for (int j = 0; j < store[APP].size(); j++) {
                NATIVEAPP saved = (NATIVEAPP)store[APP].elementAt(j);
                if (saved.appID == app.appID) {
                    app.name = saved.name;
                    app.startPort = saved.startPort;
                    app.stopPort = saved.stopPort;
                }
            }
        }
    }
}
