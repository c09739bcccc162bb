/*
 * Shows policy-server events in a table backed by EventDataModel through EventTableSorter, and
 * lets the user load and save those events as tab-separated text. The constructor builds the
 * menus, toolbar buttons and table, and routes every action, the 30-second timer included, through
 * one SymAction listener that picks a handler by event source. Once setPolicyServerIPAddress
 * supplies an address, events are pulled through EventLogMessage at once and again on each timer
 * tick, parsed into EventsData and appended to the shared model. Open and Save As share the
 * m_hFile handle: a dialog method opens it, then the handler reads or writes and closes it.
 */
package com.melrolin.eventviewer;

import com.melrolin.dbapi.EventLogMessage;

import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;
import java.util.StringTokenizer;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.table.TableColumn;

public class MainFrame extends JPanel implements EventConstants{
	private JMenuBar m_menuBar;
	private JMenu fileMenu, viewMenu, helpMenu;
	private JMenuItem  openMenuItem, saveAsMenuItem, clearMenuItem, aboutMenuItem;
	private JToolBar m_toolbar;
	private JButton openButton, saveAsButton, clearButton;

	/**
	 * Shared by the open and save paths: the dialog methods assign it, and the action handlers
	 * read, write and close it.
	 */
	private RandomAccessFile m_hFile = null;
	private EventDataModel m_eventModel;
	private EventTableSorter eventSorter;
	private JPanel eventPanel;
	private Dimension tableDim;
	private JTable eventTable;
	private GridBagLayout gridBag;
	private GridBagConstraints constraints;
	private Timer timer;
	/**
	 * Null until setPolicyServerIPAddress is given an address; setEventData returns false while it
	 * is null.
	 */
	private String m_policyServerIPAddress;
	/**
	 * Filled by ParseMessage as a side effect, then read by setEventData for the message just
	 * parsed.
	 */
	private String m_eventMessage;
	private String m_eventTime;
	/**
	 * Built for the current address by setPolicyServerIPAddress; null means no server has been set
	 * yet.
	 */
	private EventLogMessage eventLog;

public MainFrame() 
{
		m_menuBar = new JMenuBar();
		m_toolbar = new JToolBar();
		fileMenu = new JMenu();
		viewMenu = new JMenu();
		helpMenu = new JMenu();
		openMenuItem = new JMenuItem();
		saveAsMenuItem = new JMenuItem();
		clearMenuItem = new JMenuItem();
		aboutMenuItem = new JMenuItem();
		// getImage resolves these relative paths against this class's package on the classpath.
		openButton = new JButton(new ImageIcon(getImage("images/open.gif")));
		saveAsButton = new JButton(new ImageIcon(getImage("images/save.gif")));
		clearButton = new JButton(new ImageIcon(getImage("images/clear.gif")));
		m_eventModel = new EventDataModel();
		eventPanel = new JPanel();
		tableDim = new Dimension(700, 300);
		eventSorter = new EventTableSorter(m_eventModel, 0);
		eventTable = new JTable(eventSorter);
		gridBag = new GridBagLayout();
		constraints = new GridBagConstraints();
		m_eventMessage = null;
		m_eventTime = null;
		eventLog = null;

		SymAction lSymAction = new SymAction();
		openMenuItem.addActionListener(lSymAction);
		saveAsMenuItem.addActionListener(lSymAction);
		clearMenuItem.addActionListener(lSymAction);
		aboutMenuItem.addActionListener(lSymAction);
		openButton.addActionListener(lSymAction);
		saveAsButton.addActionListener(lSymAction);
		clearButton.addActionListener(lSymAction);	
		// poll the policy server for new events every 30 seconds
		timer = new Timer(30000, lSymAction);

		// The timer created above stays stopped until setPolicyServerIPAddress starts it.
		addMenuBar();
		addTableComponent();
		addToolBarButtons();
}

private void addMenuBar() {

		fileMenu.setText("File");
		fileMenu.setMnemonic('F');
		viewMenu.setText("View");
		viewMenu.setMnemonic('V');
		helpMenu.setText("Help");
		helpMenu.setMnemonic('H');

		m_menuBar.add(fileMenu);
		m_menuBar.add(viewMenu);
		m_menuBar.add(helpMenu);
		
		openMenuItem.setText("Open...");
		// Each item gets an Alt accelerator, such as Alt+O for Open, as well as a menu mnemonic.
		openMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,InputEvent.ALT_MASK));
		openMenuItem.setMnemonic('O');
		saveAsMenuItem.setText("Save As...");
		saveAsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,InputEvent.ALT_MASK));
		saveAsMenuItem.setMnemonic('S');
		clearMenuItem.setText("Clear");
		clearMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,InputEvent.ALT_MASK));
		clearMenuItem.setMnemonic('C');
		aboutMenuItem.setText("About Event Viewer ...");
		aboutMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A,InputEvent.ALT_MASK));
		aboutMenuItem.setMnemonic('A');

		fileMenu.add(openMenuItem);
		fileMenu.add(saveAsMenuItem);
		viewMenu.add(clearMenuItem);
		helpMenu.add(aboutMenuItem);

		// Save As and Clear stay disabled until setEventData has put at least one row in the
		// model; the toolbar buttons are not disabled.
		saveAsMenuItem.setEnabled(false);
		clearMenuItem.setEnabled(false);
}

