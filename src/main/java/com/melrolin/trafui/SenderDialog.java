/*
 * Edits the entity a rule's sender or receiver (a UOTrfSrcDest) refers to. setSrcDstObject must
 * come before setValues, which loads the document's category-23 entities into the table model and
 * into the objects vector at the same indexes and selects the one already held. Each selection
 * change first saves the row being left through saveObject, using prevSelIndex and prevSelItem,
 * then shows the editor for the new row's type. A refused save reselects the row, and bError keeps
 * the rejected input on screen. OK and Apply go through applyData, which stores the choice in the
 * sender or receiver and marks the rule selected in TrafUI.m_policy as modified.
 */
package com.melrolin.trafui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/***********************************************************************************************************************
 * Class SenderDialog
 *
 * Sender or receiver of a rule. The General tab lists the network entities (category 23) with an editor
 * swapped by the selected row's type; the Users tab holds the directory and workstation users.
 **********************************************************************************************************************/

public class SenderDialog extends JDialog
{
	// Buttons
	TrafUIButton Bapply = new TrafUIButton("Apply");
	/**
	 * Cancel stores nothing, but it also undoes nothing that Apply or a row change has already
	 * saved.
	 */
	TrafUIButton Bcancel = new TrafUIButton("Cancel");
	/**
	 * Labelled OK: it applies the data, then closes.
	 */
	TrafUIButton Bclose = new TrafUIButton("OK");
	TrafUIButton Bhelp = new TrafUIButton("Help");

	/**
	 * New opens pm; its three items create a host, a network or a subnet row.
	 */
	JButton Bnew = new JButton("New");
	JButton Bdelete = new JButton("Delete");
	JPopupMenu pm = new JPopupMenu();
	JMenuItem mIHost = new JMenuItem("Host");
	JMenuItem mINetwork = new JMenuItem("Network");
	JMenuItem mISubnet = new JMenuItem("Subnet");

	JTabbedPane tabbedPane = new JTabbedPane();
	JPanel Pgeneralpanel = new JPanel();

	JLabel Lavailobj = new JLabel();
	/**
	 * Pdynamicpanel shows one editor: Pnoselobj with no row chosen, dynAny for the any hosts, dynHost for
	 * hosts and networks, dynSubnet for subnets.
	 */
	JPanel Pdynamicpanel = new JPanel();
	SendDynAny dynAny = new SendDynAny();
	/**
	 * The host editor serves both hosts and networks; updateLHSPanel relabels it with setSettings.
	 */
	SendDynPan2 dynHost = new SendDynPan2(this);
	SendDynPan3 dynSubnet = new SendDynPan3(this);
	NoSelObj Pnoselobj = new NoSelObj();
	UserPanel userPanel = new UserPanel(this);
	ImageIcon imPrivate;
	ImageIcon imPublic;

	JTable table = new JTable(new MyDataModel());
	/**
	 * Set from table.getModel in jbInit, so it is null until the constructor has run.
	 */
	MyDataModel model;
	ListSelectionModel lsm;
	UOTrfSrcDest m_srcDstObj;
	/**
	 * Same objects in the same order as the table model.
	 */
	Vector objects = new Vector();

	/**
	 * An empty string means no row is pending; saveObject then saves nothing.
	 */
	String prevSelItem = "";
	/**
	 * Only meaningful while prevSelItem is not empty; until a row is chosen it stays 0.
	 */
	int prevSelIndex;
	/**
	 * Set by newEntity and cleared by a successful save or a delete; OK deletes the entity if it
	 * is still set.
	 */
	boolean isNew = false;
	/**
	 * When set, applying marks the selected rule as modified.
	 */
	boolean bModify = false;
	/**
	 * Set by a refused save, so the reselection that follows keeps the rejected input on screen.
	 */
	boolean bError = false;

