/*
 * Shows a modal two-list chooser. setValues loads available objects into the left MyDataModel and
 * chosen ones into the right, and each list is shown through a TableSorter whose header sorts on
 * click. The move buttons take the view-selected objects, or whole lists, and transfer them
 * between the two models by reference. Done snapshots the right list, disposes the dialog and
 * passes the snapshot to every owner panel that was set. Cancel and closing the window discard the
 * moves.
 */
package com.melrolin.trafui;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;

/**
 * Modal chooser with two lists: the objects available on the left and the chosen ones on the
 * right. Done hands the right list to the owner panel through its updateList; Cancel drops the
 * moves.
 */
public class UGrouper extends JDialog implements UObjConst
{
    TrafUIButton Badd       = new TrafUIButton(IDS_GRP_ADD);
    TrafUIButton Bremove    = new TrafUIButton(IDS_GRP_REMOVE);
    TrafUIButton Bswap      = new TrafUIButton(IDS_GRP_SWAP);
    TrafUIButton Baddall    = new TrafUIButton(IDS_GRP_ADDALL);
    TrafUIButton Bremoveall = new TrafUIButton(IDS_GRP_REMOVEALL);
    TrafUIButton Bdone      = new TrafUIButton(IDS_DONE);
    TrafUIButton Bcancel    = new TrafUIButton("Cancel");

    JLabel Lcaption = new JLabel(" ");
    JLabel Lleft    = new JLabel(" ");
    JLabel Lright   = new JLabel(" ");

    MyDataModel leftModel  = new MyDataModel();
    MyDataModel rightModel = new MyDataModel();
    /**
     * Each list has its own model and sorter. With startingRow 0 every row can be sorted, and
     * because the JTables read through the sorters, their row numbers are view rows.
     */
    TableSorter leftSorter  = new TableSorter(leftModel, 0);
    TableSorter rightSorter = new TableSorter(rightModel, 0);
    JTable leftTable  = new JTable(leftSorter);
    JTable rightTable = new JTable(rightSorter);

    /**
     * m_pDoc and m_kind are stored by setValues and passed back unchanged when Bswap refills the
     * lists.
     */
    UShellDoc  m_pDoc;
    String     m_kind;
    UContainer m_container;

    // only one of these owners is set, by the panel that opened the chooser
    RuleEnforcePanel   rulePanel;
    ServiceGroup       serviceGroup;
    UPTrfCompoundEvent compEventPanel;
    UPTrfSuperAction   superActionPanel;