/**
 * The caller installs this bar; this panel does not add it to itself.
 */
public JMenuBar getMenuBarHandle() {
			return m_menuBar;
}

public JToolBar getToolBarHandle() {
			return m_toolbar;
}

/**
 * Returns the polling timer, whose ticks reach timer_ActionPerformed through SymAction.
 */
public Timer getTimerHandle() {
			return timer;
}

private void addTableComponent() {
	
		
		eventTable.setPreferredScrollableViewportSize(tableDim);
		// Create the scroll pane and add the table to it.

		// Add the scroll pane to this window.
		JScrollPane scrollPane = new JScrollPane(eventTable);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		eventTable.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);

		TableColumn column = null;
		// Column 0 gets a preferred width of 200 pixels and column 1 gets 100; any further columns
		// keep the default width.
		for (int i = 0; i < 2; i++) {
					column = eventTable.getColumnModel().getColumn(i);
					if (i == 0) column.setPreferredWidth(200);
					else column.setPreferredWidth(100);
		}
		// The custom renderer applies to every column whose class the model reports as String.
		eventTable.setDefaultRenderer(String.class, new EventTableCellRenderer());
		eventTable.setShowGrid(false);
		
		// A single GridBag cell with weight 1 in both directions and BOTH fill lets the scroll
		// pane grow with the panel.
		setLayout(gridBag);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.setConstraints(scrollPane, constraints);

		add(scrollPane);
}


/**
 * Drains every pending message, from getFirstMessage until getNextMessage returns null, skipping
 * empty strings, and appends one EventsData per message. Returns false only when no address or log
 * is set; otherwise it returns true even if nothing arrived.
 */
private boolean setEventData()
{
	// Look for a new event from PS, if there is one then do display it
	// after parsing it.
	if (m_policyServerIPAddress == null) return false;
	if (eventLog == null) return false;
	String Message = eventLog.getFirstMessage();
	while (Message != null) {
			// get the next event.
			if (Message.length() == 0) {
					Message = eventLog.getNextMessage();
					continue;
			}
			// parse the message and get TYPE, TIME and MESSAGE
			int eventType = ParseMessage(Message);
			// ParseMessage has just left the time and text in m_eventTime and m_eventMessage, so
			// they must be read here, before the next parse overwrites them.
			EventsData newEvent = new EventsData();
			newEvent.setMessage(m_eventMessage);
			newEvent.setDate(m_eventTime);
			// set the icon
			switch (eventType) {
			// Server types map to icons in reverse order: type 1 gets icon 3, which DisplayData
			// gives to "Error" lines, and type 3 gets icon 1, its "Information" icon. Any other
			// type sets no icon.
			case 1:
				newEvent.setIconType(3);
				break;
			case 2:
				newEvent.setIconType(2);
				break;
			case 3:
				newEvent.setIconType(1);
				break;
			}
			// insert the event in the model.
			m_eventModel.addObject(newEvent);
			// go for the next message.
			Message = eventLog.getNextMessage(); 
	}
	
	// since there is something in the display, enable save and clear menus
	if (m_eventModel.getRowCount() > 0) {
			saveAsMenuItem.setEnabled(true);
			clearMenuItem.setEnabled(true);
	}
	return true;
}

/**
 * StringTokenizer treats each character of "$$" as a delimiter and skips empty tokens. For
 * "2$$10:05$$Disk low" this returns 2, sets m_eventTime to "10:05" and sets m_eventMessage to
 * "Disk low". Tokens after the third are ignored, so a '$' inside the text cuts it short, and any
 * field not reached keeps the value left by the previous message.
 */
private int ParseMessage(String in)
{
	String token;
	int type = 0;
	int index=0;

	StringTokenizer tokens = new StringTokenizer(in, "$$");
	while (tokens.hasMoreTokens()) {
			token = tokens.nextToken();
			switch (index) {
			case 0:
				// Integer.valueOf throws NumberFormatException if the first token is not a decimal
				// integer.
				type = Integer.valueOf(token).intValue();
				index++;
				break;
			case 1:
				m_eventTime = token;
				index++;
				break;
			case 2:
				m_eventMessage = token;
				index++;
			}
	}
	return type;
}

