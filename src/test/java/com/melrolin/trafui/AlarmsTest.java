/*
 * Drives the live TrafUI window with helpers from SenderDialogTest and TrafUITest, such as
 * restart, tab, click, type and answer. The first test fills the Alarms sub-tabs and hits each
 * check that runs when a tab is left. It then saves the policy, restarts, and reads the settings
 * back. The second test writes a store directly and restarts on it. Both tests share the static
 * TrafUI state, so m_alarm is fetched again after each restart.
 */
package com.melrolin.trafui;

import static com.melrolin.trafui.SenderDialogTest.*;
import static com.melrolin.trafui.TrafUITest.*;
import static org.junit.Assert.*;

import com.melrolin.dbapi.FILEDB;
import java.io.File;
import javax.swing.SwingUtilities;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Alarms tab: audit log, pager and e-mail settings, checked when the tab is left and saved
 * with the policy. Xvfb.
 */
public class AlarmsTest {

    @BeforeClass
    public static void start() throws Exception {
        restart(null);
    }

    @Test(timeout = 60000)
    public void alarmSettingsAreCheckedAndKeptAfterRestart() throws Exception {
        tab(TrafUI.tabbedPane, 1);
        Alarms al = TrafUI.m_alarm;
        click(al.m_AuditEnable);
        type(al.m_txtLogFileSize, "20000");
        // invokeLater is used because leaving the tab opens a modal message, and invokeAndWait
        // would block until it closed, so answer could never read and dismiss it; 20000 is over
        // the 10240 KB limit.
        SwingUtilities.invokeLater(() -> al.m_AlarmsPanel.setSelectedIndex(1));
        assertEquals("Size of the log file should not be greater than 10240 KB.", answer("OK"));
        type(al.m_txtLogFileSize, "2048");
        tab(al.m_AlarmsPanel, 1);
        click(al.m_PagerEnable);
        type(al.m_txtPagerInterval, "15");
        SwingUtilities.invokeAndWait(() -> al.m_ChoicePort.setSelectedIndex(2));
        tab(al.m_AlarmsPanel, 2);
        click(al.m_EmailEnable);
        // A three-part address fails the check that runs when the main tab is left.
        type(al.m_txtMailIPAddr, "127.0.0");
        SwingUtilities.invokeLater(() -> TrafUI.tabbedPane.setSelectedIndex(0));
        assertEquals("IP Address Specification is not valid.", answer("OK"));
        flush();
        // After flush, index 1 shows that the refused address kept the user on the Alarms tab.
        assertEquals(1, TrafUI.tabbedPane.getSelectedIndex());
        type(al.m_txtMailIPAddr, "127.0.0.1");
        tab(TrafUI.tabbedPane, 0);

        clickLater(item("File", "Save Policy"));
        answer("OK");
        // Restarting with empty arguments reloads the saved policy, so the values below come from
        // storage.
        restart(new String[0]);

        Alarms a = TrafUI.m_alarm;
        // One joined string shows every mismatched field in a single failure.
        assertEquals("true 2048 true 15 2 true 127.0.0.1", a.m_AuditEnable.isSelected() + " " + a.m_txtLogFileSize.getText()
            + " " + a.m_PagerEnable.isSelected() + " " + a.m_txtPagerInterval.getText() + " " + a.m_ChoicePort.getSelectedIndex()
            + " " + a.m_EmailEnable.isSelected() + " " + a.m_txtMailIPAddr.getText());
    }

    // a store whose pager code is empty leaves the alarms object its default id
    @Test(timeout = 60000)
    public void anEmptyStoredPagerCodeKeepsTheDefaultId() throws Exception {
        File f = File.createTempFile("pager", ".ini");
        // Deleting the new temp file leaves a unique path with no file yet, which the store then
        // creates.
        f.delete();
        f.deleteOnExit();
        System.setProperty(STORE_PROPERTY, f.getPath());
        FILEDB db = new FILEDB();
        db.Trf_OpenWrite(null, 0xFFF);
        db.Trf_GetStaticData().getPagerAlert().setNipAuditPagerCode("");
        db.Trf_CloseReadWrite(null, null, null);
        restart(new String[0]);
        // The stored pager code is empty, so the id stays at 9999999.
        assertEquals("9999999", TrafUI.m_alarm.GetObject().GetTWareID());
    }
}
