/*
 * Sets a rule's Time, Bandwidth and Priority through their dialogs, saves, restarts on the same
 * file and reads the three stored objects back; a second test shows that out-of-range values are
 * refused. Each rule starts from ServiceDialogTest.newRule, with its service dialog closed at
 * once. The bandwidth controls are private fields, so they are reached by reflection.
 */
package com.melrolin.trafui;

import static com.melrolin.trafui.SenderDialogTest.*;
import static com.melrolin.trafui.ServiceDialogTest.newRule;
import static com.melrolin.trafui.TrafUITest.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A rule's Time, Bandwidth and Priority columns through their dialogs as Edit > Properties opens
 * them. Xvfb.
 */
public class TimeBandwidthPriorityTest {

    @BeforeClass
    public static void start() throws Exception {
        restart(null);
    }

    /**
     * Reads a declared field of the object's own class through reflection; fields inherited from
     * superclasses are not found by getDeclaredField.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static UObject payload(String rule, int cat) {
        return TrafUI.Tools.ExtractObject(rule(rule).FindCategory(cat));
    }

    @Test(timeout = 60000)
    public void timeBandwidthAndPriorityAreKeptAfterRestart() throws Exception {
        // newRule leaves the rule complete with its Service dialog open, and closing that dialog
        // keeps the defaults.
        click(newRule().Bclose);
        String a = TrafUI.m_policy.getSelectedRule().GetName();
        open(4);
        TimeDialog t = UOTrfSuperTime.timeDlg;
        click(t.Bnew);
        type(t.specificTime.TFstartdate, "5");
        type(t.specificTime.TFenddate, "20");
        SwingUtilities.invokeAndWait(() -> {
            // The combo indexes come back as values: day index 4 gives day stop 4 with day start
            // 0, and hour indexes 8 and 17 give hours 8 to 17.
            t.specificTime.CBbox2.setSelectedIndex(4);
            t.specificTime.SpBfrom1.setSelectedIndex(8);
            t.specificTime.SpBto1.setSelectedIndex(17);
        });
        click(t.Bclose);

        open(5);
        BandwidthDialog b = UOTrfReserveProvision.bandwidthDlg;
        click((AbstractButton)field(b.Provision, "m_chkClassLimitingRate"));
        type((JTextField)field(b.Provision, "m_txtClassLimitingRate"), "40");
        click(b.Bclose);

        open(6);
        PriorityDialog p = UOTrfPriority.priorityDlg;
        click(p.CBhigh);
        click(p.CBsetIP);
        // Index 5 is stored as IP value 5; the high box and set-IP box each come back as 1.
        SwingUtilities.invokeAndWait(() -> p.CHOipprecedence.setSelectedIndex(5));
        click(p.Bclose);

        clickLater(item("File", "Save Policy"));
        answer("OK");
        restart(new String[0]);

        UOTrfTime time = (UOTrfTime)payload(a, 27);
        assertEquals("5-20 0-4 8-17", time.GetDateStart() + "-" + time.GetDateStop() + " " + time.GetDayStart() + "-"
            + time.GetDayStop() + " " + time.GetHourStart() + "-" + time.GetHourStop());
        UOTrfReserveProvision bw = (UOTrfReserveProvision)payload(a, 43);
        assertEquals(40, bw.GetClassLimitRate());
        UOTrfPriority prio = (UOTrfPriority)payload(a, 29);
        assertEquals("1 1 5", prio.GetPriority() + " " + prio.GetEnableIPValue() + " " + prio.GetIPValue());
    }

    @Test(timeout = 60000)
    public void badValuesAreRefused() throws Exception {
        click(newRule().Bclose);
        open(4);
        TimeDialog t = UOTrfSuperTime.timeDlg;
        click(t.Bnew);
        // Day 32 is above the 1 to 31 range, so the close is refused, and typing 1 lets it close.
        type(t.specificTime.TFstartdate, "32");
        clickLater(t.Bclose);
        assertEquals("\"Day of the month\" value should be between 1 and 31.", answer("OK"));
        type(t.specificTime.TFstartdate, "1");
        click(t.Bclose);

        open(5);
        BandwidthDialog b = UOTrfReserveProvision.bandwidthDlg;
        click((AbstractButton)field(b.Provision, "m_chkClassLimitingRate"));
        // 140 is refused as more than 100 percent; the dialog stays visible, and Cancel then
        // closes it without storing.
        type((JTextField)field(b.Provision, "m_txtClassLimitingRate"), "140");
        clickLater(b.Bclose);
        assertEquals("Limiting Class Rate cannot be more than 100%.", answer("OK"));
        assertTrue(b.isVisible());
        click(b.Bcancel);
    }
}