/**
 * Each call with an address builds a fresh EventLogMessage, pulls pending events once right away,
 * then starts the timer so later events arrive every 30 seconds. A null address returns before any
 * of this happens.
 */
public void setPolicyServerIPAddress(String psIP) 
{
	m_policyServerIPAddress = psIP;
	if (m_policyServerIPAddress == null) return ;

	eventLog = new EventLogMessage(m_policyServerIPAddress);
	setEventData();

	timer.start();
}
  
/**
 * Reads the layout that saveAsMenuItem_ActionPerformed writes: one header line, then one line per
 * event holding type, message and date separated by tabs.
 */
void openMenuItem_ActionPerformed(ActionEvent event) 
{
		String message = null;
		String type = null;
		String date = null;
		String tempLine = null;
		
		int count=0;

        if (!openDialog()) return;
		if (m_hFile == null) return;

		try {
			for (;;) {
				// readLine turns each byte into one char, which matches the one-byte-per-char
				// writes on the save path.
				tempLine = m_hFile.readLine();
				// end of file break
				if (tempLine == null) break;
				// the first line is the header
				if (count++ > 0) {
					StringTokenizer tokens = new StringTokenizer(tempLine, "\t");
					while (tokens.hasMoreTokens()) {
						// Each pass consumes three tokens, so a line holding Warning, Disk low and
						// 10:05 separated by tabs becomes one row with the Warning icon.
						type = tokens.nextToken();
						message = tokens.nextToken();
						date = tokens.nextToken();

						// the file holds the shown text, so give back the line ends the table drops
						DisplayData(type, message + "\r\n", date + "\n");
					}
				}
			}
			if (m_hFile != null ) m_hFile.close();
		}
		catch (IOException e) {
		}
		finally {
			try {
				if (m_hFile != null) m_hFile.close();
			}
			catch (IOException e) {

			}
		}
}

/**
 * Writes the header "Type" followed by every column name, then one CRLF-terminated line per model
 * row holding the row's type text and each column value, all tab-separated. write(int) stores only
 * the low eight bits of each char.
 */
void saveAsMenuItem_ActionPerformed(ActionEvent event) {

		String type = null;
		String temp = null;

		if (!saveDialog()) return;
		if (m_hFile == null) return;
		
		try {
			// write the header with tab separator
			type = "Type";
			for (int i=0; i < type.length(); i++) {
				m_hFile.write(type.charAt(i)); 
			}
			m_hFile.write(9);
			// Despite its name this holds the column count, and it bounds both the header and each
			// row.
			int rowCount = m_eventModel.getColumnCount();
			for (int i=0; i < rowCount; i++){
					temp = m_eventModel.getColumnName(i);
					for (int j=0; j < temp.length(); j++)
							m_hFile.write(temp.charAt(j));
					if (i != rowCount -1) m_hFile.write(9);
			}
			m_hFile.write(13);
			m_hFile.write(10);
			int totalRows = m_eventModel.getRowCount();
			for (int i=0; i<totalRows; i++) {
					for (int j=0; j < rowCount; j++) {
							if (j == 0) {
									// The row's type text is written before the first column,
									// which lines up with the extra "Type" header field.
									temp = (String)m_eventModel.getIconType(i, j);
									for (int k=0; k < temp.length(); k++)
											m_hFile.write(temp.charAt(k));
									m_hFile.write(9);
							}
							temp = (String) m_eventModel.getValueAt(i, j);
							for (int k=0; k < temp.length(); k++)
									m_hFile.write(temp.charAt(k));
							if (j != rowCount-1) m_hFile.write(9);
					}
					m_hFile.write(13);
					m_hFile.write(10);
			}
		}
		catch (IOException e) {
			System.out.println("Error in writing to a file " + e);
		}
		finally {
		
			try {
				if (m_hFile != null) m_hFile.close();
			}
			catch (IOException e) {
				System.out.println("Error in closing a file " + e);
			}
		}
}

/**
 * Removes every row; later polls append to the now-empty model.
 */
void clearMenuItem_ActionPerformed(ActionEvent event) {
	 	// clear the table: delete all objects.
		m_eventModel.deleteAllObjects();
}

void aboutMenuItem_ActionPerformed(ActionEvent event) {
	
	AboutBox aboutDlg = new AboutBox("About Event Viewer", true);
	aboutDlg.setVisible(true);

}
  
/**
 * Runs every 30 seconds after setPolicyServerIPAddress has started the timer.
 */
void timer_ActionPerformed(ActionEvent event) {

		setEventData();
}

