/*
 * A dialog that edits one event, holding either a standard-event panel or a compound-event panel
 * chosen by the flag passed to the constructor. The constructor builds the layout once. A caller
 * then passes the event to setValues. OK copies the panel contents back through applyData before
 * disposing, while Cancel disposes without saving. The flag decides which of the two panel fields
 * is created, so the other stays null for the dialog's life.
 */
package com.melrolin.trafui;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class EventDialog extends JDialog {
    TrafUIButton             BOk = new TrafUIButton("OK");
    TrafUIButton             BCancel = new TrafUIButton("Cancel");
    JTabbedPane             tabbedPane;
    UPTrfStandardEvent      pStdEvent;
    UPTrfCompoundEvent      pCompEvent;
    /**
     * Fixed at construction; every later method branches on it and uses only the panel that jbInit
     * created for that value.
     */
    private int             m_EventFlag;

    public EventDialog(Frame frame, String title, int EventFlag, boolean modal) {
        super(frame, title, modal);

        setResizable(false);
        m_EventFlag = EventFlag;
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // pack sizes the non-resizable dialog to whatever jbInit added; if jbInit threw, the trace
        // is printed and the partly built dialog is still packed.
        pack();
    }

    void jbInit() throws Exception {
        BOk.addActionListener(new EventDialog_BOk_actionAdapter(this));
        BCancel.addActionListener(new EventDialog_BCancel_actionAdapter(this));
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 30, 0));

        buttonPanel.add(BOk);
        buttonPanel.add(BCancel);

        // flag 1 = standard event, otherwise compound event
        if (m_EventFlag == 1)
            pStdEvent = new UPTrfStandardEvent();
        else
            pCompEvent = new UPTrfCompoundEvent();

        tabbedPane = new JTabbedPane();
        tabbedPane.setFont(new Font("Arial", Font.PLAIN, 12));

        // Only one tab is ever added, so index 0 is always the single event panel.
        if (m_EventFlag == 1)
            tabbedPane.addTab("Standard", null, pStdEvent, "Standard");
        else
            tabbedPane.addTab("Compound", null, pCompEvent, "Compound");
        tabbedPane.setSelectedIndex(0);

        GridBagLayout GB = new GridBagLayout();
        GridBagConstraints GBC = new GridBagConstraints();

        getContentPane().setLayout(GB);

        // The tab area takes all extra space and ends its row; the button row below reuses the
        // same constraints with both weights reset to zero.
        GBC.fill = GridBagConstraints.BOTH;
        GBC.weightx = 1.;
        GBC.weighty = 1.;
        TrafUI.Tools.SetInsets(GBC, 0, 5, 0, 0);
        GBC.gridwidth = GridBagConstraints.REMAINDER;
        GB.setConstraints(tabbedPane, GBC);
        getContentPane().add(tabbedPane);

        TrafUI.Tools.SetInsets(GBC, 10, 5, 10, 0);
        GBC.weightx = 0.;
        GBC.weighty = 0.;
        GBC.gridwidth = GridBagConstraints.REMAINDER;
        GB.setConstraints(buttonPanel, GBC);
        getContentPane().add(buttonPanel);

        tabbedPane.setSelectedIndex(0);
    }


    public void setActionObject(UOTrfSuperAction SuperAction) {
    }

    /**
     * obj must be a UOTrfStandardEvent when the flag is 1 and a UOTrfCompoundEvent otherwise, or
     * the cast throws ClassCastException.
     */
    public void setValues(Object obj) {
        if (m_EventFlag == 1) {
            pStdEvent.setObject((UOTrfStandardEvent)obj);
            pStdEvent.setValues();
        } else {
            pCompEvent.setObject((UOTrfCompoundEvent)obj);
            pCompEvent.setValues();
        }
    }

    /**
     * Returns false when the active panel refuses to save, which makes the OK handler keep the
     * dialog open.
     */
    public boolean applyData() {
        if (m_EventFlag == 1) {
            if (!pStdEvent.saveObject()) return(false);
        } else {
            if (!pCompEvent.saveObject()) return(false);
        }
        return(true);
    }

    void BCancel_actionPerformed(ActionEvent e) {
        dispose();
    }

    void BOk_actionPerformed(ActionEvent e) {
        if (!applyData()) return;
        // The position is stored in the shared Policy field only after a successful save, before
        // the dialog is disposed.
        Policy.dlgLocation = getLocation();
        dispose();
    }
}
