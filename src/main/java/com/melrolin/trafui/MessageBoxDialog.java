/*
 * A small dialog that shows one centred text message above an OK button and disposes itself when
 * OK is pressed or the window is closed. The constructor builds and packs the layout once. Each
 * showMsgBox overload then sets the text, and sometimes the title, positions the window and makes
 * it visible. Positioning comes from either a caller-supplied rectangle or the screen size. If the
 * dialog was built modal, the setVisible call at the end of each overload blocks until one of the
 * two dispose paths runs.
 */
package com.melrolin.trafui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class MessageBoxDialog extends JDialog {
    JButton Bok = new JButton("OK");
    JLabel Lmessagebox = new JLabel("");


/**
 * Construction errors from jbInit are printed rather than thrown, so the dialog is still packed
 * and returned even if layout setup failed part way.
 */
public MessageBoxDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        pack();
    }

    /**
     * Both rows use REMAINDER so each component gets its own row. The label stretches in both
     * directions. The button keeps its preferred size and, because anchor is still NORTHWEST and
     * weighty is still 1.0, sits at the top-left of its cell.
     */
    private void jbInit() throws Exception {
        Bok.addActionListener(new MessageBoxDialog_Bok_actionAdapter(this));
        addWindowListener(new MessageBoxDialog_this_windowAdapter(this));

        Lmessagebox.setHorizontalAlignment(SwingConstants.CENTER);

        GridBagLayout gb = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        getContentPane().setLayout(gb);

        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.insets = new Insets(10,10,10,10);
        c.gridwidth = GridBagConstraints.REMAINDER;
        gb.setConstraints(Lmessagebox, c);
        getContentPane().add(Lmessagebox);

        // The constraints object is reused; setConstraints stores a copy, so changing fill and
        // weightx here does not alter the label's constraints.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.0;
        gb.setConstraints(Bok, c);
        getContentPane().add(Bok);
    }
    
    void Bok_actionPerformed(ActionEvent e) {
          dispose();
    }
  
    void setMessage(String msg) {
          Lmessagebox.setText(msg);
    }
  
    void setLoc(int x, int y) {
          setLocation(x,y);
    }
    
    void this_windowClosing(WindowEvent e) {
        dispose();
    }
    
    /**
     * Places the dialog's top-left corner at the centre of the given rectangle, e.g. loc (100,50)
     * and size (400,300) give (300,200).
     */
    public void showMsgBox (String msg, Point loc, Dimension size)
    {
        setMessage(msg);
        setLoc((loc.x + size.width/2), (loc.y + size.height/2));
        setVisible(true);
    }
  
    public void showMsgBox (String msg, String title, Point loc, Dimension size)
    {
        setTitle(title);
        setMessage(msg);
        setLoc((loc.x + size.width/2), (loc.y + size.height/2));
        setVisible(true);
    }

    /**
     * Offsets from the screen centre by 100 and 50 pixels, e.g. a 1920x1080 screen gives
     * (860,490), regardless of the dialog's actual size.
     */
    public void showMsgBox (String msg)
    {
        setMessage(msg);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setLoc(screenSize.width/2 - 100, screenSize.height/2 - 50);
        setVisible(true);
    }
    public void showMsgBox (String msg, String title)
    {
        setMessage(msg);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setLoc(screenSize.width/2 - 100, screenSize.height/2 - 50);
        setTitle(title);
        setVisible(true);
    }
}