	public SenderDialog(Frame frame, String title, boolean modal)
	{
		super(frame, title, modal);
		this.setResizable(false);
		try
		{
			// A failure while building the controls is printed and the dialog is still packed and
			// returned.
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// pack runs after jbInit so the fixed-size dialog fits the controls just added.
		pack();
	}

	private void jbInit() throws Exception
	{
		Bapply.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Bapply_actionPerformed(e);
			}
		});
		Bcancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Bcancel_actionPerformed(e);
			}
		});
		Bclose.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Bclose_actionPerformed(e);
			}
		});
		Bhelp.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Help opens only with a shell present and the help file on disk, using the page's
				// own topic when the shell knows it and otherwise the file's default page.
				if (TrafUI.shell != null)
				{
					String path = TrafUI.shell.getHelpPath("help");
					File file = new File(path + File.separator + "novellzon.hs");
					if (file.isFile())
					{
						if (TrafUI.shell.helpExists("novellzon.hs", "senderdialog.senderproperties.general"))
							TrafUI.shell.launchHelp("novellzon.hs", "senderdialog.senderproperties.general", TrafUI.frame);
						else
							TrafUI.shell.launchHelp("novellzon.hs", TrafUI.frame);
					}
				}
			}
		});

		pm.add(mIHost);
		pm.add(mINetwork);
		pm.add(mISubnet);
		mIHost.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The type numbers match the editors in updateLHSPanel: 47 host, 48 network, 52
				// subnet.
				newEntity(47);
			}
		});
		mINetwork.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				newEntity(48);
			}
		});
		mISubnet.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				newEntity(52);
			}
		});
		Bnew.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Bnew_actionPerformed(e);
			}
		});
		Bdelete.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				deleteSenderEntity();
			}
		});

		imPrivate = new ImageIcon(TrafUI.Tools.getImage("images/anyprivate.gif"));
		imPublic = new ImageIcon(TrafUI.Tools.getImage("images/anypublic.gif"));

		tabbedPane.setFont(new Font("Arial", Font.PLAIN, 12));
		tabbedPane.addTab("General", null, Pgeneralpanel);
		tabbedPane.addTab("Users", null, userPanel);
		tabbedPane.setSelectedIndex(0);

		table.setShowGrid(false);
		table.setPreferredScrollableViewportSize(new Dimension(150, 260));
		JScrollPane scrollPane = new JScrollPane(table);
		table.getColumnModel().getColumn(0).setMinWidth(50);
		// Taken from the table so the field and the table share one model instance.
		model = (MyDataModel)table.getModel();
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lsm = table.getSelectionModel();
		lsm.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				table_actionPerformed(e);
			}
		});

		Lavailobj.setText("Available Objects:");

		// Closing the window is routed through this_windowClosing, which can refuse while a new
		// object is unsaved.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				this_windowClosing(e);
			}
		});

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
		buttonPanel.add(Bclose);
		buttonPanel.add(Bcancel);
		buttonPanel.add(Bapply);
		buttonPanel.add(Bhelp);

		// One GridBagLayout serves the content pane, panel2 and Pgeneralpanel; setConstraints
		// keeps its own copy, so gbc can be changed between calls.
		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		getContentPane().setLayout(layout);

		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(tabbedPane, gbc);
		getContentPane().add(tabbedPane);

		TrafUI.Tools.SetInsets(gbc, 10, 0, 10, 0);
		layout.setConstraints(buttonPanel, gbc);
		getContentPane().add(buttonPanel);

		JPanel panel1 = new JPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
		panel1.add(Bnew);
		panel1.add(Bdelete);

		JPanel panel2 = new JPanel();
		panel2.setLayout(layout);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		TrafUI.Tools.SetInsets(gbc, 0, 0, 0, 0);
		layout.setConstraints(scrollPane, gbc);
		panel2.add(scrollPane);
		TrafUI.Tools.SetInsets(gbc, 5, 0, 5, 0);
		gbc.weighty = 0.0;
		layout.setConstraints(panel1, gbc);
		panel2.add(panel1);

		Pgeneralpanel.setLayout(layout);
		TrafUI.Tools.SetInsets(gbc, 2, 2, 2, 2);
		gbc.weighty = 1.0;
		layout.setConstraints(Lavailobj, gbc);
		Pgeneralpanel.add(Lavailobj);

		// The list column gets no extra width and one cell, and Pdynamicpanel takes the rest of
		// the row.
		gbc.weightx = 0.0;
		gbc.gridwidth = 1;
		layout.setConstraints(panel2, gbc);
		Pgeneralpanel.add(panel2);

		gbc.weightx = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(Pdynamicpanel, gbc);
		Pgeneralpanel.add(Pdynamicpanel);

		Pdynamicpanel.setLayout(new BorderLayout());
		Pdynamicpanel.add(Pnoselobj, BorderLayout.CENTER);
	}

	/**
	 * Must be set before setValues, which reaches the document through it.
	 */
	public void setSrcDstObject(UOTrfSrcDest srcDst)
	{
		m_srcDstObj = srcDst;
	}

	/**
	 * Reloads the entity list and the user tree and selects what the sender or receiver already holds.
	 */
	public void setValues()
	{
		// Delete stays off until a row selection enables it.
		Bdelete.setEnabled(false);
		prevSelItem = "";
		isNew = false;

		UShellDoc doc = m_srcDstObj.GetDocument();
		// Without a document, nothing is cleared or reloaded.
		if (doc == null)
			return;
		UObject preSelObj = m_srcDstObj.GetObject(false);
		model.deleteAllObjects();
		objects.removeAllElements();

		int row = 0;
		int Indexrow = -1;
		// GetNextObj takes no cursor, so the walk goes on from the document's own position set by
		// GetFirstObj.
		UObject obj = doc.GetFirstObj(23, -2);
		while (obj != null)
		{
			objects.addElement(obj);
			model.addObject(obj);
			// Matched by reference; Indexrow stays -1 when the held object is not in the list, for
			// example a user.
			if (obj == preSelObj)
				Indexrow = row;
			row++;
			obj = doc.GetNextObj();
		}

		// The editor is reset before the reselection below, which fills it again through
		// table_actionPerformed; with prevSelItem empty that reselection saves nothing.
		Pdynamicpanel.removeAll();
		Pdynamicpanel.add(Pnoselobj);
		Pdynamicpanel.validate();

		userPanel.setDocument(doc);
		userPanel.setObject(m_srcDstObj);
		userPanel.setValues();

		if (Indexrow >= 0)
			table.setRowSelectionInterval(Indexrow, Indexrow);
		// A held object of category 36 opens the Users tab; anything else opens General.
		if (preSelObj != null && preSelObj.GetCategory() == 36)
			tabbedPane.setSelectedIndex(1);
		else
			tabbedPane.setSelectedIndex(0);
		tabbedPane.repaint();
		TrafUI.frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		// Reset last because the selection at the row index above runs table_actionPerformed,
		// which sets bModify; opening the dialog alone does not mark the rule changed.
		bModify = false;
	}

	public void updateParent()
	{
		TrafUI.m_policy.updateAllRuleColumns();
	}

	void Bcancel_actionPerformed(ActionEvent e)
	{
		// Cancel is refused while an unsaved new object is selected.
		if (!isUninitialized())
			return;
		// Recorded so the next property dialog opens where this one closed.
		Policy.dlgLocation = this.getLocation();
		TrafUI.m_policy.updateToolbar();
		dispose();
	}

	void Bapply_actionPerformed(ActionEvent e)
	{
		if (!applyData())
			return;
		Policy.dlgLocation = this.getLocation();
		TrafUI.m_policy.updateToolbar();
	}

	void Bclose_actionPerformed(ActionEvent e)
	{
		if (!applyData())
			return;
		// isNew can still be set after a successful apply, for example when the Users tab was
		// showing and the new entity was never saved; it is then deleted, and a No to the confirm
		// keeps the dialog open.
		if (isNew)
		{
			if (!deleteSenderEntity())
				return;
		}
		Policy.dlgLocation = this.getLocation();
		TrafUI.m_policy.updateToolbar();
		dispose();
	}

	void this_windowClosing(WindowEvent e)
	{
		if (!isUninitialized())
			return;
		dispose();
	}

	/**
	 * Returns false, after telling the user, while the selected row is a new object not yet saved.
	 */
	boolean isUninitialized()
	{
		// -1 when no row is selected.
		int selc = lsm.getMinSelectionIndex();
		if ((selc >= 0) && ((UObject) objects.elementAt(selc)).IsNew())
		{
			JOptionPane.showMessageDialog(
				this,
				("This is either a new object or it was missing some vital data.\n"
					+ "Leaving it unchanged will invalidate the rule.\n" + "Please enter correct data and save it."),
				"Uninitialized Object",
				JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	/**
	 * Stores the choice of the visible tab in the sender or receiver: the selected entity, after saving
	 * its editor, or the user chosen in the Users tab. Returns false when a save is refused.
	 */
	boolean applyData()
	{
		// Index 1 is the Users tab; only the visible tab's choice is stored.
		if (tabbedPane.getSelectedIndex() == 1)
		{
			if (!userPanel.applyData())
				return false;
		}
		else
		{
			int selc = lsm.getMinSelectionIndex();
			// No selected row stores nothing, marks nothing and returns success.
			if (selc < 0)
				return true;
			if (!saveObject(selc, (String) model.getValueAt(selc, 0)))
			{
				// Clearing the selection and emptying prevSelItem stops the reselection from
				// saving again, and bError set by refuse keeps the rejected text in the editor.
				table.clearSelection();
				prevSelItem = "";
				table.setRowSelectionInterval(selc, selc);
				return false;
			}
			// The save may have changed the selection, so the row is selected again before it is
			// stored.
			lsm.setSelectionInterval(selc, selc);
			m_srcDstObj.SetObject((UObject) objects.elementAt(selc));
		}

		// mark the parent(rule/policy) as modified if any change made
		UOTraf rule = TrafUI.m_policy.getSelectedRule();
		// Only a rule with flag 0 becomes 2; a rule with flag 1 or 2 keeps its flag.
		if (bModify && rule != null && rule.getAddModifyFlag() == 0)
		{
			rule.setAddModifyFlag(2);
			rule.setParamModified(true);
		}
		updateParent();
		return true;
	}

	void table_actionPerformed(ListSelectionEvent e)
	{
		// clearSelection also fires this with -1, which is ignored.
		int selc = lsm.getMinSelectionIndex();
		if (selc < 0)
			return;

		// Any selection counts as a change, so applying afterwards marks the rule modified.
		bModify = true;
		String selitem = (String) model.getValueAt(selc, 0);

		// Saves the row being left before showing the new one; on failure the previous row is reselected.
		if (prevSelItem != "" && prevSelIndex != selc)
		{
			if (!saveObject(prevSelIndex, prevSelItem))
			{
				// Trace: the reselection runs this method again with prevSelItem empty, so nothing
				// is saved; prevSelIndex and prevSelItem are set back to that row, and
				// updateLHSPanel returns early on bError.
				table.clearSelection();
				prevSelItem = "";
				table.setRowSelectionInterval(prevSelIndex, prevSelIndex);
				return;
			}
		}
		prevSelIndex = selc;
		prevSelItem = selitem;
		UObject obj = (UObject) objects.elementAt(selc);
		// Delete is enabled only for rows that are not special.
		Bdelete.setEnabled(!obj.IsSpecial());
		updateLHSPanel(selc);
	}

	/**
	 * Shows the editor of the row's type filled from the stored object.
	 */
	public void updateLHSPanel(int selc)
	{
		// bError is cleared on first use, so only the one refresh after a refusal is skipped.
		if (bError)
		{
			bError = false;
			return;
		}
		UObject obj = (UObject) objects.elementAt(selc);
		Pdynamicpanel.removeAll();
		// The row's type picks the editor; types not listed show the no-selection panel.
		switch (obj.GetType())
		{
			case 50 :
			case 51 :
				dynAny.setIcon(obj.GetType() == 50 ? imPrivate : imPublic);
				dynAny.setSettings(obj.GetType() == 50 ? "Any Private Host" : "Any Public Host");
				// A sender or receiver of category 24 gets the client wording; any other category
				// gets the server wording.
				dynAny.setLabel(m_srcDstObj.GetCategory() == 24L ? " client." : " server.");
				Pdynamicpanel.add(dynAny);
				break;
			case 47 :
				dynHost.TFname.setText(obj.GetName());
				dynHost.TFipurl.setText(((UOTrfHost) obj).GetAddress());
				dynHost.setSettings("Host", "IP Address:");
				Pdynamicpanel.add(dynHost);
				break;
			case 48 :
				dynHost.TFname.setText(obj.GetName());
				dynHost.TFipurl.setText(((UOTrfNetwork) obj).GetAddress());
				dynHost.setSettings("Network", "IP Address:");
				Pdynamicpanel.add(dynHost);
				break;
			case 52 :
				dynSubnet.TFname.setText(obj.GetName());
				dynSubnet.TFipstart.setText(((UOTrfSubnet) obj).GetAddress());
				dynSubnet.TFmaskstop.setText(((UOTrfSubnet) obj).GetMask());
				dynSubnet.setSettings("Subnet", "IP Address:", "Mask:");
				Pdynamicpanel.add(dynSubnet);
				break;
			default :
				Pdynamicpanel.add(Pnoselobj);
				break;
		}
		Pdynamicpanel.validate();
		repaint();
	}

	/**
	 * Shows the message of a refused entry and clears the selection, as the other rule dialogs do.
	 */
	boolean refuse(String message, String title)
	{
		// Set before clearSelection; the -1 event that the clear fires is ignored by
		// table_actionPerformed, so the flag lasts until the reselection.
		bError = true;
		table.clearSelection();
		prevSelItem = "";
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
		return false;
	}

	/**
	 * Checks and stores the editor's values into the host, network or subnet at selc. The any hosts have
	 * nothing to store. Returns false, after a message, when a value is refused.
	 */
	boolean saveObject(int selc, String selitem)
	{
		// No row, or an empty key, means nothing is pending.
		if (selc < 0 || selc >= objects.size() || selitem.length() == 0)
			return true;
		UObject obj = (UObject) objects.elementAt(selc);
		int type = obj.GetType();
		// Only hosts, networks and subnets are edited, so any other type counts as saved.
		if (type != 47 && type != 48 && type != 52)
			return true;

		// The editor still shows the row being left, because the new row's editor is filled only
		// after this save succeeds.
		String name = (type == 52) ? dynSubnet.TFname.getText() : dynHost.TFname.getText();
		String address = (type == 52) ? dynSubnet.TFipstart.getText() : dynHost.TFipurl.getText();
		String title = (type == 52) ? UObjConst.IDS_SUBNET_ENTITY_TITLE
			: (type == 48) ? UObjConst.IDS_NETWORK_ENTITY_TITLE : UObjConst.IDS_HOST_ENTITY_TITLE;
		boolean modified = (type == 52) ? dynSubnet.isModify() : dynHost.isModify();

		// Checks run in order and the first failure gives the only message.
		if (name.length() == 0)
			return refuse(UObjConst.IDS_INVALID_NAME, UObjConst.IDS_INVALID_TITLE);
		if (TrafUI.mDocument.FindDuplicateName(obj, name, 23, -2) != null)
			return refuse(UObjConst.IDS_INVALID_ENTITY_NAME, title);
		if (address.length() == 0)
			return refuse(UObjConst.IDS_IPADDRESS_EMPTY, title);
		if (!TrafUI.Tools.VerifyEditStringIPAddressNoWild(address))
			return refuse(String.format(UObjConst.IDS_HOST_ADDRESS_FORMAT, address), title);
		// For a network, IsNetWorkValid must return 0 for the converted address.
		if (type == 48 && TrafUI.Tools.IsNetWorkValid((int) ZUtils.ConvertIPAddrToLong(address)) != 0)
			return refuse(UObjConst.IDS_INVALID_NETWORK_NUMBER_FORMAT, title);
		if (type == 52)
		{
			String mask = dynSubnet.TFmaskstop.getText();
			if (mask.length() == 0)
				return refuse(UObjConst.IDS_SUBNET_EMPTY, title);
			// A mask is a run of one bits followed by zero bits only.
			if (!TrafUI.Tools.correctIPFormat(mask))
				return refuse(UObjConst.IDS_INVALID_SUBNET, title);
			// Only the low 32 bits of the inverted mask are kept; a valid mask's inverse has the
			// form 2^k - 1, so it shares no bits with its successor. 0xFFFFFF00 inverts to 0xFF
			// and 0xFF & 0x100 is 0, so it passes; 0xFF00FF00 inverts to 0x00FF00FF, and
			// 0x00FF00FF & 0x00FF0100 is 0x00FF0000, so it is refused.
			long inverse = ~ZUtils.ConvertIPAddrToLong(mask) & 0xFFFFFFFFL;
			if ((inverse & (inverse + 1)) != 0)
				return refuse(UObjConst.IDS_INVALID_SUBNET, title);
		}
		// Refused when another category-23 object of the same type already has this address.
		if (TrafUI.mDocument.FindDuplicateData(obj, address, 23, type) != null)
		{
			if (type == 47)
				return refuse(UObjConst.IDS_INVALID_HOST_DATA, title);
			if (type == 48)
				return refuse(UObjConst.IDS_INVALID_NETWORK_DATA, title);
			return refuse(UObjConst.IDS_INVALID_SUBNET_DATA, title);
		}
		if (TrafUI.mDocument.IsNameUnique(obj, name) == 0)
			return refuse("Name already exists.", name);

		// An object with flag 1 keeps it; any other object that was edited gets 2 and marks the
		// rule for applyData.
		if (modified && obj.m_addModify != 1)
		{
			obj.setAddModifyFlag(2);
			bModify = true;
		}
		obj.SetName(name);
		if (type == 47)
			((UOTrfHost) obj).SetAddress(address);
		else if (type == 48)
			((UOTrfNetwork) obj).SetAddress(address);
		else
		{
			((UOTrfSubnet) obj).SetAddress(address);
			((UOTrfSubnet) obj).SetMask(dynSubnet.TFmaskstop.getText());
		}
		// Clearing the new mark lets isUninitialized allow Cancel and close again; both editors'
		// modify marks are reset because either may have been used.
		obj.SetNew(false);
		dynHost.setModify(false);
		dynSubnet.setModify(false);
		table.repaint();
		isNew = false;
		return true;
	}

	void Bnew_actionPerformed(ActionEvent e)
	{
		// With prevSelItem empty, as after setValues or a delete, this passes without saving.
		if (!saveObject(prevSelIndex, prevSelItem))
		{
			table.clearSelection();
			prevSelItem = "";
			table.setRowSelectionInterval(prevSelIndex, prevSelIndex);
			return;
		}
		// The type menu opens just below the New button.
		pm.show(Bnew, 0, Bnew.getHeight());
	}

	/**
	 * Adds a new host, network or subnet of the given type as the last row and selects it.
	 */
	void newEntity(int type)
	{
		UShellDoc doc = m_srcDstObj.GetDocument();
		if (doc == null)
			return;
		// Emptied so the selection below does not save a row again; Bnew already saved it.
		prevSelItem = "";
		bModify = true;
		UObject newobj = doc.FindType(type).NewObject();
		// The new mark makes isUninitialized block Cancel and close until the entity is saved.
		newobj.SetNew(true);
		doc.MakeUniqueName(newobj, 23, -2);
		// Appended to both lists so the row and the objects index stay the same.
		objects.addElement(newobj);
		model.addObject(newobj);

		int last = table.getRowCount() - 1;
		// This selection runs table_actionPerformed, which shows the new entity's editor; isNew is
		// set only afterwards.
		table.setRowSelectionInterval(last, last);
		Rectangle cellRect = table.getCellRect(last, 0, true);
		table.scrollRectToVisible(cellRect);
		isNew = true;
	}

	/**
	 * Deletes the selected host, network or subnet after confirmation; the any hosts cannot be deleted.
	 */
	boolean deleteSenderEntity()
	{
		int selc = lsm.getMinSelectionIndex();
		if (selc < 0)
		{
			JOptionPane.showMessageDialog(this, UObjConst.IDS_SENDER_ERROR3, "", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		UObject obj = (UObject) objects.elementAt(selc);
		String selitem = obj.GetName();
		if (obj.IsSpecial())
		{
			JOptionPane.showMessageDialog(this, UObjConst.IDS_SENDER_ERROR4, selitem, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if (JOptionPane.showConfirmDialog(this, UObjConst.IDS_CONFIRM_DEL, selitem, JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION)
			return false;

		bModify = true;
		// The row is removed from the model and the objects vector at the same index, keeping them
		// aligned.
		model.deleteObject(selc);
		UShellDoc doc = m_srcDstObj.GetDocument();
		// If the sender or receiver held this entity, it is left holding nothing.
		if (m_srcDstObj.GetObject(false) == obj)
			m_srcDstObj.SetObject(null);
		doc.deleteDBAPIObject(obj.GetType(), obj.getDBID());
		doc.DeleteObject(obj);
		objects.removeElementAt(selc);
		// Nothing is pending after the delete, so the next selection saves nothing.
		prevSelItem = "";
		table.clearSelection();
		Pdynamicpanel.removeAll();
		Pdynamicpanel.add(Pnoselobj);
		Pdynamicpanel.validate();
		repaint();
		Bdelete.setEnabled(false);
		isNew = false;
		return true;
	}
}