    public UGrouper(Frame frame, String title, boolean modal)
    {
        super(frame, title, modal);
        try  {
            // A failure is only printed; pack still runs on whatever was built.
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
        pack();
    }

    private void jbInit() throws Exception
    {
        Badd.addActionListener(new UGrouper_Badd_actionAdapter(this));
        Bremove.addActionListener(new UGrouper_Bremove_actionAdapter(this));
        Bswap.addActionListener(new UGrouper_Bswap_actionAdapter(this));
        Baddall.addActionListener(new UGrouper_Baddall_actionAdapter(this));
        Bremoveall.addActionListener(new UGrouper_Bremoveall_actionAdapter(this));
        Bdone.addActionListener(new UGrouper_Bdone_actionAdapter(this));
        Bcancel.addActionListener(new UGrouper_Bcancel_actionAdapter(this));

        // Header clicks sort each list independently of the other.
        leftSorter.addMouseListenerToHeaderInTable(leftTable);
        rightSorter.addMouseListenerToHeaderInTable(rightTable);
        JScrollPane leftScroll  = new JScrollPane(leftTable);
        JScrollPane rightScroll = new JScrollPane(rightTable);
        // Equal preferred sizes give the two lists the same starting width.
        leftScroll.setPreferredSize(new java.awt.Dimension(220, 200));
        rightScroll.setPreferredSize(new java.awt.Dimension(220, 200));

        Lcaption.setFont(new Font("Arial", Font.BOLD, 12));

        JPanel movePanel = new JPanel();
        // Five rows, one per move button, 5 pixels apart vertically.
        movePanel.setLayout(new GridLayout(5, 1, 0, 5));
        movePanel.add(Badd);
        movePanel.add(Bremove);
        movePanel.add(Bswap);
        movePanel.add(Baddall);
        movePanel.add(Bremoveall);
        // the move buttons carry longer labels than the standard button width
        setMoveButtonSize(Badd); setMoveButtonSize(Bremove); setMoveButtonSize(Bswap);
        setMoveButtonSize(Baddall); setMoveButtonSize(Bremoveall);

        JPanel btnPanel = new JPanel();
        btnPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
        btnPanel.add(Bdone);
        btnPanel.add(Bcancel);

        GridBagLayout gb = new GridBagLayout();
        GridBagConstraints cons = new GridBagConstraints();
        getContentPane().setLayout(gb);

        // cons is reused for every cell. setConstraints keeps a copy, so changing fields
        // afterwards only affects later components.
        TrafUI.Tools.SetInsets(cons, 5, 5, 5, 5);
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.gridwidth = GridBagConstraints.REMAINDER;
        gb.setConstraints(Lcaption, cons);
        getContentPane().add(Lcaption);

        // Second row: the left title, an empty spacer above the move buttons, then the right title
        // ending the row, so the titles line up over the lists below.
        cons.gridwidth = 1;
        gb.setConstraints(Lleft, cons);
        getContentPane().add(Lleft);
        JLabel Lgap = new JLabel("");
        gb.setConstraints(Lgap, cons);
        getContentPane().add(Lgap);
        cons.gridwidth = GridBagConstraints.REMAINDER;
        gb.setConstraints(Lright, cons);
        getContentPane().add(Lright);

        // Third row: the two lists take all spare width and height, while the move panel keeps its
        // preferred size between them.
        cons.fill = GridBagConstraints.BOTH;
        cons.weightx = 1.0;
        cons.weighty = 1.0;
        cons.gridwidth = 1;
        gb.setConstraints(leftScroll, cons);
        getContentPane().add(leftScroll);
        cons.fill = GridBagConstraints.NONE;
        cons.weightx = 0.0;
        gb.setConstraints(movePanel, cons);
        getContentPane().add(movePanel);
        cons.fill = GridBagConstraints.BOTH;
        cons.weightx = 1.0;
        cons.gridwidth = GridBagConstraints.REMAINDER;
        gb.setConstraints(rightScroll, cons);
        getContentPane().add(rightScroll);

        // gridwidth is still REMAINDER, so the Done and Cancel row spans the full width; weighty 0
        // keeps it from growing taller.
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.weighty = 0.0;
        TrafUI.Tools.SetInsets(cons, 10, 0, 10, 0);
        gb.setConstraints(btnPanel, cons);
        getContentPane().add(btnPanel);

        // Closing the window is a cancel
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // With DO_NOTHING_ON_CLOSE the window only goes away when code calls dispose, as
        // this_windowClosing does.
        addWindowListener(new UGrouper_this_windowAdapter(this));
    }

    private void setMoveButtonSize(TrafUIButton b)
    {
        b.setPreferredSize(new java.awt.Dimension(110, 28));
    }

    /**
     * The window title stays the one given to the constructor; this sets the caption above the
     * two lists.
     */
    public void setTitle(String title)
    {
        // getTitle still returns the constructor's title, which the warning messages below use as
        // their heading.
        Lcaption.setText(title);
    }

    public void setTitleLeftList(String title)
    {
        Lleft.setText(title);
    }

    public void setTitleRightList(String title)
    {
        Lright.setText(title);
    }

    /**
     * Fills the left list with the available objects and the right list with the chosen ones.
     * The caller's vectors are not changed.
     */
    public void setValues(UShellDoc doc, String kind, Vector available, Vector selected)
    {
        // Both models are cleared before refilling, so a second call replaces the lists rather
        // than appending; each element must be a UObject.
        m_pDoc = doc;
        m_kind = kind;
        leftModel.deleteAllObjects();
        rightModel.deleteAllObjects();
        for (int i = 0; i < available.size(); i++)
            leftModel.addObject((UObject)available.elementAt(i));
        for (int i = 0; i < selected.size(); i++)
            rightModel.addObject((UObject)selected.elementAt(i));
    }

    public void setUContainer(UContainer container)
    {
        m_container = container;
    }

    public void setRulePanel(RuleEnforcePanel panel)
    {
        rulePanel = panel;
    }

    public void setServiceGroup(ServiceGroup panel)
    {
        serviceGroup = panel;
    }

    public void setCompEventPanel(UPTrfCompoundEvent panel)
    {
        compEventPanel = panel;
    }

    public void setSuperActionPanel(UPTrfSuperAction panel)
    {
        superActionPanel = panel;
    }

    /**
     * The objects of the table's selected rows, in view order.
     */
    Vector getSelectedObjects(JTable table, TableSorter sorter)
    {
        Vector v = new Vector();
        int[] rows = table.getSelectedRows();
        // Objects are collected before any row is deleted, so deleting cannot shift the rows still
        // to be read. Each view row is mapped through the sorter to its model row.
        for (int i = 0; i < rows.length; i++)
            v.addElement(sorter.getObject(rows[i]));
        return v;
    }

    /**
     * Removes each object from one model and appends it to the other.
     */
    void moveObjects(Vector objs, MyDataModel from, MyDataModel to)
    {
        for (int i = 0; i < objs.size(); i++)
        {
            UObject obj = (UObject)objs.elementAt(i);
            // Matching is by reference, and only the first matching row is deleted; the row count
            // is read again on each pass.
            for (int row = 0; row < from.getRowCount(); row++)
            {
                if (from.getObject(row) == obj)
                {
                    from.deleteObject(row);
                    break;
                }
            }
            // The object is appended even when no row matched, so an object absent from from still
            // lands in to.
            to.addObject(obj);
        }
    }

    Vector getAllObjects(MyDataModel model)
    {
        // Returns a snapshot, so callers can delete rows from the model while walking the vector.
        Vector v = new Vector();
        for (int row = 0; row < model.getRowCount(); row++)
            v.addElement(model.getObject(row));
        return v;
    }

    void Badd_actionPerformed()
    {
        // With nothing selected, a warning is shown and nothing moves.
        if (leftTable.getSelectedRowCount() == 0)
        {
            JOptionPane.showMessageDialog(this, IDS_GRP_MSG1, getTitle(), JOptionPane.WARNING_MESSAGE);
            return;
        }
        moveObjects(getSelectedObjects(leftTable, leftSorter), leftModel, rightModel);
    }

    void Bremove_actionPerformed()
    {
        if (rightTable.getSelectedRowCount() == 0)
        {
            JOptionPane.showMessageDialog(this, IDS_GRP_MSG2, getTitle(), JOptionPane.WARNING_MESSAGE);
            return;
        }
        moveObjects(getSelectedObjects(rightTable, rightSorter), rightModel, leftModel);
    }

    /**
     * Exchanges the contents of the two lists.
     */
    void Bswap_actionPerformed(ActionEvent e)
    {
        // Both snapshots are taken before setValues clears the models, so nothing is lost. For
        // example, left A, B and right C become left C and right A, B.
        setValues(m_pDoc, m_kind, getAllObjects(rightModel), getAllObjects(leftModel));
    }

    void Baddall_actionPerformed(ActionEvent e)
    {
        if (leftModel.getRowCount() == 0)
        {
            JOptionPane.showMessageDialog(this, IDS_GRP_MSG3, getTitle(), JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Snapshotting first lets moveObjects empty the left model while it iterates. For example,
        // left A, B and right C end as an empty left list and a right list of C, A, B.
        moveObjects(getAllObjects(leftModel), leftModel, rightModel);
    }

    void Bremoveall_actionPerformed(ActionEvent e)
    {
        if (rightModel.getRowCount() == 0)
        {
            JOptionPane.showMessageDialog(this, IDS_GRP_MSG4, getTitle(), JOptionPane.WARNING_MESSAGE);
            return;
        }
        moveObjects(getAllObjects(rightModel), rightModel, leftModel);
    }

    /**
     * Hands the chosen objects to the owner. The owner applies them to its container later.
     */
    void Bdone_actionPerformed(ActionEvent e)
    {
        // The snapshot is taken before dispose and handed to each owner that is set; with no owner
        // set, Done only closes the dialog.
        Vector selected = getAllObjects(rightModel);
        // The dialog's position is kept in the shared Policy.dlgLocation on Done and Cancel, but
        // not when the window is closed.
        Policy.dlgLocation = getLocation();
        dispose();
        if (rulePanel != null)
            rulePanel.updateList(selected);
        if (serviceGroup != null)
            serviceGroup.updateList(selected);
        if (compEventPanel != null)
            compEventPanel.updateList(selected);
        if (superActionPanel != null)
            superActionPanel.updateList(selected);
    }

    void Bcancel_actionPerformed(ActionEvent e)
    {
        Policy.dlgLocation = getLocation();
        dispose();
    }

    void this_windowClosing(WindowEvent e)
    {
        // Discards the moves like Cancel, but without storing the dialog's location.
        dispose();
    }
}
