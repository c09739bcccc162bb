/*
 * Starts the viewer by applying the system look and feel and creating the main window. Only when a
 * first argument is given does it add the MainFrame's toolbar, menu bar and body, show the window,
 * and pass that argument to MainFrame as the policy server's IP address.
 */
package com.melrolin.eventviewer;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class EventViewer implements EventConstants
{
	public static JFrame  frame;
    private static MainFrame mainFrame;

    //Construct the application
    public EventViewer()
    {
        mainFrame = new MainFrame();
    }
    //Main method
    public static void main(String[] args)
    {
		String lookAndFeelClassName = UIManager.getSystemLookAndFeelClassName();
		try
		{
			UIManager.setLookAndFeel(lookAndFeelClassName);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		frame = new JFrame(IDS_EVENT_VIEWER_CAPTION);
		if(args.length < 1)
	    {
		    System.out.println(IDS_IP_ADDR_MSG);
		    return;
		}

        // The constructor stores the new MainFrame in the static field, so it must run before the
        // lines below read mainFrame.
        EventViewer eventViewer = new EventViewer();
        frame.addWindowListener(new EventViewer_this_windowAdapter(eventViewer));
	    frame.setSize(620, 450);
        frame.getContentPane().add(mainFrame.getToolBarHandle(), BorderLayout.NORTH);
		frame.setJMenuBar(mainFrame.getMenuBarHandle());
		frame.getContentPane().add(mainFrame);

		frame.show();
		mainFrame.setPolicyServerIPAddress(args[0]);
    }
}
