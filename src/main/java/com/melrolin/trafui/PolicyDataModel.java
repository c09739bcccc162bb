/*
 * Table model for rules with eight fixed columns and one rule object per row. Column 0 shows the
 * rule itself; column 1 comes from the rule's GetFirstObj(0) and later columns from
 * GetNextObj(col-1). getValueAt returns display text and leaves the matching icon in curImage, so
 * anything reading curImage must do it right after getValueAt for the same cell. getObject uses
 * the same column mapping but returns the object itself. New rules go in at row 0, so the most
 * recently added rule is listed first.
 */
package com.melrolin.trafui;

import java.awt.Image;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class PolicyDataModel extends AbstractTableModel {
    /**
     * Raw Vector whose elements are cast to UOTraf whenever a cell is read.
     */
    private Vector listOfObjects = new Vector();
	/**
	 * The sort flag and the previous selection text and index are only stored for callers; nothing
	 * in this class reads them.
	 */
	private boolean bSortInitiated=false;
    private String prevSel;
    private int prevIndex;
    
	/**
	 * Both are overwritten on every getValueAt call.
	 */
	Image curImage;
    String curString;
	private final String[] colNames = { "Rule", 
    		 							"Sender", 
    		 							"Receiver",    		 							
    				   					"Service", 
    				   					"Time", 
    				   					"Bandwidth",
									"Priority",
    				   					"Actions"
									};
	
	public int getPrevIndex() {
		return prevIndex;		
	}
	
	public void setPrevIndex(int index) {
		prevIndex = index;		
	}
	
	public String getPrevSel() {
		return prevSel;		
	}
	
	public void setPrevSel(String selItem){
		prevSel=selItem;
	}
	
	public boolean isSortInitiated() {
		return bSortInitiated;
	}
	
	public void setIsSortInitiated(boolean bInit) {
		bSortInitiated=bInit;
	}
	
    public int getColumnCount() {
        return colNames.length;
    }

    public int getRowCount() {
        return listOfObjects.size();
    }

    public String getColumnName(int col) {
        return colNames[col];
    }
    
	public void addObject(UObject obj) {
        // Inserting at index 0 moves existing rows down by one, and the event reports only row 0
        // as new.
        listOfObjects.insertElementAt(obj,0);
        fireTableRowsInserted(0, 0);
    }
    public void updateTable(){
        this.fireTableDataChanged();
    }
    public void deleteObject(int j){
        listOfObjects.removeElementAt(j);
        fireTableRowsDeleted(j,j);
    }
    public void deleteAllObjects(){
        // Removing from the last row to the first keeps each index valid and fires one deletion
        // event per row.
        for (int i=listOfObjects.size();i>0;i--)
        {
            deleteObject(i-1);
        }
        for (int i=0;i<listOfObjects.size();i++)
        {
            deleteObject(i);
        }
    }
	
	public UObject getObject(int row, int col) {
		// Disallow objects outside of row & col range
		if (row >= listOfObjects.size() || row < 0)  {
		    return null;
        }
		
		UObject obj = null;
		UContainer oRule=(UOTraf)listOfObjects.elementAt(row);
		if (col==0)
		    obj = oRule;
		else if (col == 1)
		    obj = oRule.GetFirstObj(0);
		else
		    obj = oRule.GetNextObj(col-1);
		
    	return (obj);
	}
	
    public Class getColumnClass(int c) {
        // Takes the class from row 0, which is a String for every column here, so it needs at
        // least one row.
        return getValueAt(0, c).getClass();
    }

     public Object getValueAt(int row, int col) {  
	    if (row >= listOfObjects.size() || row < 0)
			return null;
    	
		UObject obj;
		UOTraf oRule=(UOTraf)listOfObjects.elementAt(row);
		if (col==0) {
		    // For example, a rule named "Rule1" with class name "Allow" shows as "Rule1(Allow)".
		    curString = oRule.GetName()+"("+oRule.GetClassName()+")";
	    	curImage = oRule.GetIcon();
		    return curString;
		}
		else if (col==1) obj = oRule.GetFirstObj(0);
		else obj = oRule.GetNextObj(col-1);
		
        // Show the user's display name for user senders/receivers
        if (obj instanceof UOTrfSrcDest){
            // For a sender or receiver that wraps a user, the user's display name is shown in
            // place of the entry's own name.
            UObject tempobj=((UOTrfSrcDest)obj).GetObject(false);
            if ( tempobj != null && tempobj instanceof UOTrfUser ) {
                curString=((UOTrfUser)tempobj).GetDisplayName();
            } else {
                curString=obj.GetName();
            }
        } else if (obj instanceof UOTrfSuperAction){
            // Super actions also show their display name; every other object shows GetName.
            curString=((UOTrfSuperAction)obj).GetDisplayName();
        } else curString = obj.GetName();
	    curImage = obj.GetIcon();
		return curString;
	}
}
