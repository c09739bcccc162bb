/*
 * Panel for editing a list of file extensions: the user types one and presses Add, removes the
 * selected entry with Remove, or ticks four checkboxes that add or remove preset groups of
 * extensions. Add and the checkboxes insert each new entry in front of the first entry that
 * compares greater or equal, so a sorted list stays sorted, and they skip entries already present.
 * After Add inserts or Remove deletes an entry, the checkbox states are re-synced against the list
 * through TrafUI.Tools. setStrings and getStrings load and read back the whole list as a Vector of
 * String.
 */
package com.melrolin.trafui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class ServiceFileType extends JPanel {
	/**
	 * Preset extension groups; each checkbox adds or removes its whole array at once, and the same
	 * arrays are passed to TrafUI.Tools when the checkbox states are re-synced.
	 */
	String[] sDownload = { "arj", "dll", "exe", "gz", "gzip", "lzh", "tar", "zip" };
	String[] sImage = { "bmp", "gif", "jpeg", "jpg", "tif", "tiff" };
	String[] sAudioVideo = { "avi", "mov", "mpeg", "mpg", "wav", "wave" };
	String[] sIndex = { "asp", "htm", "html", "text", "txt" };

	JPanel GBname = new JPanel();
	PopupMenu popupMenu1 = new PopupMenu();

	JTextField TFadd = new JTextField(10);
	JButton Badd = new JButton("Add");
	JButton Bremove = new JButton("Remove");
	JList LItypes;
	JCheckBox CBdownloads = new JCheckBox();
	JCheckBox CBimage = new JCheckBox();
	JCheckBox CBaudiovideo = new JCheckBox();
	JCheckBox CBindex = new JCheckBox();

	/**
	 * Backing store of LItypes; every add, remove and read in this class goes through this model,
	 * not through the JList.
	 */
	DefaultListModel defModel = new DefaultListModel();

	/**
	 * Widgets are built in jbInit; a failure there is only printed, leaving a partly built panel.
	 */
	public ServiceFileType() {
		try {
			jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception {
		// LItypes is null until this line, and addToList and the Tools lookups search it, so they
		// must not run before jbInit.
		LItypes = new JList(defModel);
		JScrollPane jsp = new JScrollPane(LItypes);
		jsp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		Dimension d = new Dimension(90, 160);
		jsp.setMinimumSize(d);

		// Empty title until setGroupName replaces the whole border with a titled one.
		GBname.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(""),
			BorderFactory.createEmptyBorder(5,5,5,5)));

		TFadd.addKeyListener(new TFadd_keyAdapter(this));

		Badd.addActionListener(new ServiceFileType_Badd_actionAdapter(this));
		// Remove starts disabled because the list starts empty.
		Bremove.setEnabled(false);
		Bremove.addActionListener(new ServiceFileType_Bremove_actionAdapter(this));

		CBdownloads.setText("Downloads");
		CBdownloads.addItemListener( new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				CBdownloads_itemStateChanged(e);
			}
		});

		CBimage.setText("Images");
		CBimage.addItemListener( new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				CBimage_itemStateChanged(e);
			}
		});

		CBaudiovideo.setText("Audio/Video");
		CBaudiovideo.addItemListener( new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				CBaudiovideo_itemStateChanged(e);
			}
		});

		CBindex.setText("\"Index\" Files");
		CBindex.addItemListener( new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				CBindex_itemStateChanged(e);
			}
		});

		// One GridBagLayout and one constraints object serve this panel, panelLH and GBname;
		// setConstraints stores a copy per component, so gbc can be changed between calls.
		GridBagLayout gb = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		this.setLayout(gb);
		gbc.fill = GridBagConstraints.BOTH; gbc.weightx = 1; gbc.weighty = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gb.setConstraints(GBname, gbc);
		this.add(GBname);

		// Column of the four preset checkboxes, each on its own row through REMAINDER.
		JPanel panelLH = new JPanel();
		panelLH.setLayout(gb);

		gbc.fill = GridBagConstraints.BOTH; gbc.weightx = 1; gbc.weighty = 1;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gb.setConstraints(CBdownloads, gbc);
		panelLH.add(CBdownloads);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gb.setConstraints(CBimage, gbc);
		panelLH.add(CBimage);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gb.setConstraints(CBaudiovideo, gbc);
		panelLH.add(CBaudiovideo);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gb.setConstraints(CBindex, gbc);
		panelLH.add(CBindex);

		////////// GBname /////////
		GBname.setLayout(gb);

		// GBname grid: row one holds the text field and Add, row two the scrolling list beside the
		// checkbox column, row three Remove followed by an empty label that closes the row.
		gbc.fill = GridBagConstraints.BOTH; gbc.weightx = 1; gbc.weighty = 0;
		gbc.gridwidth = 1;
		TrafUI.Tools.SetInsets(gbc, 5, 0, 0, 0);
		gb.setConstraints(TFadd, gbc);
		GBname.add(TFadd);

		TrafUI.Tools.SetInsets(gbc, 5, 10, 0, 0);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gb.setConstraints(Badd, gbc);
		GBname.add(Badd);

		gbc.fill = GridBagConstraints.BOTH; gbc.weighty = 1;
		TrafUI.Tools.SetInsets(gbc, 5, 0, 0, 0);
		gbc.gridwidth = 1;
		gb.setConstraints(jsp, gbc);
		GBname.add(jsp);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		TrafUI.Tools.SetInsets(gbc, 5, 10, 0, 0);
		gb.setConstraints(panelLH, gbc);
		GBname.add(panelLH);

		TrafUI.Tools.SetInsets(gbc, 5, 0, 0, 0);
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridwidth = 1;
		gbc.weighty = 0;
		gb.setConstraints(Bremove, gbc);
		GBname.add(Bremove);

		JLabel label = new JLabel("");
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gb.setConstraints(label, gbc);
		GBname.add(label);
	}

	public void setGroupName(String name) {
		GBname.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(name),
			BorderFactory.createEmptyBorder(5,5,5,5)));
	}

	/**
	 * For each string not found by FindStringExact, scans for the first entry that compares
	 * greater or equal and inserts there. For example, [exe, zip] plus gif stops at zip, index 1,
	 * giving [exe, gif, zip]. index is reset to the list size for each string, so a string greater
	 * than every entry is appended.
	 */
	void addToList(String s[]) {
		int index = defModel.getSize();
		for (int i = 0; i < s.length; i++) {
			index = defModel.getSize();
			int itemIndex = TrafUI.Tools.FindStringExact(LItypes, s[i]);
			if (itemIndex < 0) {
				for (int j = 0; j < defModel.getSize(); j++) {
					String item = (String)defModel.getElementAt(j);
					if (item.compareTo(s[i]) >= 0) {
						index = j;
						break;
					}
				}
				defModel.add(index, s[i]);
			}
		}
		Bremove.setEnabled(true);
		LItypes.setSelectedIndex(index-1);
	}

	/**
	 * Appends the entries in display order to the caller's Vector, which is not cleared first.
	 */
	void getStrings(Vector strings) {
		for (int i = 0; i < defModel.getSize(); i++)
			strings.addElement((String)defModel.getElementAt(i));
	}

	/**
	 * Loads the entries in the given order with no sorting or duplicate check; the checkbox sync
	 * in clearAllLists runs before they are added, so it sees an empty list.
	 */
	void setStrings(Vector strings) {
		clearAllLists();
		for (int i = 0; i < strings.size(); i++) {
			String s = (String)strings.elementAt(i);
			defModel.addElement(s);
		}
		if (defModel.getSize() > 0)
			Bremove.setEnabled(true);
	}

	/**
	 * Empties the list and disables Remove, then re-syncs the checkboxes against the empty list.
	 */
	void clearAllLists() {
		defModel.removeAllElements();
		Bremove.setEnabled(false);
		setCheckBoxes();
	}

	void setCheckBoxes() {
		TrafUI.Tools.FindStringAndSelectCheckBox(LItypes, CBdownloads, sDownload);
		TrafUI.Tools.FindStringAndSelectCheckBox(LItypes, CBimage, sImage);
		TrafUI.Tools.FindStringAndSelectCheckBox(LItypes, CBaudiovideo, sAudioVideo);
		TrafUI.Tools.FindStringAndSelectCheckBox(LItypes, CBindex, sIndex);
	}

	/**
	 * Entries not present are ignored, and matching is by text alone, so unchecking a group also
	 * drops a matching entry that was typed in by hand.
	 */
	void removeFromList(String s[]) {
		for (int i = 0; i < s.length; i++) {
			int itemIndex = TrafUI.Tools.FindStringExact(LItypes, s[i]);
			if (itemIndex >= 0)
				defModel.removeElement(s[i]);
		}
		if (defModel.getSize() <= 0)
			Bremove.setEnabled(false);
	}

	/**
	 * Removes the selected entry and selects the entry that moved into its place, or the new last
	 * entry if the removed one was last. For example, removing index 2 of 3 entries leaves a size
	 * of 2, so index 1 is selected.
	 */
	void Bremove_actionPerformed(ActionEvent e) {
		String item = (String)LItypes.getSelectedValue();
		// With nothing selected, only the error dialog is shown and the list is left as it is.
		if (item == null) {
			JOptionPane.showMessageDialog(this, "No item is selected!!!", "", JOptionPane.ERROR_MESSAGE);
			return;
		}
		int index = LItypes.getSelectedIndex();
		defModel.removeElement(item);
		if (defModel.getSize() <= 0)
			Bremove.setEnabled(false);
		else if (index == defModel.getSize())
			LItypes.setSelectedIndex(index-1);
		else
			LItypes.setSelectedIndex(index);
		TrafUI.Tools.FindStringAndSelectCheckBox(LItypes, CBdownloads, sDownload);
		TrafUI.Tools.FindStringAndSelectCheckBox(LItypes, CBimage, sImage);
		TrafUI.Tools.FindStringAndSelectCheckBox(LItypes, CBaudiovideo, sAudioVideo);
		TrafUI.Tools.FindStringAndSelectCheckBox(LItypes, CBindex, sIndex);
	}

	/**
	 * Empty text is ignored and leaves the field as it is; text already listed is not added but
	 * the field is still cleared.
	 */
	void Badd_actionPerformed(ActionEvent e) {
		String item = TFadd.getText();
		if (item.length() == 0) return;

		int i = TrafUI.Tools.FindStringExact(LItypes, item);
		// Same insertion rule as addToList: the new entry goes before the first entry that
		// compares greater or equal, otherwise at the end.
		if (i < 0) {
			int index = defModel.getSize();
			for (i = 0; i < index; i++) {
				String s = (String)defModel.getElementAt(i);
				if (s.compareTo(item) >= 0) {
					index = i;
					break;
				}
			}
			defModel.add(index, item);
			TrafUI.Tools.FindStringAndSelectCheckBox(LItypes, CBdownloads, sDownload);
			TrafUI.Tools.FindStringAndSelectCheckBox(LItypes, CBimage, sImage);
			TrafUI.Tools.FindStringAndSelectCheckBox(LItypes, CBaudiovideo, sAudioVideo);
			TrafUI.Tools.FindStringAndSelectCheckBox(LItypes, CBindex, sIndex);
			Bremove.setEnabled(true);
			LItypes.setSelectedIndex(defModel.getSize()-1);
		}
		TFadd.setText(null);
	}

	/**
	 * Checking adds the whole Downloads group and unchecking removes it; the other three checkbox
	 * handlers follow the same pattern.
	 */
	void CBdownloads_itemStateChanged(ItemEvent e) {
		if (CBdownloads.isSelected())
			addToList(sDownload);
		else
			removeFromList(sDownload);
	}

	void CBimage_itemStateChanged(ItemEvent e) {
		if (CBimage.isSelected())
			addToList(sImage);
		else
			removeFromList(sImage);
	}

	void CBaudiovideo_itemStateChanged(ItemEvent e) {
		if (CBaudiovideo.isSelected())
			addToList(sAudioVideo);
		else
			removeFromList(sAudioVideo);
	}

	void CBindex_itemStateChanged(ItemEvent e) {
		if (CBindex.isSelected())
			addToList(sIndex);
		else
			removeFromList(sIndex);
	}

	/**
	 * The return value of EnforceNoSpaces is ignored here, unlike in ServiceGroup.
	 */
	void TFadd_textValueChanged() {
		TrafUI.Tools.EnforceNoSpaces(TFadd, true);
	}
}
