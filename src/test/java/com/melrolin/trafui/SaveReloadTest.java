/*
 * Saves a policy built in code and checks that a second start on the same policy file loads it
 * back. The objects are made and filled on the Swing event thread, the way the dialogs fill them.
 * File > Save Policy then writes them, and the frame is disposed. A new FILEDB and TrafUI.main
 * then read the file again. The checks compare each reloaded object's fields, the device's DBID
 * and the interface's owner with what was set.
 */
package com.melrolin.trafui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

import com.melrolin.dbapi.FILEDB;
import com.melrolin.dbapi.NETENTITY;

/**
 * What the administrator makes is saved with File > Save Policy and is there again after a
 * restart of TrafUI on the same policy file. Run under Xvfb.
 */
public class SaveReloadTest {

    @Test
    public void policyIsThereAgainAfterRestart() throws Exception {
        File store = File.createTempFile("policy", ".ini");
        // Only the temporary path is wanted, so the file is removed and the program starts with no
        // policy file; deleteOnExit still removes the file that the save writes later.
        store.delete();
        store.deleteOnExit();
        System.setProperty(TrafUITest.STORE_PROPERTY, store.getPath());
        TrafUI.main(new String[0]);
        final UOTrfDevice[] dev = new UOTrfDevice[1];
        // The document is changed on the event thread, so no Swing work of the running program can
        // interleave with these changes; the device is passed out through a one-element array
        // because the anonymous class can only capture final locals.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            // as the dialogs store them
            UShellDoc doc = TrafUI.mDocument;
            UOTrfTime t = (UOTrfTime)doc.FindType(45).NewObject();
            doc.IsNameUnique(t, 106, "Office");
            t.SetName("Office");
            t.SetDays(1, 5);
            t.SetStart(8, 30);
            t.SetStop(17, 0);
            UOTrfCustom c = (UOTrfCustom)doc.FindType(43).NewObject();
            doc.IsNameUnique(c, "Backup");
            c.SetName("Backup");
            c.SetProtocol(2);
            c.SetStartPort(4000);
            c.SetStopPort(4010);
            dev[0] = (UOTrfDevice)doc.FindType(91).NewObject();
            doc.IsNameUnique(dev[0], "Router");
            dev[0].SetName("Router");
            dev[0].SetAddress("127.0.0.2");
            UOTrfInterface i = (UOTrfInterface)doc.FindType(89).NewObject();
            doc.IsNameUnique(i, "eth0");
            i.SetName("eth0");
            // setElementAt only replaces an element, so this relies on a new interface already
            // having at least one address and mask slot; with an empty Vector it would throw
            // ArrayIndexOutOfBoundsException.
            i.GetAddress().setElementAt("127.0.0.3", 0);
            i.GetMask().setElementAt("255.0.0.0", 0);
            // The link is set both ways: the device holds the interface, and the interface names
            // its owner. After the reload, the interface is reached through the device's
            // GetFirstObj.
            dev[0].AddObject(i, false);
            i.SetOwner(dev[0]);
            UOTrfCompoundEvent e = (UOTrfCompoundEvent)doc.FindType(72).NewObject();
            doc.IsNameUnique(e, "Both");
            e.SetName("Both");
            e.SetLogicLeft(1);
            e.SetLogicRight(1);
            UOTrfTUser u = (UOTrfTUser)doc.FindType(70).NewObject();
            u.SetName("desk");
            u.SetAddress("127.0.0.4");
        }});
        // The save raises a message box, so the click is queued with clickLater, and answer
        // presses OK and returns the box's text.
        TrafUITest.clickLater(TrafUITest.item("File", "Save Policy"));
        assertEquals("The policies have been successfully saved.", TrafUITest.answer("OK"));

        SwingUtilities.invokeAndWait(new Runnable() { public void run() { TrafUI.frame.dispose(); }});
        // A new FILEDB is made before the second start, so what follows comes from the policy file
        // and not from the database object that did the saving.
        TrafUI.dbapiObj = new FILEDB();
        TrafUI.main(new String[0]);

        UOTrfTime t = (UOTrfTime)find(45, "Office");
        // Start time comes back in minutes: 8:30 is 8 * 60 + 30 = 510, and 17:00 is 1020.
        assertEquals(8 * 60 + 30, t.GetStart());
        assertEquals(17 * 60, t.GetStop());
        assertEquals(5, t.GetDayStop());
        UOTrfCustom c = (UOTrfCustom)find(43, "Backup");
        assertEquals(2, c.GetProtocol());
        assertEquals(4010, c.GetStopPort());
        UOTrfDevice d = (UOTrfDevice)find(91, "Router");
        assertEquals(dev[0].getDBID(), d.getDBID());
        assertEquals("127.0.0.2", d.GetAddress());
        UOTrfInterface i = (UOTrfInterface)d.GetFirstObj(new int[1]);
        assertEquals("eth0", i.GetName());
        assertEquals("[127.0.0.3]", i.GetAddress().toString());
        // what the address dialog asks when another interface is given this address
        assertSame(i, TrafUI.mDocument.FindDuplicateAddress(null, "127.0.0.3", 44, 89));
        UOTrfCompoundEvent e = (UOTrfCompoundEvent)find(72, "Both");
        assertEquals(1, e.GetLogicLeft());
        assertEquals(1, e.GetLogicRight());
        // Workstation users are looked up through the dbapi's entity cursor, not through the
        // document: the loop calls Trf_GetNextNetEntity until it reaches the entity named desk.
        NETENTITY u = TrafUI.dbapiObj.Trf_GetFirstNetEntity();
        while (!u.getEntityName().equals("desk"))
            u = TrafUI.dbapiObj.Trf_GetNextNetEntity();
        assertEquals("Workstations", u.getUsrInfo().getDomainServer());
    }

    /**
     * Returns the first object of the type whose name matches; when none matches, assertNotNull on
     * null always fails, and its message lists the type, the name and the whole object list.
     */
    static UObject find(int type, String name) {
        Vector v = TrafUI.mDocument.FindType(type).m_ObjList;
        for (int i = 0; i < v.size(); i++)
            if (((UObject)v.elementAt(i)).GetName().equals(name))
                return (UObject)v.elementAt(i);
        assertNotNull(type + " " + name + " in " + v, null);
        return null;
    }
}
