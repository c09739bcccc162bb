/*
 * Lists the time objects of the time object's document in a single-selection table, shows an
 * editor for the selected row, and writes the chosen object back into m_timeObj when the user
 * applies. setTimeObject must be called before setValues, which fills the table model and the
 * objects vector in step, so row i of the table is element i of the vector. Row 0 holds the fixed
 * AnyTime panel; other rows show the editable panel. On every selection change, the row named by
 * prevSelIndex and prevSelItem is saved from the editor before the new row loads. Apply and OK
 * call applyData, which sets the object, flags the selected rule as modified and refreshes the
 * policy's rule columns.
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
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/***********************************************************************************************************************
 * Class TimeDialog
 **********************************************************************************************************************/

public class TimeDialog extends JDialog
{
	// Buttons
	TrafUIButton Bapply = new TrafUIButton("Apply");
	TrafUIButton Bcancel = new TrafUIButton("Cancel");
	TrafUIButton Bclose = new TrafUIButton("OK");
	TrafUIButton Bhelp = new TrafUIButton("Help");

	JButton Bnew = new JButton("New");
	JButton Bdelete = new JButton("Delete");

	JTabbedPane tabbedPane = new JTabbedPane();
	JPanel Pgeneralpanel = new JPanel();

	JLabel Lavailobj = new JLabel();
	JPanel Pdynamicpanel = new JPanel();
	/**
	 * Only one of these three panels sits in Pdynamicpanel at a time: the placeholder when nothing
	 * is selected, anyTime for row 0, specificTime for any other row.
	 */
	TimeDynPan1 anyTime = new TimeDynPan1();
	TimeDynPan2 specificTime = new TimeDynPan2(this);
	NoSelObj Pnoselobj = new NoSelObj();

	/**
	 * The model created here is the same instance that jbInit later stores in model, so the field
	 * and the table always share rows.
	 */
	JTable table = new JTable(new MyDataModel());
	MyDataModel model;
	ListSelectionModel lsm;
	/**
	 * Dereferenced by setValues, applyData, Bnew and deleteTimeEntity, so setTimeObject must run
	 * before any of them.
	 */
	UOTrfSuperTime m_timeObj;
	/**
	 * Kept index-aligned with the table model; every add or remove touches both.
	 */
	Vector objects = new Vector();

	/**
	 * An empty value means no row has pending edits, so the next selection change skips saving.
	 */
	String prevSelItem = "";
	int prevSelIndex;
	/**
	 * Set by New and cleared by a successful save or delete; if it is still set when OK is
	 * pressed, the selected row is offered for deletion.
	 */
	boolean isNew = false;
	boolean selChange = false;
	/**
	 * Set by any selection change, New, Delete or saved modification; applyData uses it to decide
	 * whether to flag the rule, and setValues resets it.
	 */
	boolean bModify = false;

