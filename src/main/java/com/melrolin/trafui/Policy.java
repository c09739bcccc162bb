/*
 * Shows the document's traffic rules in a single-selection table over a PolicyDataModel and acts
 * on the selected rule. Insert, paste, delete, copy and repopulate change both the document
 * (TrafUI.mDocument) and the model, then call updateToolbar so the shared TrafUI buttons and menu
 * items match the selection and the clip. Deleting a rule also adds the devices that enforced it
 * to deviceVector. setLocation and hideAllDialogs act on the static property dialogs kept by the
 * rule classes, so any open dialog is applied or hidden from here whichever rule opened it.
 */
package com.melrolin.trafui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The "Traffic Rules" tab: one row per rule of the document, with the rule and its sender,
 * receiver, service, time, bandwidth, priority and actions. Each cell opens its own property
 * dialog. The rule, menu and toolbar controls it switches may be absent (null) when a host
 * supplies its own.
 */
public class Policy extends JPanel implements UObjConst
{
    /**
     * Where the next property dialog opens; every dialog records its place here when it closes.
     */
    static Point dlgLocation = null;

    /**
     * Public so other panels can read the selection; with column reordering off, view and model
     * columns keep the same indexes.
     */
    public JTable table;
    PolicyDataModel model;
    /**
     * Devices enforcing rules deleted since the last save; the save notifies them.
     */
    Vector deviceVector = new Vector();

