/*
 * Builds a four-tab Swing panel (Services, Server, Client, User), each tab holding a table whose
 * data model is wrapped in a sorter that listens for clicks on the table header. Refresh passes
 * this panel and the selected tab index to a ProfileDialog, and the fill methods load a model by
 * walking a probe object created for the current server name. Reset asks the native layer to clear
 * that tab's statistics, and Save As writes the selected table to a file chosen in saveDialog
 * through the shared hFile field. Reset and Save As stay enabled only while the selected tab's
 * model holds rows.
 */
package com.melrolin.trafui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MainProfile extends JPanel
{
	JTabbedPane tabbedPane = new JTabbedPane();

	/**
	 * Table models, one per tab, shared between the sorters that display them and the fill, reset
	 * and save methods.
	 */
	ServicesDataModel servicesModel;
	ServerDataModel	serverModel;
	ClientDataModel clientModel;
	UserDataModel	userModel;

	JButton refreshButton = new JButton("Refresh");
	JButton resetButton = new JButton("Reset");
	JButton saveasButton = new JButton("Save As...");
	JButton helpButton = new JButton("Help");

	/**
	 * Probe objects, built on the first fill of their tab and reused on later refreshes, so
	 * setServerName must push a new server name into any that already exist.
	 */
	UPNatApp service;
	UPServer server;
	UPClient client;
	UPUsrStat user;

	/**
	 * Output file opened and truncated by saveDialog; each save method first calls saveDialog,
	 * writes through this field and closes it; null means the user cancelled or the file could not
	 * be opened.
	 */
	RandomAccessFile hFile;

	JTable servicesTable;
	JTable serverTable;
	JTable clientTable;
	JTable userTable;


    /**
     * Server name given to new probe objects; null until setServerName is called.
     */
    private String m_serverName;


	public MainProfile()
	{
		// If any step of the build throws, the trace is printed and the panel keeps whatever part
		// was already built.
		try
		{
			jbInit();		
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	void jbInit() throws Exception
	{
	    m_serverName = null;
		JPanel panelA = new JPanel();
		JPanel panelB = new JPanel();
		JPanel panelC = new JPanel();
		JPanel panelD = new JPanel();

        // Shared preferred viewport size for all four tables, 700 by 260 pixels.
        Dimension tab1Dimension = new Dimension(700, 260);

		
		tabbedPane.addTab("Services", null, panelA);
		// Selecting index 0 before the change listener is added means this selection does not run
		// the button update.
		tabbedPane.setSelectedIndex(0);
		tabbedPane.addTab("Server",null, panelB);
		tabbedPane.addTab("Client", null, panelC);
		tabbedPane.addTab("User", null, panelD);
		tabbedPane.addChangeListener(new ChangeListener() 
			{
				public void stateChanged(ChangeEvent e) 	{ tabbedPanel_actionPerformed(e); }
			});
		

									// Initialize the various tables models for later use
		servicesModel = new ServicesDataModel();
		ServicesTableSorter servicesSorter = new ServicesTableSorter(servicesModel,1);
		servicesTable = new JTable(servicesSorter);
		// With reordering off, view column order matches model order, so the positional width
		// settings below always reach the intended columns.
		servicesTable.getTableHeader().setReorderingAllowed(false);
		servicesSorter.addMouseListenerToHeaderInTable(servicesTable);


		serverModel = new ServerDataModel();
    	ServerTableSorter serverSorter = new ServerTableSorter(serverModel,1);
		serverTable = new JTable(serverSorter);
		serverTable.getTableHeader().setReorderingAllowed(false);
		serverSorter.addMouseListenerToHeaderInTable(serverTable);
		

		clientModel = new ClientDataModel();
    	ClientTableSorter clientSorter = new ClientTableSorter(clientModel,1);
		clientTable = new JTable(clientSorter);
		clientTable.getTableHeader().setReorderingAllowed(false);
		clientSorter.addMouseListenerToHeaderInTable(clientTable);
		

		userModel = new UserDataModel();
    	UserTableSorter userSorter = new UserTableSorter(userModel,1);
		userTable = new JTable(userSorter);
		userTable.getTableHeader().setReorderingAllowed(false);
		userSorter.addMouseListenerToHeaderInTable(userTable);



    	servicesTable.setPreferredScrollableViewportSize(tab1Dimension);
    	JScrollPane scroller1 = new JScrollPane(servicesTable);
    	scroller1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    	scroller1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    	
    	servicesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Preferred widths are set by column position, so each index used here must exist in the
		// model's column count or getColumn throws.
		servicesTable.getColumnModel().getColumn(0).setPreferredWidth(100);
		servicesTable.getColumnModel().getColumn(1).setPreferredWidth(100);
		servicesTable.getColumnModel().getColumn(2).setPreferredWidth(100);
		servicesTable.getColumnModel().getColumn(3).setPreferredWidth(150);
		servicesTable.getColumnModel().getColumn(4).setPreferredWidth(150);
		servicesTable.getColumnModel().getColumn(5).setPreferredWidth(50);
		servicesTable.getColumnModel().getColumn(6).setPreferredWidth(100);
		servicesTable.getColumnModel().getColumn(7).setPreferredWidth(50);

    	serverTable.setPreferredScrollableViewportSize(tab1Dimension);
    	JScrollPane scroller2 = new JScrollPane(serverTable);
    	scroller2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    	scroller2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

    	serverTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		serverTable.getColumnModel().getColumn(0).setPreferredWidth(100);
		serverTable.getColumnModel().getColumn(1).setPreferredWidth(100);
		serverTable.getColumnModel().getColumn(2).setPreferredWidth(150);
		serverTable.getColumnModel().getColumn(3).setPreferredWidth(150);
		serverTable.getColumnModel().getColumn(4).setPreferredWidth(150);
		serverTable.getColumnModel().getColumn(6).setPreferredWidth(100);
		serverTable.getColumnModel().getColumn(7).setPreferredWidth(100);
		serverTable.getColumnModel().getColumn(8).setPreferredWidth(150);
		serverTable.getColumnModel().getColumn(9).setPreferredWidth(150);
		serverTable.getColumnModel().getColumn(10).setPreferredWidth(150);



		clientTable.setPreferredScrollableViewportSize(tab1Dimension);
    	JScrollPane scroller3 = new JScrollPane(clientTable);
    	scroller3.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    	scroller3.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

    	clientTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		clientTable.getColumnModel().getColumn(0).setPreferredWidth(100);
		clientTable.getColumnModel().getColumn(1).setPreferredWidth(100);
		clientTable.getColumnModel().getColumn(2).setPreferredWidth(150);
		clientTable.getColumnModel().getColumn(3).setPreferredWidth(150);
		clientTable.getColumnModel().getColumn(4).setPreferredWidth(150);
		clientTable.getColumnModel().getColumn(5).setPreferredWidth(150);
		clientTable.getColumnModel().getColumn(6).setPreferredWidth(50);
		clientTable.getColumnModel().getColumn(7).setPreferredWidth(100);
		clientTable.getColumnModel().getColumn(8).setPreferredWidth(50);



		userTable.setPreferredScrollableViewportSize(tab1Dimension);
    	JScrollPane scroller4 = new JScrollPane(userTable);
    	scroller4.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    	scroller4.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

    	userTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		userTable.getColumnModel().getColumn(0).setPreferredWidth(100);
		userTable.getColumnModel().getColumn(1).setPreferredWidth(100);
		userTable.getColumnModel().getColumn(2).setPreferredWidth(150);
		userTable.getColumnModel().getColumn(3).setPreferredWidth(150);
		userTable.getColumnModel().getColumn(4).setPreferredWidth(150);
		userTable.getColumnModel().getColumn(6).setPreferredWidth(100);
		userTable.getColumnModel().getColumn(7).setPreferredWidth(100);
		userTable.getColumnModel().getColumn(8).setPreferredWidth(150);


		helpButton.addActionListener(new ActionListener() 
			{ public void actionPerformed(ActionEvent e) 
				{
					// Help opens only when a shell exists and the help set file sits under the
					// shell's help path; the path is joined with a backslash, so for path "C:\h"
					// the file checked is "C:\h\novellzon.hs".
					if (TrafUI.shell!=null)
					{ 
						String path = TrafUI.shell.getHelpPath ("help");
						String fname = new StringBuffer(String.valueOf(path)).append("\\novellzon.hs").toString();
						File file = new File(fname);
						if (file.isFile())
							if (tabbedPane.getSelectedIndex()==0)
							{
								// Each tab opens its own topic when the help set has it, and
								// otherwise opens the help set without a topic.
								if (TrafUI.shell.helpExists("novellzon.hs", "profiles.profilesproperties.services"))
									TrafUI.shell.launchHelp("novellzon.hs", "profiles.profilesproperties.services", TrafUI.frame);
								else
									TrafUI.shell.launchHelp("novellzon.hs", TrafUI.frame);
							}
							else if(tabbedPane.getSelectedIndex()==1)
							{
								if (TrafUI.shell.helpExists("novellzon.hs", "profiles.profilesproperties.server"))
									TrafUI.shell.launchHelp("novellzon.hs", "profiles.profilesproperties.server", TrafUI.frame);
								else
									TrafUI.shell.launchHelp("novellzon.hs", TrafUI.frame);
							}
							else if (tabbedPane.getSelectedIndex()==2)
							{
								if (TrafUI.shell.helpExists("novellzon.hs", "profiles.profilesproperties.client"))
									TrafUI.shell.launchHelp("novellzon.hs", "profiles.profilesproperties.client", TrafUI.frame);
								else
									TrafUI.shell.launchHelp("novellzon.hs", TrafUI.frame);
							}
							else if (tabbedPane.getSelectedIndex()==3)
							{
								if (TrafUI.shell.helpExists("novellzon.hs", "profiles.profilesproperties.user"))
									TrafUI.shell.launchHelp("novellzon.hs", "profiles.profilesproperties.user", TrafUI.frame);
								else
									TrafUI.shell.launchHelp("novellzon.hs", TrafUI.frame);
							}
					}

				}
			});

		// Both buttons start disabled because every model is empty until a fill method runs.
		resetButton.setEnabled(false);
		saveasButton.setEnabled(false);

		refreshButton.addActionListener( new ActionListener() 
			{public void actionPerformed(ActionEvent evt){ refreshProfile(); }});
		resetButton.addActionListener( new ActionListener() 
			{public void actionPerformed(ActionEvent evt){ resetProfile(); }});
		saveasButton.addActionListener( new ActionListener() 
			{public void actionPerformed(ActionEvent evt){ saveProfile(); }});

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT,30,0));
		buttonPanel.add(refreshButton);
		buttonPanel.add(resetButton);
		buttonPanel.add(saveasButton);
		buttonPanel.add(helpButton);


		// One GridBagLayout and one constraints object are reused for several containers;
		// setConstraints stores a copy of the constraints, so changing gbc afterward does not
		// affect components already registered.
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		JPanel panelTop = new JPanel();
		panelTop.setLayout(gbl);

		// The tabbed pane takes all spare space in both directions and ends its row, so the button
		// panel below it goes on the next row.
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(tabbedPane,gbc);
		panelTop.add(tabbedPane);

		// The button panel keeps its natural size, with 10 pixels above and below it, and does not
		// grow.
		TrafUI.Tools.SetInsets(gbc, 10, 0, 10, 0);
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(buttonPanel,gbc);
		panelTop.add(buttonPanel);
		

		// The whole content sits in a scroll pane, so a window smaller than the tables' preferred
		// size gets scroll bars rather than clipping.
		JScrollPane scroller0 = new JScrollPane(panelTop);

		setLayout(gbl);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(scroller0,gbc);
		add(scroller0);


		// Each tab panel holds only its table's scroll pane, stretched to fill the tab.
		panelA.setLayout(gbl);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(scroller1,gbc);
		panelA.add(scroller1);


		panelB.setLayout(gbl);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(scroller2,gbc);
		panelB.add(scroller2);


		panelC.setLayout(gbl);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(scroller3,gbc);
		panelC.add(scroller3);


		panelD.setLayout(gbl);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(scroller4,gbc);
		panelD.add(scroller4);

	}

	/**
	 * Passes the selected tab index and this panel to the dialog, so the dialog knows which tab it
	 * was started from.
	 */
	void refreshProfile()
	{
		int idx = tabbedPane.getSelectedIndex();
		ProfileDialog profileDialog = new ProfileDialog(TrafUI.frame, "Retrieving Profiles...", true);
		profileDialog.setValues(this,idx);
		profileDialog.setVisible(true);
	}

	/**
	 * Repaints only the table at the given tab index; an index outside 0 to 3 does nothing.
	 */
	void repaintTables(int idx)
	{
		if (idx==0)
			servicesTable.repaint();
		else if (idx==1)
			serverTable.repaint();
		else if (idx==2)
			clientTable.repaint();
		else if (idx==3)
			userTable.repaint();
	}

	/**
	 * Each tab passes its own code together with the server name to the native reset; the rows are
	 * cleared and the buttons disabled only when that call returns true, so on failure the table
	 * keeps its rows.
	 */
	void resetProfile()
	{
		int idx = tabbedPane.getSelectedIndex();
		if (idx==0)
		{
			if (!TrafUI.dbapiObj.Trf_ResetNativeStats(m_serverName, 4) )
				return;
			servicesModel.deleteAllObjects();
			saveasButton.setEnabled(false);
			resetButton.setEnabled(false);
		}
		else if (idx==1)
		{
			if (!TrafUI.dbapiObj.Trf_ResetNativeStats(m_serverName, 2) )
				return;
			serverModel.deleteAllObjects();
			saveasButton.setEnabled(false);
			resetButton.setEnabled(false);
		}
		else if (idx==2)
		{
			if (!TrafUI.dbapiObj.Trf_ResetNativeStats(m_serverName, 1) )
				return;
			clientModel.deleteAllObjects();
			saveasButton.setEnabled(false);
			resetButton.setEnabled(false);
		}
		else if (idx==3)
		{
			if (!TrafUI.dbapiObj.Trf_ResetNativeStats(m_serverName, 8) )
				return;
			userModel.deleteAllObjects();
			saveasButton.setEnabled(false);
			resetButton.setEnabled(false);
		}
	}

	/**
	 * Saves only the table of the selected tab; an index outside 0 to 3 saves nothing.
	 */
	void saveProfile()
	{
		int idx = tabbedPane.getSelectedIndex();
		if (idx==0)
			saveServicesModel();
		else if (idx==1)
			saveServerModel();
		else if (idx==2)
			saveClientModel();
		else if (idx==3)
			saveUserModel();
	}
	/**
	 * Clears the model, then adds one row per entry from GetFirst and GetNext until one returns
	 * null, then appends the in-service and out-service summary rows when present. If GetFirst
	 * returns null the method returns with the table empty and both summary rows skipped.
	 */
	void setServicesModel()
	{
		servicesModel.deleteAllObjects();
		if (service==null)
    		service = new UPNatApp(m_serverName);
		UListEntry[] uprobeL = service.GetFirst();
		if (uprobeL==null)
			return;
								// Add rows to our table
		while (uprobeL!=null)
		{
			servicesModel.addObject(uprobeL);
			uprobeL = service.GetNext();
		}

		uprobeL = service.GetAllInService();
		if (uprobeL!=null)
			servicesModel.addObject(uprobeL);

		uprobeL = service.GetAllOutService();
		if (uprobeL!=null)
			servicesModel.addObject(uprobeL);

		saveasButton.setEnabled(true);
		resetButton.setEnabled(true);
	}
	/**
	 * Same walk as the services fill, with a single summary row from GetAllService; for example
	 * three GetNext results before null plus a summary give four or five rows in total, counting
	 * the row from GetFirst.
	 */
	void setServerModel()
	{
		serverModel.deleteAllObjects();
		if (server==null)
    		server = new UPServer(m_serverName);
		UListEntry[] uprobeL = server.GetFirst();
		if (uprobeL==null)
			return;
								// Add rows to our table
		while (uprobeL!=null)
		{
			serverModel.addObject(uprobeL);
			uprobeL = server.GetNext();
		}

		uprobeL = server.GetAllService();
		if (uprobeL!=null)
			serverModel.addObject(uprobeL);

		saveasButton.setEnabled(true);
		resetButton.setEnabled(true);
	}
	/**
	 * Client tab fill, following the same clear, walk and summary steps as the server fill.
	 */
	void setClientModel()
	{
		clientModel.deleteAllObjects();
		if (client==null)
    		client = new UPClient(m_serverName);
		UListEntry[] uprobeL = client.GetFirst();
		if (uprobeL==null)
			return;
								// Add rows to our table
		while (uprobeL!=null)
		{
			clientModel.addObject(uprobeL);
			uprobeL = client.GetNext();
		}

		uprobeL = client.GetAllService();
		if (uprobeL!=null)
			clientModel.addObject(uprobeL);

		saveasButton.setEnabled(true);
		resetButton.setEnabled(true);
	}
	/**
	 * User tab fill, following the same clear, walk and summary steps as the server fill.
	 */
	void setUserModel()
	{
		userModel.deleteAllObjects();
		if (user==null)
    		user = new UPUsrStat(m_serverName);
		UListEntry[] uprobeL = user.GetFirst();
		if (uprobeL==null)
			return;
								// Add rows to our table
		while (uprobeL!=null)
		{
			userModel.addObject(uprobeL);
			uprobeL = user.GetNext();
		}

		uprobeL = user.GetAllService();
		if (uprobeL!=null)
			userModel.addObject(uprobeL);

		saveasButton.setEnabled(true);
		resetButton.setEnabled(true);
	}
	/**
	 * Writes the column names as a header line, then one line per row, with tab-separated fields
	 * and CRLF line ends; for columns "A" and "B" and one row "1","2" the file holds
	 * "A\tB\r\n1\t2\r\n".
	 */
	void saveServicesModel()
	{
		saveDialog();
		if (hFile==null)
			return;
		try
		{
			int cols = servicesModel.getColumnCount();
			String str;
			for(int i=0; i<cols; i++)
			{
				str = servicesModel.getColumnName(i);
				for(int j=0; j<str.length(); j++)
					hFile.write(str.charAt(j));
				if (i!=(cols-1))
					hFile.write('\t');
			}
			hFile.write('\r');
			hFile.write('\n');

			int rows = servicesModel.getRowCount();
			for(int r=0; r<rows; r++)
			{
				for(int c=0; c<cols; c++)
				{
					// Every cell value must be a StringBuffer; any other type throws
					// ClassCastException, which is not caught here, but the finally block still
					// closes the file.
					str = ((StringBuffer)servicesModel.getValueAt(r,c)).toString();
					for(int j=0; j<str.length(); j++)
						hFile.write(str.charAt(j));
					if (c!=(cols-1))
						hFile.write('\t');
				}
				hFile.write('\r');
				hFile.write('\n');
			}

		}
		catch (IOException e) { }
		finally
		{
			try
			{
				if (hFile != null) hFile.close();
			}
			catch (IOException e)
			{
				System.out.println("I/O error during close : " + e);
			}
		}
	}

	/**
	 * Server tab save, writing the same tab-separated format as the services save.
	 */
	void saveServerModel()
	{
		saveDialog();
		if (hFile==null)
			return;
		try
		{
			int cols = serverModel.getColumnCount();
			String str;
			for(int i=0; i<cols; i++)
			{
				str = serverModel.getColumnName(i);
				for(int j=0; j<str.length(); j++)
					hFile.write(str.charAt(j));
				if (i!=(cols-1))
					hFile.write('\t');
			}
			hFile.write('\r');
			hFile.write('\n');

			int rows = serverModel.getRowCount();
			for(int r=0; r<rows; r++)
			{
				for(int c=0; c<cols; c++)
				{
					str = ((StringBuffer)serverModel.getValueAt(r,c)).toString();
					for(int j=0; j<str.length(); j++)
						hFile.write(str.charAt(j));
					if (c!=(cols-1))
						hFile.write('\t');
				}
				hFile.write('\r');
				hFile.write('\n');
			}
		}
		catch (IOException e) { }
		finally
		{
			try
			{
				if (hFile != null) hFile.close();
			}
			catch (IOException e)
			{
				System.out.println("I/O error during close : " + e);
			}
		}
	}

	/**
	 * Client tab save, writing the same tab-separated format as the services save.
	 */
	void saveClientModel()
	{
		saveDialog();
		if (hFile==null)
			return;
		try
		{
			int cols = clientModel.getColumnCount();
			String str;
			for(int i=0; i<cols; i++)
			{
				str = clientModel.getColumnName(i);
				for(int j=0; j<str.length(); j++)
					hFile.write(str.charAt(j));
				if (i!=(cols-1))
					hFile.write('\t');
			}
			hFile.write('\r');
			hFile.write('\n');

			int rows = clientModel.getRowCount();
			for(int r=0; r<rows; r++)
			{
				for(int c=0; c<cols; c++)
				{
					str = ((StringBuffer)clientModel.getValueAt(r,c)).toString();
					for(int j=0; j<str.length(); j++)
						hFile.write(str.charAt(j));
					if (c!=(cols-1))
						hFile.write('\t');
				}
				hFile.write('\r');
				hFile.write('\n');
			}		
		}
		catch (IOException e) { }
		finally
		{
			try
			{
				if (hFile != null) hFile.close();
			}
			catch (IOException e)
			{
				System.out.println("I/O error during close : " + e);
			}
		}
	}

	/**
	 * User tab save, writing the same tab-separated format as the services save.
	 */
	void saveUserModel()
	{
		saveDialog();
		if (hFile==null)
			return;
		try
		{
			int cols = userModel.getColumnCount();
			String str;
			for(int i=0; i<cols; i++)
			{
				str = userModel.getColumnName(i);
				for(int j=0; j<str.length(); j++)
					hFile.write(str.charAt(j));
				if (i!=(cols-1))
					hFile.write('\t');
			}
			hFile.write('\r');
			hFile.write('\n');

			int rows = userModel.getRowCount();
			for(int r=0; r<rows; r++)
			{
				for(int c=0; c<cols; c++)
				{
					str = ((StringBuffer)userModel.getValueAt(r,c)).toString();
					for(int j=0; j<str.length(); j++)
						hFile.write(str.charAt(j));
					if (c!=(cols-1))
						hFile.write('\t');
				}
				hFile.write('\r');
				hFile.write('\n');
			}
		}
		catch (IOException e) { }
		finally
		{
			try
			{
				if (hFile != null) hFile.close();
			}
			catch (IOException e)
			{
				System.out.println("I/O error during close : " + e);
			}
		}
	}

	/**
	 * Leaves hFile either open on the chosen file, emptied and ready for writing, or null when the
	 * user cancels or opening fails; the callers check for null before writing.
	 */
	void saveDialog()
	{
	    JFileChooser fc = new JFileChooser();
	 
	    //Show save dialog; this method does not return until the dialog is closed
	    if (fc.showSaveDialog(TrafUI.frame) == JFileChooser.APPROVE_OPTION)
	    {
	        File file = fc.getSelectedFile();
	        System.out.println("Saving: " + file.getName() + " Path " + file.getPath());
		 	try
		  	{
				// Mode "rw" creates the file when it is missing and opens an existing one for
				// writing at offset 0.
				hFile = new RandomAccessFile(file.getPath(), "rw");
				// Drop any old content of an existing file
				hFile.setLength(0);
		  	}
		  	catch (IOException e)
		  	{
				hFile = null;
		  	}
	    }
	    else
	    {
	    	hFile = null;
	        System.out.println("Save command cancelled by user.");
	    }
	}



	/**
	 * Runs on every tab switch and enables Reset and Save As only when the newly selected tab's
	 * model has at least one row, so an empty tab can be neither reset nor saved.
	 */
	void tabbedPanel_actionPerformed(ChangeEvent e) 
	{
		int idx = tabbedPane.getSelectedIndex();
		int rows = 0;
		if (idx==0)
			rows = servicesModel.getRowCount();
		else if (idx==1)
			rows = serverModel.getRowCount();
		else if (idx==2)
			rows = clientModel.getRowCount();
		else if (idx==3)
			rows = userModel.getRowCount();
		if (rows>0)
		{
			resetButton.setEnabled(true);
			saveasButton.setEnabled(true);
		}
		else
		{
			resetButton.setEnabled(false);
			saveasButton.setEnabled(false);
		}
	}

    /**
     * Stores the name for probes created later and updates any probe that already exists, so the
     * next fill of any tab queries the new server.
     */
    public void setServerName(String serverName)
    {
        m_serverName = serverName;

        if (server != null)
            server.updateIPAddress(m_serverName);
        if (client != null)
            client.updateIPAddress(m_serverName);
        if (user != null)
            user.updateIPAddress(m_serverName);

        if (service != null)
            service.updateIPAddress(m_serverName);
    }

}
