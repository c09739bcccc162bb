/*
 * Exercises FILEDB as a file-backed policy store, pointed at a fresh temporary tconfig.ini per
 * test through a system property. Each case keeps the call order the store needs: Trf_Logon and
 * Trf_OpenRead (in Start), then Trf_OpenWrite, Trf_SetNext calls, and Trf_CloseReadWrite, which
 * returns 1 when the file is written. A second FILEDB opened with Start reads the file back, so
 * assertions see only what was persisted. Trf_IsNameUnique hands out ids and returns 0 when a name
 * is already taken within a kind.
 */
package com.melrolin.dbapi;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The policy store driven call by call as the administrator drives it: logon and read at start,
 * open write, set next, static data, close at save.
 */
public class FILEDBTest
{
    /**
     * Each test gets an empty directory that is deleted afterwards, so no saved store carries over
     * between tests.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Before
    public void useTempStore()
    {
        System.setProperty(FILEDB.STORE_PROPERTY, new File(dir.getRoot(), "tconfig.ini").getPath());
    }

    @After
    public void dropStore()
    {
        // Cleared so later test classes that build a FILEDB do not inherit a path to a deleted
        // file.
        System.clearProperty(FILEDB.STORE_PROPERTY);
    }

    /**
     * Logs on with all-null arguments, which must return 1, then opens for reading; both must
     * succeed before any Trf_Get or Trf_OpenWrite call.
     */
    static FILEDB Start()
    {
        FILEDB db = new FILEDB();
        assertEquals(1, db.Trf_Logon(null, null, null, null));
        assertTrue(db.Trf_OpenRead(null, null, null));
        return db;
    }

    /**
     * Each object takes its id from Trf_IsNameUnique for its own kind, so ids never clash with
     * names already in the store.
     */
    static TWARE_DEVICE Device(FILEDB db, String name)
    {
        TWARE_DEVICE dev = new TWARE_DEVICE();
        dev.setUIId(db.Trf_IsNameUnique(0, 91, name));
        dev.setUIType(91);
        dev.setDeviceName(name);
        dev.setOp(1);
        TWARE_INTERFACE iface = new TWARE_INTERFACE();
        iface.setUIId(db.Trf_IsNameUnique(0, 89, name + "-if"));
        iface.setUIType(89);
        iface.setInterfaceName(name + "-if");
        // A count of 1 and one address, converted to its numeric form by
        // UTILS.ConvertIPAddrToLong.
        iface.setAddressList(1, new int[] { UTILS.ConvertIPAddrToLong("10.0.0.1") });
        dev.setNextInterface(iface);
        return dev;
    }

    @Test
    public void changesMergeByIdOrFormerName() throws Exception
    {
        FILEDB db = Start();
        db.Trf_OpenWrite(null, 0xFFF);
        NETENTITY host = new NETENTITY();
        host.setUIType(47);
        host.setEntityName("web");
        host.setLowIpAddr("10.0.0.8");
        host.setOp(1);
        db.Trf_SetNextNetEntity(host);
        TWARE_DOMAIN domain = new TWARE_DOMAIN();
        TWARE_DEVICE dev = Device(db, "router1");
        domain.setNextDevice(dev);
        db.Trf_SetNextDomainEntity(domain);
        assertEquals(1, db.Trf_CloseReadWrite("", null, null));

        // the UI renames both and saves again: the host has no id, only its former name
        db.Trf_OpenWrite(null, 0xFFF);
        // The host was never given an id, so the store can match it to the saved "web" record only
        // through this former name; without it the save would add a second host.
        host.setszReserved("web");
        host.setEntityName("www");
        host.setOp(2);
        db.Trf_SetNextNetEntity(host);
        domain = new TWARE_DOMAIN();
        dev.setDeviceName("router2");
        // An empty interface replaces the linked one, and the check below that getNextInterface is
        // null shows the save merges interfaces instead of appending one per save.
        dev.setNextInterface(new TWARE_INTERFACE());
        dev.setOp(2);
        domain.setNextDevice(dev);
        db.Trf_SetNextDomainEntity(domain);
        assertEquals(1, db.Trf_CloseReadWrite("", null, null));

        FILEDB again = Start();
        assertEquals("www", again.Trf_GetFirstNetEntity().getEntityName());
        assertNull(again.Trf_GetNextNetEntity());
        TWARE_DOMAIN d = again.Trf_GetFirstDomainEntity();
        TWARE_DEVICE router = d.getFirstDevice();
        assertEquals("router2", router.getDeviceName());
        assertNotNull(router.getFirstInterface());
        assertNull("one interface, not one per save", router.getNextInterface());
        assertNull(d.getNextDevice());
    }