    public Policy()
    {
        // The model is made before the table so the JTable takes its columns from it.
        model = new PolicyDataModel();
        table = new JTable(model);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        table.setRowHeight(20);
        // Every column is drawn from the model's current text and icon. Setting the renderer per
        // column keeps the table from asking the model for a column class while it is empty.
        MyTableCellRenderer renderer = new MyTableCellRenderer();
        // Runs once, over the columns the model declares when the table is built.
        for (int i = 0; i < table.getColumnCount(); i++)
            table.getColumnModel().getColumn(i).setCellRenderer(renderer);

        table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
            {
                public void valueChanged(ListSelectionEvent e)
                {
                    // While a mouse drag is still adjusting the selection the toolbar is left
                    // alone, so it is updated once, for the final row.
                    if (!e.getValueIsAdjusting())
                        updateToolbar();
                }
            });
        // A double click opens the dialog of the cell clicked
        table.addMouseListener(new MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    // A double click that leaves no row selected opens nothing.
                    if (e.getClickCount() == 2 && getSelectedRule() != null)
                        processRules();
                }
            });

        JScrollPane scrollPane = new JScrollPane(table);
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        setLayout(gridbag);
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        // REMAINDER with both weights at 1 lets the scroll pane fill the whole tab as it resizes.
        c.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints(scrollPane, c);
        add(scrollPane);
    }

    /**
     * The rule of the selected row, or null when no row is selected.
     */
    public UOTraf getSelectedRule()
    {
        // getSelectedRow gives -1 when nothing is selected; column 0 of a row holds the rule
        // itself, so the cast is to UOTraf.
        int row = table.getSelectedRow();
        if (row < 0)
            return null;
        return (UOTraf)model.getObject(row, 0);
    }

    /**
     * Opens the property dialog of the selected cell; a selected row without a selected cell
     * opens the rule's own dialog.
     */
    public void processRules()
    {
        int row = table.getSelectedRow();
        if (row < 0)
            return;
        int col = table.getSelectedColumn();
        // A row can be selected with no selected column; column 0 then opens the rule's own
        // dialog.
        if (col < 0)
            col = 0;
        UObject obj = model.getObject(row, table.convertColumnIndexToModel(col));
        // A cell whose model object is null has no dialog to open, and the double click does
        // nothing.
        if (obj != null)
            obj.showPropertiesDialog(false);
    }

    /**
     * Adds a new rule named NewRule (made unique) at the top of the table and selects it.
     */
    public void insertRow()
    {
        // With no rule type loaded there is nothing to create a rule from, and the table is left
        // as it is.
        if (TrafUI.m_pRuleType == null)
            return;
        UOTraf rule = (UOTraf)TrafUI.m_pRuleType.NewObject();
        if (rule == null)
            return;
        // the store hands out the rule's id
        TrafUI.mDocument.IsNameUnique(rule, 105, rule.GetName());
        // The new rule is only added to the table here.
        addRow(rule);
    }

    void addRow(UOTraf rule)
    {
        model.addObject(rule);
        // The new row lands at index 0, so selecting row 0 selects the rule just added; the scroll
        // brings it into view when the table is scrolled down.
        table.setRowSelectionInterval(0, 0);
        table.scrollRectToVisible(table.getCellRect(0, 0, true));
        updateToolbar();
    }

    /**
     * Asks, then deletes the selected rule from the document and, if it was stored before, from
     * the store. The devices that enforced it are remembered for the next save's notification.
     */
    public void deleteRow()
    {
        // The row is read before the modal confirm and is the index later removed from the model.
        int row = table.getSelectedRow();
        UOTraf rule = getSelectedRule();
        if (rule == null)
            return;
        int option = JOptionPane.showConfirmDialog(TrafUI.frame, IDS_CONFIRM_DEL_RULE,
            IDS_DELETE_RULE, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (option != JOptionPane.YES_OPTION)
            return;

        // A flag of 1 is skipped because, per the method comment, such a rule was never stored;
        // only the document copy is then removed.
        if (rule.getAddModifyFlag() != 1)
            TrafUI.mDocument.deleteDBAPIObject(105, rule.getDBID());

        if (rule.m_IfaceList != null)
        {
            // One-element array used as the cursor that GetFirstObj sets and GetNextObj advances.
            int[] pos = new int[1];
            for (UObject obj = rule.m_IfaceList.GetFirstObj(pos); obj != null; obj = rule.m_IfaceList.GetNextObj(pos))
            {
                UObject dev = obj;
                // An entry that is an interface is replaced by its owner, so deviceVector only
                // gets devices; the contains test keeps a device once even when several of its
                // interfaces enforced the rule.
                if (obj instanceof UOTrfInterface)
                    dev = obj.GetOwner();
                if (dev instanceof UOTrfDevice && !deviceVector.contains(dev))
                    deviceVector.addElement(dev);
            }
        }
        // The document copy goes first, then the model row at the index read before the dialog.
        TrafUI.mDocument.DeleteObject(rule);
        model.deleteObject(row);
        updateToolbar();
    }

    /**
     * Keeps the selected rule as the rule type's clip object.
     */
    public void OnCopy()
    {
        UOTraf rule = getSelectedRule();
        if (rule == null)
            return;
        // OnPaste reads this back through TrafUI.m_pRuleType.GetClipObj, and the updateToolbar
        // call then enables paste.
        TrafUI.mDocument.SetClipObj(rule, rule);
        updateToolbar();
    }

    /**
     * Adds a new rule with the copied rule's name (made unique) and its sender, receiver,
     * service, time, bandwidth and priority; UOTraf.Copy does not carry the actions, so the
     * pasted rule has none.
     */
    public void OnPaste()
    {
        if (TrafUI.m_pRuleType == null)
            return;
        UObject clip = TrafUI.m_pRuleType.GetClipObj();
        if (clip == null)
            return;
        UOTraf rule = (UOTraf)TrafUI.m_pRuleType.NewObject();
        if (rule == null)
            return;
        rule.Copy(clip);
        // The name is made unique before the id is asked for, so the paste does not keep the
        // copied rule's name as it stands.
        TrafUI.mDocument.MakeUniqueName(rule, (int)rule.GetCategory(), -2);
        TrafUI.mDocument.IsNameUnique(rule, 105, rule.GetName());
        addRow(rule);
    }

    /**
     * Fills the table with the document's rules, in the document's order. With filtering on and
     * an enforcement point chosen in the tree, only the rules enforced there are shown.
     */
    public void populateRules()
    {
        // Rows are cleared first, so a missing rule type leaves an empty table.
        model.deleteAllObjects();
        if (TrafUI.m_pRuleType == null)
            return;
        Vector rules = TrafUI.m_pRuleType.m_ObjList;
        // addObject puts each row on top, so the last rule goes in first
        for (int i = rules.size(); i > 0; i--)
        {
            UOTraf rule = (UOTraf)rules.elementAt(i-1);
            // Filtering off, or no point chosen in the tree, shows every rule; otherwise
            // isEnforcedAt decides.
            if (!TrafUI.isFilterValid || EnforceTreePanel.filterObject == null ||
                isEnforcedAt(rule, EnforceTreePanel.filterObject))
                model.addObject(rule);
        }
        updateToolbar();
    }

    /**
     * A rule is enforced at an object in its enforcement list, and at a device when one of the
     * device's interfaces is in that list.
     */
    boolean isEnforcedAt(UOTraf rule, Object point)
    {
        UContainer ifaces = rule.m_IfaceList;
        // A rule with no enforcement list, or a point that is not a UObject, is never enforced
        // there.
        if (ifaces == null || !(point instanceof UObject))
            return false;
        // FindObject gives -1 for an object not in the list.
        if (ifaces.FindObject((UObject)point) != -1)
            return true;
        if (point instanceof UOTrfDevice)
        {
            int[] pos = new int[1];
            UOTrfDevice dev = (UOTrfDevice)point;
            // The device's own children are looked up one by one; the first one found in the list
            // is enough.
            for (UObject iface = dev.GetFirstObj(pos); iface != null; iface = dev.GetNextObj(pos))
                if (ifaces.FindObject(iface) != -1)
                    return true;
        }
        return false;
    }

    /**
     * Shows the rules again after the filter was switched; the button, if any, shows whether
     * filtering is on.
     */
    public void updateFilteredRules(JToggleButton b)
    {
        // The button is optional; the filter flag itself is set by the caller before this runs.
        if (b != null)
            b.setSelected(TrafUI.isFilterValid);
        populateRules();
    }

    /**
     * Shows only the rules whose sender or receiver is the given network entity.
     */
    public void updateNetentityRules(UObject entity)
    {
        // Cleared even for a null entity, which leaves the table empty.
        model.deleteAllObjects();
        if (TrafUI.m_pRuleType == null || entity == null)
            return;
        Vector rules = TrafUI.m_pRuleType.m_ObjList;
        for (int i = rules.size(); i > 0; i--)
        {
            UOTraf rule = (UOTraf)rules.elementAt(i-1);
            // Categories 24 and 25 are looked up as the rule's sender and receiver, and
            // ExtractObject gives the entity each holds, possibly null.
            UObject src = TrafUI.Tools.ExtractObject(rule.FindCategory(24));
            UObject dst = TrafUI.Tools.ExtractObject(rule.FindCategory(25));
            // Entities are matched by getID, not by reference, so any object with the entity's id
            // counts.
            if ((src != null && src.getID() == entity.getID()) ||
                (dst != null && dst.getID() == entity.getID()))
                model.addObject(rule);
        }
        updateToolbar();
    }

    /**
     * Redraws every row after a dialog changed a rule; the selection stays.
     */
    public void updateAllRuleColumns()
    {
        // Without the guard an empty model would report rows 0 to -1.
        if (model.getRowCount() > 0)
            model.fireTableRowsUpdated(0, model.getRowCount() - 1);
        table.repaint();
    }

    /**
     * Copy, delete and properties apply to a selected rule, paste to a copied one. Cut has no
     * action and stays disabled.
     */
    public void updateToolbar()
    {
        // Any selected row counts; the table allows only one.
        boolean sel = table.getSelectedRowCount() != 0;
        boolean clip = TrafUI.m_pRuleType != null && TrafUI.m_pRuleType.GetClipObj() != null;

        if (TrafUI.copyButton != null)
            TrafUI.copyButton.setEnabled(sel);
        if (TrafUI.copyMenuItem != null)
            TrafUI.copyMenuItem.setEnabled(sel);
        if (TrafUI.pasteButton != null)
            TrafUI.pasteButton.setEnabled(clip);
        if (TrafUI.pasteMenuItem != null)
            TrafUI.pasteMenuItem.setEnabled(clip);
        if (TrafUI.delRuleButton != null)
            TrafUI.delRuleButton.setEnabled(sel);
        if (TrafUI.delRuleMenuItem != null)
            TrafUI.delRuleMenuItem.setEnabled(sel);
        // the tree's selected node also has properties
        if (TrafUI.propMenuItem != null)
            TrafUI.propMenuItem.setEnabled(sel ||
                (TrafUI.ePanel != null && TrafUI.ePanel.getSelectedNode() != null));
    }

    /**
     * Applies every open rule dialog and records the place of the last one. False when a dialog
     * refuses its data; nothing should then be saved.
     */
    public boolean setLocation()
    {
        // Dialogs are applied in a fixed order and the first refusal stops the rest, so later
        // dialogs stay unapplied; if the sender and time dialogs are both open and accepted,
        // dlgLocation ends as the time dialog's place.
        if (UOTraf.ruleDlg != null && UOTraf.ruleDlg.isVisible())
        {
            if (!UOTraf.ruleDlg.applyData())
                return false;
            dlgLocation = UOTraf.ruleDlg.getLocation();
        }
        if (UOTrfSrcDest.senderDlg != null && UOTrfSrcDest.senderDlg.isVisible())
        {
            if (!UOTrfSrcDest.senderDlg.applyData())
                return false;
            dlgLocation = UOTrfSrcDest.senderDlg.getLocation();
        }
        if (UOTrfSrcDest.receiverDlg != null && UOTrfSrcDest.receiverDlg.isVisible())
        {
            if (!UOTrfSrcDest.receiverDlg.applyData())
                return false;
            dlgLocation = UOTrfSrcDest.receiverDlg.getLocation();
        }
        if (UOTrfSuperServ.serviceDlg != null && UOTrfSuperServ.serviceDlg.isVisible())
        {
            if (!UOTrfSuperServ.serviceDlg.applyData())
                return false;
            dlgLocation = UOTrfSuperServ.serviceDlg.getLocation();
        }
        if (UOTrfSuperTime.timeDlg != null && UOTrfSuperTime.timeDlg.isVisible())
        {
            if (!UOTrfSuperTime.timeDlg.applyData())
                return false;
            dlgLocation = UOTrfSuperTime.timeDlg.getLocation();
        }
        if (UOTrfReserveProvision.bandwidthDlg != null && UOTrfReserveProvision.bandwidthDlg.isVisible())
        {
            if (!UOTrfReserveProvision.bandwidthDlg.applyData())
                return false;
            dlgLocation = UOTrfReserveProvision.bandwidthDlg.getLocation();
        }
        if (UOTrfPriority.priorityDlg != null && UOTrfPriority.priorityDlg.isVisible())
        {
            if (!UOTrfPriority.priorityDlg.applyData())
                return false;
            dlgLocation = UOTrfPriority.priorityDlg.getLocation();
        }
        if (UOTrfSuperAction.actionDlg != null && UOTrfSuperAction.actionDlg.isVisible())
        {
            if (!UOTrfSuperAction.actionDlg.applyData())
                return false;
            dlgLocation = UOTrfSuperAction.actionDlg.getLocation();
        }
        return true;
    }

    /**
     * Hides the shared property dialogs of the rules and of the enforcement tree.
     */
    public void hideAllDialogs()
    {
        // The dialogs are only hidden, not disposed, so the same instances can be shown again.
        hideDialog(UOTraf.ruleDlg);
        hideDialog(UOTrfSrcDest.senderDlg);
        hideDialog(UOTrfSrcDest.receiverDlg);
        hideDialog(UOTrfSuperServ.serviceDlg);
        hideDialog(UOTrfSuperTime.timeDlg);
        hideDialog(UOTrfReserveProvision.bandwidthDlg);
        hideDialog(UOTrfPriority.priorityDlg);
        hideDialog(UOTrfSuperAction.actionDlg);
        hideDialog(UOTrfDevice.deviceDlg);
        hideDialog(UOTrfDevice.monitorDlg);
        hideDialog(UOTrfInterface.interfaceDlg);
        hideDialog(UOTrfSmartGroup.smartGroupDlg);
        hideDialog(UOTrfPolicyServer.policyDlg);
    }

    void hideDialog(Window w)
    {
        // A dialog that was never made is null and is skipped.
        if (w != null)
            w.setVisible(false);
    }
}
