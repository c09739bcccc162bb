/*
 * Builds a fixed-size dialog holding an image, three text lines from the shared constants and an
 * OK button, all placed by one GridBagLayout. The constructor sets the caption and modality,
 * jbInit creates and lays out the controls and attaches the listeners, and pack then sizes the
 * dialog to fit them. Pressing OK or closing the window disposes the dialog through the two small
 * listener classes.
 */
package com.melrolin.eventviewer;

import com.melrolin.trafui.TrafUI;
import com.melrolin.trafui.ZUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class AboutBox extends JDialog implements EventConstants
{
	private GridBagLayout       gridBag;
	private GridBagConstraints  constraints;

	private JLabel              Msg1;
	private JLabel              Msg2;
	private JLabel              imageLabel;
	private JButton             okButton;

    /**
     * Inner, not static, so it can compare the event source with this dialog's okButton; events
     * from any other source are ignored.
     */
    class SymAction implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            if (object == okButton)
                okButton_ActionPerformed(event);
        }
    }

    /**
     * Static, so it reaches the dialog only through the reference passed to its constructor, and
     * it acts only when the closing window is that dialog.
     */
    static class SymWindow extends java.awt.event.WindowAdapter
    {
        private AboutBox aboutBox;

        public void windowClosing(java.awt.event.WindowEvent event)
        {
            Object object = event.getSource();
            if (object == aboutBox)  aboutBox.this_WindowClosing(event);
        }

        SymWindow(AboutBox box)
        {
            aboutBox = box;
            aboutBox = box;
        }
    }

    private ZUtils     Tools = new ZUtils();

    /**
     * Creates the about dialog.
     *
     * @param   title  The dialog caption string.
     * @param   modal  The dialog modality.
     */

    public AboutBox(String title, boolean modal)
    {
        super();

        setTitle(title);
        setModal(modal);

        setResizable(false);

        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            // A failure while building the controls is only printed; pack still runs, so the
            // dialog shows whatever controls were added before the failure.
            e.printStackTrace();
        }

        pack();
    }

    /**
    * The control initialization functions are placed in the jbInit() function.
    *
    */

    private void jbInit()  throws Exception
    {
        gridBag       = new GridBagLayout();
        constraints   = new GridBagConstraints();

        Msg1          = new JLabel(IDS_ABOUT_MSG);

	// Image icon is getting the image path from resource or jar file
		imageLabel = new JLabel();
		// getImage returns null when the resource is not found, after printing the name to
		// standard error.
		imageLabel.setIcon(new ImageIcon(getImage(IDI_EVENT_ABOUT_IMAGE)));
        okButton      = new JButton(IDS_OK);

        // laying out visible controls
        getContentPane().setLayout(gridBag);

        // One constraints object is reused for every control; GridBagLayout.setConstraints stores
        // a copy, so each change below affects only the controls added after it.
        constraints.fill        = GridBagConstraints.BOTH;
        constraints.anchor      = GridBagConstraints.NORTHWEST;

        constraints.weightx     = 1.0;
        constraints.weighty     = 1.0;

        // Width 1 keeps the image in its own cell, so the first message, which ends the row with
        // REMAINDER, sits to its right.
        constraints.gridwidth   = 1;

        TrafUI.Tools.SetInsets(constraints, 10, 5, 0, 5);
        gridBag.setConstraints(imageLabel, constraints);
        getContentPane().add(imageLabel);

        constraints.gridwidth   = GridBagConstraints.REMAINDER;
        gridBag.setConstraints(Msg1, constraints);
        getContentPane().add(Msg1);

        JLabel Msg2        = new JLabel(IDS_VERSION);
        gridBag.setConstraints(Msg2, constraints);
        getContentPane().add(Msg2);

        JLabel Msg3        = new JLabel(IDS_COPYRIGHT);
        gridBag.setConstraints(Msg3, constraints);
        getContentPane().add(Msg3);

        // Zero weights give the OK button none of the spare space, which goes to the image and
        // labels above.
        constraints.weightx     = 0.;
        constraints.weighty     = 0.;

        constraints.gridwidth   = GridBagConstraints.REMAINDER;

        TrafUI.Tools.SetInsets(constraints, 30, 70, 10, 70);
        gridBag.setConstraints(okButton, constraints);
        getContentPane().add(okButton);

        // listening
        SymAction  lSymAction  = new SymAction();
        SymWindow  aSymWindow  = new AboutBox.SymWindow(this);

        okButton.addActionListener(lSymAction);
        addWindowListener(aSymWindow);
    }

    /**
    * okButton press is trapped here and closes the dialog.
    */
    void okButton_ActionPerformed(ActionEvent event)
    {
        dispose();
    }

    /**
    * Closes the dialog when the window is being closed.
    */
    void this_WindowClosing(java.awt.event.WindowEvent event)
    {
        dispose();
    }

	public Image getImage(String name) {
		Image img = null;
		// Resolved relative to this class's package; a missing resource yields null and a message
		// on standard error instead of an exception.
		URL imgUrl = getClass().getResource(name);
		if (imgUrl != null) {
			img = java.awt.Toolkit.getDefaultToolkit().getImage(imgUrl);
		} else {
			System.err.println("Image loading problems for " + name);
		}
		return img;
	}

}