	public TimeDialog(Frame frame, String title, boolean modal)
	{
		super(frame, title, modal);
		this.setResizable(false);
		try
		{
			// Failures are only printed, and pack still runs on whatever jbInit managed to build.
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		pack();

	}

	public TimeDialog(Frame frame, String title)
	{
		this(frame, title, false);
	}

	public TimeDialog(Frame frame)
	{
		this(frame, "", false);
	}

	private void jbInit() throws Exception
	{

		Bapply.addActionListener(new com.melrolin.trafui.TimeDialog_Bapply_actionAdapter(this));
		Bcancel.addActionListener(new com.melrolin.trafui.TimeDialog_Bcancel_actionAdapter(this));
		Bclose.addActionListener(new com.melrolin.trafui.TimeDialog_Bclose_actionAdapter(this));
		Bhelp.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (TrafUI.shell != null)
				{
					// The help file path is joined with a backslash separator, and nothing opens
					// unless that file exists.
					String path = TrafUI.shell.getHelpPath("help");
					File file = new File(path + "\\novellzon.hs");
					if (file.isFile())
					{
						// The dialog opens at its own topic when the help set has it, otherwise at
						// the help set's default page.
						if (TrafUI.shell.helpExists("novellzon.hs", "timedialog.timeproperties.general"))
							TrafUI.shell.launchHelp("novellzon.hs", "timedialog.timeproperties.general", TrafUI.frame);
						else
							TrafUI.shell.launchHelp("novellzon.hs", TrafUI.frame);
					}
				}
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
				Bdelete_actionPerformed(e);
			}
		});

		/*
		 * TabbedPane
		 */
		tabbedPane.setFont(new Font("Arial", Font.PLAIN, 12));
		tabbedPane.addTab("General", null, Pgeneralpanel);
		tabbedPane.setSelectedIndex(0);

		/*
		 * Table stuff
		 */
		table.setShowGrid(false);
		table.setPreferredScrollableViewportSize(new Dimension(100, 260));
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		table.getColumnModel().getColumn(0).setMinWidth(50);
		// The cast is the instance built on the field line, not a new model.
		model = (MyDataModel)table.getModel();
		// With single selection, getMinSelectionIndex used throughout is simply the selected row,
		// or -1 when none is selected.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lsm = table.getSelectionModel();
		// Programmatic changes such as clearSelection and setRowSelectionInterval also fire this
		// listener; clearSelection reports -1, so the handler returns at once.
		lsm.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				table_actionPerformed(e);
			}
		});

		/*
		 * Message Labels
		 */
		Lavailobj.setText("Available Objects:");

		// Window closing is routed through this_windowClosing so that a still-new object can block
		// it.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new TimeDialog_this_windowAdapter(this));

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
		buttonPanel.add(Bclose);
		buttonPanel.add(Bcancel);
		buttonPanel.add(Bapply);
		buttonPanel.add(Bhelp);

		// One layout and one constraints object are reused for several containers; setConstraints
		// copies gbc, so later edits to gbc affect only components set after them.
		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		getContentPane().setLayout(layout);

		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(tabbedPane, gbc);
		getContentPane().add(tabbedPane);

		// These insets stay in gbc and carry over to every later component until reset.
		TrafUI.Tools.SetInsets(gbc, 10, 0, 10, 0);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(buttonPanel, gbc);
		getContentPane().add(buttonPanel);

		/*
		 * Now setup the panel for table display
		 */
		// first the buttons
		JPanel panel1 = new JPanel();
		FlowLayout layout1 = new FlowLayout(FlowLayout.LEFT, 0, 0);
		panel1.setLayout(layout1);
		panel1.add(Bnew);
		// FlowLayout reads the gap at layout time, so it applies between both buttons although it
		// is set after the first add.
		layout1.setHgap(10);
		panel1.add(Bdelete);

		// next the Table 
		JPanel panel2 = new JPanel();
		panel2.setLayout(layout);

		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(scrollPane, gbc);
		panel2.add(scrollPane);

		TrafUI.Tools.SetInsets(gbc, 5, 0, 5, 0);
		// A zero vertical weight keeps the button row at its preferred height while the scroll
		// pane takes the extra space.
		gbc.weighty = 0.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(panel1, gbc);
		panel2.add(panel1);

		Pgeneralpanel.setLayout(layout);

		TrafUI.Tools.SetInsets(gbc, 2, 2, 2, 2);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(Lavailobj, gbc);
		Pgeneralpanel.add(Lavailobj);

		// gridwidth 1 puts the table column and the editor side by side; zero horizontal weight
		// leaves the extra width to the editor.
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

	/***********************************************************************************************************************
	 * setTimeObject
	 * 
	 * functionality
	 * 
	 * take the corresponding time object in the parent dialog
	 * 
	 * args 1: time object pointer from parent dialog
	 * 
	 * return none
	 **********************************************************************************************************************/

	public void setTimeObject(UOTrfSuperTime timeObj)
	{
		m_timeObj = timeObj;
	}

	public void setValues()
	{
		Bdelete.setEnabled(false);
		// Clearing the pending item keeps the first selection from saving the editor into a row.
		prevSelItem = "";

		UShellDoc doc = m_timeObj.GetDocument();
		if(doc == null)
			return;
		// The object currently held by the time object, matched below by name to choose the
		// initial row.
		UObject preSelObj = (UObject) m_timeObj.GetObject(false);
		model.deleteAllObjects();

		int row = 0;
		int Indexrow = 0;
		// Walks every object the document yields, appending each one to both the vector and the
		// model; when no name matches, Indexrow stays 0.
		UObject obj = doc.GetFirstObj(26, -2);
		objects.removeAllElements();
		while (obj != null)
		{
			objects.addElement(obj);
			model.addObject(obj);

			if (preSelObj != null)
				if (preSelObj.GetName().equals(obj.GetName()))
					Indexrow = row;
			row++;
			obj = doc.GetNextObj();
		}

		/*
		 * Dynamic Panel Setup - remove the two possible screens and the default, then add the default to be displayed
		 */
		Pdynamicpanel.remove(Pnoselobj);
		Pdynamicpanel.remove(anyTime);
		Pdynamicpanel.remove(specificTime);

		Pdynamicpanel.add(Pnoselobj);
		Pdynamicpanel.validate();

		// Selecting the row fires table_actionPerformed, which sets bModify; resetting it at the
		// end keeps a plain open from counting as a change.
		if (preSelObj != null)
			table.setRowSelectionInterval(Indexrow, Indexrow);
		tabbedPane.repaint();
		TrafUI.frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); // Normal Cursor

		bModify = false;
	}

	public void updateParent()
	{
		// Does nothing when no row is selected.
		int selc = lsm.getMinSelectionIndex();
		if (selc < 0)
			return;

		TrafUI.m_policy.updateAllRuleColumns();
	}

	/***********************************************************************************************************************
	 * Bcancel_actionPerformed
	 * 
	 * functionality
	 * 
	 * CANCEL Button Event
	 * 
	 * args 1: Action Event
	 * 
	 * return none
	 **********************************************************************************************************************/

	void Bcancel_actionPerformed(ActionEvent e)
	{
		// Closing is refused while the selected object is still new, so a placeholder row cannot
		// be left behind unedited.
		int selc = lsm.getMinSelectionIndex();
		if ((selc >= 0) && ((UObject) objects.elementAt(selc)).IsNew())
		{
			JOptionPane.showMessageDialog(
				this,
				("This is either a new object or it was missing some vital data.\n"
					+ "Leaving it unchanged will invalidate the rule.\n" + "Please enter correct data and save it."),
				"Uninitialized Object",
				JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Cancel never calls applyData, so m_timeObj keeps its object, but edits already written
		// by saveObject on earlier row switches remain.
		Policy.dlgLocation = this.getLocation();
		TrafUI.m_policy.updateToolbar();
		dispose();
	}

	/***********************************************************************************************************************
	 * Bapply_actionPerformed
	 * 
	 * functionality
	 * 
	 * APPLY Button Event
	 * 
	 * args 1: Action Event
	 * 
	 * return none
	 **********************************************************************************************************************/

	void Bapply_actionPerformed(ActionEvent e)
	{
		if (!applyData())
			return;
		Policy.dlgLocation = this.getLocation();
	
		TrafUI.m_policy.updateToolbar();
	}

	/***********************************************************************************************************************
	 * Bclose_actionPerformed
	 * 
	 * functionality
	 * 
	 * OK Button Event
	 * 
	 * args 1: Action Event
	 * 
	 * return none
	 **********************************************************************************************************************/

	void Bclose_actionPerformed(ActionEvent e)
	{
		// Validation failure keeps the dialog open; a still-new object then goes through
		// deleteTimeEntity, and a refusal there also keeps it open.
		if (!applyData())
			return;
		if (isNew)
		{
			if (!deleteTimeEntity())
				return;
		}
		Policy.dlgLocation = this.getLocation();
		TrafUI.m_policy.updateToolbar();
		dispose();
	}

	boolean applyData()
	{
		int selc = lsm.getMinSelectionIndex();
		if (selc < 0)
		{
			// With no row selected, the time object is cleared rather than left unchanged.
			m_timeObj.SetObject(null);
			// mark the parent(rule/policy) as modified if any change made
			UOTraf rule = (UOTraf) TrafUI.m_policy.getSelectedRule();
			if (bModify)
			{
				if (rule != null)
				{
					// Only a flag of 0 is moved to 2, the value saveObject also uses to mark a
					// modification; any other value is left as it is.
					if (rule.getAddModifyFlag() == 0)
					{
						rule.setAddModifyFlag(2);
						rule.setParamModified(true);
					}
				}
			}
			return true;
		}

		String selitem = (String) model.getValueAt(selc, 0);
		String seltype = (String) model.getValueAt(selc, 1);
		// Row 0 has no editable fields, so only later rows are saved.
		if (selc > 0) // a specific time object, not "AnyTime"
		{
			if (!saveObject(selc, selitem))
			{
				// Clearing first and emptying prevSelItem makes the reselect skip a second save;
				// the listener then reloads the editor from the stored object.
				table.clearSelection();
				prevSelItem = "";
				table.setRowSelectionInterval(selc, selc);
				return false;
			}
		}

		lsm.setSelectionInterval(selc, selc);
		UObject obj = (UObject) objects.elementAt(selc);

		m_timeObj.SetObject(obj);

		// mark the parent(rule/policy) as modified if any change made
		UOTraf rule = (UOTraf) TrafUI.m_policy.getSelectedRule();
		if (bModify)
		{
			if (rule != null)
			{
				if (rule.getAddModifyFlag() == 0)
				{
					rule.setAddModifyFlag(2);
					rule.setParamModified(true);
				}
			}
		}
		updateParent();
		return true;
	}

	/***********************************************************************************************************************
	 * this_windowClosing
	 * 
	 * functionality
	 * 
	 * DISPOSE this Dialog on Close Event
	 * 
	 * args 1: Window Event
	 * 
	 * return none
	 **********************************************************************************************************************/

	void this_windowClosing(WindowEvent e)
	{
		// This is the same new-object guard as Cancel, but it neither stores the location nor
		// updates the toolbar.
		int selc = lsm.getMinSelectionIndex();
		if (selc >= 0)
		{
			UObject obj = (UObject) objects.elementAt(selc);
			if (obj.IsNew())
			{
				JOptionPane.showMessageDialog(
					this,
					("This is either a new object or it was missing some vital data.\n"
						+ "Leaving it unchanged will invalidate the rule.\n" + "Please enter correct data and save it."),
					"Uninitialized Object",
					JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		dispose();
	}

	/***********************************************************************************************************************
	 * table_actionPerformed
	 * 
	 * functionality
	 * 
	 * SELECTION CHANGED on the Table Event
	 * 
	 * args 1: ListSelection Event
	 * 
	 * return none
	 **********************************************************************************************************************/

	void table_actionPerformed(ListSelectionEvent e)
	{
		int selc = lsm.getMinSelectionIndex();
		if (selc < 0)
			return;

		// Any selection change counts as a modification, even one that only revisits a row.
		bModify = true;
		String selitem = (String) model.getValueAt(selc, 0);
		String seltype = (String) model.getValueAt(selc, 1);
		/*
		 * Dynamic Panel Setup - remove the two possible screens and the default
		 */
		Pdynamicpanel.remove(Pnoselobj);
		Pdynamicpanel.remove(anyTime);
		Pdynamicpanel.remove(specificTime);
		Pdynamicpanel.validate();

		if (prevSelItem != "")
		{
			// The pending row is written from the editor before the editor is reloaded; row 0 has
			// nothing to save.
			if (prevSelIndex != 0)
			{
				if (!saveObject(prevSelIndex, prevSelItem))
				{
					table.clearSelection();
					prevSelItem = "";
					// On failure, selection returns to the row whose edits were rejected;
					// saveObject has already shown the message.
					table.setRowSelectionInterval(prevSelIndex, prevSelIndex);
					return;
				}
			}
		}
		prevSelIndex = selc;
		prevSelItem = selitem;
		if (selc == 0)
		{ //"AnyTime"
			Bdelete.setEnabled(false);
			Pdynamicpanel.add(anyTime);
			Pdynamicpanel.validate();
			repaint();
		}
		else
		{
			Bdelete.setEnabled(true);
			updateLHSPanel(selc);
		}
		updateParent();
	}

	public void updateLHSPanel(int selc)
	{
		// Rows other than 0 are cast to UOTrfTime, and the stored day, hour and minute values are
		// used directly as combo indices.
		UOTrfTime obj = (UOTrfTime) objects.elementAt(selc);
		specificTime.TFstartdate.setText(String.valueOf(obj.GetDateStart()));
		specificTime.TFenddate.setText(String.valueOf(obj.GetDateStop()));
		specificTime.CBbox1.setSelectedIndex(obj.GetDayStart());
		specificTime.CBbox2.setSelectedIndex(obj.GetDayStop());
		specificTime.SpBfrom1.setSelectedIndex(obj.GetHourStart());
		specificTime.SpBfrom2.setSelectedIndex(obj.GetMinStart());
		specificTime.SpBto1.setSelectedIndex(obj.GetHourStop());
		specificTime.SpBto2.setSelectedIndex(obj.GetMinStop());
		// Loading values is not a user edit, so the modified state and the reset button are
		// cleared afterwards.
		specificTime.setModify(false);
		specificTime.resetButton.setEnabled(false);
		Pdynamicpanel.add(specificTime);
		Pdynamicpanel.validate();
		repaint();
	}
	/***********************************************************************************************************************
	 * saveObject
	 * 
	 * functionality
	 * 
	 * this member function checks if "name to be given to object" is already there in tree. if it is then shows an error
	 * and does not change the name s.t. name remains uneffected.
	 * 
	 * args 2: 1. Position of object 2. object name
	 * 
	 * return true if saved, false otherwise
	 **********************************************************************************************************************/

	boolean saveObject(int selc, String selitem)
	{

		// Row 0 and no selection have nothing to save and count as success.
		if (selc <= 0)
			return true;

		UOTrfTime obj = (UOTrfTime) objects.elementAt(selc);
		String name;
		// The name encodes the editor settings as start-end&day-day&hour-minute&hour-minute, the
		// two hour-minute pairs being from and to; e.g. dates 1 and 15 give a name beginning
		// "1-15&".
		name = specificTime.TFstartdate.getText() + "-" + specificTime.TFenddate.getText();
		name += "&" + specificTime.CBbox1.getSelectedItem();
		name += "-" + specificTime.CBbox2.getSelectedItem();
		name += "&" + specificTime.SpBfrom1.getSelectedItem();
		name += "-" + specificTime.SpBfrom2.getSelectedItem();
		name += "&" + specificTime.SpBto1.getSelectedItem();
		name += "-" + specificTime.SpBto2.getSelectedItem();

		// A non-null result means another object of the same category and type already has these
		// settings.
		UObject result = TrafUI.mDocument.FindDuplicateName(obj, name, (int) obj.GetCategory(), obj.GetType());

		if (result != null)
		{
			table.clearSelection();
			prevSelItem = "";
			JOptionPane.showMessageDialog(this, "A time slot with this settings already exists.", "Invalid Object", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		else
		{
			// check if the name entered is unique, before changing the name
			if (TrafUI.mDocument.IsNameUnique(obj, 106, name) == 0)
			{
				table.clearSelection();
				prevSelItem = "";
				JOptionPane.showMessageDialog(this, "Name already exists.", name, JOptionPane.ERROR_MESSAGE);
				return false;
			}

			// Blank or non-numeric text leaves 0, which then fails the 1 to 31 range check; for
			// example "x" gives 0 and the error dialog.
			int startDateValue = 0;
			int endDateValue = 0;
			if (!specificTime.TFstartdate.getText().equalsIgnoreCase(""))
			{
				try
				{
					startDateValue = Integer.parseInt(specificTime.TFstartdate.getText());
				}
				catch (NumberFormatException ex)
				{
					startDateValue = 0;
				}
			}

			if (!specificTime.TFenddate.getText().equalsIgnoreCase(""))
			{
				try
				{
					endDateValue = Integer.parseInt(specificTime.TFenddate.getText());
				}
				catch (NumberFormatException ex)
				{
					endDateValue = 0;
				}
			}

			// Each rejection clears the selection and prevSelItem so that the caller's reselect
			// does not save again.
			if (startDateValue < 1 || startDateValue > 31)
			{
				table.clearSelection();
				prevSelItem = "";
				JOptionPane.showMessageDialog(this, "\"Day of the month\" value should be between 1 and 31.", "Time Slot", JOptionPane.ERROR_MESSAGE);
				specificTime.TFstartdate.requestFocus();
				return false;
			}
			if (endDateValue < 1 || endDateValue > 31)
			{
				table.clearSelection();
				prevSelItem = "";
				JOptionPane.showMessageDialog(this, "\"Day of the month\" value should be between 1 and 31.", "Time Slot", JOptionPane.ERROR_MESSAGE);
				specificTime.TFenddate.requestFocus();
				return false;
			}

			//This condition checks whether the item is modified or not
			if (specificTime.isModify())
			{
				// mark the modified flag
				if (obj.m_addModify != 1)
				{
					obj.setAddModifyFlag(2);
					bModify = true;
				}
			}
			obj.SetName(name);
			// Once saved, the object no longer blocks Cancel or window closing.
			obj.SetNew(false);
			obj.SetDateStart(startDateValue);
			obj.SetDateStop(endDateValue);
			// Dates and days are stored both singly and as a pair.
			obj.SetDates(startDateValue, endDateValue);

			obj.SetDayStart(specificTime.CBbox1.getSelectedIndex());
			obj.SetDayStop(specificTime.CBbox2.getSelectedIndex());

			obj.SetDays(specificTime.CBbox1.getSelectedIndex(), specificTime.CBbox2.getSelectedIndex());

			obj.SetStart(specificTime.SpBfrom1.getSelectedIndex(), specificTime.SpBfrom2.getSelectedIndex());
			obj.SetStop(specificTime.SpBto1.getSelectedIndex(), specificTime.SpBto2.getSelectedIndex());

			//Updating the value to the table
			table.repaint();

			isNew = false;

			// clear the modified state of the panel
			specificTime.setModify(false);

			return true;
		}
	}

	/***********************************************************************************************************************
	 * Bnew_actionPerformed
	 * 
	 * functionality
	 * 
	 * NEW Button Event
	 * 
	 * args 1: Action Event
	 * 
	 * return none
	 **********************************************************************************************************************/

	void Bnew_actionPerformed(ActionEvent e)
	{

		// Saves row prevSelIndex from the editor whatever prevSelItem holds; index 0 returns true
		// at once.
		if (!saveObject(prevSelIndex, prevSelItem))
		{
			table.clearSelection();
			prevSelItem = "";
			table.setRowSelectionInterval(prevSelIndex, prevSelIndex);
			return;
		}

		// Emptying this first lets the selection of the new row below skip saving, so the old row
		// is not written twice.
		prevSelItem = "";

		UShellDoc doc = m_timeObj.GetDocument();
		if(doc == null)
			return;
		bModify = true;
		// The new object starts flagged new with a placeholder name, so Cancel and closing block
		// until it is saved.
		UObject newobj = doc.FindType(45).NewObject();
		newobj.SetNew(true);
		newobj.SetName("00.00-00.00");
		objects.addElement(newobj);
		model.addObject(newobj);

		// The new row is last; with 5 rows its index is 4.
		prevSelIndex = table.getRowCount() - 1;
		table.setRowSelectionInterval(prevSelIndex, prevSelIndex);
		makeRowVisible(prevSelIndex + 1);
		prevSelItem = "00.00-00.00";

		isNew = true;
	}

	private void makeRowVisible(int row)
	{
		// Scrolls the table so that the given row's first cell is in view.
		Rectangle cellRect =table.getCellRect(row, 0, true);
		if (cellRect != null)
		{
			table.scrollRectToVisible(cellRect);
			table.invalidate();
			table.validate();
		}
	}
	/***********************************************************************************************************************
	 * deleteTimeEntity
	 * 
	 * functionality
	 * 
	 * deletes the selected item
	 * 
	 * args 1: none
	 * 
	 * return true if deleted, false otherwise
	 **********************************************************************************************************************/

	boolean deleteTimeEntity()
	{
		int selc = lsm.getMinSelectionIndex();
		if (selc < 0)
		{
			JOptionPane.showMessageDialog(this, "No item is selected!!!", "", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		String selitem = (String) model.getValueAt(selc, 0);
		String seltype = (String) model.getValueAt(selc, 1);
		// The row named AnyTime is protected by name, in any letter case.
		if (selitem.equalsIgnoreCase("AnyTime"))
		{
			JOptionPane.showMessageDialog(this, "Can't delete this object", selitem, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		int r =
			JOptionPane.showConfirmDialog(
				this,
				"Delete this Object?",
				selitem,
				JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE);
		if (r != JOptionPane.YES_OPTION)
			return false;

		bModify = true;
		// The model row is removed first, but objects still holds the element at selc, so the
		// lookup below gets the same object.
		model.deleteObject(selc);
		UObject obj = (UObject) objects.elementAt(selc);
		UShellDoc doc = m_timeObj.GetDocument();
		if (obj != null)
		{
			// Removes the stored record by its id, then the document's own object.
			doc.deleteDBAPIObject(106, obj.getDBID());
			doc.DeleteObject(obj);
		}
		objects.removeElementAt(selc);
		// Emptying this keeps the reselect from saving the deleted row; the row above is then
		// selected, so deleting row 3 selects row 2.
		prevSelItem = "";
		table.clearSelection();
		table.setRowSelectionInterval(selc - 1, selc - 1);

		isNew = false;
		return true;
	}

	/***********************************************************************************************************************
	 * Bdelete_actionPerformed
	 * 
	 * functionality
	 * 
	 * DELETE Button Event
	 * 
	 * args 1: Action Event
	 * 
	 * return none
	 **********************************************************************************************************************/
	void Bdelete_actionPerformed(ActionEvent e)
	{
		// The result is ignored; failures have already shown their own message.
		deleteTimeEntity();
	}
}
