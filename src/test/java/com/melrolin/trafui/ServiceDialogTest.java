/*
 * Tests the Service column: predefined services with their options, custom services, service
 * groups, deleting an unused custom service, and port checks. newRule() builds a complete rule,
 * which needs a sender, receiver, service and time, and opens its Service dialog. custom() adds a
 * custom service with the UDP box clicked. The choices are saved, the program restarts on the same
 * file, and each rule's service category is read back.
 */
package com.melrolin.trafui;

import static com.melrolin.trafui.SenderDialogTest.*;
import static com.melrolin.trafui.TrafUITest.*;
import static org.junit.Assert.*;

import javax.swing.SwingUtilities;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A rule's Service column through ServiceDialog as Edit > Properties opens it. Xvfb.
 */
public class ServiceDialogTest {

    @BeforeClass
    public static void start() throws Exception {
        restart(null);
    }

    /** A new rule from any private to any public host, with Any Time, its Service dialog open. */
    static ServiceDialog newRule() throws Exception {
        // The sender and receiver types are chosen by type with selectType, and anyServiceAndTime
        // fills the rest. Column 3 is then reopened so the caller can change the service.
        click(item("Rules", "New Rule"));
        open(1);
        selectType(UOTrfSrcDest.senderDlg, 50);
        click(UOTrfSrcDest.senderDlg.Bclose);
        open(2);
        selectType(UOTrfSrcDest.receiverDlg, 51);
        click(UOTrfSrcDest.receiverDlg.Bclose);
        anyServiceAndTime();
        open(3);
        return UOTrfSuperServ.serviceDlg;
    }

    static ServiceDialog custom(String name, String start, String stop) throws Exception {
        ServiceDialog d = newRule();
        click(d.Bnew);
        click(d.mICustom);
        type(d.dynCustom.TFname, name);
        type(d.dynCustom.TFstart, start);
        type(d.dynCustom.TFstop, stop);
        // The UDP box clicked here is what the test later reads back as protocol 2.
        click(d.dynCustom.CBudp);
        return d;
    }

    static UObject service(String rule) {
        return ((UOSuperObj)rule(rule).FindCategory(21)).GetObject(false);
    }

    @Test(timeout = 60000)
    public void servicesChosenAreKeptAfterRestart() throws Exception {
        ServiceDialog d = newRule();
        String telnet = TrafUI.m_policy.getSelectedRule().GetName();
        selectRow(d.table, "Telnet");
        // Only the start port is typed, and the stop port comes back as 0.
        type(d.dynNameIma.TFstart, "2323");
        click(d.Bclose);

        d = newRule();
        String http = TrafUI.m_policy.getSelectedRule().GetName();
        selectRow(d.table, "HTTP");
        // Tab 1 becomes File Types when HTTP is selected; ticking the image box puts "gif" into
        // the rule's local extension list.
        assertEquals("File Types", d.tabbedPane.getTitleAt(1));
        final ServiceDialog fd = d;
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { fd.tabbedPane.setSelectedIndex(1); }});
        click(d.dyn2.CBimage);
        click(d.Bclose);

        d = newRule();
        String ftp = TrafUI.m_policy.getSelectedRule().GetName();
        selectRow(d.table, "FTP");
        click(d.Bclose);

        d = custom("svc1", "5000", "5010");
        String svc = TrafUI.m_policy.getSelectedRule().GetName();
        click(d.Bclose);
        // A custom service with both ports empty closes without a message; it is made only so that
        // it can be deleted later.
        d = custom("svc2", "", "");
        click(d.Bclose);

        d = newRule();
        String grp = TrafUI.m_policy.getSelectedRule().GetName();
        click(d.Bnew);
        click(d.mIGroup);
        type(d.dynGroup.TFname, "grp1");
        // The chooser is modal; both names are added from its left table before Done, which gives
        // the group size 2.
        choose(d.dynGroup.modifyButton, "svc1", "Telnet");
        click(d.Bclose);

        clickLater(item("File", "Save Policy"));
        answer("OK");
        restart(new String[0]);

        UOService s = (UOService)service(telnet);
        assertEquals("Telnet 2323-0", s.GetName() + " " + s.GetStartPort() + "-" + s.GetStopPort());
        assertTrue(((UOTrfSuperServ)rule(http).FindCategory(21)).GetLocalExtList().contains("gif"));
        assertTrue(service(ftp) instanceof UOTrfFtp);
        UOTrfCustom c = (UOTrfCustom)service(svc);
        assertEquals("svc1 5000-5010 2", c.GetName() + " " + c.GetStartPort() + "-" + c.GetStopPort() + " " + c.GetProtocol());
        UOTrfAppGroup g = (UOTrfAppGroup)service(grp);
        assertEquals("grp1 2", g.GetName() + " " + g.GetSize());

        // a custom service no rule uses is deleted
        d = newRule();
        selectRow(d.table, "svc2");
        int rows = d.table.getRowCount();
        clickLater(d.Bdelete);
        // The first delete question is closed without an answer, and the row count shows that
        // nothing was removed.
        dismiss();                                          // closing the question keeps it
        flush();
        assertEquals(rows, d.table.getRowCount());
        clickLater(d.Bdelete);
        assertEquals("Delete this Object?", answer("Yes"));
        flush();
        click(d.Bclose);
        clickLater(item("File", "Save Policy"));
        answer("OK");
        restart(new String[0]);
        // After the second save and restart the deleted name no longer resolves, while the group
        // saved earlier still does.
        assertNull(TrafUI.mDocument.FindDuplicateName(c, "svc2", 22, 43));
        assertNotNull(TrafUI.mDocument.FindDuplicateName(c, "grp1", 22, 68));
    }

    @Test(timeout = 60000)
    public void badPortsAreRefused() throws Exception {
        // Port checks run in order: first the start port must be in 1..65535, so 0 is refused;
        // then start 20 against stop 10 is refused; stop 30 is accepted.
        ServiceDialog d = custom("svc9", "0", "10");
        clickLater(d.Bclose);
        assertEquals("Start Port value should be between 1 and 65535.", answer("OK"));
        type(d.dynCustom.TFstart, "20");
        clickLater(d.Bclose);
        assertEquals("Start Port value should be less than Stop Port value.", answer("OK"));
        type(d.dynCustom.TFstop, "30");
        click(d.Bclose);
        assertEquals("svc9", service(TrafUI.m_policy.getSelectedRule().GetName()).GetName());
    }
}
