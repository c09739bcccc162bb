/*
 * Builds a rule's actions through ActionDialog and checks that they survive a save and restart.
 * The test adds a rule and opens its action dialog. On the Events tab it creates two standard
 * events and one compound event, then applies them. On the Actions tab it adds ten actions of
 * different types, each bound to one of those events. event and action drive the dialog by field
 * name through the shared helpers, so the order is fixed: the kind or type is picked first, then
 * the panel now shown is filled. After Save Policy and a restart, the rule's actions and the
 * compound event are read back from the document.
 */
package com.melrolin.trafui;

import static com.melrolin.trafui.SenderDialogTest.*;
import static com.melrolin.trafui.ServiceDialogTest.newRule;
import static com.melrolin.trafui.TimeBandwidthPriorityTest.field;
import static com.melrolin.trafui.TrafUITest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A rule's Actions column through ActionDialog as Edit > Properties opens it: events on the
 * Events tab, actions with their triggers on the Actions tab. Xvfb.
 */
public class ActionDialogTest {

    @BeforeClass
    public static void start() throws Exception {
        restart(null);
    }

    /** Sets the named fields of a panel: a button is clicked, a text field gets the text. */
    static void fill(Object panel, String... edits) throws Exception {
        for (int i = 0; i < edits.length; i += 2) {
            Object f = field(panel, edits[i]);
            if (f instanceof AbstractButton)
                click((AbstractButton)f);
            else
                type((JTextComponent)f, edits[i + 1]);
        }
    }

    /**
     * Adds one event: the Add button, then the menu item named by kind, then the fields of
     * whatever panel the dialog now holds as pCurrentPanel. The field names given must therefore
     * belong to that kind's panel.
     */
    static void event(UPTrfSuperEvent e, String kind, String... edits) throws Exception {
        click((AbstractButton)field(e, "addButton"));
        click((AbstractButton)field(e, kind));
        fill(field(e, "pCurrentPanel"), edits);
    }

    /**
     * Adds one action. type is matched against the popup items' text, so it must equal a label
     * exactly, trailing colon included. The trigger is chosen last, through the Modify button's
     * chooser, which binds the action to that event by name.
     */
    static void action(UPTrfSuperAction a, String type, String trigger, String... edits) throws Exception {
        click((AbstractButton)field(a, "addButton"));
        for (Component c : ((JPopupMenu)field(a, "m_EventPopUp")).getComponents())
            if (type.equals(((JMenuItem)c).getText()))
                click((JMenuItem)c);
        fill(field(a, "pCurrentPanel"), edits);
        choose((AbstractButton)field(a, "modifyButton"), trigger);
    }

    @Test(timeout = 60000)
    public void actionsAndTheirEventsAreKeptAfterRestart() throws Exception {
        // The rule's name is read once its dialog has closed, and kept to find the same rule again
        // after the program restarts.
        click(newRule().Bclose);
        String rule = TrafUI.m_policy.getSelectedRule().GetName();
        open(7);
        // The dialog is reached through the static field UOTrfSuperAction.actionDlg, which the
        // open call above leaves set.
        ActionDialog d = UOTrfSuperAction.actionDlg;
        // Events are made first on tab 1 and applied with Bapply, so the Actions tab can offer
        // them as triggers.
        tab(d.tabbedPane, 1);
        UPTrfSuperEvent e = d.pEvent;
        event(e, "mIStandard", "m_txtEventName", "ev1", "m_txtTrigger", "2", "m_txtPolling", "10");
        event(e, "mIStandard", "m_txtEventName", "ev2", "m_txtTrigger", "1", "m_txtPolling", "5");
        // The compound event takes the Or and left-any radios; its two sides can be chosen only
        // after its panel is shown, from the two events just made.
        event(e, "mICompound", "m_txtName", "cev1", "m_OrRadio", "", "m_leftAnyRadio", "");
        UPTrfCompoundEvent ce = (UPTrfCompoundEvent)field(e, "pCurrentPanel");
        choose((AbstractButton)field(ce, "m_leftModifyButton"), "ev1");
        choose((AbstractButton)field(ce, "m_rightModifyButton"), "ev2");
        click(d.Bapply);
        tab(d.tabbedPane, 0);
        UPTrfSuperAction a = d.pAction;
        action(a, "Email", "ev1", "m_txtEmailAddr", "ops@example.org", "m_txtEmailMsg", "down");
        action(a, "Pager", "cev1", "m_txtPhoneNumber", "5551234", "m_txtTwareID", "7");
        action(a, "SNMP", "ev1", "m_txtMessageArea", "trap");
        action(a, "Log", "ev2", "m_txtLogMsg", "logged");
        action(a, "Command", "ev1", "m_txtCommand", "echo hi");
        action(a, "Priority", "ev1", "m_HighRadio", "");
        action(a, "Bucket Rate", "ev1", "m_RaiseRadio", "", "m_txtTokenBucketRateLimit", "10");
        action(a, "Min Delay", "ev1", "m_RaiseRadio", "", "m_txtMinDelayLimit", "10");
        action(a, "Committed BW:", "ev1", "m_RaiseRadio", "", "m_txtCommittedBWidthLimit", "10");
        action(a, "Limited BW:", "ev1", "m_RaiseRadio", "", "m_txtLimitedBWidthLimit", "10");
        click(d.Bclose);
        assertFalse(d.isVisible());

        clickLater(item("File", "Save Policy"));
        answer("OK");
        restart(new String[0]);

        // After the restart the actions are walked in list order, and each is written as its type
        // code followed by the name of its first event. The expected string follows the order in
        // which the actions were added above.
        UOTrfSuperAction sa = (UOTrfSuperAction)rule(rule).FindCategory(41);
        String got = "";
        int[] pos = new int[1];
        for (UObject o = sa.m_Actions.GetFirstObj(pos); o != null; o = sa.m_Actions.GetNextObj(pos))
            got += o.GetType() + ":" + ((UOTrfBaseAction)o).GetEvents().GetFirstObj(0).GetName() + " ";
        assertEquals("83:ev1 84:cev1 85:ev1 86:ev2 75:ev1 82:ev1 100:ev1 102:ev1 104:ev1 105:ev1 ", got);
        // Checks the compound event's name and its three stored logic values after the restart.
        UOTrfCompoundEvent c = (UOTrfCompoundEvent)TrafUI.mDocument.GetFirstObj(38, 72);
        assertEquals("cev1 1 1 0", c.GetName() + " " + c.GetLogic() + " " + c.GetLogicLeft() + " " + c.GetLogicRight());
    }
}