/**
 * Clears m_hFile first so that the save handler's null check fails after a cancel. Mode "rw"
 * creates the file if it is missing, and the method returns true only when a file is open for
 * writing.
 */
private boolean saveDialog()
{
	m_hFile = null;
	FileDialog s = new FileDialog(EventViewer.frame);
	if (s == null) return false;
	s.setMode(FileDialog.SAVE);
	s.show();
	String file = s.getFile();
	String path = s.getDirectory();
	
	// FileDialog returns null for the file and directory when the user cancels.
	if ((file != null) && (path != null)) {
		try {
			m_hFile = new RandomAccessFile(path+file, "rw");
			// Drop any old content of an existing file
			m_hFile.setLength(0);
		}
		catch (IOException e) {
				m_hFile = null;
				return false;
		}
	}
	else return false;
	return true;
}

/**
 * Opens the chosen file read-only and returns false when the dialog is cancelled or opening fails;
 * m_hFile is set to null only in the failure case.
 */
private boolean openDialog()
{
	FileDialog s = new FileDialog(EventViewer.frame);
	if (s == null) return false;
	s.setMode(FileDialog.LOAD);
	s.show();
	String file = s.getFile();
	String path = s.getDirectory();
	if ((file != null) && (path != null)) {
		try {
			
			m_hFile = new RandomAccessFile(path+file, "r");
		}
		catch (IOException e) {
				m_hFile = null;
				return false;
		}
	}
	else return false;
	return true;
}

/**
 * Reads bytes from m_hFile into buffer up to, but not including, the next tab (byte 9), and
 * returns true when it stopped on that tab.
 */
private boolean GetTypeData(StringBuffer buffer)
{
		
		int aChar= 0;
		buffer.setLength(0); // makesure it is clear.
		for(;;) {
				try {
						aChar = m_hFile.read();
				}
				catch (IOException e) {
				}
				if (aChar == 9) {
						break;
				}
				else {
						buffer.append((char)aChar);
				}
		}
		if (aChar == 9) return true;
		return false;
}

/**
 * Maps type text to an icon: "Information" to 1, "Warning" to 2 and "Error" to 3; any other text
 * sets no icon. Returns true once the row is added.
 */
private boolean DisplayData(String type,
			String message,
			String date) 
{
		EventsData newEventData = new EventsData();
		if (newEventData == null) return false;
		newEventData.setMessage(message);
		newEventData.setDate(date);
		
		if (type.equals("Information")) newEventData.setIconType(1);
		else if (type.equals("Warning")) newEventData.setIconType(2);
		else if (type.equals("Error")) newEventData.setIconType(3);
		m_eventModel.addObject(newEventData);

		return true;
}

/**
 * Builds a toolbar that cannot be dragged out, holding Open and Save As, a separator, then Clear.
 */
void addToolBarButtons() {

      m_toolbar.setFloatable(false);

	  // Open Button
	  addButton(openButton, "Open");

      // SaveAs Button
      addButton(saveAsButton, "Save As");

      m_toolbar.addSeparator();

      // Clear Button
	  addButton(clearButton, "Clear");

}

void addButton (JButton button, String tooltip) 
{

	  // Caps each button at 23 by 22 pixels, with a 2-pixel margin on every side.
	  Dimension buttonSize = new Dimension(23, 22);

      button.setAlignmentY(0.5f);
      button.setMaximumSize(buttonSize);
      button.setToolTipText(tooltip);    
      button.setMargin(new Insets(2, 2, 2, 2));
      m_toolbar.add(button); 
}  
  
/**
 * Class.getResource resolves a relative name under this class's package; when the resource is not
 * found, this prints the name to standard error and returns null.
 */
public Image getImage(String fileName) 
{
	Image img = null;

	URL imgurl = this.getClass().getResource(fileName);
	if (imgurl != null) {

		img = Toolkit.getDefaultToolkit().getImage(imgurl);
	}
	else {
		System.err.println("Event:Error" + fileName);
	}

	return img;
  }

/**
 * Compares the event source by identity against each control. The menu item and toolbar button for
 * the same command share one handler; About has only a menu item and the timer has only its own
 * source.
 */
class SymAction implements java.awt.event.ActionListener {
  public void actionPerformed(ActionEvent event) {
	Object object = event.getSource();

	if (object == openMenuItem 
			|| object == openButton)
		openMenuItem_ActionPerformed(event);

	if (object == saveAsMenuItem
			|| object == saveAsButton) 
		saveAsMenuItem_ActionPerformed(event);

	if (object == clearMenuItem 
			|| object == clearButton)
		clearMenuItem_ActionPerformed(event);

	if (object == aboutMenuItem)
  		aboutMenuItem_ActionPerformed(event);
	if (object == timer)
		timer_ActionPerformed(event);

  }
}

}