    @Test
    public void deletedPolicyTakesItsActionsAndStaysGone() throws Exception
    {
        FILEDB db = Start();
        db.Trf_OpenWrite(null, 0xFFF);
        // Passing 0 as the current id asks for a new id; the same ruleId links the action to its
        // rule through setPolicyId.
        int ruleId = db.Trf_IsNameUnique(0, 105, "Rule1");
        TWARE_POLICY rule = new TWARE_POLICY();
        rule.setPolicyID(ruleId);
        rule.setPolicyName("Rule1");
        rule.setOp(1);
        ACTION action = new ACTION();
        action.setUIId(db.Trf_IsNameUnique(0, 86, "Log"));
        action.setPolicyId(ruleId);
        action.setOp(1);
        db.Trf_SetNextAction(action);
        db.Trf_SetNextPolicyEntity(rule);
        assertEquals(1, db.Trf_CloseReadWrite("", null, null));

        // Deleting the rule returns 1 and removes its actions at once, before any save. Id 0 is
        // never stored, so deleting it returns 0 and leaves the store unchanged.
        assertEquals(1, db.Trf_DeleteObject(105, ruleId));
        assertNull(db.Trf_GetFirstAction(ruleId));
        assertEquals("an id not stored is no error", 0, db.Trf_DeleteObject(105, 0));
        // An otherwise empty write session writes the deletion to the file.
        db.Trf_OpenWrite(null, 0xFFF);
        assertEquals(1, db.Trf_CloseReadWrite("", null, null));

        FILEDB again = Start();
        assertNull(again.Trf_GetFirstPolicyEntity());
        assertNull(again.Trf_GetFirstAction(ruleId));
        // A non-zero current id comes back unchanged when the name is free, so ruleId + 5 here
        // shows "Rule1" is no longer taken.
        assertEquals("the name is free again", ruleId + 5, again.Trf_IsNameUnique(ruleId + 5, 105, "Rule1"));
    }

    @Test
    public void namesAreUniquePerKind() throws Exception
    {
        FILEDB db = Start();
        db.Trf_OpenWrite(null, 0xFFF);
        int id = db.Trf_IsNameUnique(0, 106, "Office");
        TIMEENTITY time = new TIMEENTITY();
        time.setTimeID(id);
        time.setName("Office");
        time.setOp(1);
        db.Trf_SetNextTimeEntity(time);

        // The time entity has only been set in the open session, yet its name already counts;
        // matching ignores case, so "OFFICE" gets 0, while the same name under kind 105 gets a
        // fresh id.
        assertEquals(0, db.Trf_IsNameUnique(0, 106, "OFFICE"));
        assertEquals("its own name is its own", id, db.Trf_IsNameUnique(id, 106, "Office"));
        int other = db.Trf_IsNameUnique(0, 105, "Office");
        assertTrue(other != 0 && other != id);
    }

    @Test
    public void logonConnectsTheTreeAndListsItsUsers() throws Exception
    {
        // The tree file is copied so logons cannot change the checked-in stubs/acme.ndstree; the
        // property's earlier value is restored in finally.
        File tree = dir.newFile("acme.ndstree");
        java.nio.file.Files.copy(new File("stubs/acme.ndstree").toPath(), tree.toPath(),
                                 java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        String before = System.setProperty("nds.standin.file", tree.getPath());
        try {
            FILEDB db = new FILEDB();
            // An unknown tree makes logon return -5 and leaves no LDAP handle and no user list;
            // the same FILEDB can still log on to ACME afterwards.
            assertEquals(-5, db.Trf_Logon("NOSUCHTREE", "PS1.Org", null, null));
            assertNull(db.Trf_GetLdapHandle());
            assertNull(db.Trf_GetFirstUsrGrp(""));
            assertEquals(1, db.Trf_Logon("ACME", "PS1.Org", null, null));
            // An empty parent lists the top level, here the Org container; passing "Org" lists its
            // children, walked with Trf_GetNextUsrGrp until it returns null.
            USERGRP org = db.Trf_GetFirstUsrGrp("");
            assertEquals("Org", org.toString());
            assertEquals(128, org.getType());
            USERGRP staff = db.Trf_GetFirstUsrGrp("Org");
            assertEquals("Staff", staff.getName());
            assertEquals(2, staff.getType());
            assertEquals(6, db.Trf_GetNextUsrGrp().getType());
            assertNull(db.Trf_GetNextUsrGrp());
        } finally {
            if (before == null) System.clearProperty("nds.standin.file");
            else System.setProperty("nds.standin.file", before);
        }
    }

    @Test
    public void unwritableStoreFailsWithReason() throws Exception
    {
        // The path's directory does not exist: opening for write still returns true, and only the
        // close fails, returning 0 with a last error that names the file.
        System.setProperty(FILEDB.STORE_PROPERTY, new File(dir.getRoot(), "missing/tconfig.ini").getPath());
        FILEDB db = Start();
        assertTrue(db.Trf_OpenWrite(null, 0xFFF));
        assertEquals(0, db.Trf_CloseReadWrite("", null, null));
        assertTrue(db.Trf_GetLastError().indexOf("tconfig.ini") >= 0);
    }
}
